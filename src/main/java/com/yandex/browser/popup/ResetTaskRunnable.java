package com.yandex.browser.popup;

import com.yandex.browser.onboarding.alicesearch.SearchWithAliceOnboardingPopupController;
import com.yandex.browser.tabs.tablist.TabHelper;

// Runs one of several actions on the target, chosen by classId.
public final class ResetTaskRunnable implements Runnable
{
    /**
     * classId picks the branch, and target must have the type that branch casts to, or run throws
     * ClassCastException. An id with no branch throws IllegalStateException.
     */
    public final int classId;
    public final Object target;

    public ResetTaskRunnable(Object obj, int id) {
        classId = id;
        target = obj;
    }

    @Override
    public final void run()
    {
        switch (classId) {
            // Kind 0 moved, body unchanged, to PopupViewController$ShowPopupRunnable.
            // Kind 1 moved, body unchanged, to BlockedAdCountHolder$ThrottledCount$UpdateStepRunnable.
            case 2: {
                SearchWithAliceOnboardingPopupController alicePopupController = (SearchWithAliceOnboardingPopupController) target;
                alicePopupController._isShowing = false;
                // This runnable is itself a dismiss observer. Removing itself means it fires only
                // once.
                alicePopupController.divPopup.dismissListeners.removeObserver(this);
                return;
            }
            // Kind 3 moved, body unchanged, to YandexTabImpl$ShowDialogRunnable.
            // Kind 4 moved, body unchanged, to ResetDialogViewController$1$NativeResetRunnable.
            // Kind 5 moved, body unchanged, to CvcUnmaskDialogController$ShowKeyboardRunnable.
            // Kind 6 moved, body unchanged, to PreferenceClickDispatcher$DismissPopupRunnable.
            // Kind 7 (a popup shown from NodeChain.buffer), created under the name
            // PopupViewController$ResetTaskRunnable, stands as
            // MergeConflictsController$PreferenceClickListener$ShowDialogRunnable.
            // Kind 8 moved, body unchanged, to Storage$MergeSuccessDismissRunnable.
            // Kind 9 moved, body unchanged, to DialogsControllerBridge$AllowScrollDismissRunnable.
            // Kind 10 moved, body unchanged, to LoginViewController$KeyboardRunnable
            // (com.yandex.browser.passman.password.detail).
            // Kinds 11 and 13 moved, bodies unchanged, to
            // MergedFocusChangeListener$ConfirmationKeyboardRunnable and $CreationKeyboardRunnable.
            // Kinds 12 and 14 moved, bodies unchanged, to
            // FirstScreenCallbacks$ConfirmationFocusRunnable and $CreationFocusRunnable.
            // Kind 15 moved, body unchanged, to PassmanFragmentController$ShowResetDialogRunnable.
            // Kind 16 moved, body unchanged, to SafeAuthenticationCallback$ResetViewStateRunnable.
            // Kind 17 moved, body unchanged, to
            // PasswordDialogBodyViewController$PasswordFocusChangeListener$ShowKeyboardRunnable.
            // Kind 18 (the power saving mode startup task) moved, body unchanged, to
            // PowerSavingModeController$InitRunnable.
            // Kind 19 moved, body unchanged, to
            // FullscreenTransitions$AnimatePanelsExitingState$AnimationTask.
            // Kind 20 (the print job watcher, StartupInfoFetcher$1's fields) was cut: no file
            // creates it.
            // Kind 21 moved, body unchanged, to BrowserSessionBackend$1$CompleteRunnable.
            // Kind 22 moved, body unchanged, to
            // AliceCloud2OnboardingController$Session$FirstStepRunnable.
            // Kind 23 moved, body unchanged, to
            // PhoneVoiceSearchController$LanguagesTimeoutRunnable.
            // Kind 24 moved, body unchanged, to StartupInfoProvider$RequestTask.
            // Kind 25 (UserFeedbackPopup$1, in no file) was cut: no file creates it.
            // Kind 26 (read as com.yandex.div.DivAction.url, in no file) was cut: no file creates
            // it.
            // Kind 27 moved, body unchanged, to AddEditBookmarkActivity$HideErrorRunnable.
            case 28:
                ((TabHelper) target).notifyItemDataChanged();
                return;
            // The default branch (kind 29, the education-mode fab reset) moved, body unchanged, to
            // EducationFabViewState$ResetTask.
            default:
                throw new IllegalStateException("Unknown classId " + classId);
        }
    }
}
