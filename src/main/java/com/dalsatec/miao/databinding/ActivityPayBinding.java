/*
 * Binds activity_pay, whose root is a FrameLayout holding a confirm TextView, a goods
 * RecyclerView, a StateLayout, a CenteredTitleBar and four TextViews for balance, coins, reward
 * and rule. The inflate overloads produce the root view and defer to bind, which resolves the
 * eight children by id and constructs the binding only when all are found. Every public field is
 * therefore non-null, and a layout missing any of the ids throws at bind time rather than later
 * when a field is used.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.miao.R;
import com.dalsatec.miao.widget.CenteredTitleBar;
import com.dalsatec.miao.widget.StateLayout;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the LinearLayout roots of the other bindings here, so bind casts the
   * root to FrameLayout and a root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * btn_confirm is looked up and stored as a TextView, so code using this field gets only TextView
   * methods even if the layout uses a subclass.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView listGoods;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtReward;

  @NonNull
  public final TextView txtRule;

  private ActivityPayBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm,
      @NonNull RecyclerView listGoods, @NonNull StateLayout state,
      @NonNull CenteredTitleBar toolbar, @NonNull TextView txtBalance, @NonNull TextView txtCoins,
      @NonNull TextView txtReward, @NonNull TextView txtRule) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.listGoods = listGoods;
    this.state = state;
    this.toolbar = toolbar;
    this.txtBalance = txtBalance;
    this.txtCoins = txtCoins;
    this.txtReward = txtReward;
    this.txtRule = txtRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView below keeps parent for layout params only;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Lookups follow the order btn_confirm, list_goods, state, toolbar, then the txt_ views.
      // With both state and txt_rule absent the block is left at state, so the exception names
      // state.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.list_goods;
      RecyclerView listGoods = ViewBindings.findChildViewById(rootView, id);
      if (listGoods == null) {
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

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_coins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txt_reward;
      TextView txtReward = ViewBindings.findChildViewById(rootView, id);
      if (txtReward == null) {
        break missingId;
      }

      id = R.id.txt_rule;
      TextView txtRule = ViewBindings.findChildViewById(rootView, id);
      if (txtRule == null) {
        break missingId;
      }

      return new ActivityPayBinding((FrameLayout) rootView, btnConfirm, listGoods, state, toolbar,
          txtBalance, txtCoins, txtReward, txtRule);
    }
    // Reports the resource name, such as com.dalsatec.miao:id/txt_rule, instead of the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
