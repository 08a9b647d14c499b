/*
 * Replays one of two preview-image calls chosen by classId. With 0 it draws from a Painter through
 * PreviewImageImpl_uFdPcIQ; with any other value it loads from a Uri through PreviewImage_uFdPcIQ.
 * Both paths share the stored size, modifier and changed word.
 */
package com.yandex.smartcamera.multimodal.view;

import android.net.Uri;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewImageLambda implements Function2 {
   public final int classId;
   /**
    * Its runtime type must match classId, a Painter for 0 and a Uri otherwise, or the cast in
    * invoke throws ClassCastException.
    */
   public final Object source;
   public final float size;
   public final Modifier modifier;
   public final int changed;

   public PreviewImageLambda(Object source, float size, Modifier modifier, int changed, int classId) {
      this.classId = classId;
      this.source = source;
      this.size = size;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      int updatedFlags;
      switch (this.classId) {
         case 0:
            Painter painter = (Painter)this.source;
            Composer composer = (Composer)composerObject;
            ((Integer)flagsObject).getClass();
            // Both branches pass on the stored changed with bit 0 set, so 2 becomes 3. Apart from
            // the type check, they ignore the incoming flags.
            updatedFlags = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
            TextFieldKt.PreviewImageImpl_uFdPcIQ(painter, this.size, this.modifier, composer, updatedFlags);
            break;
         default:
            Uri uri = (Uri)this.source;
            composer = (Composer)composerObject;
            ((Integer)flagsObject).getClass();
            updatedFlags = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
            TextFieldKt.PreviewImage_uFdPcIQ(uri, this.size, this.modifier, composer, updatedFlags);
      }

      return Unit.INSTANCE;
   }
}
