/*
 * Collects the eight views of fragment_mine: an avatar image, name and ID text, an edit label, a
 * title bar, a container, a MagicIndicator and a ViewPager2. The inflate overloads load the layout
 * and pass the root to bind, which is also the entry point for a tree inflated elsewhere. bind
 * checks every view before constructing, so callers can use any field without a null check.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ralnorix.gameplay.R;
import com.hjq.bar.TitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds fragment_mine (used by MineActivity): profile header and the two tabs.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout llMygame;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind calls it, after every argument has been checked non-null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImg,
      @NonNull LinearLayout llMygame, @NonNull MagicIndicator magicIndicator,
      @NonNull TitleBar titleBar, @NonNull TextView tvEdit, @NonNull TextView userId,
      @NonNull TextView userName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.llMygame = llMygame;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.tvEdit = tvEdit;
    this.userId = userId;
    this.userName = userName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root that bind expects. When attachToParent is true,
    // addView attaches it afterwards and the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The search order here, head_img first and view_pager last, decides which ID the error names
    // when several views are missing.
    missingId: {
      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.ll_mygame;
      LinearLayout llMygame = ViewBindings.findChildViewById(rootView, id);
      if (llMygame == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // magic_indicator and view_pager also appear in other layouts. The lookup is scoped to the
      // views under rootView, so only views in this tree can match.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException here.
      return new FragmentMineBinding((LinearLayout) rootView, headImg, llMygame, magicIndicator,
          titleBar, tvEdit, userId, userName, viewPager);
    }
    // For example, if tv_edit is missing, id was last set to R.id.tv_edit, so the message names
    // tv_edit and the lookups for user_id, user_name and view_pager never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
