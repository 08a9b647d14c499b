/*
 * Maps Bitmap.Config ordinals to switch case numbers: ARGB_8888 gives 1, RGB_565 gives 2, and
 * every other config stays 0.
 */
package ru.yandex.mt.translate.offline.images;

import android.graphics.Bitmap;

public abstract class RGBImageFactoryImpl$WhenMappings {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[Bitmap.Config.values().length];
    $EnumSwitchMapping$0 = mapping;
    mapping[Bitmap.Config.ARGB_8888.ordinal()] = 1;
    $EnumSwitchMapping$0[Bitmap.Config.RGB_565.ordinal()] = 2;
  }
}
