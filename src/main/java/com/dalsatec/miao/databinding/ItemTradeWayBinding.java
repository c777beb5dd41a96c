/*
 * Ties item_trade_way to three typed text views, btn_del, txt_account and txt_name, under a
 * LinearLayout root. Both inflate overloads finish in bind, and bind accepts only a tree that
 * contains all three ids, so callers can use every field without null checks.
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

// View binding for item_trade_way:
// TextView btn_del, txt_account, txt_name
public final class ItemTradeWayBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnDel;
    public final TextView txtAccount;
    public final TextView txtName;

    /**
     * Private: instances come only from bind, after each view has been checked.
     */
    private ItemTradeWayBinding(LinearLayout rootView, TextView btnDel, TextView txtAccount, TextView txtName) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.txtAccount = txtAccount;
        this.txtName = txtName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTradeWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTradeWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent given for layout params only; attachment is decided by attachToParent below,
        // which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.item_trade_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTradeWayBinding bind(@NonNull View rootView) {
        // Lookups go btn_del, txt_account, txt_name; id is updated before each, so a break leaves
        // it naming the first one absent.
        int id = R.id.btn_del;
        missingId: {
            TextView btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }
            id = R.id.txt_account;
            TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
            if (txtAccount == null) {
                break missingId;
            }
            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }
            // All three views found; the root cast to LinearLayout throws ClassCastException if
            // the layout's top view has another type.
            return new ItemTradeWayBinding((LinearLayout) rootView, btnDel, txtAccount, txtName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
