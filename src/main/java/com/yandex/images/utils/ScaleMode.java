package com.yandex.images.utils;

/**
 * Selects how ThumbnailUtils.extractThumbnail sizes the bitmap it returns.
 */
public enum ScaleMode {
  /**
   * Result keeps the target proportion; the source is centered and cropped to it.
   * It is like CENTER_CROP in ImageView.
   */
  CENTER_CROP,
  /**
   * Entire source is scaled down to fit into the target width/height, keeping its proportion.
   * It is like FIT_CENTER in ImageView.
   */
  FIT_CENTER,
}
