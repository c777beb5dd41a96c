/*
 * Ties the item_banner layout to typed fields: one image view and two text views under a
 * FrameLayout root. inflate builds the view tree and hands it to bind, while bind alone can wrap a
 * view inflated elsewhere. bind resolves each child before the constructor runs, so a built
 * binding never holds a null view.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.miao.R;

// View binding for item_banner:
// ImageView img_banner, TextView txt_banner_summary, txt_banner_title
public final class ItemBannerBinding implements ViewBinding {
    /**
     * Same object that bind received; bind casts it to FrameLayout, so a root of another type
     * fails with ClassCastException.
     */
    private final FrameLayout rootView;
    public final ImageView imgBanner;
    public final TextView txtBannerSummary;
    public final TextView txtBannerTitle;

    private ItemBannerBinding(FrameLayout rootView, ImageView imgBanner, TextView txtBannerSummary, TextView txtBannerTitle) {
        this.rootView = rootView;
        this.imgBanner = imgBanner;
        this.txtBannerSummary = txtBannerSummary;
        this.txtBannerTitle = txtBannerTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attach set to false lets the inflater fit layout params to that
        // parent without adding the view; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBannerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after any break it names the first missing child:
        // with img_banner found and txt_banner_summary absent, id stays at txt_banner_summary.
        int id = R.id.img_banner;
        missingId: {
            ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }
            id = R.id.txt_banner_summary;
            TextView txtBannerSummary = ViewBindings.findChildViewById(rootView, id);
            if (txtBannerSummary == null) {
                break missingId;
            }
            id = R.id.txt_banner_title;
            TextView txtBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtBannerTitle == null) {
                break missingId;
            }
            return new ItemBannerBinding((FrameLayout) rootView, imgBanner, txtBannerSummary, txtBannerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
