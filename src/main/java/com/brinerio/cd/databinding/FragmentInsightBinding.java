/*
 * Holds typed references to the views of the fragment_insight layout. inflate builds the layout
 * and passes its root to bind, and bind can also be called directly on an existing view. bind
 * looks up five child views by id in a fixed order and builds the holder only if every lookup
 * succeeds, so no field of a built holder is null. The root must be a LinearLayout because bind
 * casts it to one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.brinerio.cd.R;

public final class FragmentInsightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout batting;

    @NonNull
    public final TextView battingInsight;

    @NonNull
    public final LinearLayout bowling;

    @NonNull
    public final TextView bowlingInsight;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentInsightBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout batting, @NonNull TextView battingInsight,
            @NonNull LinearLayout bowling, @NonNull TextView bowlingInsight,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.batting = batting;
        this.battingInsight = battingInsight;
        this.bowling = bowling;
        this.bowlingInsight = bowlingInsight;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInsightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches by hand, so bind always receives the layout
     * root rather than the parent. Passing parent still gives the root layout parameters suited to
     * it.
     */
    @NonNull
    public static FragmentInsightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_insight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInsightBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id naming the view that failed, so only
        // the first missing view is reported. If batting exists but batting_insight does not, the
        // message names batting_insight.
        missingId: {
            id = R.id.batting;
            LinearLayout batting = ViewBindings.findChildViewById(rootView, id);
            if (batting == null) {
                break missingId;
            }

            id = R.id.batting_insight;
            TextView battingInsight = ViewBindings.findChildViewById(rootView, id);
            if (battingInsight == null) {
                break missingId;
            }

            id = R.id.bowling;
            LinearLayout bowling = ViewBindings.findChildViewById(rootView, id);
            if (bowling == null) {
                break missingId;
            }

            id = R.id.bowling_insight;
            TextView bowlingInsight = ViewBindings.findChildViewById(rootView, id);
            if (bowlingInsight == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentInsightBinding((LinearLayout) rootView, batting, battingInsight,
                    bowling, bowlingInsight, viewPager);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
