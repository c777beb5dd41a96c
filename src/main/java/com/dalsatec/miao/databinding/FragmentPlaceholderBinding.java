/*
 * Binds the placeholder fragment layout, whose only required view is txt_title under a
 * LinearLayout root. inflate builds R.layout.fragment_placeholder, and bind checks that one view
 * before building the binding.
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

public final class FragmentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  private FragmentPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup no labeled block is needed, so the check throws directly.
   */
  @NonNull
  public static FragmentPlaceholderBinding bind(@NonNull View rootView) {
    int id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with txt_title exists below the root; the message carries that
      // id's full resource name.
      if (txtTitle == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentPlaceholderBinding((LinearLayout) rootView, txtTitle);
  }
}
