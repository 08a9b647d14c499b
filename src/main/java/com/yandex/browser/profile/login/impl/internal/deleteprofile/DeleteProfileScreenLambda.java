/*
 * Builds the delete-profile screen as a Compose function object that takes a Composer and change
 * flags. It runs in one of two modes picked by the constructor used. Mode 0 reads the view model's
 * account-sync, confirmation-dialog and loading-overlay values and hands its navigation flow to
 * NavigationEffect. It then shows the main view or the sync screen, an optional confirmation
 * dialog, an optional loading overlay, and a lifecycle-bound DisposableEffect. Mode 1 calls
 * L.DeleteProfileScreen again with the same factory, controller and model. Each view-model
 * callback is remembered per model instance and rebuilt only when the model changes.
 */
package com.yandex.browser.profile.login.impl.internal.deleteprofile;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.room.TransactorKtUnresolvedKt;

import com.airbnb.lottie.L;
import com.galraro.cookies.CommonKt;
import com.yandex.browser.profile.login.impl.internal.view.ProfileLoginLoadingOverlayKt;
import com.yandex.browser.profile.login.impl.internal.view.ConfirmationDialogKt;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.pdf.ui.PdfViewerFragment$$ExternalSyntheticLambda2;
import com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel.DeleteProfileAccountSyncState;

import com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel.DeleteProfileViewModel;
import com.yandex.browser.profile.login.impl.internal.utils.ProfileLoginUtilsKt;
import com.yandex.browser.slowvideo.SlowVideoDeterminerViewController$showOrUpdateInfobar$1;
import com.yandex.imagesearch.qr.QrStreamController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.Flow;

public final class DeleteProfileScreenLambda implements Function2 {
    // 0 renders the screen content, anything else recomposes the whole screen
    public final int classId;
    /**
     * Used by the SyncScreen branch of mode 0 and passed on by mode 1.
     */
    public final ViewModelProvider.Factory factory;
    /**
     * Receives the view model's navigation flow in mode 0 and is passed on to
     * L.DeleteProfileScreen in mode 1.
     */
    public final QrStreamController controller;
    /**
     * Source of every state and callback in mode 0; it is the key for each remembered callback.
     */
    public final DeleteProfileViewModel model;

    /**
     * Mode 0 constructor: classId 0 selects the screen-content branch of invoke.
     */
    public DeleteProfileScreenLambda(DeleteProfileViewModel deleteProfileViewModel, QrStreamController qrStreamController, ViewModelProvider.Factory factory) {
        this.classId = 0;
        this.model = deleteProfileViewModel;
        this.controller = qrStreamController;
        this.factory = factory;
    }

    /**
     * Mode 1 constructor: classId 1 selects the default branch; the changed argument is not
     * stored.
     */
    public DeleteProfileScreenLambda(ViewModelProvider.Factory factory, QrStreamController qrStreamController, DeleteProfileViewModel deleteProfileViewModel, int changed) {
        this.classId = 1;
        this.factory = factory;
        this.controller = qrStreamController;
        this.model = deleteProfileViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                invoke((Composer) composer, ((Integer) flags).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) composer, ((Integer) flags).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(Composer composer, int flags) {
        switch (this.classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Standard Compose skipping: when the low two flag bits equal 2, nothing changed
                // and skipping is allowed, so the body is skipped via skipToGroupEnd below.
                if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The three states are read at the top of every execution so later branches
                    // see current values.
                    State accountSyncState = AnchoredGroupPathApp.collectAsState(this.model.getAccountSyncState(), composerImpl, 0);
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
                    State confirmationDialogState = AnchoredGroupPathApp.collectAsState(this.model.getShowConfirmationDialog(), composerImpl, 0);
                    State loadingOverlayState = AnchoredGroupPathApp.collectAsState(this.model.getLoadingOverlayState(), composerImpl, 0);
                    Flow navigationAction = this.model.getNavigationAction();
                    // Runs on every execution; the controller receives whatever the model's
                    // navigation flow emits.
                    ProfileLoginUtilsKt.NavigationEffect(this.controller, navigationAction, composerImpl, 0);
                    DeleteProfileAccountSyncState deleteProfileAccountSyncState = (DeleteProfileAccountSyncState) accountSyncState.getValue();
                    // Sentinel returned by rememberedValue for an unfilled slot; each comparison
                    // below creates the callback once on first composition.
                    Object empty = Composer.Companion.getEmpty();
                    if (deleteProfileAccountSyncState instanceof DeleteProfileAccountSyncState.SyncSuccess) {
                        // Each branch gets its own replace group key so slot contents of one
                        // branch are never read as the other's.
                        composerImpl.startReplaceGroup(-448877901);
                        // Rebuilds the callback if the model instance differs from the one
                        // remembered, so it never targets a stale model.
                        boolean modelChanged = composerImpl.changedInstance(this.model);
                        Object deleteClickCallback = composerImpl.rememberedValue();
                        if (modelChanged || deleteClickCallback == empty) {
                            // Wraps the model's onDeleteProfileButtonClick as a Function0; the
                            // final 6 is one of the distinct small ints (6 to 10) given to each of
                            // these wrappers.
                            deleteClickCallback = new SlowVideoDeterminerViewController$showOrUpdateInfobar$1(0, this.model, DeleteProfileViewModel.class, "onDeleteProfileButtonClick", "onDeleteProfileButtonClick()V", 0, 6);
                            composerImpl.updateRememberedValue(deleteClickCallback);
                        }
                        L.DeleteProfileScreenMainView(this.model, (DeleteProfileAccountSyncState.SyncSuccess) deleteProfileAccountSyncState, (Function0) ((KFunction) deleteClickCallback), null, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else if (deleteProfileAccountSyncState instanceof DeleteProfileAccountSyncState.SyncScreen) {
                        composerImpl.startReplaceGroup(-448869671);
                        ViewModelProvider.Factory factory = this.factory;
                        PaymentKitFactory paymentKitFactory = new PaymentKitFactory(0);
                        // The sync screen gets the factory, the model and a fresh
                        // PaymentKitFactory(0) on each execution of this branch; it is not
                        // remembered.
                        TransactorKtUnresolvedKt.ProfileSyncScreen(factory, this.model, paymentKitFactory, null, null, composerImpl, 0, 24);
                        composerImpl.endReplaceGroup();
                    } else {
                        // Any sync state other than SyncSuccess or SyncScreen ends composition by
                        // throwing what this call returns.
                        throw PlayerSpeed$EnumUnboxingLocalUtility.m(-448880666, composerImpl, false);
                    }
                    // The dialog is drawn after the main content, so it sits on top of whichever
                    // branch ran.
                    if (((Boolean) confirmationDialogState.getValue()).booleanValue()) {
                        composerImpl.startReplaceGroup(-1029779066);
                        String title = CommonKt.stringResource(com.yandex.yazeka.R.string.profile_login_deletion_confirmation_dialog_title, composerImpl, 0);
                        String subtitle = CommonKt.stringResource(com.yandex.yazeka.R.string.profile_login_deletion_confirmation_dialog_subtitle, composerImpl, 0);
                        String confirmText = CommonKt.stringResource(com.yandex.yazeka.R.string.profile_login_deletion_confirmation_dialog_confirm, composerImpl, 0);
                        String cancelText = CommonKt.stringResource(com.yandex.yazeka.R.string.profile_login_deletion_confirmation_dialog_cancel, composerImpl, 0);
                        // The four rememberedValue reads in this group consume slots in order, so
                        // reordering them or inserting another remember between them shifts which
                        // callback each slot holds.
                        boolean cancelChanged = composerImpl.changedInstance(this.model);
                        Object cancelCallback = composerImpl.rememberedValue();
                        if (cancelChanged || cancelCallback == empty) {
                            // Cancel and dismiss both end up in onConfirmationDialogCancelled,
                            // built as separate wrappers (7 and 9), so tapping cancel and
                            // dismissing the dialog behave the same.
                            cancelCallback = new SlowVideoDeterminerViewController$showOrUpdateInfobar$1(0, this.model, DeleteProfileViewModel.class, "onConfirmationDialogCancelled", "onConfirmationDialogCancelled()V", 0, 7);
                            composerImpl.updateRememberedValue(cancelCallback);
                        }
                        Function0 onCancel = (Function0) ((KFunction) cancelCallback);
                        boolean confirmChanged = composerImpl.changedInstance(this.model);
                        Object confirmCallback = composerImpl.rememberedValue();
                        if (confirmChanged || confirmCallback == empty) {
                            // Only this callback forwards to
                            // onDeleteProfileConfirmationButtonClick; the delete button above only
                            // calls onDeleteProfileButtonClick.
                            confirmCallback = new SlowVideoDeterminerViewController$showOrUpdateInfobar$1(0, this.model, DeleteProfileViewModel.class, "onDeleteProfileConfirmationButtonClick", "onDeleteProfileConfirmationButtonClick()V", 0, 8);
                            composerImpl.updateRememberedValue(confirmCallback);
                        }
                        Function0 onConfirm = (Function0) ((KFunction) confirmCallback);
                        boolean dismissChanged = composerImpl.changedInstance(this.model);
                        Object dismissCallback = composerImpl.rememberedValue();
                        if (dismissChanged || dismissCallback == empty) {
                            dismissCallback = new SlowVideoDeterminerViewController$showOrUpdateInfobar$1(0, this.model, DeleteProfileViewModel.class, "onConfirmationDialogCancelled", "onConfirmationDialogCancelled()V", 0, 9);
                            composerImpl.updateRememberedValue(dismissCallback);
                        }
                        Function0 onDismiss = (Function0) ((KFunction) dismissCallback);
                        // The test tag lets UI tests find the dialog by
                        // "delete_profile_confirmation_dialog".
                        Modifier modifier = TestTagKt.testTag(Modifier.Companion, "delete_profile_confirmation_dialog");
                        // Argument order is confirm, dismiss, cancel, which differs from the order
                        // the callbacks were remembered in.
                        ConfirmationDialogKt.ConfirmationDialog(title, subtitle, confirmText, cancelText, onConfirm, onDismiss, onCancel, modifier, composerImpl, 12582912);
                        composerImpl.endReplaceGroup();
                    } else {
                        // Empty group keeps the slot table shape consistent when the dialog is
                        // hidden.
                        composerImpl.startReplaceGroup(-1029049357);
                        composerImpl.endReplaceGroup();
                    }
                    if (((Boolean) loadingOverlayState.getValue()).booleanValue()) {
                        // The overlay is composed last, above both the content and the dialog.
                        composerImpl.startReplaceGroup(-1029011134);
                        boolean overlayChanged = composerImpl.changedInstance(this.model);
                        Object overlayDismissCallback = composerImpl.rememberedValue();
                        if (overlayChanged || overlayDismissCallback == empty) {
                            overlayDismissCallback = new SlowVideoDeterminerViewController$showOrUpdateInfobar$1(0, this.model, DeleteProfileViewModel.class, "onLoadingOverlayDismissRequested", "onLoadingOverlayDismissRequested()V", 0, 10);
                            composerImpl.updateRememberedValue(overlayDismissCallback);
                        }
                        // The overlay's dismiss request goes to onLoadingOverlayDismissRequested;
                        // the first argument is null.
                        ProfileLoginLoadingOverlayKt.ProfileLoginLoadingOverlay(null, (Function0) ((KFunction) overlayDismissCallback), composerImpl, 0, 1);
                        composerImpl.endReplaceGroup();
                    } else {
                        // Empty group for the hidden-overlay case, mirroring the dialog's else
                        // branch.
                        composerImpl.startReplaceGroup(-1028871789);
                        composerImpl.endReplaceGroup();
                    }
                    // The non-short-circuit OR calls changedInstance for both objects every time,
                    // so both comparisons are recorded even when the first already reports a
                    // change.
                    boolean effectChanged = composerImpl.changedInstance(this.model) | composerImpl.changedInstance(lifecycleOwner);
                    Object onDispose = composerImpl.rememberedValue();
                    if (effectChanged || onDispose == empty) {
                        // Remembered effect callback capturing both the lifecycle owner and the
                        // model; it is replaced when either instance changes.
                        onDispose = new PdfViewerFragment$$ExternalSyntheticLambda2(29, lifecycleOwner, this.model);
                        composerImpl.updateRememberedValue(onDispose);
                    }
                    // Keyed on lifecycleOwner, so a new owner disposes the old effect and runs the
                    // callback again.
                    AnchoredGroupPathApp.DisposableEffect(lifecycleOwner, (Function1) onDispose, composerImpl);
                    return;
                }
                composerImpl.skipToGroupEnd();
                return;
            default:
                // Mode 1 calls the screen function again with the stored factory, controller and
                // model. The flags passed are updateChangedFlags(1), not the flags received.
                L.DeleteProfileScreen(this.factory, this.controller, this.model, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return;
        }
    }
}
