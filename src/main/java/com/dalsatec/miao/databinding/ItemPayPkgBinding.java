/*
 * Ties item_pay_pkg to three typed text views under a LinearLayout root, and exposes that root
 * twice: through getRoot and through the public root field. bind casts the root first, then looks
 * up txt_bonus, txt_coins and txt_price in turn, building the binding only when all three exist.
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

// View binding for item_pay_pkg:
// TextView txt_bonus, txt_coins, txt_price; root is the root LinearLayout itself
public final class ItemPayPkgBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtBonus;
    public final TextView txtCoins;
    public final TextView txtPrice;
    /**
     * Public alias of rootView; bind passes the same LinearLayout for both, so the two fields
     * always refer to one view.
     */
    public final LinearLayout root;

    /**
     * Parameter order differs from field order: root comes second, before the text views.
     */
    private ItemPayPkgBinding(LinearLayout rootView, LinearLayout root, TextView txtBonus, TextView txtCoins, TextView txtPrice) {
        this.rootView = rootView;
        this.root = root;
        this.txtBonus = txtBonus;
        this.txtCoins = txtCoins;
        this.txtPrice = txtPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPayPkgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPayPkgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_pkg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPayPkgBinding bind(@NonNull View rootView) {
        // Cast runs before any lookup, so a root of the wrong type fails with ClassCastException
        // even when every child id is present.
        LinearLayout lytRoot = (LinearLayout) rootView;
        int id = R.id.txt_bonus;
        missingId: {
            TextView txtBonus = ViewBindings.findChildViewById(rootView, id);
            if (txtBonus == null) {
                break missingId;
            }
            id = R.id.txt_coins;
            TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
            if (txtCoins == null) {
                break missingId;
            }
            id = R.id.txt_price;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }
            return new ItemPayPkgBinding(lytRoot, lytRoot, txtBonus, txtCoins, txtPrice);
        }
        // Reached only after a break; id then holds the failed lookup, for instance txt_price when
        // the first two were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
