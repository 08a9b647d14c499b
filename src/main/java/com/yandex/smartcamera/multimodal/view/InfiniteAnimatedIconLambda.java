/*
 * Replays one InfiniteAnimatingIcon_yrwZFoE call with the captured text, modifier and color
 * whenever it is invoked with a composer and flags.
 */
package com.yandex.smartcamera.multimodal.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfiniteAnimatedIconLambda implements Function2 {
   public final String text;
   public final Modifier modifier;
   public final long color;

   public InfiniteAnimatedIconLambda(String text, Modifier modifier, long color, int changed) {
      this.text = text;
      this.modifier = modifier;
      this.color = color;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)flagsObject).getClass();
      // The flags handed on are the fixed value 48 | 1, which is 49, passed through
      // updateChangedFlags. The incoming flags are only cast-checked.
      int updatedFlags = AnchoredGroupPathApp.updateChangedFlags(48 | 1);
      String text = this.text;
      Modifier modifier = this.modifier;
      TextFieldKt.InfiniteAnimatingIcon_yrwZFoE(text, modifier, this.color, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
