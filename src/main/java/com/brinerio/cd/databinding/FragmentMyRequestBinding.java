/*
 * Wraps the fragment_my_request layout, exposing its FrameLayout root and three child views.
 * inflate creates the view tree unattached, attaches it on request, then passes the root to bind.
 * bind finds frameBack, playerReceivedRecyclerView and txtMsg by id in that order and throws on
 * the first one absent, so a returned holder has all three.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentMyRequestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameBack;

    @NonNull
    public final RecyclerView playerReceivedRecyclerView;

    @NonNull
    public final TextView txtMsg;

    private FragmentMyRequestBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameBack, @NonNull RecyclerView playerReceivedRecyclerView,
            @NonNull TextView txtMsg) {
        this.rootView = rootView;
        this.frameBack = frameBack;
        this.playerReceivedRecyclerView = playerReceivedRecyclerView;
        this.txtMsg = txtMsg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only for layout parameters. The root joins parent solely through
     * addView when attachToParent is true, so the returned binding always wraps the layout root.
     */
    @NonNull
    public static FragmentMyRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyRequestBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups stop at the first null. If frameBack exists but playerReceivedRecyclerView does
        // not, id holds R.id.playerReceivedRecyclerView when the block is left, and txtMsg is
        // never searched.
        missingId: {
            id = R.id.frameBack;
            FrameLayout frameBack = ViewBindings.findChildViewById(rootView, id);
            if (frameBack == null) {
                break missingId;
            }

            id = R.id.playerReceivedRecyclerView;
            RecyclerView playerReceivedRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (playerReceivedRecyclerView == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of any other type throws
            // ClassCastException.
            return new FragmentMyRequestBinding((FrameLayout) rootView, frameBack,
                    playerReceivedRecyclerView, txtMsg);
        }
        // Only the first missing view is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
