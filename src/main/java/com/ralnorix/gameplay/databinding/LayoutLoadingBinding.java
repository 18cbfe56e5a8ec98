/*
 * Gives typed access to the layout_loading layout, whose root must be a LinearLayout that also
 * serves as llLoading. inflate inflates without attaching, optionally adds the root to the parent,
 * then calls bind. bind requires one child, loading_progress, and throws a NullPointerException
 * naming that id if it is absent.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar loadingProgress;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before loading_progress is checked.
    LinearLayout llLoading = (LinearLayout) rootView;

    // With only one required child, the failure is thrown right here instead of through a labeled
    // block, and the message is built from this id.
    int id = R.id.loading_progress;
    ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
    if (loadingProgress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new LayoutLoadingBinding((LinearLayout) rootView, llLoading, loadingProgress);
  }
}
