/*
 * Ties the item_home_block layout to typed fields: a RecyclerView and two text views inside a
 * LinearLayout root. Both inflate overloads end in bind, which checks the three children in the
 * order recycler, txt_more, txt_title and builds the binding only when all exist. A failed lookup
 * throws a NullPointerException naming the missing id instead of returning a partial binding.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.miao.R;

// View binding for item_home_block:
// TextView txt_more, txt_title; RecyclerView recycler.
public final class ItemHomeBlockBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Found by id inside the root; nothing here sets its adapter or layout manager.
     */
    public final RecyclerView recycler;
    public final TextView txtMore;
    public final TextView txtTitle;

    private ItemHomeBlockBinding(LinearLayout rootView, RecyclerView recycler, TextView txtMore, TextView txtTitle) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.txtMore = txtMore;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHomeBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees the parent for layout params, but the view is added, if at all, only
        // by the explicit addView below.
        View root = inflater.inflate(R.layout.item_home_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeBlockBinding bind(@NonNull View rootView) {
        int id = R.id.recycler;
        missingId: {
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.txt_more;
            TextView txtMore = ViewBindings.findChildViewById(rootView, id);
            if (txtMore == null) {
                break missingId;
            }
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            return new ItemHomeBlockBinding((LinearLayout) rootView, recycler, txtMore, txtTitle);
        }
        // Reached only through a break; getResourceName turns the failing id into a
        // package:id/name string for the message, for example ending in id/txt_more when only
        // recycler was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
