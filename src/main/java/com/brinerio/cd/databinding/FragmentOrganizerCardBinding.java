/*
 * Binds the fragment_organizer_card layout, giving typed access to its FrameLayout root and one
 * text view. inflate creates the layout and passes its root to bind, which looks up that text view
 * by id and throws if it is absent.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentOrganizerCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView txtSubscribeNowUser;

    /**
     * Reached only from bind, after the text view lookup has succeeded.
     */
    private FragmentOrganizerCardBinding(@NonNull FrameLayout rootView,
            @NonNull TextView txtSubscribeNowUser) {
        this.rootView = rootView;
        this.txtSubscribeNowUser = txtSubscribeNowUser;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrganizerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrganizerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so bind gets the root itself. addView attaches
        // it afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_organizer_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrganizerCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // With a single lookup, leaving this block always means txt_subscribe_now_user was not
        // found, and id names it for the error below.
        missingId: {
            id = R.id.txt_subscribe_now_user;
            TextView txtSubscribeNowUser = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscribeNowUser == null) {
                break missingId;
            }

            return new FragmentOrganizerCardBinding((FrameLayout) rootView, txtSubscribeNowUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
