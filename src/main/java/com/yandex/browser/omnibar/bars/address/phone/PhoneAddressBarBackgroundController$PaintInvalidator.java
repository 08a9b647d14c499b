/*
 * Repaints the omnibar background through its PhoneAddressBarBackgroundController when paint data
 * changes or when the omnibar view is created.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider$OnCreateListener;
import com.yandex.browser.omnibar.bars.address.theme.OnPaintListener;
import com.yandex.browser.omnibar.bars.address.theme.PaintData;

public final class PhoneAddressBarBackgroundController$PaintInvalidator implements BaseViewProvider$OnCreateListener, OnPaintListener {
  public final PhoneAddressBarBackgroundController controller;

  public PhoneAddressBarBackgroundController$PaintInvalidator(final PhoneAddressBarBackgroundController controller) {
    this.controller = controller;
  }

  @Override
  public final void onPaint(final PaintData paintData, final boolean b) {
    final PhoneAddressBarBackgroundController controller = this.controller;
    // Paint changes can arrive before the view exists, so they repaint only once it is prepared.
    // onViewCreate repaints without checking, since it runs when the view is created.
    if (controller.mOmnibarViewProvider.isViewPrepared()) {
      controller.paintOmnibox();
    }
  }

  @Override
  public final void onViewCreate(final BaseViewProvider baseViewProvider) {
    controller.paintOmnibox();
  }
}
