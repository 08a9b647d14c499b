/*
 * Consumer that receives an ImageUploader and first records the source image URI and the crop
 * rectangle on the controller's ImageSearchResult. It then uploads the cropped bitmap. The crop
 * rectangle is stored relative to the size of the captured source bitmap, so the stored
 * coordinates do not depend on resolution.
 */
package com.yandex.imagesearch.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.yandex.alicekit.core.interfaces.Consumer;
import com.yandex.imagesearch.ImageSearchResult;
import com.yandex.imagesearch.upload.ImageUploader;

public final class ImageSearchCropViewController$createCropCallback$1$$ExternalSyntheticLambda0 implements Consumer {
    public final ImageSearchCropViewController f$0;
    public final Rect f$1;
    public final Bitmap f$2;
    public final Bitmap f$3;

    public ImageSearchCropViewController$createCropCallback$1$$ExternalSyntheticLambda0(ImageSearchCropViewController controller, Rect rect, Bitmap sourceBitmap, Bitmap croppedBitmap) {
        this.f$0 = controller;
        this.f$1 = rect;
        this.f$2 = sourceBitmap;
        this.f$3 = croppedBitmap;
    }

    @Override
    public final void accept(Object object) {
        ImageUploader uploader = (ImageUploader) object;
        ImageSearchCropViewController controller = this.f$0;
        ImageSearchResult imageSearchResult = controller.imageSearchResult;
        // Both result fields are filled before the upload call, so they are already set when the
        // upload begins.
        imageSearchResult.sourceImgUrl = controller.imageUri.toString();
        // Crop rectangle as fractions of the source bitmap size
        imageSearchResult.cropCoordinates = new RectF((float) this.f$1.left / (float) this.f$2.getWidth(), (float) this.f$1.top / (float) this.f$2.getHeight(), (float) this.f$1.right / (float) this.f$2.getWidth(), (float) this.f$1.bottom / (float) this.f$2.getHeight());
        // Only the cropped bitmap is uploaded; the source bitmap is used just for scaling the
        // rectangle.
        uploader.uploadBitmap(this.f$3);
    }
}
