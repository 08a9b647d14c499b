/*
 * Holds the views of one of several banner and snackbar layouts in five shared View fields, with
 * $r8$classId recording which layout was bound. Some constructors take the id as an argument and
 * others fix it, while bind fills an instance from four children of a ConstraintLayout and gives
 * it id 16. getRoot reads $r8$classId to pick the root field and cast it, so the view types passed
 * to a constructor must agree with the cast getRoot applies for that id.
 */
package com.yandex.browser.books.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.payment.sdk.databinding.PaymentsdkLayoutConfirmExitBinding;
import com.yandex.yazeka.R;

import yads.mx$$ExternalSyntheticLambda0;

public final class LibraryBannerBinding implements ViewBinding {
  // Selects which merged layout this binding represents.
  public final int $r8$classId;

  /**
   * getRoot casts this field to FrameLayout for ids 0, 4 and 6 and to LinearLayout for ids 2, 3,
   * 14 and 15, and returns it uncast for id 16 and for every unlisted id.
   */
  public final View rootView;

  public final View bannerBody;

  public final View bannerClose;

  public final View bannerHeader;

  public final View bannerRoot;

  /**
   * The caller supplies the id, so it must pass views whose types survive getRoot's cast for that
   * id; for example, id 0 with a rootView that is not a FrameLayout makes getRoot throw
   * ClassCastException.
   */
  public LibraryBannerBinding(ViewGroup rootView, View bannerBody, View bannerHeader,
      View bannerClose, View bannerRoot, int classId) {
    this.$r8$classId = classId;
    this.rootView = rootView;
    this.bannerBody = bannerBody;
    this.bannerHeader = bannerHeader;
    this.bannerClose = bannerClose;
    this.bannerRoot = bannerRoot;
  }

  /**
   * Same fields as the first constructor, but bannerBody and bannerHeader must be TextViews and
   * bannerRoot a ViewGroup; with id 5, getRoot still needs bannerRoot to be a ConstraintLayout.
   */
  public LibraryBannerBinding(ViewGroup rootView, View bannerClose, ViewGroup bannerRoot,
      TextView bannerBody, TextView bannerHeader, int classId) {
    this.$r8$classId = classId;
    this.rootView = rootView;
    this.bannerClose = bannerClose;
    this.bannerRoot = bannerRoot;
    this.bannerBody = bannerBody;
    this.bannerHeader = bannerHeader;
  }

  public LibraryBannerBinding(ViewGroup rootView, TextView bannerBody, ImageView bannerClose,
      TextView bannerHeader, View bannerRoot, int classId) {
    this.$r8$classId = classId;
    this.rootView = rootView;
    this.bannerBody = bannerBody;
    this.bannerClose = bannerClose;
    this.bannerHeader = bannerHeader;
    this.bannerRoot = bannerRoot;
  }

  /**
   * For classId 1, 5 and 13, getRoot returns bannerRoot, not rootView, so those ids need
   * bannerRoot to hold a ConstraintLayout.
   */
  public LibraryBannerBinding(ConstraintLayout bannerRoot, View rootView, TextView bannerBody,
      View bannerHeader, ConstraintLayout bannerClose, int classId) {
    this.$r8$classId = classId;
    this.bannerRoot = bannerRoot;
    this.rootView = rootView;
    this.bannerBody = bannerBody;
    this.bannerHeader = bannerHeader;
    this.bannerClose = bannerClose;
  }

  /**
   * The only constructor whose rootView is a plain View; bind reaches it by casting its root to
   * View, which rules out every overload that starts with a ViewGroup.
   */
  public LibraryBannerBinding(View rootView, View bannerClose, TextView bannerBody,
      TextView bannerHeader, ViewGroup bannerRoot, int classId) {
    this.$r8$classId = classId;
    this.rootView = rootView;
    this.bannerClose = bannerClose;
    this.bannerBody = bannerBody;
    this.bannerHeader = bannerHeader;
    this.bannerRoot = bannerRoot;
  }

  public LibraryBannerBinding(LinearLayout rootView, Button bannerClose, TextView bannerBody,
      View bannerRoot, TextView bannerHeader) {
    // The fixed id here matches the parameter type: rootView is a LinearLayout, the type case 3
    // casts to, so getRoot cannot fail for this instance.
    $r8$classId = 3;
    this.rootView = rootView;
    this.bannerClose = bannerClose;
    this.bannerBody = bannerBody;
    this.bannerRoot = bannerRoot;
    this.bannerHeader = bannerHeader;
  }

  public LibraryBannerBinding(FrameLayout rootView, Button bannerHeader, ImageView bannerClose,
      TextView bannerBody, ConstraintLayout bannerRoot) {
    // rootView is typed FrameLayout, matching getRoot's cast for id 4.
    $r8$classId = 4;
    this.rootView = rootView;
    this.bannerHeader = bannerHeader;
    this.bannerClose = bannerClose;
    this.bannerBody = bannerBody;
    this.bannerRoot = bannerRoot;
  }

  public LibraryBannerBinding(LinearLayout rootView, TextView bannerBody, ViewStub bannerHeader,
      RecyclerView recyclerView, FloatingActionButton bannerClose, ViewStub bannerRoot) {
    // rootView is typed LinearLayout, matching getRoot's cast for id 2.
    $r8$classId = 2;
    this.rootView = rootView;
    this.bannerBody = bannerBody;
    this.bannerHeader = bannerHeader;
    this.bannerClose = bannerClose;
    this.bannerRoot = bannerRoot;
  }

  public LibraryBannerBinding(ConstraintLayout bannerRoot, View rootView,
      PaymentsdkLayoutConfirmExitBinding binding, ConstraintLayout bannerHeader,
      ConstraintLayout bannerClose, TextView bannerBody) {
    // Id 13 makes getRoot return bannerRoot, which this signature requires to be a
    // ConstraintLayout.
    $r8$classId = 13;
    this.bannerRoot = bannerRoot;
    this.rootView = rootView;
    this.bannerHeader = bannerHeader;
    this.bannerClose = bannerClose;
    this.bannerBody = bannerBody;
  }

  public LibraryBannerBinding(ConstraintLayout bannerRoot, TextView titleText, ImageView titleIcon,
      TextView subtitleText, ImageView subtitleIcon, View rootView, TextView statusText,
      ImageView statusIcon, View bannerBody, TextView detailsText, ImageView detailsIcon,
      View bannerHeader, View bannerClose) {
    // Id 1 also makes getRoot return bannerRoot, typed ConstraintLayout here.
    $r8$classId = 1;
    this.bannerRoot = bannerRoot;
    this.rootView = rootView;
    this.bannerBody = bannerBody;
    this.bannerHeader = bannerHeader;
    this.bannerClose = bannerClose;
  }

  public static LibraryBannerBinding bind(ConstraintLayout root) {
    // id always names the lookup in progress, so the message after the nested checks names the
    // first view that is missing; with image and subtitle found but no title, id holds
    // paymentsdkSnackbarTitle.
    int id = R.id.paymentsdkSnackbarImage;
    ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.paymentsdkSnackbarImage);
    if (image != null) {
      id = R.id.paymentsdkSnackbarSubtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.paymentsdkSnackbarSubtitle);
      if (subtitle != null) {
        id = R.id.paymentsdkSnackbarTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.paymentsdkSnackbarTitle);
        if (title != null) {
          id = R.id.snackBarLayout;
          ConstraintLayout snackBar = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.snackBarLayout);
          if (snackBar != null) {
            // Stores root as rootView, the image as bannerClose, the subtitle as bannerBody, the
            // title as bannerHeader and the snack bar layout as bannerRoot.
            return new LibraryBannerBinding((View) root, (View) image, subtitle, title,
                (ViewGroup) snackBar, 16);
          }
        }
      }
    }
    // Reached when any lookup returns null; the resource name of the missing id goes to m$1, and
    // bind returns null if that call returns.
    mx$$ExternalSyntheticLambda0.m$1("Missing required view with ID: "
            .concat(root.getResources().getResourceName(id)));
    return null;
  }

  @Override
  public final View getRoot() {
    // Each cast throws ClassCastException when the stored view is not of that type, so the types a
    // constructor accepts decide whether getRoot works for its id.
    switch ($r8$classId) {
    case 0:
      return (FrameLayout) rootView;
    case 1:
      return (ConstraintLayout) bannerRoot;
    case 2:
      return (LinearLayout) rootView;
    case 3:
      return (LinearLayout) rootView;
    case 4:
      return (FrameLayout) rootView;
    case 5:
      return (ConstraintLayout) bannerRoot;
    case 6:
      return (FrameLayout) rootView;
    // Ids 7 to 12 (the pay bottom bar, card list item, bank shimmer, main button, split view and
    // split progress item layouts) moved to the pay bindings (YpayViewBottomBarWithAgrementBinding,
    // YpayViewCardListItemCardBinding, YpayItemBankShimmerDelegateBinding, YpayViewMainButtonBinding,
    // YpayViewSplitBinding, YpayViewSplitProgressItemBinding); no file creates them here.
    case 13:
      return (ConstraintLayout) bannerRoot;
    case 14:
      return (LinearLayout) rootView;
    case 15:
      return (LinearLayout) rootView;
    case 16:
      // Id 16 comes only from bind, where rootView is the ConstraintLayout that bind received.
      return rootView;
    // Every id not listed, including negative ones and 17 upward, lands here. It was the payment
    // kit's DkCvvInputView root, a kind no file of the tree creates (that CVV input is not
    // rebuilt): cut, the root is returned as it is.
    default:
      return rootView;
  }}
}
