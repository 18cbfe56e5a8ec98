/*
 * Wraps the inflated activity_flash view tree so getRoot returns the FrameLayout root and
 * flashLogo holds the ImageView found beneath it. Both inflate overloads end in bind, which does
 * the single id lookup and either builds the binding or throws, so a caller never receives a
 * binding with an absent view.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;

/**
 * A view binding for activity_flash layout
 */
public final class ActivityFlashBinding implements ViewBinding {
  
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView flashLogo;

  private ActivityFlashBinding(@NonNull FrameLayout rootView, @NonNull ImageView flashLogo) {
    this.rootView = rootView;
    this.flashLogo = flashLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: a non-null parent only supplies layout params,
    // and attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View view = inflater.inflate(R.layout.activity_flash, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // If flash_logo is absent, the break skips construction and the message below ends in the
    // resource name, in the form package:id/flash_logo.
    missingId: {
      id = R.id.flash_logo;
      ImageView flashLogo = ViewBindings.findChildViewById(rootView, id);
      if (flashLogo == null) {
        break missingId;
      }

      return new ActivityFlashBinding((FrameLayout) rootView, flashLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
