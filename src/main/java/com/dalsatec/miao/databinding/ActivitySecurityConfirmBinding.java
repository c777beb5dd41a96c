/*
 * Binds activity_security_confirm, a LinearLayout root holding a confirm TextView, two EditTexts,
 * a CenteredTitleBar and a hint TextView. The inflate overloads pass the inflated root to bind,
 * which resolves the five children by id in order. It constructs the binding only when all exist,
 * so every public field is non-null. A layout lacking any of the ids fails at bind with a
 * NullPointerException naming it.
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

public final class ActivitySecurityConfirmBinding implements ViewBinding {
  /**
   * Private and exposed via getRoot; the LinearLayout type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText inputPwd;

  @NonNull
  public final EditText inputPwd2;

  @NonNull
  public final CenteredTitleBar toolbar;

  @NonNull
  public final TextView txtHint;

  /**
   * Only bind calls this. inputPwd and inputPwd2 share the EditText type, so swapping them at the
   * call site would compile and silently exchange the two fields.
   */
  private ActivitySecurityConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText inputPwd, @NonNull EditText inputPwd2,
      @NonNull CenteredTitleBar toolbar, @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputPwd = inputPwd;
    this.inputPwd2 = inputPwd2;
    this.toolbar = toolbar;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; addView below attaches, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_security_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // input_pwd is checked before input_pwd2, so when both are absent the exception names
      // input_pwd.
      id = R.id.input_pwd;
      EditText inputPwd = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.input_pwd2;
      EditText inputPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (inputPwd2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredTitleBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      return new ActivitySecurityConfirmBinding((LinearLayout) rootView, btnConfirm, inputPwd,
          inputPwd2, toolbar, txtHint);
    }
    // The message names the resource, like com.dalsatec.miao:id/input_pwd2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
