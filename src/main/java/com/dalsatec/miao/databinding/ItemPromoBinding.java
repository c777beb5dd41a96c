/*
 * Ties the item_promo layout to three typed text views in a LinearLayout root. Callers use inflate
 * for a fresh view tree or bind for one inflated elsewhere; either way bind checks txt_icon,
 * txt_sub and txt_title in order and throws on the first that is absent, so the returned fields
 * are never null.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.miao.R;

// View binding for item_promo:
// TextView txt_icon, txt_sub, txt_title
public final class ItemPromoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtIcon;
    public final TextView txtSub;
    public final TextView txtTitle;

    private ItemPromoBinding(LinearLayout rootView, TextView txtIcon, TextView txtSub, TextView txtTitle) {
        this.rootView = rootView;
        this.txtIcon = txtIcon;
        this.txtSub = txtSub;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, leaving the returned root detached.
     */
    public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_promo, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPromoBinding bind(@NonNull View rootView) {
        // id is reassigned before each search, so on a break it names the child that was missing,
        // e.g. txt_sub when txt_icon exists but txt_sub does not.
        int id = R.id.txt_icon;
        missingId: {
            TextView txtIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtIcon == null) {
                break missingId;
            }
            id = R.id.txt_sub;
            TextView txtSub = ViewBindings.findChildViewById(rootView, id);
            if (txtSub == null) {
                break missingId;
            }
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // Only reached when all three lookups succeed; the root is cast to LinearLayout here,
            // so a different root type throws ClassCastException.
            return new ItemPromoBinding((LinearLayout) rootView, txtIcon, txtSub, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
