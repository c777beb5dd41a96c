/*
 * Ties item_vod6 to an image view, a nested LinearLayout and three text views, all under a
 * LinearLayout root. inflate defers to bind, which searches img_cover, lyt_heat, txt_heat,
 * txt_title and txt_top_left in that order. The binding is created only when each one is found,
 * otherwise the first missing id is reported in a NullPointerException.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.miao.R;

// View binding for item_vod6:
// ImageView img_cover, LinearLayout lyt_heat,
// TextView txt_heat, txt_title, txt_top_left
public final class ItemVod6Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgCover;
    /**
     * A LinearLayout found by id inside the root, distinct from rootView even though both share
     * the type.
     */
    public final LinearLayout lytHeat;
    public final TextView txtHeat;
    public final TextView txtTitle;
    public final TextView txtTopLeft;

    private ItemVod6Binding(LinearLayout rootView, ImageView imgCover, LinearLayout lytHeat, TextView txtHeat, TextView txtTitle, TextView txtTopLeft) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.lytHeat = lytHeat;
        this.txtHeat = txtHeat;
        this.txtTitle = txtTitle;
        this.txtTopLeft = txtTopLeft;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemVod6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVod6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attachToParent true needs it non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.item_vod6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVod6Binding bind(@NonNull View rootView) {
        // id follows the current search, so with img_cover and lyt_heat found but txt_heat absent,
        // the message ends in id/txt_heat.
        int id = R.id.img_cover;
        missingId: {
            ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }
            id = R.id.lyt_heat;
            // The lookup returns whatever the declared type is; a view with id lyt_heat that is
            // not a LinearLayout fails with ClassCastException rather than the missing-id message.
            LinearLayout lytHeat = ViewBindings.findChildViewById(rootView, id);
            if (lytHeat == null) {
                break missingId;
            }
            id = R.id.txt_heat;
            TextView txtHeat = ViewBindings.findChildViewById(rootView, id);
            if (txtHeat == null) {
                break missingId;
            }
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            id = R.id.txt_top_left;
            TextView txtTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtTopLeft == null) {
                break missingId;
            }
            return new ItemVod6Binding((LinearLayout) rootView, imgCover, lytHeat, txtHeat, txtTitle, txtTopLeft);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Shared throw for every failed lookup; the text is the fixed prefix followed by the name
        // from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
