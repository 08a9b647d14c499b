package com.yandex.smartcamera.multimodal.view;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.AndroidImageBitmap;

import com.yandex.smartcamera.multimodal.arch.RequestPreviewFeature;

import kotlin.jvm.functions.Function0;

/**
 * Same contract as RequestInputDialogImageLambda, but it reads RequestPreviewFeature.State.
 * classId 0 yields a Boolean for image presence, and any other classId yields a fresh
 * AndroidImageBitmap per call, or null.
 */
public final class RequestPreviewImageLambda implements Function0 {
   public final int classId;
   public final RequestPreviewFeature.State state;

   public RequestPreviewImageLambda(RequestPreviewFeature.State state, int classId) {
      this.classId = classId;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int classId = this.classId;
      RequestPreviewFeature.State state = this.state;
      Bitmap image;
      switch (classId) {
         case 0:
            image = state.getImage();
            return image != null;
         default:
            image = state.getImage();
            AndroidImageBitmap imageBitmap = null;
            if (image != null) {
               imageBitmap = new AndroidImageBitmap(image);
            }
            return imageBitmap;
      }
   }
}
