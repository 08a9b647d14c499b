/*
 * Puts the voice search bottom-sheet dialog on screen for a caller, but only the single-argument
 * openVoiceSearch does any work; the other overrides are empty. The view controller is wrapped in
 * a Lazy and fetched with get() only when a search opens. Opening hides the keyboard, sets the
 * dialog's dismiss and setup callbacks, and shows the dialog unless a fragment with its tag
 * already exists. It then stores the source code on the controller.
 */
package com.yandex.browser.speech;

import androidx.fragment.app.FragmentActivity;

import com.yandex.alice.voice.neon.NeonVoiceSearchViewController;
import com.yandex.alice.voice.neon.NeonVoiceSearchViewController$$ExternalSyntheticLambda0;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.yatagan.Lazy;
import com.yandex.xplat.common.KromiseKt$$ExternalSyntheticLambda0;

public final class NeonVoiceSearchControllerImpl implements BaseVoiceSearchController {
    public final KeyboardController keyboardController;
    /**
     * Resolved through get() inside openVoiceSearch, so it is not fetched while this object is
     * being built.
     */
    public final Lazy neonVoiceSearchViewController;

    public NeonVoiceSearchControllerImpl(Lazy neonVoiceSearchViewController, BrowserKeyboardController browserKeyboardController) {
        this.neonVoiceSearchViewController = neonVoiceSearchViewController;
        this.keyboardController = browserKeyboardController;
    }

    @Override // com.yandex.browser.speech.VoiceSearchController
    public final void cancelVoiceSearch() {
    }

    @Override // com.yandex.browser.speech.VoiceSearchController
    public final void dismissVoiceSearch() {
    }

    @Override // com.yandex.browser.speech.VoiceSearchController
    public final void openVoiceSearch(int i) {
        ((BrowserKeyboardController) this.keyboardController).hideKeyboard(false);
        NeonVoiceSearchViewController neonVoiceSearchViewController = (NeonVoiceSearchViewController) this.neonVoiceSearchViewController.get();
        // The callbacks are set again on every open, even when the dialog is already showing, so
        // later calls replace the earlier listeners.
        neonVoiceSearchViewController.getBottomSheetDialog().setDismissListener(new NeonVoiceSearchViewController$$ExternalSyntheticLambda0(neonVoiceSearchViewController, 2));
        neonVoiceSearchViewController.getBottomSheetDialog().setSpeechkitSetupCallback(new KromiseKt$$ExternalSyntheticLambda0(neonVoiceSearchViewController, 2));
        FragmentActivity fragmentActivity = neonVoiceSearchViewController.activity;
        // The tag check stops a second dialog from stacking when the search is opened twice.
        if (fragmentActivity.getSupportFragmentManager().findFragmentByTag("NEON_VOICE_SEARCH_DIALOG_FRAGMENT") == null) {
            // showNow commits at once, so a call that comes right after this one already finds the
            // tag.
            neonVoiceSearchViewController.getBottomSheetDialog().showNow(fragmentActivity.getSupportFragmentManager(), "NEON_VOICE_SEARCH_DIALOG_FRAGMENT");
        }
        ((NeonVoiceSearchViewController) this.neonVoiceSearchViewController.get())._source = i;
    }

    /**
     * This overload does nothing, so callers that pass the extra argument get no dialog.
     */
    @Override // com.yandex.browser.speech.VoiceSearchController
    public final void openVoiceSearch(int i, WebViewLambda5 webViewLambda5) {
    }
}
