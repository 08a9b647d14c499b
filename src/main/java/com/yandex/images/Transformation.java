package com.yandex.images;

import android.graphics.Bitmap;

/**
 * Transformation object may apply changes to a Bitmap.
 */
public interface Transformation {
  /**
   * Transform provided bitmap and return the result.
   *
   * @param input the bitmap for transformation
   * @return the transformed bitmap
   */
  Bitmap transform(Bitmap input);

  /**
   * @return transformation key
   */
  String key();
}
