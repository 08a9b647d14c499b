/*
 * Replays one of two small composables chosen by classId, both tinted with the stored color. With
 * 0 it shows placeholder text through Placeholder_RPmYEkk; with any other value it shows a voice
 * button through VoiceButton_RPmYEkk with a click callback.
 */
package com.yandex.smartcamera.multimodal.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RequestInputDialogPlaceholderLambda implements Function2 {
   public final int classId;
   /**
    * A String when classId is 0 and a Function0 click handler otherwise; a mismatch fails the cast
    * in invoke.
    */
   public final Object value;
   public final long color;
   public final int changed;

   public RequestInputDialogPlaceholderLambda(long color, int changed, int classId, Object value) {
      this.classId = classId;
      this.value = value;
      this.color = color;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      int updatedFlags;
      switch (this.classId) {
         case 0:
            String text = (String)this.value;
            Composer composer = (Composer)composerObject;
            ((Integer)flagsObject).intValue();
            // intValue() unboxes the flags, so a null flags value throws, but the number itself is
            // not used. The value passed on is changed with bit 0 set.
            updatedFlags = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
            TextFieldKt.Placeholder_RPmYEkk(text, this.color, composer, updatedFlags);
            return Unit.INSTANCE;
         default:
            Function0 onClick = (Function0)this.value;
            composer = (Composer)composerObject;
            ((Integer)flagsObject).intValue();
            updatedFlags = AnchoredGroupPathApp.updateChangedFlags(this.changed | 1);
            TextFieldKt.VoiceButton_RPmYEkk(onClick, this.color, composer, updatedFlags);
            return Unit.INSTANCE;
      }
   }
}
