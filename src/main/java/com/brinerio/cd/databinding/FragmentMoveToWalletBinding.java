/*
 * Collects the seven child views of the fragment_move_to_wallet layout into final fields, with the
 * LinearLayout root behind getRoot. Both inflate overloads inflate the layout unattached, attach
 * it only if asked, then call bind. bind looks the views up by id in declaration order and builds
 * the holder only when all are found; otherwise it throws, naming the first absent id. Once an
 * instance exists, callers can use every field without null checks.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentMoveToWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout backButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView submitLabel;

    @NonNull
    public final FrameLayout submitLayout;

    @NonNull
    public final ProgressBar submitProgress;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * view.
     */
    private FragmentMoveToWalletBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout backButton, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull TextView submitLabel,
            @NonNull FrameLayout submitLayout, @NonNull ProgressBar submitProgress,
            @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.submitLabel = submitLabel;
        this.submitLayout = submitLayout;
        this.submitProgress = submitProgress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root is neither attached nor given layout parameters from a container.
     */
    @NonNull
    public static FragmentMoveToWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoveToWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout root itself, which is what bind
        // expects. Attachment is done by the addView call below.
        View root = inflater.inflate(R.layout.fragment_move_to_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoveToWalletBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A missing view exits the block with id still set to that view's id. If back_button,
        // progress_bar and recycler_view are found but submit_label is not, the lookups stop
        // there, the error names submit_label, and later views are never searched.
        missingId: {
            id = R.id.back_button;
            FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.submit_label;
            TextView submitLabel = ViewBindings.findChildViewById(rootView, id);
            if (submitLabel == null) {
                break missingId;
            }

            id = R.id.submit_layout;
            FrameLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
            if (submitLayout == null) {
                break missingId;
            }

            id = R.id.submit_progress;
            ProgressBar submitProgress = ViewBindings.findChildViewById(rootView, id);
            if (submitProgress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the view given to bind is not a
            // LinearLayout.
            return new FragmentMoveToWalletBinding((LinearLayout) rootView, backButton, progressBar,
                    recyclerView, submitLabel, submitLayout, submitProgress, toolbar);
        }
        // The numeric id is turned into its resource name so the message says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
