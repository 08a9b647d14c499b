/*
 * Draws a tinted voice icon as a composable lambda that takes a composer and a flags integer. Each
 * call either skips its group or draws the icon with an accessibility label.
 */
package com.yandex.smartcamera.multimodal.view;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.core.os.BundleCompatApp;

import com.galraro.cookies.CommonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FuturisRequestPreviewVoiceIconLambda implements Function2 {
   /**
    * Tint passed to the icon on every call that is not skipped.
    */
   public final long color;

   public FuturisRequestPreviewVoiceIconLambda(long color) {
      this.color = color;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      Composer composer = (Composer)composerObject;
      // Skipping needs the low two flag bits to equal 2 and the composer to report skipping; flags
      // 6 (6&3=2) may skip, while flags 5 (5&3=1) always draws.
      if ((((Integer)flagsObject).intValue() & 3) == 2) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      Painter painter = BundleCompatApp.painterResource(com.yandex.yazeka.R.drawable.smartcamera_multimodal_voice_thin, composer, 0);
      // The speech-button string serves as the icon's content description.
      IconKt.Icon_ww6aTOc_2(
         painter,
         CommonKt.stringResource(com.yandex.yazeka.R.string.smartcamera_multimodal_search_speech_button_a11y, composer, 0),
         null,
         this.color,
         composer,
         0,
         4
      );
      return Unit.INSTANCE;
   }
}
