/*
 * Binds activity_sb_user, a LinearLayout root holding a promo RecyclerView, six row TextViews, a
 * CenteredTitleBar and coins and notice TextViews. The inflate overloads inflate the layout and
 * pass its root to bind, which finds the ten children by id one after another. It calls the
 * private constructor only when none is missing. A completed binding thus has all fields non-null,
 * and a layout lacking any id throws at bind with that id's name.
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

public final class ActivitySbUserBinding implements ViewBinding {
  /**
   * Private, so the root is exposed only through getRoot; bind casts to LinearLayout, so another
   * root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listPromo;

  @NonNull
  public final TextView rowIncome;

  @NonNull
  public final TextView rowKefu;

  @NonNull
  public final TextView rowPlayLog;

  @NonNull
  public final TextView rowSecurity;

  @NonNull
  public final TextView rowTradeWay;

  @NonNull
  public final TextView rowWallet;

  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtNotice;

  /**
   * Called only from bind after all ten lookups succeed. Seven parameters are TextViews, so the
   * argument order at the call site must match this list or fields would silently hold the wrong
   * rows.
   */
  private ActivitySbUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listPromo, @NonNull TextView rowIncome, @NonNull TextView rowKefu,
      @NonNull TextView rowPlayLog, @NonNull TextView rowSecurity, @NonNull TextView rowTradeWay,
      @NonNull TextView rowWallet, @NonNull CenteredTitleBar toolbar, @NonNull TextView txtCoins,
      @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.listPromo = listPromo;
    this.rowIncome = rowIncome;
    this.rowKefu = rowKefu;
    this.rowPlayLog = rowPlayLog;
    this.rowSecurity = rowSecurity;
    this.rowTradeWay = rowTradeWay;
    this.rowWallet = rowWallet;
    this.toolbar = toolbar;
    this.txtCoins = txtCoins;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only shapes layout params; attaching happens through addView
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sb_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbUserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Checks run list_promo, then the row_ ids, then toolbar, txt_coins and txt_notice. If
      // row_kefu and txt_notice were both missing, id would end as R.id.row_kefu and the message
      // would name it.
      id = R.id.list_promo;
      RecyclerView listPromo = ViewBindings.findChildViewById(rootView, id);
      if (listPromo == null) {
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

      id = R.id.row_play_log;
      TextView rowPlayLog = ViewBindings.findChildViewById(rootView, id);
      if (rowPlayLog == null) {
        break missingId;
      }

      id = R.id.row_security;
      TextView rowSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rowSecurity == null) {
        break missingId;
      }

      id = R.id.row_trade_way;
      TextView rowTradeWay = ViewBindings.findChildViewById(rootView, id);
      if (rowTradeWay == null) {
        break missingId;
      }

      id = R.id.row_wallet;
      TextView rowWallet = ViewBindings.findChildViewById(rootView, id);
      if (rowWallet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_coins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block, so every argument is a found view.
      return new ActivitySbUserBinding((LinearLayout) rootView, listPromo, rowIncome, rowKefu,
          rowPlayLog, rowSecurity, rowTradeWay, rowWallet, toolbar, txtCoins, txtNotice);
    }
    // The message carries the resource name, like com.dalsatec.miao:id/row_kefu, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
