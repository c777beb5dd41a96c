/*
 * Binds the wallet layout: inflate builds R.layout.activity_wallet and bind resolves its fifteen
 * required views. When a view is missing, bind throws a NullPointerException that names the first
 * missing id. The binding mixes platform views with the app's StateLayout and CenteredTitleBar and
 * a SmartRefreshLayout from the scwang library, all held as final references.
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
import com.dalsatec.miao.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Created only through bind; getRoot gives the LinearLayout root that every other field lies
 * beneath.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final TextView btnWithdrawAct;

  @NonNull
  public final RecyclerView listPay;

  /**
   * The lookup result is assigned to a SmartRefreshLayout variable. The view at R.id.refresh must
   * therefore be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView rowIncome;

  @NonNull
  public final TextView rowKefu;

  @NonNull
  public final TextView rowSecurity;

  @NonNull
  public final TextView rowTradeLog;

  @NonNull
  public final StateLayout state;

  /**
   * Typed to the app's CenteredTitleBar, while the vod player binding holds an appcompat Toolbar
   * under the same R.id.toolbar.
   */
  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final TextView txtCash;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtWithdraw;

  /**
   * Argument order follows the field list. Most parameters are TextView, so only that order keeps
   * each view matched to its field.
   */
  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRecharge,
      @NonNull TextView btnSign, @NonNull TextView btnWithdrawAct, @NonNull RecyclerView listPay,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView rowIncome,
      @NonNull TextView rowKefu, @NonNull TextView rowSecurity, @NonNull TextView rowTradeLog,
      @NonNull StateLayout state, @NonNull CenteredTitleBar toolbar, @NonNull TextView txtCash,
      @NonNull TextView txtCoins, @NonNull TextView txtTotal, @NonNull TextView txtWithdraw) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.btnSign = btnSign;
    this.btnWithdrawAct = btnWithdrawAct;
    this.listPay = listPay;
    this.refresh = refresh;
    this.rowIncome = rowIncome;
    this.rowKefu = rowKefu;
    this.rowSecurity = rowSecurity;
    this.rowTradeLog = rowTradeLog;
    this.state = state;
    this.toolbar = toolbar;
    this.txtCash = txtCash;
    this.txtCoins = txtCoins;
    this.txtTotal = txtTotal;
    this.txtWithdraw = txtWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // parent must not be null here; it is used only when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // On the first null lookup, control jumps past the return to the throw below, with id still
    // naming that view.
    missingId: {
      id = R.id.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_withdraw_act;
      TextView btnWithdrawAct = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawAct == null) {
        break missingId;
      }

      id = R.id.list_pay;
      RecyclerView listPay = ViewBindings.findChildViewById(rootView, id);
      if (listPay == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.row_income;
      TextView rowIncome = ViewBindings.findChildViewById(rootView, id);
      if (rowIncome == null) {
        break missingId;
      }

      id = R.id.row_kefu;
      TextView rowKefu = ViewBindings.findChildViewById(rootView, id);
      if (rowKefu == null) {
        break missingId;
      }

      id = R.id.row_security;
      TextView rowSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rowSecurity == null) {
        break missingId;
      }

      id = R.id.row_trade_log;
      TextView rowTradeLog = ViewBindings.findChildViewById(rootView, id);
      if (rowTradeLog == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_cash;
      TextView txtCash = ViewBindings.findChildViewById(rootView, id);
      if (txtCash == null) {
        break missingId;
      }

      id = R.id.txt_coins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_withdraw;
      TextView txtWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdraw == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; rootView must be a LinearLayout or this
      // cast throws.
      return new ActivityWalletBinding((LinearLayout) rootView, btnRecharge, btnSign,
          btnWithdrawAct, listPay, refresh, rowIncome, rowKefu, rowSecurity, rowTradeLog, state,
          toolbar, txtCash, txtCoins, txtTotal, txtWithdraw);
    }
    // For example, if the layout lacked row_kefu while the six views checked before it resolved,
    // id is R.id.row_kefu and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
