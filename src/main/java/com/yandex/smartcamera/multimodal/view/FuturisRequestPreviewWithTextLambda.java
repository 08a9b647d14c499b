/*
 * Replays one FuturisRequestPreviewWithTextView call with the text, modifier, image, crop
 * rectangle, label, three callbacks, changed word and default mask captured at construction.
 * Invoke takes a composer and a flags value and returns Unit. It draws nothing itself; all output
 * comes from that single delegated call.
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

public final class FuturisRequestPreviewWithTextLambda implements Function2 {
   public final String text;
   public final Modifier modifier;
   public final AndroidImageBitmap image;
   public final RectF rect;
   public final String label;
   public final Function0 onClick;
   public final Function0 onTextClick;
   public final Function0 onDismiss;
   public final int changed;
   public final int defaultMask;

   public FuturisRequestPreviewWithTextLambda(String text, Modifier modifier, AndroidImageBitmap image, RectF rect, String label, Function0 onClick, Function0 onTextClick, Function0 onDismiss, int changed, int defaultMask) {
      this.text = text;
      this.modifier = modifier;
      this.image = image;
      this.rect = rect;
      this.label = label;
      this.onClick = onClick;
      this.onTextClick = onTextClick;
      this.onDismiss = onDismiss;
      this.changed = changed;
      this.defaultMask = defaultMask;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)flagsObject).getClass();
      // The flags argument is cast to Integer only to check its type. The flags actually used come
      // from the stored changed with bit 0 set, so 4 becomes 5, and defaultMask is forwarded
      // untouched.
      int updatedFlags = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
      TextFieldKt.FuturisRequestPreviewWithTextView(this.text, this.modifier, this.image, this.rect, this.label, this.onClick, this.onTextClick, this.onDismiss, composer, updatedFlags, this.defaultMask);
      return Unit.INSTANCE;
   }
}
