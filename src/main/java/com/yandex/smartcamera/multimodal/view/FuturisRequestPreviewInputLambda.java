/*
 * Captures every argument of one FuturisRequestPreviewInput call so the call can be replayed later
 * as a two-argument function of a composer and a flags value. Each invoke passes the stored
 * modifier, image, crop rectangle, two texts, three colors, flags, three callbacks and default
 * mask back to TextFieldKt.FuturisRequestPreviewInput_rxCVNOI. The fields must therefore hold
 * exactly what the first call received.
 */
package com.yandex.smartcamera.multimodal.view;

import android.graphics.RectF;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FuturisRequestPreviewInputLambda implements Function2 {
   public final Modifier modifier;
   public final AndroidImageBitmap image;
   public final RectF rect;
   public final String text;
   public final String label;
   public final long color;
   public final long color2;
   public final long color3;
   public final int flags;
   public final Function0 onClick;
   public final Function0 onTextClick;
   public final Function0 onDismiss;
   public final int changed;
   public final int changed2;
   public final int defaultMask;

   public FuturisRequestPreviewInputLambda(Modifier modifier, AndroidImageBitmap image, RectF rect, String text, String label, long color, long color2, long color3, int flags, Function0 onClick, Function0 onTextClick, Function0 onDismiss, int changed, int changed2, int defaultMask) {
      this.modifier = modifier;
      this.image = image;
      this.rect = rect;
      this.text = text;
      this.label = label;
      this.color = color;
      this.color2 = color2;
      this.color3 = color3;
      this.flags = flags;
      this.onClick = onClick;
      this.onTextClick = onTextClick;
      this.onDismiss = onDismiss;
      this.changed = changed;
      this.changed2 = changed2;
      this.defaultMask = defaultMask;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)flagsObject).getClass();
      // The incoming flags are cast to Integer, which throws if they are another type, and are
      // otherwise ignored. The flags handed on are rebuilt from the stored changed with its lowest
      // bit forced on, so a stored 6 goes in as 7.
      int updatedFlags = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
      // The second changed word gets no forced bit and goes through updateChangedFlags as stored.
      // The target takes two such words, and defaultMask is passed on unchanged.
      int updatedFlags2 = AnchoredGroupPathApp.updateChangedFlags(this.changed2);
      TextFieldKt.FuturisRequestPreviewInput_rxCVNOI(this.modifier, this.image, this.rect, this.text, this.label, this.color, this.color2, this.color3, this.flags, this.onClick, this.onTextClick, this.onDismiss, composer, updatedFlags, updatedFlags2, this.defaultMask);
      return Unit.INSTANCE;
   }
}
