/*
 * Binds the account screen layout, rooted at a LinearLayout, to eight typed fields: an ImageView,
 * a TitleBar, three LinearLayouts and three TextViews. Callers either inflate
 * R.layout.activity_mine_account_safe through one of the inflate overloads, both of which end in
 * bind, or pass an existing root to bind directly. bind looks the eight views up in a fixed order
 * and throws on the first one absent. A returned binding therefore has all fields set, and it
 * holds nothing else.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.hjq.bar.TitleBar;

public final class ActivityMineAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private; its arguments come only from bind, after each lookup has returned a non-null view of
   * the declared type.
   */
  private ActivityMineAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftIcon, @NonNull LinearLayout llPhone, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llWechat, @NonNull TitleBar titleBar, @NonNull TextView tvPhone,
      @NonNull TextView tvQq, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.llPhone = llPhone;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root comes back detached, and its layout
    // attributes have no parent to produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root can get layout params
    // while adding it to the parent stays under the flag below.
    View root = inflater.inflate(R.layout.activity_mine_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAccountSafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      // title_bar is an id this binding shares with the login and message layouts. The lookup is
      // confined to views under this root, so only the view inside this layout is bound.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only once all eight lookups have returned non-null. The cast assumes the layout's
      // top element is a LinearLayout and fails with ClassCastException otherwise.
      return new ActivityMineAccountSafeBinding((LinearLayout) rootView, leftIcon, llPhone, llQq,
          llWechat, titleBar, tvPhone, tvQq, tvWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
