/*
 * Holds the views of a ConstraintLayout screen in eight view fields, with $r8$classId telling
 * which of two constructors filled them. inflate builds the tab folder bottom sheet, looks up
 * eight of its children by id in a fixed order and, when all are present, passes them to the id-1
 * constructor. getRoot returns rootView whatever the id, so the id does not affect the root.
 */
package com.yandex.browser.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.yandex.browser.tablist.view.TabListRecyclerView;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;

import yads.mx$$ExternalSyntheticLambda0;

public final class ReaderTopControlsBinding implements ViewBinding {
  // Selects which merged layout this binding represents.
  public final int $r8$classId;

  /**
   * Typed ConstraintLayout by both constructors, so getRoot needs no cast.
   */
  public final ConstraintLayout rootView;

  public final View backButton;

  public final View bookAuthorLoading;

  public final View bookTitleLoading;

  public final ImageView bookCoverImage;

  public final TextView bookAuthor;

  public final View bookTitle;

  public final View bookCover;

  public final View booksButton;

  // The classId 2 binding (the split plan item) moved to com.yandex.pay.base.databinding.YpayViewSplitItemBinding,
  // which its only creator builds now.

  public ReaderTopControlsBinding(ConstraintLayout rootView, ImageButton backButton,
      TextView bookAuthor, View bookAuthorLoading, CardView bookCover, ImageView bookCoverImage,
      TextView bookTitle, View bookTitleLoading, Button booksButton) {
    // Here rootView, bookCover and booksButton receive a ConstraintLayout, a CardView and a
    // Button; the id-1 constructor fills the same fields with other kinds of view.
    $r8$classId = 0;
    this.rootView = rootView;
    this.backButton = backButton;
    this.bookAuthor = bookAuthor;
    this.bookAuthorLoading = bookAuthorLoading;
    this.bookCover = bookCover;
    this.bookCoverImage = bookCoverImage;
    this.bookTitle = bookTitle;
    this.bookTitleLoading = bookTitleLoading;
    this.booksButton = booksButton;
  }

  public ReaderTopControlsBinding(ConstraintLayout rootView, View bookAuthorLoading,
      ShapeableImageView backButton, View bookTitleLoading, ImageView bookCoverImage,
      TextView bookAuthor, View bookTitle, ViewStub bookCover, TabListRecyclerView booksButton) {
    // Id 1 is the variant that inflate produces.
    $r8$classId = 1;
    this.rootView = rootView;
    this.bookAuthorLoading = bookAuthorLoading;
    this.backButton = backButton;
    this.bookTitleLoading = bookTitleLoading;
    this.bookCoverImage = bookCoverImage;
    this.bookAuthor = bookAuthor;
    this.bookTitle = bookTitle;
    this.bookCover = bookCover;
    this.booksButton = booksButton;
  }

  public static ReaderTopControlsBinding inflate(LayoutInflater inflater, FrameLayout parent,
      boolean attachToParent) {
    // Inflating with parent but with attachToParent false lets the parent supply layout params
    // without adding the view; the view is added by hand only when asked.
    View root = inflater.inflate(R.layout.tab_folder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the lookup in progress, so the error message names the first missing child; if the
    // favicon is found but the handle is not, id ends as tab_folder_handle.
    int id = R.id.tab_folder_background;
    // Icons.findChildViewById takes the id first and the root second; a null result counts as a
    // missing view.
    View bookAuthorLoading = Icons.findChildViewById(R.id.tab_folder_background, root);
    if (bookAuthorLoading != null) {
      // The cast runs only after the first lookup succeeds and throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      ConstraintLayout rootView = (ConstraintLayout) root;
      id = R.id.tab_folder_favicon;
      ShapeableImageView backButton = (ShapeableImageView) Icons.findChildViewById(R.id.tab_folder_favicon, root);
      if (backButton != null) {
        id = R.id.tab_folder_handle;
        View bookTitleLoading = Icons.findChildViewById(R.id.tab_folder_handle, root);
        if (bookTitleLoading != null) {
          id = R.id.tab_folder_menu_button;
          ImageView bookCoverImage = (ImageView) Icons.findChildViewById(R.id.tab_folder_menu_button, root);
          if (bookCoverImage != null) {
            id = R.id.tab_folder_title;
            TextView bookAuthor = (TextView) Icons.findChildViewById(R.id.tab_folder_title, root);
            if (bookAuthor != null) {
              id = R.id.tab_folder_touch_outside;
              View bookTitle = Icons.findChildViewById(R.id.tab_folder_touch_outside, root);
              if (bookTitle != null) {
                id = R.id.tab_folder_tutorial_stub;
                ViewStub bookCover = (ViewStub) Icons.findChildViewById(R.id.tab_folder_tutorial_stub, root);
                if (bookCover != null) {
                  id = R.id.tablist_recycler;
                  TabListRecyclerView booksButton = (TabListRecyclerView) Icons.findChildViewById(R.id.tablist_recycler, root);
                  if (booksButton != null) {
                    // Background, favicon, handle, menu button, title, touch-outside view,
                    // tutorial stub and tab list recycler fill bookAuthorLoading, backButton,
                    // bookTitleLoading, bookCoverImage, bookAuthor, bookTitle, bookCover and
                    // booksButton, in that order.
                    return new ReaderTopControlsBinding(rootView, bookAuthorLoading, backButton, bookTitleLoading, bookCoverImage, bookAuthor, bookTitle, bookCover, booksButton);
                  }
                }
              }
            }
          }
        }
      }
    }
    // The root is added to parent before any lookup, so when attachToParent is true and a child is
    // missing it stays attached; inflate returns null if m$1 returns.
    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: "
            .concat(root.getResources().getResourceName(id)));
    return null;
  }

  @Override
  public final View getRoot() {
    switch ($r8$classId) {
    case 0:
      return rootView;
    case 1:
      return rootView;
    default:
      return rootView;
  }}
}
