/*
 * Wraps the views of the activity_kefu layout: a LinearLayout root holding a RecyclerView, a
 * StateLayout and a CenteredTitleBar. Both inflate overloads end in bind, which looks up each
 * child by id and hands them to the private constructor only when all three are present, so a
 * built instance never has a null field. A layout that lacks one of the ids fails at bind with a
 * NullPointerException naming that id.
 */
package com.dalsatec.miao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatec.miao.R;
import com.dalsatec.miao.widget.CenteredTitleBar;
import com.dalsatec.miao.widget.StateLayout;

public final class ActivityKefuBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot; its LinearLayout type is why
   * bind casts the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final CenteredTitleBar toolbar;

  private ActivityKefuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull StateLayout state, @NonNull CenteredTitleBar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.state = state;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params; the addView below does the attaching, and passing true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKefuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      return new ActivityKefuBinding((LinearLayout) rootView, list, state, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, e.g. com.dalsatec.miao:id/list, not the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
