/*
 * Binds the abandon-match dialog layout, whose root is a LinearLayout, to typed references for a
 * reason field, a positive button and an included toolbar. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order, wraps the toolbar view in its own
 * DialogToolbarBinding and builds the instance through the private constructor. The first view not
 * found stops the lookup and raises a NullPointerException naming that id's resource.
 */
package com.brinerio.matchscoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.customViews.CricDostEditText;
import com.brinerio.cricdost.databinding.DialogToolbarBinding;
import com.brinerio.matchscoring.R;

public final class DialogAbandonMatchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CricDostEditText edtReason;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final DialogToolbarBinding toolbar;

    private DialogAbandonMatchBinding(@NonNull LinearLayout rootView,
            @NonNull CricDostEditText edtReason, @NonNull TextView positiveButton,
            @NonNull DialogToolbarBinding toolbar) {
        this.rootView = rootView;
        this.edtReason = edtReason;
        this.positiveButton = positiveButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAbandonMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root stands alone until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAbandonMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand afterwards; when attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_abandon_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAbandonMatchBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the id just
        // tried, so the message below names the exact missing view.
        missingId: {
            id = R.id.edt_reason;
            CricDostEditText edtReason = ViewBindings.findChildViewById(rootView, id);
            if (edtReason == null) {
                break missingId;
            }

            id = R.id.positive_button;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            DialogToolbarBinding binding_toolbar = DialogToolbarBinding.bind(toolbar);

            // The cast requires the given root to be a LinearLayout; any other view type fails
            // here with ClassCastException.
            return new DialogAbandonMatchBinding((LinearLayout) rootView, edtReason,
                    positiveButton, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
