/*
 * Paints the omnibar view's background with the color from the paint core's current paint data.
 * One PaintInvalidator is created in the constructor and registered both with the paint core's
 * listener list and with the omnibar view provider; paintOmnibox does the actual painting.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.omnibar.OmnibarViewController;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.omnibar.bars.address.theme.PaintControllerCore;

import org.chromium.base.ObserverList;

public final class PhoneAddressBarBackgroundController implements TabDependenciesCreate {
  @NonNull
  public final PaintControllerCore mPaintConrollerCore;
  @NonNull
  public final Lazy mOmnibarViewController;
  @NonNull
  public final OmnibarViewProvider mOmnibarViewProvider;

  public PhoneAddressBarBackgroundController(@NonNull final PaintControllerCore paintConrollerCore, @NonNull final Lazy omnibarViewController, @NonNull final OmnibarViewProvider omnibarViewProvider) {
    this.mPaintConrollerCore = paintConrollerCore;
    this.mOmnibarViewController = omnibarViewController;
    this.mOmnibarViewProvider = omnibarViewProvider;
    final PhoneAddressBarBackgroundController$PaintInvalidator paintInvalidator = new PhoneAddressBarBackgroundController$PaintInvalidator(this);
    final ObserverList mListeners = paintConrollerCore.mListeners;
    mListeners.hasObserver(paintInvalidator);
    // The same invalidator instance is added to both sources, so one object handles paint changes
    // and omnibar view events.
    mListeners.addObserver(paintInvalidator);
    omnibarViewProvider.addListener(paintInvalidator);
  }

  @Override
  public final void onTabDependenciesCreate() {
  }

  final void paintOmnibox() {
    ((OmnibarViewController) mOmnibarViewController.get()).getView().setBackground(new ColorDrawable(mPaintConrollerCore.getActualPaintData().mColor));
  }
}
