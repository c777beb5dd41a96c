/*
 * Binds the activity_trade layout: a LinearLayout root with ten required children, which are one
 * EditText, a CenteredTitleBar and eight TextViews. inflate creates the tree and passes it to
 * bind. bind finds the ten IDs in a fixed order and builds the holder only when every one is
 * found. Callers reach the views through the final public fields and the root through getRoot.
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

public final class ActivityTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText inputMoney;

  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCard;

  @NonNull
  public final TextView txtCash;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private: the only caller is bind, which passes views it has already checked for null.
   */
  private ActivityTradeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAll,
      @NonNull TextView btnConfirm, @NonNull EditText inputMoney,
      @NonNull CenteredTitleBar toolbar, @NonNull TextView txtBalance, @NonNull TextView txtCard,
      @NonNull TextView txtCash, @NonNull TextView txtFee, @NonNull TextView txtTip,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnConfirm = btnConfirm;
    this.inputMoney = inputMoney;
    this.toolbar = toolbar;
    this.txtBalance = txtBalance;
    this.txtCard = txtCard;
    this.txtCash = txtCash;
    this.txtFee = txtFee;
    this.txtTip = txtTip;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind; this is the view to attach or set as content.
    return rootView;
  }

  @NonNull
  public static ActivityTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which creates a detached tree with no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout parameters
    // without being added; the addView below handles attaching.
    View root = inflater.inflate(R.layout.activity_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first miss; id always holds the ID of the lookup
    // in progress, and the code after the block reports it.
    missingId: {
      id = R.id.btn_all;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_money;
      EditText inputMoney = ViewBindings.findChildViewById(rootView, id);
      if (inputMoney == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_card;
      TextView txtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCard == null) {
        break missingId;
      }

      id = R.id.txt_cash;
      TextView txtCash = ViewBindings.findChildViewById(rootView, id);
      if (txtCash == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = ViewBindings.findChildViewById(rootView, id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // All ten views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityTradeBinding((LinearLayout) rootView, btnAll, btnConfirm, inputMoney,
          toolbar, txtBalance, txtCard, txtCash, txtFee, txtTip, txtTotal);
    }
    // Example: if input_money is missing, btn_all and btn_confirm were found, id equals
    // R.id.input_money, and the remaining seven IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
