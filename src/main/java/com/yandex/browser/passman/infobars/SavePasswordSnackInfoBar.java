/*
 * A snackbar infobar whose behavior depends on which constructor built it. Variant 0 runs a
 * wrapped runnable when its button is clicked. Variant 1 moves a sign-in dialog controller into a
 * retry state. In both cases the bar dismisses itself after handling the click.
 */
package com.yandex.browser.passman.infobars;

import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.popup.PopupWindow$2$$ExternalSyntheticLambda0;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda2;
import com.yandex.browser.sync.signin.portal.account.PassportExplicitSigninDialogController;
import org.chromium.chrome.browser.infobar.SnackbarInfoBar;

public final class SavePasswordSnackInfoBar extends SnackbarInfoBar {
    /**
     * Fixed per instance at 0 or 1 by the constructor. It selects both the identifier returned and
     * the click behavior.
     */
    public final int mVariant;
    /**
     * Typed Object because its real type follows mVariant: WebViewLambda5 for 0 and
     * AwaitAuthResultState for 1. The casts in onButtonClicked depend on that pairing.
     */
    public final Object mButtonClickListener;

    @Override
    public final int getInfoBarIdentifier() {
        // Any value other than 0 takes the default, so variant 1 reports 8216.
        switch (mVariant) {
            case 0:
                return 8204;
            default:
                return 8216;
        }
    }

    public SavePasswordSnackInfoBar(PassportExplicitSigninDialogController.AwaitAuthResultState listener, RTMLibRTReporter$$ExternalSyntheticLambda2 onDismiss, String message, String button) {
        super(onDismiss, message, button);
        mVariant = 1;
        mButtonClickListener = listener;
    }

    public SavePasswordSnackInfoBar(SafePdfLoader listener, WebViewLambda5 buttonClickListener, String message, String button) {
        super(listener, message, button);
        mVariant = 0;
        mButtonClickListener = buttonClickListener;
    }

    @Override
    public final void onButtonClicked(boolean z) {
        switch (mVariant) {
            case 0:
                PopupWindow$2$$ExternalSyntheticLambda0 runnable = (PopupWindow$2$$ExternalSyntheticLambda0) ((WebViewLambda5) mButtonClickListener).target;
                runnable.run();
                dismissJavaOnlyInfoBar();
                return;
            default:
                PassportExplicitSigninDialogController.AwaitAuthResultState listener = (PassportExplicitSigninDialogController.AwaitAuthResultState) mButtonClickListener;
                PassportExplicitSigninDialogController parent = listener.mParent;
                // The retry state is built from the same parent, mTabId and mPassportTld as the
                // awaiting state, so the retry keeps that tab and TLD.
                parent.setState(new PassportExplicitSigninDialogController.RetryAuthState(parent, listener.mTabId, listener.mPassportTld));
                dismissJavaOnlyInfoBar();
                return;
        }
    }
}
