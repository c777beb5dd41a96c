/*
 * Ties the item_kefu layout to three typed text views under a LinearLayout root. inflate creates
 * the view tree and passes it to bind; bind searches for txt_icon, txt_sub and txt_title in that
 * order and returns a binding only when all three are found, otherwise it throws with the first
 * missing id.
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

// View binding for item_kefu:
// TextView txt_icon, txt_sub, txt_title
public final class ItemKefuBinding implements ViewBinding {
    /**
     * The root bind was given, cast to LinearLayout; getRoot returns this same view.
     */
    private final LinearLayout rootView;
    public final TextView txtIcon;
    public final TextView txtSub;
    public final TextView txtTitle;

    private ItemKefuBinding(LinearLayout rootView, TextView txtIcon, TextView txtSub, TextView txtTitle) {
        this.rootView = rootView;
        this.txtIcon = txtIcon;
        this.txtSub = txtSub;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemKefuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is built detached and without parent-specific layout params.
        return inflate(inflater, null, false);
    }

    public static ItemKefuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_kefu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup overwrites id before searching, so the exception below reports the id that
     * failed rather than one already found.
     */
    public static ItemKefuBinding bind(@NonNull View rootView) {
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
            return new ItemKefuBinding((LinearLayout) rootView, txtIcon, txtSub, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The labeled block lets every failed lookup share this single throw instead of repeating
        // it after each check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
