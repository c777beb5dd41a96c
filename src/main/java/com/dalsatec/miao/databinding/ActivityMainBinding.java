/*
 * Binds the activity_main layout, a LinearLayout root with a FrameLayout container, a tab_bar
 * LinearLayout and five sets of tab, ic and tx views sharing the suffixes Discover, Game, Home,
 * Mine and Pick. Either inflate overload inflates the layout and passes the root to bind, which
 * finds all seventeen children by id in a fixed order before calling the private constructor.
 * Because construction happens only after every lookup succeeds, each public field of an instance
 * is non-null. A layout missing any id throws instead of returning a partial binding.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.miao.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; bind casts to LinearLayout, so a root of
   * another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView icDiscover;

  @NonNull
  public final TextView icGame;

  @NonNull
  public final TextView icHome;

  @NonNull
  public final TextView icMine;

  @NonNull
  public final TextView icPick;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final LinearLayout tabDiscover;

  @NonNull
  public final LinearLayout tabGame;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final LinearLayout tabPick;

  @NonNull
  public final TextView txDiscover;

  @NonNull
  public final TextView txGame;

  @NonNull
  public final TextView txHome;

  @NonNull
  public final TextView txMine;

  @NonNull
  public final TextView txPick;

  /**
   * Only bind calls this, after all seventeen lookups returned views. The argument order must
   * match the call at the end of bind, since many parameters share the TextView or LinearLayout
   * type and a swap would still compile.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView icDiscover, @NonNull TextView icGame, @NonNull TextView icHome,
      @NonNull TextView icMine, @NonNull TextView icPick, @NonNull LinearLayout tabBar,
      @NonNull LinearLayout tabDiscover, @NonNull LinearLayout tabGame,
      @NonNull LinearLayout tabHome, @NonNull LinearLayout tabMine, @NonNull LinearLayout tabPick,
      @NonNull TextView txDiscover, @NonNull TextView txGame, @NonNull TextView txHome,
      @NonNull TextView txMine, @NonNull TextView txPick) {
    this.rootView = rootView;
    this.container = container;
    this.icDiscover = icDiscover;
    this.icGame = icGame;
    this.icHome = icHome;
    this.icMine = icMine;
    this.icPick = icPick;
    this.tabBar = tabBar;
    this.tabDiscover = tabDiscover;
    this.tabGame = tabGame;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabPick = tabPick;
    this.txDiscover = txDiscover;
    this.txGame = txGame;
    this.txHome = txHome;
    this.txMine = txMine;
    this.txPick = txPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the layout_
    // attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so parent is used only to build the root's layout
    // params; the addView below attaches it, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The lookups run in the order container, ic_*, tab_bar, tab_*, tx_*, and the first null
      // wins. If both tab_bar and tx_home were missing, id would still hold R.id.tab_bar when the
      // block is left, so the message names tab_bar.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ic_discover;
      TextView icDiscover = ViewBindings.findChildViewById(rootView, id);
      if (icDiscover == null) {
        break missingId;
      }

      id = R.id.ic_game;
      TextView icGame = ViewBindings.findChildViewById(rootView, id);
      if (icGame == null) {
        break missingId;
      }

      id = R.id.ic_home;
      TextView icHome = ViewBindings.findChildViewById(rootView, id);
      if (icHome == null) {
        break missingId;
      }

      id = R.id.ic_mine;
      TextView icMine = ViewBindings.findChildViewById(rootView, id);
      if (icMine == null) {
        break missingId;
      }

      id = R.id.ic_pick;
      TextView icPick = ViewBindings.findChildViewById(rootView, id);
      if (icPick == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_discover;
      LinearLayout tabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tabDiscover == null) {
        break missingId;
      }

      id = R.id.tab_game;
      LinearLayout tabGame = ViewBindings.findChildViewById(rootView, id);
      if (tabGame == null) {
        break missingId;
      }

      id = R.id.tab_home;
      LinearLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      LinearLayout tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_pick;
      LinearLayout tabPick = ViewBindings.findChildViewById(rootView, id);
      if (tabPick == null) {
        break missingId;
      }

      id = R.id.tx_discover;
      TextView txDiscover = ViewBindings.findChildViewById(rootView, id);
      if (txDiscover == null) {
        break missingId;
      }

      id = R.id.tx_game;
      TextView txGame = ViewBindings.findChildViewById(rootView, id);
      if (txGame == null) {
        break missingId;
      }

      id = R.id.tx_home;
      TextView txHome = ViewBindings.findChildViewById(rootView, id);
      if (txHome == null) {
        break missingId;
      }

      id = R.id.tx_mine;
      TextView txMine = ViewBindings.findChildViewById(rootView, id);
      if (txMine == null) {
        break missingId;
      }

      id = R.id.tx_pick;
      TextView txPick = ViewBindings.findChildViewById(rootView, id);
      if (txPick == null) {
        break missingId;
      }

      // Reached only when none of the seventeen lookups broke out of the block, so every argument
      // here is non-null.
      return new ActivityMainBinding((LinearLayout) rootView, container, icDiscover, icGame, icHome,
          icMine, icPick, tabBar, tabDiscover, tabGame, tabHome, tabMine, tabPick, txDiscover,
          txGame, txHome, txMine, txPick);
    }
    // getResourceName gives the full name, like com.dalsatec.miao:id/tab_bar, which reads better than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind or inflate never get a binding with
    // absent views and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
