/*
 * Replays a whole input dialog as a composable function of a composer and flags, with classId
 * choosing the variant: a non-zero id calls FuturisInputDialogFullscreen and 0 calls
 * RequestInputDialog. Both variants receive the same state, six callbacks and content slot stored
 * at construction, in the same order.
 */
package com.yandex.smartcamera.multimodal.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.yandex.smartcamera.multimodal.arch.InputDialogViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RequestInputDialogLambda implements Function2 {
   /**
    * 0 selects RequestInputDialog; every other value selects the fullscreen variant.
    */
   public final int classId;
   public final InputDialogViewState state;
   public final Function1 onInput;
   public final Function0 onClose;
   public final Function0 onBack;
   public final Function0 onDone;
   public final Function1 onQueryChanged;
   public final Function0 onClear;
   public final ComposableLambdaImpl content;

   public RequestInputDialogLambda(InputDialogViewState state, Function1 onInput, Function0 onClose, Function0 onBack, Function0 onDone, Function1 onQueryChanged, Function0 onClear, ComposableLambdaImpl content, int changed, int classId) {
      this.classId = classId;
      this.state = state;
      this.onInput = onInput;
      this.onClose = onClose;
      this.onBack = onBack;
      this.onDone = onDone;
      this.onQueryChanged = onQueryChanged;
      this.onClear = onClear;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      Composer composer = (Composer)composerObject;
      InputDialogViewState state = this.state;
      Function1 onInput = this.onInput;
      Function0 onClose = this.onClose;
      Function0 onBack = this.onBack;
      Function0 onDone = this.onDone;
      Function1 onQueryChanged = this.onQueryChanged;
      Function0 onClear = this.onClear;
      ComposableLambdaImpl content = this.content;
      ((Integer)flagsObject).getClass();
      // The incoming flags are only cast-checked. Both variants receive updateChangedFlags of the
      // same fixed constant rather than any stored field.
      int updatedFlags = AnchoredGroupPathApp.updateChangedFlags(12582921);
      if (this.classId != 0) {
         TextFieldKt.FuturisInputDialogFullscreen(state, onInput, onClose, onBack, onDone, onQueryChanged, onClear, content, composer, updatedFlags);
      } else {
         TextFieldKt.RequestInputDialog(state, onInput, onClose, onBack, onDone, onQueryChanged, onClear, content, composer, updatedFlags);
      }

      return Unit.INSTANCE;
   }
}
