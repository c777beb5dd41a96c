/*
 * Binds the activity_trade_detail layout: a LinearLayout root with eleven required children, which
 * are nine TextViews, a RecyclerView and a CenteredTitleBar. inflate builds the tree and passes it
 * to bind. bind finds the eleven IDs in a fixed order and builds the immutable holder only when
 * all are found; otherwise it throws with the first missing ID.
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
import com.dalsatec.miao.widget.CenteredTitleBar;

public final class ActivityTradeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAsk;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter or layout manager,
   * so callers must configure it before it can show items.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtCashVal;

  @NonNull
  public final TextView txtFeeVal;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtProcess;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtWay;

  /**
   * Private; bind is the only caller and has already null-checked every argument.
   */
  private ActivityTradeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAsk,
      @NonNull RecyclerView list, @NonNull CenteredTitleBar toolbar,
      @NonNull TextView txtAccount, @NonNull TextView txtCashVal, @NonNull TextView txtFeeVal,
      @NonNull TextView txtMoney, @NonNull TextView txtNumber, @NonNull TextView txtProcess,
      @NonNull TextView txtUsername, @NonNull TextView txtWay) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.list = list;
    this.toolbar = toolbar;
    this.txtAccount = txtAccount;
    this.txtCashVal = txtCashVal;
    this.txtFeeVal = txtFeeVal;
    this.txtMoney = txtMoney;
    this.txtNumber = txtNumber;
    this.txtProcess = txtProcess;
    this.txtUsername = txtUsername;
    this.txtWay = txtWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the binding for the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_trade_detail, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id still holding the searched ID, and later
    // lookups are skipped.
    missingId: {
      id = R.id.btn_ask;
      TextView btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.list;
      // The variable's type sets the generic return type, so a view with this ID but of another
      // class fails here with ClassCastException.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_account;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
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

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_process;
      TextView txtProcess = ViewBindings.findChildViewById(rootView, id);
      if (txtProcess == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txt_way;
      TextView txtWay = ViewBindings.findChildViewById(rootView, id);
      if (txtWay == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityTradeDetailBinding((LinearLayout) rootView, btnAsk, list, toolbar,
          txtAccount, txtCashVal, txtFeeVal, txtMoney, txtNumber, txtProcess, txtUsername, txtWay);
    }
    // Example: if txt_process is the only absent view, the eight views before it are found, id is
    // R.id.txt_process and the message names it; txt_username and txt_way are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
