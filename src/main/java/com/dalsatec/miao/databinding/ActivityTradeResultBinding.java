/*
 * Binds the activity_trade_result layout: a LinearLayout root holding four TextViews, an ImageView
 * and a CenteredTitleBar. inflate creates the tree and passes it to bind. bind finds the six views
 * by ID, in order, and returns the holder only if none is missing.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.miao.R;
import com.dalsatec.miao.widget.CenteredTitleBar;

public final class ActivityTradeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtStatus;

  /**
   * Called only from bind, once all six views have been found.
   */
  private ActivityTradeResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnDetail, @NonNull ImageView imgStatus, @NonNull CenteredTitleBar toolbar,
      @NonNull TextView txtDetail, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDetail = btnDetail;
    this.imgStatus = imgStatus;
    this.toolbar = toolbar;
    this.txtDetail = txtDetail;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_trade_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so leaving the block by break carries the ID of the first
    // view not found.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ActivityTradeResultBinding((LinearLayout) rootView, btnConfirm, btnDetail,
          imgStatus, toolbar, txtDetail, txtStatus);
    }
    // Example: if btn_confirm and btn_detail exist but img_status is absent, the exception message
    // ends with the resource name of R.id.img_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
