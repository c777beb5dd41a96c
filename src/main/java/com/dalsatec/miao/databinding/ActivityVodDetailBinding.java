/*
 * Binds the video detail layout, a FrameLayout root holding 25 views: buttons and icon rows, a
 * backdrop image, three RecyclerViews, a scroll view, a StateLayout, tabs, a Toolbar and several
 * text fields. Both inflate overloads end in bind, and bind can also be called directly on a tree
 * that is already built. bind looks up every child by id in one fixed order and either builds the
 * object with all 25 views or throws on the first one missing. The instance holds only final
 * references, so it keeps no state beyond the views it was built with.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalsatec.miao.R;
import com.dalsatec.miao.widget.StateLayout;

/**
 * rootView stays private and is reached only through getRoot, typed as FrameLayout because bind
 * casts the root to that class.
 */
public final class ActivityVodDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPlay;

  /**
   * The five icon fields are LinearLayout containers, the same type bind assigns each icon_*
   * lookup to, not image views.
   */
  @NonNull
  public final LinearLayout iconComment;

  @NonNull
  public final LinearLayout iconDl;

  @NonNull
  public final LinearLayout iconFav;

  @NonNull
  public final LinearLayout iconMore;

  @NonNull
  public final LinearLayout iconShare;

  @NonNull
  public final ImageView imgBackdrop;

  /**
   * Three RecyclerViews are bound: list_episode, list_line and list_related. Each needs an adapter
   * and layout manager set by the caller before it shows anything.
   */
  @NonNull
  public final RecyclerView listEpisode;

  @NonNull
  public final RecyclerView listLine;

  @NonNull
  public final RecyclerView listRelated;

  @NonNull
  public final LinearLayout lytBt;

  @NonNull
  public final LinearLayout lytDan;

  @NonNull
  public final LinearLayout lytIcons;

  @NonNull
  public final LinearLayout lytTab;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TabLayout tabs;

  /**
   * This is the androidx.appcompat Toolbar, unlike the CenteredTitleBar bound under the same id
   * name by the trade way bindings.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtEpTitle;

  @NonNull
  public final TextView txtMeta;

  @NonNull
  public final TextView txtRelTitle;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  private ActivityVodDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView btnPlay,
      @NonNull LinearLayout iconComment, @NonNull LinearLayout iconDl,
      @NonNull LinearLayout iconFav, @NonNull LinearLayout iconMore,
      @NonNull LinearLayout iconShare, @NonNull ImageView imgBackdrop,
      @NonNull RecyclerView listEpisode, @NonNull RecyclerView listLine,
      @NonNull RecyclerView listRelated, @NonNull LinearLayout lytBt, @NonNull LinearLayout lytDan,
      @NonNull LinearLayout lytIcons, @NonNull LinearLayout lytTab, @NonNull NestedScrollView scroll,
      @NonNull StateLayout state, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextView txtDesc, @NonNull TextView txtEpTitle, @NonNull TextView txtMeta,
      @NonNull TextView txtRelTitle, @NonNull TextView txtScore, @NonNull TextView txtTitle,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.iconComment = iconComment;
    this.iconDl = iconDl;
    this.iconFav = iconFav;
    this.iconMore = iconMore;
    this.iconShare = iconShare;
    this.imgBackdrop = imgBackdrop;
    this.listEpisode = listEpisode;
    this.listLine = listLine;
    this.listRelated = listRelated;
    this.lytBt = lytBt;
    this.lytDan = lytDan;
    this.lytIcons = lytIcons;
    this.lytTab = lytTab;
    this.scroll = scroll;
    this.state = state;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.txtDesc = txtDesc;
    this.txtEpTitle = txtEpTitle;
    this.txtMeta = txtMeta;
    this.txtRelTitle = txtRelTitle;
    this.txtScore = txtScore;
    this.txtTitle = txtTitle;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false returns the inflated root rather than the parent, so bind
    // gets the layout root. Adding it by hand afterwards keeps the two steps apart.
    View root = inflater.inflate(R.layout.activity_vod_detail, parent, false);
    // attachToParent true with a null parent fails here, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup break out with id still set to the view that was
    // missing. For example, if tabs is absent, id is R.id.tabs when the block exits. The eight
    // lookups after it, toolbar through txt_toolbar_title, never run, and only tabs is named in
    // the exception.
    missingId: {
      id = R.id.btn_play;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // return is cast to the declared type on assignment, so a view of another class under this
      // id throws a ClassCastException.
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.icon_comment;
      LinearLayout iconComment = ViewBindings.findChildViewById(rootView, id);
      if (iconComment == null) {
        break missingId;
      }

      id = R.id.icon_dl;
      LinearLayout iconDl = ViewBindings.findChildViewById(rootView, id);
      if (iconDl == null) {
        break missingId;
      }

      id = R.id.icon_fav;
      LinearLayout iconFav = ViewBindings.findChildViewById(rootView, id);
      if (iconFav == null) {
        break missingId;
      }

      id = R.id.icon_more;
      LinearLayout iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.icon_share;
      LinearLayout iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.img_backdrop;
      ImageView imgBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (imgBackdrop == null) {
        break missingId;
      }

      id = R.id.list_episode;
      RecyclerView listEpisode = ViewBindings.findChildViewById(rootView, id);
      if (listEpisode == null) {
        break missingId;
      }

      id = R.id.list_line;
      RecyclerView listLine = ViewBindings.findChildViewById(rootView, id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.list_related;
      RecyclerView listRelated = ViewBindings.findChildViewById(rootView, id);
      if (listRelated == null) {
        break missingId;
      }

      id = R.id.lyt_bt;
      LinearLayout lytBt = ViewBindings.findChildViewById(rootView, id);
      if (lytBt == null) {
        break missingId;
      }

      id = R.id.lyt_dan;
      LinearLayout lytDan = ViewBindings.findChildViewById(rootView, id);
      if (lytDan == null) {
        break missingId;
      }

      id = R.id.lyt_icons;
      LinearLayout lytIcons = ViewBindings.findChildViewById(rootView, id);
      if (lytIcons == null) {
        break missingId;
      }

      id = R.id.lyt_tab;
      LinearLayout lytTab = ViewBindings.findChildViewById(rootView, id);
      if (lytTab == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The state and toolbar ids also appear in the trade way layout. Each lookup is confined to
      // this rootView, so the same id in another inflated layout cannot be picked up.
      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_ep_title;
      TextView txtEpTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEpTitle == null) {
        break missingId;
      }

      id = R.id.txt_meta;
      TextView txtMeta = ViewBindings.findChildViewById(rootView, id);
      if (txtMeta == null) {
        break missingId;
      }

      id = R.id.txt_rel_title;
      TextView txtRelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRelTitle == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root class throws a
      // ClassCastException even when every child was found.
      return new ActivityVodDetailBinding((FrameLayout) rootView, btnPlay, iconComment, iconDl,
          iconFav, iconMore, iconShare, imgBackdrop, listEpisode, listLine, listRelated, lytBt,
          lytDan, lytIcons, lytTab, scroll, state, tabs, toolbar, txtDesc, txtEpTitle, txtMeta,
          txtRelTitle, txtScore, txtTitle, txtToolbarTitle);
    }
    // The int id is turned into its full resource name so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
