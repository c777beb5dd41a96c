/*
 * Binds the activity_security_setting layout: a LinearLayout root holding three LinearLayout rows,
 * a CenteredTitleBar and three TextViews. Both inflate overloads end in bind, which finds all
 * seven children by ID in a fixed order. It returns an immutable holder, or throws if any one is
 * absent.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.miao.R;
import com.dalsatec.miao.widget.CenteredTitleBar;

public final class ActivitySecuritySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowDevice;

  @NonNull
  public final LinearLayout rowPaypwd;

  @NonNull
  public final LinearLayout rowPhone;

  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final TextView txtDevice;

  @NonNull
  public final TextView txtPaypwdState;

  @NonNull
  public final TextView txtPhoneState;

  /**
   * Only bind calls this, after confirming none of the seven views is null.
   */
  private ActivitySecuritySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowDevice, @NonNull LinearLayout rowPaypwd,
      @NonNull LinearLayout rowPhone, @NonNull CenteredTitleBar toolbar,
      @NonNull TextView txtDevice, @NonNull TextView txtPaypwdState,
      @NonNull TextView txtPhoneState) {
    this.rootView = rootView;
    this.rowDevice = rowDevice;
    this.rowPaypwd = rowPaypwd;
    this.rowPhone = rowPhone;
    this.toolbar = toolbar;
    this.txtDevice = txtDevice;
    this.txtPaypwdState = txtPaypwdState;
    this.txtPhoneState = txtPhoneState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the returned root is detached until the
    // caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters; addView below does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_security_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still set to the ID that was being searched.
    missingId: {
      id = R.id.row_device;
      LinearLayout rowDevice = ViewBindings.findChildViewById(rootView, id);
      if (rowDevice == null) {
        break missingId;
      }

      id = R.id.row_paypwd;
      LinearLayout rowPaypwd = ViewBindings.findChildViewById(rootView, id);
      if (rowPaypwd == null) {
        break missingId;
      }

      id = R.id.row_phone;
      LinearLayout rowPhone = ViewBindings.findChildViewById(rootView, id);
      if (rowPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_device;
      TextView txtDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice == null) {
        break missingId;
      }

      id = R.id.txt_paypwd_state;
      TextView txtPaypwdState = ViewBindings.findChildViewById(rootView, id);
      if (txtPaypwdState == null) {
        break missingId;
      }

      id = R.id.txt_phone_state;
      TextView txtPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneState == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a LinearLayout for this cast
      // to work.
      return new ActivitySecuritySettingBinding((LinearLayout) rootView, rowDevice, rowPaypwd,
          rowPhone, toolbar, txtDevice, txtPaypwdState, txtPhoneState);
    }
    // If row_device and row_paypwd exist but row_phone does not, this resolves R.id.row_phone and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
