/*
 * Binds the activity_trade_confirm layout: a LinearLayout root with seven TextViews and a
 * CenteredTitleBar that must all be present. Construction always goes through bind, either on an
 * existing tree or after inflate builds one. bind either returns a holder whose eight fields are
 * non-null or throws naming the first absent view.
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
import com.dalsatec.miao.widget.CenteredTitleBar;

public final class ActivityTradeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final TextView txtAccountVal;

  @NonNull
  public final TextView txtCashVal;

  @NonNull
  public final TextView txtFeeVal;

  @NonNull
  public final TextView txtMoneyVal;

  @NonNull
  public final TextView txtUsernameVal;

  @NonNull
  public final TextView txtWayVal;

  /**
   * Stores the references as given, so a change made through a field affects the live view tree.
   */
  private ActivityTradeConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull CenteredTitleBar toolbar,
      @NonNull TextView txtAccountVal, @NonNull TextView txtCashVal, @NonNull TextView txtFeeVal,
      @NonNull TextView txtMoneyVal, @NonNull TextView txtUsernameVal,
      @NonNull TextView txtWayVal) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.toolbar = toolbar;
    this.txtAccountVal = txtAccountVal;
    this.txtCashVal = txtCashVal;
    this.txtFeeVal = txtFeeVal;
    this.txtMoneyVal = txtMoneyVal;
    this.txtUsernameVal = txtUsernameVal;
    this.txtWayVal = txtWayVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout parameters are not resolved against a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null only when attachToParent is false; otherwise parent.addView on the next
    // line throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_trade_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves this block from any failed check, skipping the remaining searches and
    // the constructor call.
    missingId: {
      // The ID is stored before searching so the error path can name it.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_account_val;
      TextView txtAccountVal = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountVal == null) {
        break missingId;
      }

      id = R.id.txt_cash_val;
      TextView txtCashVal = ViewBindings.findChildViewById(rootView, id);
      if (txtCashVal == null) {
        break missingId;
      }

      id = R.id.txt_fee_val;
      TextView txtFeeVal = ViewBindings.findChildViewById(rootView, id);
      if (txtFeeVal == null) {
        break missingId;
      }

      id = R.id.txt_money_val;
      TextView txtMoneyVal = ViewBindings.findChildViewById(rootView, id);
      if (txtMoneyVal == null) {
        break missingId;
      }

      id = R.id.txt_username_val;
      TextView txtUsernameVal = ViewBindings.findChildViewById(rootView, id);
      if (txtUsernameVal == null) {
        break missingId;
      }

      id = R.id.txt_way_val;
      TextView txtWayVal = ViewBindings.findChildViewById(rootView, id);
      if (txtWayVal == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityTradeConfirmBinding((LinearLayout) rootView, btnConfirm, toolbar,
          txtAccountVal, txtCashVal, txtFeeVal, txtMoneyVal, txtUsernameVal, txtWayVal);
    }
    // Example: with btn_confirm and toolbar found but txt_account_val absent, id is
    // R.id.txt_account_val and getResourceName gives its package:id/txt_account_val name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
