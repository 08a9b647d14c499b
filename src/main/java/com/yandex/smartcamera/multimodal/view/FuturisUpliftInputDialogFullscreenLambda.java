/*
 * Builds the body of the fullscreen uplift input dialog as a composable function of a composer and
 * a flags value, with classId picking one of two behaviours. classId 0 comes from the ten-argument
 * constructor: it applies the dialog theme, then chooses between the V2 content and the older
 * content from the state's dialog style. classId 1 comes from the constructor that also takes a
 * changed value: it skips theming and the style check and always renders the V2 content. The
 * state, all callbacks and the content slot are fixed at construction and read again on every
 * invoke.
 */
package com.yandex.smartcamera.multimodal.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.webkit.WebViewFeatureApp;

import com.yandex.smartcamera.multimodal.arch.InputDialogFeature;
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FuturisUpliftInputDialogFullscreenLambda implements Function2 {
   /**
    * Set to 0 or 1 depending on which constructor ran; invoke treats any value other than 0 as the
    * direct V2 path.
    */
   public final int classId;
   public final InputDialogViewState state;
   public final Function1 onInput;
   public final Function0 onClose;
   public final Function0 onBack;
   public final Function0 onDone;
   public final Function1 onQueryChanged;
   public final Function0 onVoice;
   public final Function0 onClear;
   public final Function1 onSuggestion;
   public final ComposableLambdaImpl content;

   public FuturisUpliftInputDialogFullscreenLambda(
      InputDialogViewState state,
      Function1 onInput,
      Function0 onClose,
      Function0 onBack,
      Function0 onDone,
      Function1 onQueryChanged,
      Function0 onVoice,
      Function0 onClear,
      Function1 onSuggestion,
      ComposableLambdaImpl content
   ) {
      this.classId = 0;
      this.state = state;
      this.onInput = onInput;
      this.onClose = onClose;
      this.onBack = onBack;
      this.onDone = onDone;
      this.onQueryChanged = onQueryChanged;
      this.onVoice = onVoice;
      this.onClear = onClear;
      this.onSuggestion = onSuggestion;
      this.content = content;
   }

   public FuturisUpliftInputDialogFullscreenLambda(
      InputDialogViewState state,
      Function1 onInput,
      Function0 onClose,
      Function0 onBack,
      Function0 onDone,
      Function1 onQueryChanged,
      Function0 onVoice,
      Function0 onClear,
      Function1 onSuggestion,
      ComposableLambdaImpl content,
      int changed
   ) {
      this.classId = 1;
      this.state = state;
      this.onInput = onInput;
      this.onClose = onClose;
      this.onBack = onBack;
      this.onDone = onDone;
      this.onQueryChanged = onQueryChanged;
      this.onVoice = onVoice;
      this.onClear = onClear;
      this.onSuggestion = onSuggestion;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      switch (this.classId) {
         case 0:
            Composer composer = (Composer)composerObject;
            // When the low two flag bits equal 2 and the composer is skipping, nothing is
            // re-emitted. The theme call and the style check below run only when the body actually
            // executes.
            if ((((Integer)flagsObject).intValue() & 3) == 2) {
               ComposerImpl composerImpl = (ComposerImpl)composer;
               if (composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }

            WebViewFeatureApp.applyThemeChangeToDialog(composer, 0);
            InputDialogViewState state = this.state;
            InputDialogFeature.DialogStyle dialogStyle = state.dialogStyle;
            // uplift stays null for any other style. Such states, and an uplift style with
            // v2Enabled false, fall through to the older content.
            InputDialogFeature.DialogStyle.FullscreenUplift uplift = null;
            if (dialogStyle instanceof InputDialogFeature.DialogStyle.FullscreenUplift) {
               uplift = (InputDialogFeature.DialogStyle.FullscreenUplift)dialogStyle;
            }

            Function1 onInput = this.onInput;
            Function0 onClose = this.onClose;
            Function0 onBack = this.onBack;
            Function0 onDone = this.onDone;
            Function1 onQueryChanged = this.onQueryChanged;
            ComposableLambdaImpl content = this.content;
            if (uplift != null && uplift.v2Enabled) {
               ComposerImpl v2Composer = (ComposerImpl)composer;
               // Each branch runs in its own replace group with a distinct key, so switching
               // between V2 and the older content replaces the emitted UI instead of reusing the
               // other branch's slots. Every startReplaceGroup must be paired with endReplaceGroup()
               // before the break.
               v2Composer.startReplaceGroup(1024278118);
               TextFieldKt.FuturisUpliftInputDialogFullscreenContentV2(
                  state, onInput, onClose, onBack, onDone, onQueryChanged, this.onVoice, this.onClear, this.onSuggestion, content, v2Composer, 0
               );
               v2Composer.endReplaceGroup();
               break;
            }

            ComposerImpl contentComposer = (ComposerImpl)composer;
            contentComposer.startReplaceGroup(1024826849);
            // The older content gets only the state, close, back, done, input, query and content
            // arguments. onVoice, onClear and onSuggestion reach the UI only through the V2
            // branch.
            TextFieldKt.FuturisUpliftInputDialogFullscreenContent(0, contentComposer, state, onClose, onBack, onDone, onInput, onQueryChanged, content);
            contentComposer.endReplaceGroup();
            break;
         default:
            composer = (Composer)composerObject;
            ((Integer)flagsObject).getClass();
            // The incoming flags are only type-checked here. The value passed on is
            // updateChangedFlags of 1, not any stored field, and the dialog style is never
            // consulted on this path.
            int updatedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
            TextFieldKt.FuturisUpliftInputDialogFullscreenContentV2(
               this.state,
               this.onInput,
               this.onClose,
               this.onBack,
               this.onDone,
               this.onQueryChanged,
               this.onVoice,
               this.onClear,
               this.onSuggestion,
               this.content,
               composer,
               updatedFlags
            );
      }

      return Unit.INSTANCE;
   }
}
