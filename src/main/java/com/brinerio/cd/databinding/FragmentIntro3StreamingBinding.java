/*
 * Holds the root view of the fragment_intro_3_streaming layout as a FrameLayout and nothing more.
 * Callers reach it through inflate, which inflates and optionally attaches before calling bind, or
 * through bind on a view they already have.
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

public final class FragmentIntro3StreamingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentIntro3StreamingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntro3StreamingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated detached and without layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntro3StreamingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_intro_3_streaming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntro3StreamingBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, because casting null to FrameLayout would otherwise succeed
        // silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentIntro3StreamingBinding((FrameLayout) rootView);
    }
}
