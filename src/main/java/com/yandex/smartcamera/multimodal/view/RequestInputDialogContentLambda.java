/*
 * Renders the inside of an input dialog as a composable body, with classId choosing the layout: a
 * non-zero id draws FuturisInputDialogFullscreenContent and 0 draws InputDialogContent. Both paths
 * first apply the dialog theme to the composer. They then hand over the same state, callbacks and
 * content slot, all fixed at construction.
 */
package com.yandex.smartcamera.multimodal.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.webkit.WebViewFeatureApp;

import com.yandex.smartcamera.multimodal.arch.InputDialogViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RequestInputDialogContentLambda implements Function2 {
   public final int classId;
   public final InputDialogViewState state;
   public final Function1 onInput;
   public final Function0 onClose;
   public final Function0 onBack;
   public final Function1 onQueryChanged;
   public final Function0 onDone;
   public final ComposableLambdaImpl content;

   public RequestInputDialogContentLambda(
      InputDialogViewState state, Function1 onInput, Function0 onClose, Function0 onBack, Function1 onQueryChanged, Function0 onDone, ComposableLambdaImpl content, int classId
   ) {
      this.classId = classId;
      this.state = state;
      this.onInput = onInput;
      this.onClose = onClose;
      this.onBack = onBack;
      this.onQueryChanged = onQueryChanged;
      this.onDone = onDone;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      Composer composer = (Composer)composerObject;
      // The fields are copied to locals before the skip check, so they are read on every invoke,
      // even when the body is then skipped.
      InputDialogViewState state = this.state;
      Function1 onInput = this.onInput;
      Function0 onClose = this.onClose;
      Function0 onBack = this.onBack;
      Function1 onQueryChanged = this.onQueryChanged;
      Function0 onDone = this.onDone;
      ComposableLambdaImpl content = this.content;
      if (this.classId != 0) {
         // If the low flag bits equal 2 and the composer is skipping, nothing is emitted and the
         // theme is not reapplied. The check is repeated in each branch so both follow the same
         // rule.
         if ((((Integer)flagsObject).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
         }

         WebViewFeatureApp.applyThemeChangeToDialog(composer, 0);
         TextFieldKt.FuturisInputDialogFullscreenContent(0, composer, state, onClose, onBack, onDone, onInput, onQueryChanged, content);
      } else {
         if ((((Integer)flagsObject).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.getSkipping()) {
               composerImpl.skipToGroupEnd();
               return Unit.INSTANCE;
            }
         }

         WebViewFeatureApp.applyThemeChangeToDialog(composer, 0);
         // InputDialogContent takes its arguments in a different order from the fullscreen call.
         // It also gets two trailing zero flag words instead of one leading zero.
         TextFieldKt.InputDialogContent(state, onInput, onClose, onBack, onQueryChanged, onDone, content, composer, 0, 0);
      }

      return Unit.INSTANCE;
   }
}
