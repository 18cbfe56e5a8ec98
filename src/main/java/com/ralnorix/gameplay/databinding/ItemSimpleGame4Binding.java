/*
 * Binds the item_simple_game4 layout, whose holder exposes only the RelativeLayout root and no
 * child fields. inflate builds the tree and passes it to bind, which needs no id lookups and so
 * cannot report a missing view.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnorix.gameplay.R;

public final class ItemSimpleGame4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemSimpleGame4Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleGame4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleGame4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_game4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleGame4Binding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; the cast below still
    // requires a RelativeLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSimpleGame4Binding((RelativeLayout) rootView);
  }
}
