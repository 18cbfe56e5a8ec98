/*
 * Binds the profile editing screen layout, rooted at a LinearLayout, to eleven typed fields: two
 * EditTexts, three ImageViews, three LinearLayouts, a TitleBar and two TextViews. Both inflate
 * overloads inflate R.layout.activity_mine_info_edit and end in bind, which can also be called on
 * a root inflated elsewhere. bind looks each view up in field order, stops at the first one absent
 * and throws, so the private constructor runs only with a full set of views. The binding holds
 * only these final references and the root returned by getRoot.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.hjq.bar.TitleBar;

public final class ActivityMineInfoEditBinding implements ViewBinding {
  /**
   * The root view, which is not looked up by id. bind takes it from its argument by a cast, and
   * getRoot returns it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final EditText etProfile;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView ivNick;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llUpdateBirthday;

  @NonNull
  public final LinearLayout llUpdateHeadimg;

  @NonNull
  public final LinearLayout llUpdateSex;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSex;

  /**
   * Assignment only; the checks that make every argument non-null happen in bind before this is
   * called.
   */
  private ActivityMineInfoEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etNick,
      @NonNull EditText etProfile, @NonNull ImageView headImg, @NonNull ImageView ivNick,
      @NonNull ImageView ivProfile, @NonNull LinearLayout llUpdateBirthday,
      @NonNull LinearLayout llUpdateHeadimg, @NonNull LinearLayout llUpdateSex,
      @NonNull TitleBar titleBar, @NonNull TextView tvBirthday, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.etNick = etNick;
    this.etProfile = etProfile;
    this.headImg = headImg;
    this.ivNick = ivNick;
    this.ivProfile = ivProfile;
    this.llUpdateBirthday = llUpdateBirthday;
    this.llUpdateHeadimg = llUpdateHeadimg;
    this.llUpdateSex = llUpdateSex;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true, so the add below is the
    // only place the root joins the parent.
    View root = inflater.inflate(R.layout.activity_mine_info_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineInfoEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup a single exit to the shared throw, and id
    // records which lookup failed.
    missingId: {
      id = R.id.et_nick;
      EditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.et_profile;
      EditText etProfile = ViewBindings.findChildViewById(rootView, id);
      if (etProfile == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_nick;
      ImageView ivNick = ViewBindings.findChildViewById(rootView, id);
      if (ivNick == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ll_update_birthday;
      LinearLayout llUpdateBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateBirthday == null) {
        break missingId;
      }

      id = R.id.ll_update_headimg;
      LinearLayout llUpdateHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateHeadimg == null) {
        break missingId;
      }

      id = R.id.ll_update_sex;
      LinearLayout llUpdateSex = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateSex == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Only reached when all eleven lookups found a view. Arguments must follow the constructor's
      // parameter order field for field: several share a type, so a swap would still compile and
      // bind the wrong views.
      return new ActivityMineInfoEditBinding((LinearLayout) rootView, etNick, etProfile, headImg,
          ivNick, ivProfile, llUpdateBirthday, llUpdateHeadimg, llUpdateSex, titleBar, tvBirthday,
          tvSex);
    }
    // For example, if et_nick and head_img are both missing, the break happens at et_nick, so the
    // message names only et_nick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
