/*
 * Wraps the fragment_insight_filter_bottom_sheet layout and exposes its three text views as
 * fields. Either inflate path ends in bind, which finds the views by id in order and throws if any
 * is absent, so a built instance always has all three. The root view must be a LinearLayout.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentInsightFilterBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allMatches;

    @NonNull
    public final TextView apply;

    @NonNull
    public final TextView topTenMatch;

    private FragmentInsightFilterBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView allMatches, @NonNull TextView apply, @NonNull TextView topTenMatch) {
        this.rootView = rootView;
        this.allMatches = allMatches;
        this.apply = apply;
        this.topTenMatch = topTenMatch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the inflated root is left detached and gets no layout
     * parameters from a parent.
     */
    @NonNull
    public static FragmentInsightFilterBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInsightFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by inflate itself. The explicit addView below is what honours
        // attachToParent, and it keeps the returned view the layout root.
        View root = inflater.inflate(R.layout.fragment_insight_filter_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInsightFilterBottomSheetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A lookup that returns null leaves its id in id and jumps past the return to the throw.
        // If all_matches is found but apply is not, the error names apply.
        missingId: {
            id = R.id.all_matches;
            TextView allMatches = ViewBindings.findChildViewById(rootView, id);
            if (allMatches == null) {
                break missingId;
            }

            id = R.id.apply;
            TextView apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.top_ten_match;
            TextView topTenMatch = ViewBindings.findChildViewById(rootView, id);
            if (topTenMatch == null) {
                break missingId;
            }

            // Casting a root that is not a LinearLayout fails with ClassCastException.
            return new FragmentInsightFilterBottomSheetBinding((LinearLayout) rootView, allMatches,
                    apply, topTenMatch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
