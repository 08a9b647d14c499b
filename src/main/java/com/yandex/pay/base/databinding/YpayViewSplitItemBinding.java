package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.pay.feature.splitview.parts.item.SplitPlanItemView;
import com.yandex.pay.feature.splitview.parts.progress.SplitProgressView;

/**
 * The split plan item's views (moved from classId 2 of the merged
 * com.yandex.browser.books.databinding.ReaderTopControlsBinding, field names kept).
 */
public final class YpayViewSplitItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View backButton;

  public final View bookAuthorLoading;

  public final View bookTitleLoading;

  public final ImageView bookCoverImage;

  public final TextView bookAuthor;

  public final View bookTitle;

  public final View bookCover;

  public final View booksButton;

  public YpayViewSplitItemBinding(SplitPlanItemView rootView, TextView bookAuthor,
      TextView bookTitle, View bookAuthorLoading, TextView backButton, View bookTitleLoading,
      TextView bookCover, SplitProgressView booksButton, ImageView bookCoverImage) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookTitle = bookTitle;
    this.bookAuthorLoading = bookAuthorLoading;
    this.backButton = backButton;
    this.bookTitleLoading = bookTitleLoading;
    this.bookCover = bookCover;
    this.booksButton = booksButton;
    this.bookCoverImage = bookCoverImage;
  }

  @Override
  public final View getRoot() {
    return (SplitPlanItemView) rootView;
  }
}
