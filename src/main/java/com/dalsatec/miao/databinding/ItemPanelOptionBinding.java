/*
 * Binds item_panel_option, whose whole layout is one TextView, so no child lookup by id is needed.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsatec.miao.R;

// View binding for item_panel_option.
// The root is the TextView itself.
public final class ItemPanelOptionBinding implements ViewBinding {
    private final TextView rootView;
    /**
     * Same object as rootView: bind passes the one TextView into both constructor slots.
     */
    public final TextView txtOption;

    private ItemPanelOptionBinding(TextView rootView, TextView txtOption) {
        this.rootView = rootView;
        this.txtOption = txtOption;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemPanelOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPanelOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; the view is added only by the addView call
        // below.
        View root = inflater.inflate(R.layout.item_panel_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPanelOptionBinding bind(@NonNull View rootView) {
        // Explicit null check reports the parameter name instead of returning a binding whose
        // views are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView makes this cast throw ClassCastException.
        TextView txtOption = (TextView) rootView;
        return new ItemPanelOptionBinding(txtOption, txtOption);
    }
}
