/*
 * Keeps a root group and three view references for one of several layouts, tagged with a class id
 * that getRoot uses to choose the field to return and its type. Constructors without an id
 * parameter set it themselves. inflate inflates a layout, checks three required children in order,
 * and builds the id 10 variant; if a child is missing it reports that child's resource name
 * instead.
 */
package com.yandex.browser.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.yandex.alicekit.core.views.FillHeightTextView;
import com.yandex.pay.base.databinding.YpayViewCardInputBinding;
import com.yandex.pay.core.widgets.buttons.StartPlusButton;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;
import com.yandex.yazeka.browsercontrols.bottom.standard.VisibilityObservableLinearLayout;

import yads.mx$$ExternalSyntheticLambda0;

public final class LibraryBookBinding implements ViewBinding {
  // Selects which merged layout this binding represents.
  public final int $r8$classId;

  public final ViewGroup rootView;

  public final View preview;

  public final View previewAuthor;

  public final View previewTitle;

  /**
   * Id 5 makes getRoot cast rootView to StartPlusButton.
   */
  public LibraryBookBinding(StartPlusButton rootView, ImageView preview, LinearLayout previewTitle,
      TextView previewAuthor) {
    $r8$classId = 5;
    this.rootView = rootView;
    this.preview = preview;
    this.previewTitle = previewTitle;
    this.previewAuthor = previewAuthor;
  }

  /**
   * The caller-supplied id must match the cast getRoot applies, or the call throws
   * ClassCastException.
   */
  public LibraryBookBinding(ViewGroup rootView, View preview, View previewAuthor,
      View previewTitle, int classId) {
    this.$r8$classId = classId;
    this.rootView = rootView;
    this.preview = preview;
    this.previewAuthor = previewAuthor;
    this.previewTitle = previewTitle;
  }

  /**
   * Id 2 makes getRoot cast rootView back to ConstraintLayout.
   */
  public LibraryBookBinding(ConstraintLayout rootView, YpayViewCardInputBinding binding,
      ShapeableImageView preview, View previewAuthor, FillHeightTextView previewTitle) {
    $r8$classId = 2;
    this.rootView = rootView;
    this.preview = preview;
    this.previewAuthor = previewAuthor;
    this.previewTitle = previewTitle;
  }

  /**
   * Id 6 makes getRoot return the LinearLayout; all three child fields hold TextViews.
   */
  public LibraryBookBinding(LinearLayout rootView, TextView previewAuthor, TextView previewTitle,
      TextView preview) {
    $r8$classId = 6;
    this.rootView = rootView;
    this.previewAuthor = previewAuthor;
    this.previewTitle = previewTitle;
    this.preview = preview;
  }

  /**
   * Id 8 makes getRoot return the first argument, previewAuthor, cast to LinearLayout, rather than
   * the ConstraintLayout stored in rootView.
   */
  public LibraryBookBinding(LinearLayout previewAuthor, ImageView preview,
      ConstraintLayout rootView, FrameLayout previewTitle) {
    $r8$classId = 8;
    this.previewAuthor = previewAuthor;
    this.preview = preview;
    this.rootView = rootView;
    this.previewTitle = previewTitle;
  }

  /**
   * Id 11 is not listed in getRoot, so it reaches the default branch, which casts to
   * VisibilityObservableLinearLayout.
   */
  public LibraryBookBinding(VisibilityObservableLinearLayout rootView, LinearLayout previewAuthor,
      ImageView preview, ImageView previewTitle) {
    $r8$classId = 11;
    this.rootView = rootView;
    this.previewAuthor = previewAuthor;
    this.preview = preview;
    this.previewTitle = previewTitle;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params and the new view is
   * not added to it. The id variable tracks the lookup in progress so that a failure names the
   * first missing child.
   */
  public static LibraryBookBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.paymentsdk_dk_bind_card_fragment, parent, false);
    int id = R.id.blockView;
    View blockView = Icons.findChildViewById(R.id.blockView, root);
    if (blockView != null) {
      id = R.id.contentView;
      FrameLayout contentView = (FrameLayout) Icons.findChildViewById(R.id.contentView, root);
      if (contentView != null) {
        id = R.id.progressbar;
        LinearLayout progressbar = (LinearLayout) Icons.findChildViewById(R.id.progressbar, root);
        if (progressbar != null) {
          // blockView goes to preview, contentView to previewAuthor and progressbar to
          // previewTitle. Id 10 makes getRoot cast rootView to ConstraintLayout, the same cast
          // used here.
          return new LibraryBookBinding((ConstraintLayout) root, blockView, contentView, progressbar, 10);
        }
      }
    }
    // The message names the first missing id; if this call returns, the caller gets null.
    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: "
            .concat(root.getResources().getResourceName(id)));
    return null;
  }

  @Override
  public final View getRoot() {
    // Any id other than 0 to 10 hits the default branch.
    switch ($r8$classId) {
    case 0:
      return (ConstraintLayout) rootView;
    case 1:
      return (LinearLayout) rootView;
    case 2:
      return (ConstraintLayout) rootView;
    case 3:
      return (FrameLayout) rootView;
    case 4:
      return (ShimmerFrameLayout) rootView;
    case 5:
      return (StartPlusButton) rootView;
    case 6:
      return (LinearLayout) rootView;
    case 7:
      return (LinearLayout) rootView;
    case 8:
      return (LinearLayout) previewAuthor;
    case 9:
      return (ConstraintLayout) rootView;
    case 10:
      return (ConstraintLayout) rootView;
    default:
      return (VisibilityObservableLinearLayout) rootView;
  }}
}
