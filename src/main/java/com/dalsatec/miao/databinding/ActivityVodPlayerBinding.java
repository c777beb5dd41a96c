/*
 * Wraps the inflated vod player layout so callers reach its views through typed fields instead of
 * repeated findViewById calls. inflate builds the view tree from R.layout.activity_vod_player and
 * passes it to bind. bind looks up thirty required child ids in a fixed order and hands the
 * resolved views to the private constructor. If any id is absent, bind stops at the first gap and
 * throws a NullPointerException naming that id, so a binding either holds every view or is never
 * created.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.miao.R;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot. Instances come only
 * from bind, since the constructor is private.
 */
public final class ActivityVodPlayerBinding implements ViewBinding {
  /**
   * The layout's top view, typed FrameLayout because bind casts the view it receives; it stays
   * private and is read through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCenter;

  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final LinearLayout btnLine;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final RecyclerView listEpisode;

  @NonNull
  public final RecyclerView listPanelLine;

  @NonNull
  public final RecyclerView listPanelSize;

  @NonNull
  public final LinearLayout lytEpisodes;

  @NonNull
  public final LinearLayout lytFail;

  @NonNull
  public final LinearLayout lytInfo;

  @NonNull
  public final FrameLayout lytVideo;

  @NonNull
  public final LinearLayout panelLine;

  @NonNull
  public final LinearLayout panelSetting;

  /**
   * A media3 PlayerView; the binding only holds the reference, and attaching a player is left to
   * the caller.
   */
  @NonNull
  public final PlayerView player;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final LinearLayout rootVertical;

  @NonNull
  public final SeekBar seek;

  /**
   * The appcompat Toolbar class, whereas the wallet binding holds a CenteredTitleBar under the
   * same R.id.toolbar, so the id alone does not fix the field's type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtEpAll;

  @NonNull
  public final TextView txtFail;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtPanelTitle;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVideo;

  /**
   * Takes every view already resolved and non-null. Many parameters share a type, so swapping two
   * TextView arguments would compile and silently mix up fields; the order must match the field
   * list.
   */
  private ActivityVodPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCenter,
      @NonNull ImageView btnFullscreen, @NonNull LinearLayout btnLine, @NonNull ImageView btnPlay,
      @NonNull TextView btnReload, @NonNull ImageView btnSetting, @NonNull LinearLayout controlBar,
      @NonNull RecyclerView listEpisode, @NonNull RecyclerView listPanelLine,
      @NonNull RecyclerView listPanelSize, @NonNull LinearLayout lytEpisodes,
      @NonNull LinearLayout lytFail, @NonNull LinearLayout lytInfo, @NonNull FrameLayout lytVideo,
      @NonNull LinearLayout panelLine, @NonNull LinearLayout panelSetting, @NonNull PlayerView player,
      @NonNull ProgressBar progressLoading, @NonNull LinearLayout rootVertical, @NonNull SeekBar seek,
      @NonNull Toolbar toolbar, @NonNull TextView txtDuration, @NonNull TextView txtEpAll,
      @NonNull TextView txtFail, @NonNull TextView txtLine, @NonNull TextView txtPanelTitle,
      @NonNull TextView txtPosition, @NonNull TextView txtTip, @NonNull TextView txtTitle,
      @NonNull TextView txtVideo) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnFullscreen = btnFullscreen;
    this.btnLine = btnLine;
    this.btnPlay = btnPlay;
    this.btnReload = btnReload;
    this.btnSetting = btnSetting;
    this.controlBar = controlBar;
    this.listEpisode = listEpisode;
    this.listPanelLine = listPanelLine;
    this.listPanelSize = listPanelSize;
    this.lytEpisodes = lytEpisodes;
    this.lytFail = lytFail;
    this.lytInfo = lytInfo;
    this.lytVideo = lytVideo;
    this.panelLine = panelLine;
    this.panelSetting = panelSetting;
    this.player = player;
    this.progressLoading = progressLoading;
    this.rootVertical = rootVertical;
    this.seek = seek;
    this.toolbar = toolbar;
    this.txtDuration = txtDuration;
    this.txtEpAll = txtEpAll;
    this.txtFail = txtFail;
    this.txtLine = txtLine;
    this.txtPanelTitle = txtPanelTitle;
    this.txtPosition = txtPosition;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
    this.txtVideo = txtVideo;
  }

  /**
   * Returns the FrameLayout that bind received; every other field was found below it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to build layout
   * parameters from, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it generate layout parameters from the
    // root's attributes, while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.activity_vod_player, parent, false);
    // Adding the root by hand keeps the returned view the layout's own root rather than the
    // parent, which bind needs in order to cast it and search below it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in field order and returns a complete binding.
   * rootView must be this layout's FrameLayout root, otherwise the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityVodPlayerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The labeled block gives every failed check the same exit, which reaches the throw with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.btn_center;
      // findChildViewById searches the descendants of rootView, so a match on rootView's own id
      // would not count.
      ImageView btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_fullscreen;
      ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_line;
      LinearLayout btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      TextView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.control_bar;
      LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.list_episode;
      RecyclerView listEpisode = ViewBindings.findChildViewById(rootView, id);
      if (listEpisode == null) {
        break missingId;
      }

      id = R.id.list_panel_line;
      RecyclerView listPanelLine = ViewBindings.findChildViewById(rootView, id);
      if (listPanelLine == null) {
        break missingId;
      }

      id = R.id.list_panel_size;
      RecyclerView listPanelSize = ViewBindings.findChildViewById(rootView, id);
      if (listPanelSize == null) {
        break missingId;
      }

      id = R.id.lyt_episodes;
      LinearLayout lytEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (lytEpisodes == null) {
        break missingId;
      }

      id = R.id.lyt_fail;
      LinearLayout lytFail = ViewBindings.findChildViewById(rootView, id);
      if (lytFail == null) {
        break missingId;
      }

      id = R.id.lyt_info;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.id.lyt_video;
      FrameLayout lytVideo = ViewBindings.findChildViewById(rootView, id);
      if (lytVideo == null) {
        break missingId;
      }

      id = R.id.panel_line;
      LinearLayout panelLine = ViewBindings.findChildViewById(rootView, id);
      if (panelLine == null) {
        break missingId;
      }

      id = R.id.panel_setting;
      LinearLayout panelSetting = ViewBindings.findChildViewById(rootView, id);
      if (panelSetting == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.root_vertical;
      LinearLayout rootVertical = ViewBindings.findChildViewById(rootView, id);
      if (rootVertical == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_ep_all;
      TextView txtEpAll = ViewBindings.findChildViewById(rootView, id);
      if (txtEpAll == null) {
        break missingId;
      }

      id = R.id.txt_fail;
      TextView txtFail = ViewBindings.findChildViewById(rootView, id);
      if (txtFail == null) {
        break missingId;
      }

      id = R.id.txt_line;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txt_panel_title;
      TextView txtPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPanelTitle == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_video;
      TextView txtVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned views; the cast root is what getRoot later
      // returns.
      return new ActivityVodPlayerBinding((FrameLayout) rootView, btnCenter, btnFullscreen,
          btnLine, btnPlay, btnReload, btnSetting, controlBar, listEpisode, listPanelLine,
          listPanelSize, lytEpisodes, lytFail, lytInfo, lytVideo, panelLine, panelSetting, player,
          progressLoading, rootVertical, seek, toolbar, txtDuration, txtEpAll, txtFail, txtLine,
          txtPanelTitle, txtPosition, txtTip, txtTitle, txtVideo);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if btn_center
    // and btn_fullscreen resolve but btn_line is missing, id still holds R.id.btn_line and the
    // message ends with id/btn_line. Only the first missing id in this order is reported, even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view therefore fails at binding time rather than later, at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
