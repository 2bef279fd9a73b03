/*
 * Gives a typed handle on the root of the fragment_intro_2_360 layout, with no child view fields.
 * Both inflate overloads inflate the layout unattached and end in bind.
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

public final class FragmentIntro2360Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentIntro2360Binding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntro2360Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntro2360Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated layout root, not the parent.
        // Attachment happens separately below.
        View root = inflater.inflate(R.layout.fragment_intro_2_360, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntro2360Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new FragmentIntro2360Binding((FrameLayout) rootView);
    }
}
