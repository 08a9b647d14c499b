/*
 * Holds the views of one of several menu and payment layouts in seven shared fields, with
 * $r8$classId recording which layout was bound. Every constructor sets the id, and getRoot reads
 * it to choose and cast the root. Callers of the id-taking constructor must therefore supply views
 * whose types match the cast for that id.
 */
package com.yandex.browser.books.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.core.widgets.CashbackBadgeView;
import com.yandex.pay.core.widgets.view.YandexPlusPointsView;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

public final class LibraryBookMenuBinding implements ViewBinding {
  // Selects which merged layout this binding represents.
  public final int $r8$classId;

  /**
   * getRoot returns this field for every id except 3 and 4, which return markFinished and
   * libraryBookMenu instead.
   */
  public final ViewGroup rootView;

  public final View libraryBookMenu;

  public final View markFinished;

  public final View play;

  public final View resetProgress;

  public final View share;

  public final View stop;

  /**
   * The id is not checked here: for id 2 rootView must be a ConstraintLayout, and for the ids that
   * reach the default case it must be a PaymentButtonView, or getRoot throws ClassCastException.
   */
  public LibraryBookMenuBinding(ViewGroup rootView, View libraryBookMenu, View markFinished,
      View play, View resetProgress, View share, View stop, int classId) {
    this.$r8$classId = classId;
    this.rootView = rootView;
    this.libraryBookMenu = libraryBookMenu;
    this.markFinished = markFinished;
    this.play = play;
    this.resetProgress = resetProgress;
    this.share = share;
    this.stop = stop;
  }

  public LibraryBookMenuBinding(LinearLayout rootView, LinearLayout libraryBookMenu,
      AppCompatTextView markFinished, AppCompatTextView play, AppCompatTextView header,
      AppCompatTextView resetProgress, AppCompatTextView share, AppCompatTextView stop) {
    // rootView is typed LinearLayout, the type case 0 casts to.
    $r8$classId = 0;
    this.rootView = rootView;
    this.libraryBookMenu = libraryBookMenu;
    this.markFinished = markFinished;
    this.play = play;
    this.resetProgress = resetProgress;
    this.share = share;
    this.stop = stop;
  }

  public LibraryBookMenuBinding(ConstraintLayout rootView, RadioButton libraryBookMenu,
      RadioButton markFinished, RadioButton play, RadioButton resetProgress, RadioButton share,
      RadioGroup radioGroup, View stop) {
    // rootView is typed ConstraintLayout, matching the cast in case 1.
    $r8$classId = 1;
    this.rootView = rootView;
    this.libraryBookMenu = libraryBookMenu;
    this.markFinished = markFinished;
    this.play = play;
    this.resetProgress = resetProgress;
    this.share = share;
    this.stop = stop;
  }

  public LibraryBookMenuBinding(ConstraintLayout libraryBookMenu, View markFinished,
      CashbackBadgeView play, LinearLayout rootView, ImageView resetProgress, TextView share,
      ShimmerFrameLayout stop) {
    // Id 4 makes getRoot return libraryBookMenu, a ConstraintLayout here, not the LinearLayout
    // held in rootView.
    $r8$classId = 4;
    this.libraryBookMenu = libraryBookMenu;
    this.markFinished = markFinished;
    this.play = play;
    this.rootView = rootView;
    this.resetProgress = resetProgress;
    this.share = share;
    this.stop = stop;
  }

  public LibraryBookMenuBinding(YandexPlusPointsView markFinished, TextView play,
      TextView resetProgress, TextView share, LinearLayout rootView, LinearLayout libraryBookMenu,
      View stop) {
    // Id 3 makes getRoot return markFinished, which this signature requires to be a
    // YandexPlusPointsView.
    $r8$classId = 3;
    this.markFinished = markFinished;
    this.play = play;
    this.resetProgress = resetProgress;
    this.share = share;
    this.rootView = rootView;
    this.libraryBookMenu = libraryBookMenu;
    this.stop = stop;
  }

  @Override
  public final View getRoot() {
    switch ($r8$classId) {
    case 0:
      return (LinearLayout) rootView;
    case 1:
      return (ConstraintLayout) rootView;
    case 2:
      return (ConstraintLayout) rootView;
    case 3:
      return (YandexPlusPointsView) markFinished;
    case 4:
      return (ConstraintLayout) libraryBookMenu;
    // Ids 5 and 6 were the payment kit's DKCardNumberInput and HeaderView roots, kinds no file of
    // the tree creates (that card form is not rebuilt): cut, the root is returned as it is.
    case 5:
    case 6:
      return rootView;
    default:
      // Covers every id above 6 and every negative id.
      return (PaymentButtonView) rootView;
  }}
}
