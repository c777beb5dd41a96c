/*
 * Ties item_vod3 to typed views: img_cover plus the text views txt_bottom, txt_title, txt_top_left
 * and txt_top_right, all inside a LinearLayout root. The same five ids and types appear in
 * ItemVod2Binding, but each class inflates its own layout resource. bind fails fast on the first
 * missing id, so a returned binding carries five non-null views.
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

// View binding for item_vod3:
// ImageView img_cover, TextView txt_bottom, txt_title, txt_top_left, txt_top_right
public final class ItemVod3Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgCover;
    public final TextView txtBottom;
    public final TextView txtTitle;
    public final TextView txtTopLeft;
    public final TextView txtTopRight;

    /**
     * Private constructor; bind is the only path in, and it passes only views it has already
     * found.
     */
    private ItemVod3Binding(LinearLayout rootView, ImageView imgCover, TextView txtBottom, TextView txtTitle, TextView txtTopLeft, TextView txtTopRight) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.txtBottom = txtBottom;
        this.txtTitle = txtTitle;
        this.txtTopLeft = txtTopLeft;
        this.txtTopRight = txtTopRight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemVod3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static ItemVod3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root parent-fitted layout params; the
        // branch below does the actual add and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vod3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVod3Binding bind(@NonNull View rootView) {
        // The chain runs in declaration order; after a break, id holds the id that failed, e.g.
        // txt_top_right when the other four were found.
        int id = R.id.img_cover;
        missingId: {
            ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }
            id = R.id.txt_bottom;
            TextView txtBottom = ViewBindings.findChildViewById(rootView, id);
            if (txtBottom == null) {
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
            id = R.id.txt_top_right;
            TextView txtTopRight = ViewBindings.findChildViewById(rootView, id);
            if (txtTopRight == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemVod3Binding((LinearLayout) rootView, imgCover, txtBottom, txtTitle, txtTopLeft, txtTopRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
