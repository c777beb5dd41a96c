/*
 * Binds the trade way detail layout: a LinearLayout root with a save TextView, four EditText
 * inputs and a CenteredTitleBar. inflate builds the tree from the layout resource and passes its
 * root to bind, or a caller can call bind on an existing tree. bind resolves every child by id
 * before the private constructor stores them, so no instance ever holds a missing view.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.miao.R;
import com.dalsatec.miao.widget.CenteredTitleBar;

public final class ActivityTradeWayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText inputAccount;

  @NonNull
  public final EditText inputBank;

  @NonNull
  public final EditText inputHolder;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final CenteredTitleBar toolbar;

  private ActivityTradeWayDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull EditText inputAccount, @NonNull EditText inputBank, @NonNull EditText inputHolder,
      @NonNull EditText inputName, @NonNull CenteredTitleBar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.inputAccount = inputAccount;
    this.inputBank = inputBank;
    this.inputHolder = inputHolder;
    this.inputName = inputName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeWayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeWayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params but returns the inflated
    // root itself. bind therefore always receives the layout root, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trade_way_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeWayDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, and the lookups run in a fixed order, so after a break id
    // names the first view not found. For example, with btn_save and input_account present but
    // input_bank missing, id is R.id.input_bank. input_holder and the ids after it are never
    // looked up.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.input_account;
      EditText inputAccount = ViewBindings.findChildViewById(rootView, id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.input_bank;
      EditText inputBank = ViewBindings.findChildViewById(rootView, id);
      if (inputBank == null) {
        break missingId;
      }

      id = R.id.input_holder;
      EditText inputHolder = ViewBindings.findChildViewById(rootView, id);
      if (inputHolder == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTradeWayDetailBinding((LinearLayout) rootView, btnSave, inputAccount,
          inputBank, inputHolder, inputName, toolbar);
    }
    // getResourceName turns the int id into its full resource name, so the exception message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
