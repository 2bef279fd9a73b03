/*
 * A card view that inflates a fixed menu-row layout into itself and fills its icon, title,
 * subtitle, description and details image from XML attributes. The constructor inflates first and
 * then calls initView, because initView writes into the inflated children and needs them to exist.
 * The public setters change the texts later by walking the same view hierarchy. Both paths
 * therefore depend on the layout keeping its nesting: an inner CardView at index 0 that holds a
 * ConstraintLayout, whose child at index 1 is the group holding the three text views.
 */
package com.brinerio.cricdost.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinerio.cricdost.R;

public class CricDostCardMenu extends CardView {

    public CricDostCardMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the layout root to this card, which makes it child 0, the view
        // that initView and the setters look up.
        inflater.inflate(R.layout.cricdost_custom_card_menu, this, true);
        initView(attrs);
    }

    /**
     * With null attrs nothing is read or set, so the inflated layout keeps its own defaults.
     */
    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CricDostCardMenu, 0, 0);

            String title = typedArray.getString(R.styleable.CricDostCardMenu_title);
            String subTitle = typedArray.getString(R.styleable.CricDostCardMenu_sub_title);
            String description = typedArray.getString(R.styleable.CricDostCardMenu_description);
            // A default of 0 marks "no tint given"; because of this, a tint that resolves to
            // exactly 0 (fully transparent black) is never applied.
            int iconTint = typedArray.getColor(R.styleable.CricDostCardMenu_icon_tint, 0);
            // Without the attribute the card counts as clickable and shows the details image.
            boolean canClickable = typedArray.getBoolean(R.styleable.CricDostCardMenu_can_click, true);
            Drawable iconSrc = typedArray.getDrawable(R.styleable.CricDostCardMenu_icon_src);

            // The icon and details image are found on the inner ConstraintLayout, while the texts
            // are found on its child at index 1, so a reordered layout breaks these casts.
            ConstraintLayout contentView = (ConstraintLayout) ((CardView) getChildAt(0)).getChildAt(0);
            ImageView img_icon = (ImageView) contentView.getViewById(R.id.img_icon);
            ConstraintLayout textViewGroup = (ConstraintLayout) contentView.getChildAt(1);
            TextView txt_title = (TextView) textViewGroup.getViewById(R.id.txt_title);
            TextView txt_sub_title = (TextView) textViewGroup.getViewById(R.id.txt_sub_title);
            TextView txt_description = (TextView) textViewGroup.getViewById(R.id.txt_description);
            ImageView img_details = (ImageView) contentView.getViewById(R.id.img_details);

            // The tint is applied only together with a drawable from attributes, never to the
            // layout's default icon.
            if (iconSrc != null) {
                img_icon.setImageDrawable(iconSrc);
                if (iconTint != 0) {
                    img_icon.setImageTintList(ColorStateList.valueOf(iconTint));
                }
            }

            txt_title.setText(title);

            txt_sub_title.setText(subTitle);
            // A null or empty subtitle is hidden with GONE so it takes no space in the text group.
            if (subTitle == null || subTitle.equals("")) {
                txt_sub_title.setVisibility(GONE);
            } else {
                txt_sub_title.setVisibility(VISIBLE);
            }

            // The description is set but never hidden here, even when null or empty; only
            // setDescription hides it.
            txt_description.setText(description);

            // INVISIBLE keeps the details image's space, so the row's layout stays the same
            // whether or not it is clickable.
            if (canClickable) {
                img_details.setVisibility(VISIBLE);
            } else {
                img_details.setVisibility(INVISIBLE);
            }

            //recycle
            typedArray.recycle();

        }
    }

    /**
     * Uses the same empty-means-hidden rule as initView; subTitle must not be null, since equals
     * is called on it.
     */
    public void setSubTitle(String subTitle) {
        ConstraintLayout contentView = (ConstraintLayout) ((CardView) getChildAt(0)).getChildAt(0);
        ConstraintLayout textViewGroup = (ConstraintLayout) contentView.getChildAt(1);
        TextView txt_sub_title = (TextView) textViewGroup.getViewById(R.id.txt_sub_title);
        txt_sub_title.setText(subTitle);
        if (subTitle.equals("")) {
            txt_sub_title.setVisibility(GONE);
        } else {
            txt_sub_title.setVisibility(VISIBLE);
        }
        this.invalidate();
    }

    /**
     * An empty description is hidden with GONE and any other value is shown; description must not
     * be null.
     */
    public void setDescription(String description) {
        ConstraintLayout contentView = (ConstraintLayout) ((CardView) getChildAt(0)).getChildAt(0);
        ConstraintLayout textViewGroup = (ConstraintLayout) contentView.getChildAt(1);
        TextView txt_description = (TextView) textViewGroup.getViewById(R.id.txt_description);
        txt_description.setText(description);
        if (description.equals("")) {
            txt_description.setVisibility(GONE);
        } else {
            txt_description.setVisibility(VISIBLE);
        }
        this.invalidate();
    }

    /**
     * Unlike the other setters, the title stays visible even when it is empty.
     */
    public void setTitle(String title) {
        ConstraintLayout contentView = (ConstraintLayout) ((CardView) getChildAt(0)).getChildAt(0);
        ConstraintLayout textViewGroup = (ConstraintLayout) contentView.getChildAt(1);
        TextView txt_title = (TextView) textViewGroup.getViewById(R.id.txt_title);
        txt_title.setText(title);
        this.invalidate();
    }
}
