/*
 * Binds activity_sb_list: a LinearLayout root with a RecyclerView list, a StateLayout and a
 * CenteredTitleBar. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up the three children in the order list, state, toolbar. It builds the binding only once
 * all are found, so no public field is ever null.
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

public final class ActivitySbListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final CenteredTitleBar toolbar;

  private ActivitySbListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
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
  public static ActivitySbListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params. The addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbListBinding bind(@NonNull View rootView) {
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

      return new ActivitySbListBinding((LinearLayout) rootView, list, state, toolbar);
    }
    // id still holds the lookup that failed first, e.g. R.id.state when state is absent even if
    // toolbar is too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
