/*
 * Holds the text, modifier, style, color and changed word of one Placeholder_wPdny0w call, and
 * replays that call whenever it is invoked with a composer, returning Unit.
 */
package com.yandex.smartcamera.multimodal.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FuturisRequestPreviewPlaceholderLambda implements Function2 {
   public final String text;
   public final Modifier modifier;
   public final int style;
   public final long color;
   public final int changed;

   public FuturisRequestPreviewPlaceholderLambda(String text, Modifier modifier, int style, long color, int changed) {
      this.text = text;
      this.modifier = modifier;
      this.style = style;
      this.color = color;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)flagsObject).getClass();
      // The flags argument is only type-checked. The value passed on is the stored changed with
      // bit 0 set, run through updateChangedFlags, so a stored 0 goes in as 1.
      int updatedFlags = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
      TextFieldKt.Placeholder_wPdny0w(this.text, this.modifier, this.style, this.color, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
