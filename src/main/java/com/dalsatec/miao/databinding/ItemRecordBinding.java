/*
 * Ties item_record to three typed text views, txt_amount, txt_time and txt_title, under a
 * LinearLayout root. inflate produces the tree and defers to bind, which finds the children in
 * that order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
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

// View binding for item_record:
// TextView txt_amount, txt_time, txt_title
public final class ItemRecordBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the exact view passed to bind.
     */
    private final LinearLayout rootView;
    public final TextView txtAmount;
    public final TextView txtTime;
    public final TextView txtTitle;

    private ItemRecordBinding(LinearLayout rootView, TextView txtAmount, TextView txtTime, TextView txtTitle) {
        this.rootView = rootView;
        this.txtAmount = txtAmount;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives the root parent-fitted layout
        // params while leaving the add to the branch below.
        View root = inflater.inflate(R.layout.item_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecordBinding bind(@NonNull View rootView) {
        // id mirrors the current lookup; if txt_amount and txt_time are found but txt_title is
        // not, the break leaves id at txt_title for the message.
        int id = R.id.txt_amount;
        missingId: {
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }
            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            return new ItemRecordBinding((LinearLayout) rootView, txtAmount, txtTime, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the resource name from getResourceName, so it
        // identifies the missing view by name, not by number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
