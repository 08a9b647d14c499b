/*
 * Pairs a favicon bitmap with a color as returned by DashboardFaviconProcessor; the constructor
 * takes the color first.
 */
package com.yandex.browser.dashboard.dashboardservice.icon;

import android.graphics.Bitmap;

final public  class FavIconData {
  public final Bitmap bitmap;
  public final int color;

  public FavIconData(int color, Bitmap bitmap) {
    this.bitmap = bitmap;
    this.color = color;
  }
}
