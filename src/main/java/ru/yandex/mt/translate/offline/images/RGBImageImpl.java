/*
 * Wraps a native TRGBImage and reads its height and width through JNI on every call, passing the
 * native pointer together with the wrapper object.
 */
package ru.yandex.mt.translate.offline.images;

import ru.yandex.dict.mt.libs.mobile.android.MTMobileNativeImageJNI;
import ru.yandex.dict.mt.libs.mobile.android.TRGBImage;

public final class RGBImageImpl {
  public final TRGBImage nativeImage;

  public RGBImageImpl(TRGBImage nativeImage) {
    this.nativeImage = nativeImage;
  }

  public final int getHeight() {
    TRGBImage image = this.nativeImage;
    return MTMobileNativeImageJNI.TRGBImage_GetHeight(image.swigCPtr, image);
  }

  public final int getWidth() {
    TRGBImage image = this.nativeImage;
    return MTMobileNativeImageJNI.TRGBImage_GetWidth(image.swigCPtr, image);
  }
}
