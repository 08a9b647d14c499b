/*
 * Abstract base for a save result; each subclass passes a non-null preview bitmap to its
 * constructor, and it is kept in preview.
 */
package com.yandex.smartcamera.docscanner.base;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class DocScannerImageSaveResult {
  public final Bitmap preview;

  public DocScannerImageSaveResult(@NonNull final Bitmap preview) {
    this.preview = preview;
  }
}
