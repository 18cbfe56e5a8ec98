/*
 * Binds the message screen layout, rooted at a LinearLayout, to typed fields for a MagicIndicator,
 * a TitleBar, a ViewPager2 and two nested bindings. The inflate methods inflate
 * R.layout.activity_message and hand the root to bind, which checks views in field order and
 * throws on the first one missing. The two red message views are not kept as raw views. Each found
 * view is passed to LayoutRedMessageBinding.bind, and the resulting nested bindings become the
 * fields.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnorix.gameplay.R;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Holds a binding rather than a view, so the children it exposes are reached through this
   * object. It is built from the view found under title_msg_red_1.
   */
  @NonNull
  public final LayoutRedMessageBinding titleMsgRed1;

  @NonNull
  public final LayoutRedMessageBinding titleMsgRed2;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TitleBar titleBar,
      @NonNull LayoutRedMessageBinding titleMsgRed1,
      @NonNull LayoutRedMessageBinding titleMsgRed2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.titleMsgRed1 = titleMsgRed1;
    this.titleMsgRed2 = titleMsgRed2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_msg_red_1;
      // Looked up as a plain View because only the nested binding is stored, not this view. A null
      // here still breaks out with id set to R.id.title_msg_red_1.
      View titleMsgRed1 = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgRed1 == null) {
        break missingId;
      }
      // The nested bind runs before title_msg_red_2 and view_pager are looked up, so anything it
      // throws comes ahead of any check on those later views.
      LayoutRedMessageBinding binding_titleMsgRed1 = LayoutRedMessageBinding.bind(titleMsgRed1);

      id = R.id.title_msg_red_2;
      View titleMsgRed2 = ViewBindings.findChildViewById(rootView, id);
      if (titleMsgRed2 == null) {
        break missingId;
      }
      LayoutRedMessageBinding binding_titleMsgRed2 = LayoutRedMessageBinding.bind(titleMsgRed2);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMessageBinding((LinearLayout) rootView, magicIndicator, titleBar,
          binding_titleMsgRed1, binding_titleMsgRed2, viewPager);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
