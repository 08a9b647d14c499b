/*
 * Reads state.image afresh on every call and answers one question about it, chosen by classId.
 * With 0 it returns a Boolean telling whether an image is present. With any other value it returns
 * a new AndroidImageBitmap wrapping the image, or null when there is none.
 */
package com.yandex.smartcamera.multimodal.view;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.AndroidImageBitmap;

import com.yandex.smartcamera.multimodal.arch.InputDialogViewState;

import kotlin.jvm.functions.Function0;

public final class RequestInputDialogImageLambda implements Function0 {
   public final int classId;
   public final InputDialogViewState state;

   public RequestInputDialogImageLambda(InputDialogViewState state, int classId) {
      this.classId = classId;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int classId = this.classId;
      InputDialogViewState state = this.state;
      Bitmap image;
      switch (classId) {
         case 0:
            image = state.image;
            return image != null;
         default:
            image = state.image;
            AndroidImageBitmap imageBitmap = null;
            if (image != null) {
               imageBitmap = new AndroidImageBitmap(image);
            }
            return imageBitmap;
      }
   }
}
