/*
 * Binds the home fragment layout: inflate builds R.layout.fragment_home and bind looks up its nine
 * required views. These include a ViewPager2 banner, a NestedScrollView, a SmartRefreshLayout and
 * the app's StateLayout. A missing id ends binding with a NullPointerException naming the first
 * absent view, so a returned binding always has every field set.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsatec.miao.R;
import com.dalsatec.miao.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances; each field is final and set once.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerDots;

  /**
   * Comes from androidx; the binding only holds it, and adapters and page callbacks are up to the
   * caller.
   */
  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final LinearLayout blocks;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final RecyclerView listWall;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView txtHerald;

  /**
   * Ten views in field order. The root comes first and is not among the ids searched.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerDots,
      @NonNull ViewPager2 bannerPager, @NonNull LinearLayout blocks, @NonNull TextView btnSearch,
      @NonNull RecyclerView listWall, @NonNull SmartRefreshLayout refresh,
      @NonNull NestedScrollView scroll, @NonNull StateLayout state, @NonNull TextView txtHerald) {
    this.rootView = rootView;
    this.bannerDots = bannerDots;
    this.bannerPager = bannerPager;
    this.blocks = blocks;
    this.btnSearch = btnSearch;
    this.listWall = listWall;
    this.refresh = refresh;
    this.scroll = scroll;
    this.state = state;
    this.txtHerald = txtHerald;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a container and false, the root gets the container's layout parameters but is left for
   * the caller to attach. Passing true requires a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the view returned is the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each lookup sets id first, so on a break id names the view that was not found. For example,
    // a missing txt_herald is reported only after the eight earlier lookups succeed.
    missingId: {
      id = R.id.banner_dots;
      LinearLayout bannerDots = ViewBindings.findChildViewById(rootView, id);
      if (bannerDots == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.blocks;
      LinearLayout blocks = ViewBindings.findChildViewById(rootView, id);
      if (blocks == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.list_wall;
      RecyclerView listWall = ViewBindings.findChildViewById(rootView, id);
      if (listWall == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.txt_herald;
      TextView txtHerald = ViewBindings.findChildViewById(rootView, id);
      if (txtHerald == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a view whose root is another type throws
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerDots, bannerPager, blocks,
          btnSearch, listWall, refresh, scroll, state, txtHerald);
    }
    // The name is read from rootView's own Resources, which turns the bare integer into a readable
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
