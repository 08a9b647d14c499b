/*
 * Immutable state for the price-comparison menu item: title and icon, the URI opened on click, and
 * the promo flag attached to logged events.
 */
package com.yandex.browser.lib.alice.cheaper.menu;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class CheaperMenuItemState {
  public final String title;
  public final Drawable itemIcon;
  public final Uri actionUri;
  public final boolean isPromoActive;

  public CheaperMenuItemState(
      String title, Drawable itemIcon, Uri actionUri, boolean isPromoActive) {
    this.title = title;
    this.itemIcon = itemIcon;
    this.actionUri = actionUri;
    this.isPromoActive = isPromoActive;
  }
}
