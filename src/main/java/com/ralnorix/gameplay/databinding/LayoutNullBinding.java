/*
 * Wraps the layout_null layout, whose root must be a LinearLayout that is also exposed as llEmpty.
 * bind has no child lookups: it rejects a null root, casts it, and stores it in both fields.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnorix.gameplay.R;

public final class LayoutNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout llEmpty;

  private LayoutNullBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind gets the layout's own root because attaching waits until after inflation; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNullBinding bind(@NonNull View rootView) {
    // This check comes before the cast, so a null root gives a NullPointerException with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout llEmpty = (LinearLayout) rootView;

    return new LayoutNullBinding((LinearLayout) rootView, llEmpty);
  }
}
