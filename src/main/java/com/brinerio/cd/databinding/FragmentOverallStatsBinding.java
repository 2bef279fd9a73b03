/*
 * Holds the six RecyclerView children of the fragment_overall_stats layout together with its
 * NestedScrollView root. Each inflate overload inflates the layout unattached, attaches it on
 * request and hands the root to bind. bind searches for the six lists by id in a fixed order and
 * builds the holder only when all are found; otherwise it throws with the first missing id's
 * resource name. Fields are final and set once in the private constructor, so a holder never
 * changes which views it refers to.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentOverallStatsBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView because bind casts the incoming root to that type, and getRoot
     * returns it with that static type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView recyclerOutBalls;

    @NonNull
    public final RecyclerView recyclerOutBallsSuggestion;

    @NonNull
    public final RecyclerView recyclerOutRuns;

    @NonNull
    public final RecyclerView recyclerOutRunsSuggestion;

    @NonNull
    public final RecyclerView recyclerOutType;

    @NonNull
    public final RecyclerView recyclerOutTypeSuggestion;

    private FragmentOverallStatsBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView recyclerOutBalls,
            @NonNull RecyclerView recyclerOutBallsSuggestion, @NonNull RecyclerView recyclerOutRuns,
            @NonNull RecyclerView recyclerOutRunsSuggestion, @NonNull RecyclerView recyclerOutType,
            @NonNull RecyclerView recyclerOutTypeSuggestion) {
        this.rootView = rootView;
        this.recyclerOutBalls = recyclerOutBalls;
        this.recyclerOutBallsSuggestion = recyclerOutBallsSuggestion;
        this.recyclerOutRuns = recyclerOutRuns;
        this.recyclerOutRunsSuggestion = recyclerOutRunsSuggestion;
        this.recyclerOutType = recyclerOutType;
        this.recyclerOutTypeSuggestion = recyclerOutTypeSuggestion;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without layout parameters from any parent.
     */
    @NonNull
    public static FragmentOverallStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOverallStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means inflate returns the layout root, which bind needs. Passing
        // parent still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_overall_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOverallStatsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The six lookups run in the order the fields are declared and stop at the first null. If
        // recycler_out_balls, its suggestion list and recycler_out_runs are found but
        // recycler_out_runs_suggestion is not, id holds R.id.recycler_out_runs_suggestion, the
        // last two lists are never searched, and that name appears in the error.
        missingId: {
            id = R.id.recycler_out_balls;
            RecyclerView recyclerOutBalls = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOutBalls == null) {
                break missingId;
            }

            id = R.id.recycler_out_balls_suggestion;
            RecyclerView recyclerOutBallsSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOutBallsSuggestion == null) {
                break missingId;
            }

            id = R.id.recycler_out_runs;
            RecyclerView recyclerOutRuns = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOutRuns == null) {
                break missingId;
            }

            id = R.id.recycler_out_runs_suggestion;
            RecyclerView recyclerOutRunsSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOutRunsSuggestion == null) {
                break missingId;
            }

            id = R.id.recycler_out_type;
            RecyclerView recyclerOutType = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOutType == null) {
                break missingId;
            }

            id = R.id.recycler_out_type_suggestion;
            RecyclerView recyclerOutTypeSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (recyclerOutTypeSuggestion == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root passed to bind is a
            // NestedScrollView.
            return new FragmentOverallStatsBinding((NestedScrollView) rootView, recyclerOutBalls,
                    recyclerOutBallsSuggestion, recyclerOutRuns, recyclerOutRunsSuggestion,
                    recyclerOutType, recyclerOutTypeSuggestion);
        }
        // getResourceName maps the numeric id to its package-qualified name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
