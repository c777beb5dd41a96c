/*
 * Ties item_vod2 to an image view and four text views under a LinearLayout root. inflate builds
 * the tree and passes it to bind; bind looks up img_cover, txt_bottom, txt_title, txt_top_left and
 * txt_top_right in that order and returns a binding only when all five are found. Any gap stops
 * the chain at once and throws a NullPointerException naming the missing id.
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

// View binding for item_vod2:
// ImageView img_cover, TextView txt_bottom, txt_title, txt_top_left, txt_top_right
public final class ItemVod2Binding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout, and returned by getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView imgCover;
    public final TextView txtBottom;
    public final TextView txtTitle;
    public final TextView txtTopLeft;
    public final TextView txtTopRight;

    private ItemVod2Binding(LinearLayout rootView, ImageView imgCover, TextView txtBottom, TextView txtTitle, TextView txtTopLeft, TextView txtTopRight) {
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

    public static ItemVod2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVod2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater fit layout params to it; attaching is left to the check
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vod2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVod2Binding bind(@NonNull View rootView) {
        // id is set before each lookup, so the thrown message names the first missing view; with
        // img_cover and txt_bottom present but txt_title absent, the later two are never searched.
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
            return new ItemVod2Binding((LinearLayout) rootView, imgCover, txtBottom, txtTitle, txtTopLeft, txtTopRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // One shared throw for all five checks, reached through the labeled break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
