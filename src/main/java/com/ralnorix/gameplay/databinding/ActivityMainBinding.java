/*
 * Binds the main screen layout, a RelativeLayout holding a MagicIndicator and a ViewPager2, to two
 * typed fields. Both inflate methods inflate R.layout.activity_main and pass the root to bind.
 * bind looks up magic_indicator and then main_viewpager, and builds the binding only when both
 * exist.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnorix.gameplay.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 mainViewpager;

  /**
   * Only bind calls this, after both lookups have succeeded, so neither field is ever null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 mainViewpager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.mainViewpager = mainViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens in the next step when requested. If
    // the flag is true while parent is null, that step throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager2 mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, magicIndicator, mainViewpager);
    }
    // Reached only through a break. If main_viewpager alone is absent, id still holds
    // R.id.main_viewpager, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
