/*
 * Renders the account-deletion flow from DeleteAccountViewModel state: the view model comes from
 * the current ViewModelStoreOwner through the component's factory, and its states flow is
 * collected into a State. An activity-result launcher sends authorization results back as wishes,
 * and the view model's effects are collected with a handler holding that launcher and the
 * component. Once the state carries a DeleteResult, a LaunchedEffect keyed on it passes it to
 * onResult. In Sloth mode SlothScreen is shown, wired to the view model, and the function returns
 * early; otherwise the phonish dialog is shown in its mode and a progress screen is drawn.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.core.os.BundleAppKt;
import androidx.core.os.OutcomeReceiverKtApp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras$Empty;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import com.galraro.cookies.CommonKt;
import com.google.common.math.LongMath;
import com.yandex.chatlist.UtilsKt;
import com.yandex.divpro.repository.ScreensRepository$saveData$1$1;
import com.yandex.iot.qr.presentation.ScanQrContract;
import com.yandex.iot.qr_multiple.ui.ui.LoadingScreenKt$$ExternalSyntheticLambda0;
import com.yandex.passport.R;
import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponent;
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenKt;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.pay.feature.nfc.impl.internal.presentation.NfcContractKt$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import yads.ExceptionsKt$$ExternalSyntheticLambda0;

public abstract class DeleteAccountScreenKt {
    /**
     * changedFlags carries the caller's knowledge of which arguments changed and is passed back
     * unchanged when the restart scope recomposes this function.
     */
    public static final void DeleteAccountScreen(DeleteAccountComponent component, Function1 onResult, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1750593111);
        // Each parameter gets a two-bit slot: 4 or 2 for component (changed or not) and 32 or 16
        // for onResult. Example: an unchanged component and onResult with changedFlags 0 give 2 |
        // 16 = 18.
        int dirty = (composerImpl.changed(component) ? 4 : 2) | changedFlags | (composerImpl.changedInstance(onResult) ? 32 : 16);
        // Masking with 19 keeps both parameters' slot bits plus bit 1; only when the result is
        // exactly 18 and the composer is skipping is the whole body skipped, keeping the previous
        // output.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            DeleteAccountViewModel.Factory viewModelFactory = component.getViewModelFactory();
            composerImpl.startReplaceableGroup(1729797275);
            // A ViewModelStoreOwner must be provided through LocalViewModelStoreOwner; without
            // one, fail is called with a message and the function returns.
            ViewModelStoreOwner current = LocalViewModelStoreOwner.getCurrent(composerImpl);
            if (current == null) {
                ExceptionsKt$$ExternalSyntheticLambda0.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            CreationExtras creationExtras;
            // Owners that offer default creation extras pass them to the view model lookup; other
            // owners get empty extras.
            if (current instanceof HasDefaultViewModelProviderFactory) {
                creationExtras = ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras();
            } else {
                creationExtras = CreationExtras$Empty.INSTANCE;
            }
            // Obtains DeleteAccountViewModel from the owner with the component's factory and the
            // extras chosen above; all state, effects and callbacks below use this one instance.
            ViewModel viewModel = UtilsKt.viewModel(DeleteAccountViewModel.class, current, null, viewModelFactory, creationExtras, composerImpl);
            composerImpl.endReplaceGroup();
            DeleteAccountViewModel deleteAccountViewModel = (DeleteAccountViewModel) viewModel;
            // Holds the latest value of the view model's states flow; every getValue below reads
            // it, and the result, Sloth and phonish branches depend on it.
            State collectAsState = AnchoredGroupPathApp.collectAsState(deleteAccountViewModel.getStates(), composerImpl, 0);
            ScanQrContract scanQrContract = new ScanQrContract(16);
            composerImpl.startReplaceableGroup(1912393976);
            boolean changedInstance = composerImpl.changedInstance(deleteAccountViewModel);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The authorization callback (id 0) is rebuilt only when the view model instance
            // changes or nothing is remembered yet, so the launcher receives the same callback
            // across recompositions.
            if (changedInstance || rememberedValue == empty) {
                rememberedValue = new DeleteAccountScreenKt$$ExternalSyntheticLambda0(deleteAccountViewModel, 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function1 onAuthorizationResult = (Function1) rememberedValue;
            composerImpl.endReplaceGroup();
            // Activity results from this launcher come back through the id 0 callback and end up
            // as LoggedIn, Cancel, ReloginFailed or Forbidden wishes.
            ManagedActivityResultLauncher rememberLauncherForActivityResult = UtilsKt.rememberLauncherForActivityResult(scanQrContract, onAuthorizationResult, composerImpl, 0);
            Flow callbackFlowBuilder = deleteAccountViewModel.getEffects();
            composerImpl.startReplaceableGroup(1912417872);
            // The effect handler must be rebuilt when the launcher changes or when component is
            // flagged changed; (dirty & 14) == 4 tests that component's slot holds the changed
            // value.
            boolean changed2 = composerImpl.changedInstance(rememberLauncherForActivityResult) | ((dirty & 14) == 4);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new ScreensRepository$saveData$1$1(rememberLauncherForActivityResult, component, null, 13);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function2 onEffect = (Function2) rememberedValue2;
            composerImpl.endReplaceGroup();
            // Effects from the view model's effects flow are collected with this handler, which
            // holds the launcher and the component.
            BundleAppKt.CollectEffects(callbackFlowBuilder, onEffect, composerImpl, 0);
            DeleteResult deleteResult = ((DeleteAccountViewModel.State) collectAsState.getValue()).getResult();
            composerImpl.startReplaceableGroup(1912430670);
            // onResult is reached only once the state carries a non-null DeleteResult.
            if (deleteResult != null) {
                DeleteResult deleteResult2 = ((DeleteAccountViewModel.State) collectAsState.getValue()).getResult();
                composerImpl.startReplaceableGroup(1221247026);
                // The result effect is rebuilt when onResult is flagged changed ((dirty & 112) ==
                // 32) or when the result instance changes, so it never captures a stale onResult
                // or result.
                boolean changedInstance2 = ((dirty & 112) == 32) | composerImpl.changedInstance(deleteResult);
                Object rememberedValue3 = composerImpl.rememberedValue();
                if (changedInstance2 || rememberedValue3 == empty) {
                    // The effect hands the result to onResult and never suspends.
                    rememberedValue3 = (Function2) (scope, continuation) -> {
                        onResult.invoke(deleteResult);
                        return Unit.INSTANCE;
                    };
                    composerImpl.updateRememberedValue(rememberedValue3);
                }
                Function2 resultEffect = (Function2) rememberedValue3;
                composerImpl.endReplaceGroup();
                // Keyed on the current result: LaunchedEffect starts the block when it enters
                // composition and restarts it when the key changes, so a new result is delivered
                // to onResult again.
                AnchoredGroupPathApp.LaunchedEffect(composerImpl, deleteResult2, resultEffect);
            }
            composerImpl.endReplaceGroup();
            DeleteAccountViewModel.DeleteMode deleteMode2 = ((DeleteAccountViewModel.State) collectAsState.getValue()).getDeleteMode();
            DeleteAccountViewModel.DeleteMode.Sloth sloth = null;
            // Any mode other than Sloth leaves sloth null and skips the Sloth branch.
            if (deleteMode2 instanceof DeleteAccountViewModel.DeleteMode.Sloth) {
                sloth = (DeleteAccountViewModel.DeleteMode.Sloth) deleteMode2;
            }
            composerImpl.startReplaceableGroup(1912436472);
            // In Sloth mode three remembered callbacks (ids 1, 2 and 3) turn Sloth results,
            // external requests and UI wishes into view model wishes; each is rebuilt only when
            // the view model instance changes.
            if (sloth != null) {
                SlothParams slothParams = sloth.getSlothParams();
                SlothScreenComponent.Builder slothScreenComponentBuilder = component.getSlothScreenComponentBuilder();
                composerImpl.startReplaceableGroup(1221256408);
                boolean changedInstance3 = composerImpl.changedInstance(deleteAccountViewModel);
                Object rememberedValue4 = composerImpl.rememberedValue();
                if (changedInstance3 || rememberedValue4 == empty) {
                    rememberedValue4 = new DeleteAccountScreenKt$$ExternalSyntheticLambda0(deleteAccountViewModel, 1);
                    composerImpl.updateRememberedValue(rememberedValue4);
                }
                Function1 function12 = (Function1) rememberedValue4;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceableGroup(1221258977);
                boolean changedInstance4 = composerImpl.changedInstance(deleteAccountViewModel);
                Object rememberedValue5 = composerImpl.rememberedValue();
                if (changedInstance4 || rememberedValue5 == empty) {
                    rememberedValue5 = new DeleteAccountScreenKt$$ExternalSyntheticLambda0(deleteAccountViewModel, 2);
                    composerImpl.updateRememberedValue(rememberedValue5);
                }
                Function1 function13 = (Function1) rememberedValue5;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceableGroup(1221261684);
                boolean changedInstance5 = composerImpl.changedInstance(deleteAccountViewModel);
                Object rememberedValue6 = composerImpl.rememberedValue();
                if (changedInstance5 || rememberedValue6 == empty) {
                    rememberedValue6 = new DeleteAccountScreenKt$$ExternalSyntheticLambda0(deleteAccountViewModel, 3);
                    composerImpl.updateRememberedValue(rememberedValue6);
                }
                Function1 function14 = (Function1) rememberedValue6;
                composerImpl.endReplaceGroup();
                // The Sloth screen receives the Sloth params from the state, the component's Sloth
                // builder and the headers from the delete-account properties.
                SlothScreenKt.SlothScreen(slothParams, slothScreenComponentBuilder, function12, function13, function14, component.getProperties().getHeaders(), composerImpl, 0, 0);
                // The Sloth branch closes its own replaceable group and the restart group and
                // returns early, so neither the phonish dialog nor the progress screen is drawn in
                // this mode.
                composerImpl.endReplaceGroup();
                ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    // Registers the restart lambda with the same component, onResult and
                    // changedFlags so this function can recompose itself from this scope.
                    endRestartGroup.updateScope(new DeleteAccountScreenKt$$ExternalSyntheticLambda4(component, onResult, changedFlags, 0));
                }
                return;
            }
            // Closes the group opened for the Sloth branch when that branch did not run.
            composerImpl.endReplaceGroup();
            DeleteAccountViewModel.DeleteMode deleteMode3 = ((DeleteAccountViewModel.State) collectAsState.getValue()).getDeleteMode();
            DeleteAccountViewModel.DeleteMode.PhonishDialog phonishDialog = null;
            if (deleteMode3 instanceof DeleteAccountViewModel.DeleteMode.PhonishDialog) {
                phonishDialog = (DeleteAccountViewModel.DeleteMode.PhonishDialog) deleteMode3;
            }
            composerImpl.startReplaceableGroup(1912454355);
            // In phonish mode the confirmation dialog is shown; its callback (id 4) forwards each
            // dialog wish to the view model unchanged.
            if (phonishDialog != null) {
                composerImpl.startReplaceableGroup(1221271042);
                boolean changedInstance6 = composerImpl.changedInstance(deleteAccountViewModel);
                Object rememberedValue7 = composerImpl.rememberedValue();
                if (changedInstance6 || rememberedValue7 == empty) {
                    rememberedValue7 = new DeleteAccountScreenKt$$ExternalSyntheticLambda0(deleteAccountViewModel, 4);
                    composerImpl.updateRememberedValue(rememberedValue7);
                }
                Function1 function15 = (Function1) rememberedValue7;
                composerImpl.endReplaceGroup();
                DeletePhonishDialog(function15, composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            ProgressProperties progressProperties = component.getProperties().getProgressProperties();
            ProgressProperties defaultProgressProperties = ProgressProperties.Default_2;
            // In every mode other than Sloth a progress screen is drawn, including while the
            // phonish dialog is shown.
            OutcomeReceiverKtApp.ProgressScreen(null, progressProperties, false, composerImpl, 0, 5);
        }
        // Both the skipped path and the non-Sloth path end the restart group here and register a
        // restart lambda, as the Sloth branch does before its early return.
        ScopeUpdateScope endRestartGroup2 = composerImpl.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new DeleteAccountScreenKt$$ExternalSyntheticLambda4(component, onResult, changedFlags, 1));
        }
    }

    /**
     * Shows a warning dialog with the permanent-deletion text and the confirmation and refusal
     * titles; the three dialog callbacks are built around onWish and remembered until onWish is
     * flagged changed.
     */
    public static final void DeletePhonishDialog(Function1 onWish, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(368269440);
        // One two-bit slot for onWish: 4 when it changed, 2 when not, ORed with changedFlags.
        int dirty = (composerImpl.changedInstance(onWish) ? 4 : 2) | changedFlags;
        // Example: an unchanged onWish with changedFlags 0 gives dirty 2, and 2 & 3 == 2, so while
        // the composer is skipping the dialog keeps its previous output.
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String stringResource = CommonKt.stringResource(R.string.passport_phonish_permanent_deletion_alert_text, composerImpl, 0);
            String stringResource2 = CommonKt.stringResource(R.string.passport_native_to_browser_prompt_confirmation_title, composerImpl, 0);
            String stringResource3 = CommonKt.stringResource(R.string.passport_native_to_browser_prompt_refusal_title, composerImpl, 0);
            Object empty = Composer.Companion.getEmpty();
            composerImpl.startReplaceableGroup(666560275);
            // (dirty & 14) == 4 is true only when onWish is flagged changed, which forces a new
            // callback holding the new onWish; the same test guards all three callbacks.
            boolean changed = (dirty & 14) == 4;
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == empty) {
                rememberedValue = new LoadingScreenKt$$ExternalSyntheticLambda0(onWish, 26);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceableGroup(666566060);
            boolean changed2 = (dirty & 14) == 4;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new LoadingScreenKt$$ExternalSyntheticLambda0(onWish, 27);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceableGroup(666568108);
            boolean changed3 = (dirty & 14) == 4;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = new LoadingScreenKt$$ExternalSyntheticLambda0(onWish, 28);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Function0 function03 = (Function0) rememberedValue3;
            composerImpl.endReplaceGroup();
            // The dialog gets the three texts and the three remembered callbacks in the order they
            // were built.
            LongMath.ComposeWarningDialog(stringResource, stringResource2, stringResource3, false, false, function0, function02, function03, composerImpl, 0);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart lambda that recomposes the dialog with the same onWish and changedFlags.
            endRestartGroup.updateScope(new NfcContractKt$$ExternalSyntheticLambda0(onWish, changedFlags));
        }
    }
}
