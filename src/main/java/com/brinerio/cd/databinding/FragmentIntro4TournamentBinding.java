/*
 * Binds the fragment_intro_4_tournament layout, whose only exposed view is its FrameLayout root.
 * inflate creates the view tree and delegates to bind, bind checks the root and casts it, and
 * getRoot returns it unchanged.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinerio.cd.R;

public final class FragmentIntro4TournamentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentIntro4TournamentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntro4TournamentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntro4TournamentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters suited to parent
        // without adding it. addView below adds it only when asked.
        View root = inflater.inflate(R.layout.fragment_intro_4_tournament, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntro4TournamentBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException naming rootView instead of building a holder whose getRoot
        // returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentIntro4TournamentBinding((FrameLayout) rootView);
    }
}
