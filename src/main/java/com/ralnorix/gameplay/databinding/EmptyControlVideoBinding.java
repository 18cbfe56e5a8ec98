/*
 * Binds the empty_control_video layout, a RelativeLayout root with an ENDownloadView loading
 * indicator, a start ImageView and two RelativeLayout containers, surface_container and thumb.
 * inflate creates the tree, and bind resolves all four children in that order before building the
 * binding. If any child is missing, bind throws with the first missing id. The fields are final,
 * so each reference stays fixed for the binding's lifetime.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

import moe.codeest.enviews.ENDownloadView;

public final class EmptyControlVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from the enviews library; the loading element in the layout must be an ENDownloadView
   * for the typed lookup in bind to succeed.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  private EmptyControlVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ENDownloadView loading, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumb) {
    this.rootView = rootView;
    this.loading = loading;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_control_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyControlVideoBinding bind(@NonNull View rootView) {
    int id;
    // Four guarded lookups; a null result stores that id and breaks to the error path. If only
    // thumb is missing, loading, start and surface_container are found first and the message names
    // thumb.
    missingId: {
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      ImageView start = ViewBindings.findChildViewById(rootView, R.id.start);
      if (start == null) {
        id = R.id.start;
        break missingId;
      }

      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, R.id.surface_container);
      if (surfaceContainer == null) {
        id = R.id.surface_container;
        break missingId;
      }

      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, R.id.thumb);
      if (thumb == null) {
        id = R.id.thumb;
        break missingId;
      }

      return new EmptyControlVideoBinding((RelativeLayout) rootView, loading, start,
          surfaceContainer, thumb);
    }
    // getResourceName turns the int id into its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
