/*
 * Binds the views of layout_dialogx_bottom_material_dark to final fields so callers reach them
 * without repeated id searches. Its view set differs from the plain material binding: it carries a
 * button container (boxButton) and a Space (spaceOtherButton) and looks up only the positive
 * button. inflate builds the tree and passes its root to bind; bind, also usable on its own,
 * resolves twelve ids in order and throws if one is missing, so construction happens only with
 * every view present. The root fills both rootView and boxRoot.
 */
package com.ralnorix.gameplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnorix.gameplay.R;
import com.kongzue.dialogx.util.views.BottomDialogScrollView;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;

public final class LayoutDialogxBottomMaterialDarkBinding implements ViewBinding {
  /**
   * Private handle on the root; boxRoot refers to the same instance.
   */
  @NonNull
  private final DialogXBaseRelativeLayout rootView;

  @NonNull
  public final MaxRelativeLayout bkg;

  @NonNull
  public final RelativeLayout boxBkg;

  @NonNull
  public final LinearLayout boxButton;

  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final RelativeLayout boxCustom;

  @NonNull
  public final RelativeLayout boxList;

  @NonNull
  public final DialogXBaseRelativeLayout boxRoot;

  @NonNull
  public final TextView btnSelectPositive;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final BottomDialogScrollView scrollView;

  /**
   * Looked up by id like the others, so the layout must contain it even though it is a Space.
   */
  @NonNull
  public final Space spaceOtherButton;

  @NonNull
  public final TextView txtDialogTip;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Only bind calls this, after all twelve lookups succeeded.
   */
  private LayoutDialogxBottomMaterialDarkBinding(@NonNull DialogXBaseRelativeLayout rootView,
      @NonNull MaxRelativeLayout bkg, @NonNull RelativeLayout boxBkg,
      @NonNull LinearLayout boxButton, @NonNull LinearLayout boxContent,
      @NonNull RelativeLayout boxCustom, @NonNull RelativeLayout boxList,
      @NonNull DialogXBaseRelativeLayout boxRoot, @NonNull TextView btnSelectPositive,
      @NonNull ImageView imgTab, @NonNull BottomDialogScrollView scrollView,
      @NonNull Space spaceOtherButton, @NonNull TextView txtDialogTip,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.bkg = bkg;
    this.boxBkg = boxBkg;
    this.boxButton = boxButton;
    this.boxContent = boxContent;
    this.boxCustom = boxCustom;
    this.boxList = boxList;
    this.boxRoot = boxRoot;
    this.btnSelectPositive = btnSelectPositive;
    this.imgTab = imgTab;
    this.scrollView = scrollView;
    this.spaceOtherButton = spaceOtherButton;
    this.txtDialogTip = txtDialogTip;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public DialogXBaseRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogxBottomMaterialDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogxBottomMaterialDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // container while still returning the layout root, which bind must cast; attachment, if asked
    // for, follows through addView.
    View root = inflater.inflate(R.layout.layout_dialogx_bottom_material_dark, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogxBottomMaterialDarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    missingId: {
      // The first id that cannot be found stops the block; with box_button and space_other_button
      // both absent, box_button is reported because it comes earlier.
      id = R.id.bkg;
      MaxRelativeLayout bkg = ViewBindings.findChildViewById(rootView, id);
      if (bkg == null) {
        break missingId;
      }

      id = R.id.box_bkg;
      RelativeLayout boxBkg = ViewBindings.findChildViewById(rootView, id);
      if (boxBkg == null) {
        break missingId;
      }

      id = R.id.box_button;
      LinearLayout boxButton = ViewBindings.findChildViewById(rootView, id);
      if (boxButton == null) {
        break missingId;
      }

      id = R.id.box_content;
      LinearLayout boxContent = ViewBindings.findChildViewById(rootView, id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_custom;
      RelativeLayout boxCustom = ViewBindings.findChildViewById(rootView, id);
      if (boxCustom == null) {
        break missingId;
      }

      id = R.id.box_list;
      RelativeLayout boxList = ViewBindings.findChildViewById(rootView, id);
      if (boxList == null) {
        break missingId;
      }

      // No lookup can fail here; the cast throws ClassCastException instead if the root is not a
      // DialogXBaseRelativeLayout.
      DialogXBaseRelativeLayout boxRoot = (DialogXBaseRelativeLayout) rootView;

      id = R.id.btn_selectPositive;
      TextView btnSelectPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPositive == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.scrollView;
      BottomDialogScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_other_button;
      Space spaceOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceOtherButton == null) {
        break missingId;
      }

      id = R.id.txt_dialog_tip;
      TextView txtDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTip == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // Reached only when the block did not break, so every argument came from a successful
      // lookup.
      return new LayoutDialogxBottomMaterialDarkBinding((DialogXBaseRelativeLayout) rootView, bkg,
          boxBkg, boxButton, boxContent, boxCustom, boxList, boxRoot, btnSelectPositive, imgTab,
          scrollView, spaceOtherButton, txtDialogTip, txtDialogTitle);
    }
    // id keeps the value it had at the break, and getResourceName turns that integer into the
    // resource name shown in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
