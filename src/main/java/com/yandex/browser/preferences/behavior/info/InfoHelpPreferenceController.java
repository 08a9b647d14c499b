/*
 * Turns a click on a settings entry into navigation. The integer type fixed at construction
 * selects one ContentRouter method, and each click invokes exactly that one. Types 0 to 17 each
 * have their own destination, and any other value opens voice settings.
 */
package com.yandex.browser.preferences.behavior.info;

import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.browser.preferences.navigation.ContentRouter;

public final class InfoHelpPreferenceController implements PreferenceController {

    // Selects which screen a click opens.
    public final int mType;
    /**
     * Performs all navigation; the controller holds no other state besides the type.
     */
    public final ContentRouter mContentRouter;

    public InfoHelpPreferenceController(ContentRouter contentRouter, int type) {
        this.mType = type;
        this.mContentRouter = contentRouter;
    }

    @Override
    public void onClick() {
        // Every branch returns right after its single router call, so one click never reaches two
        // destinations. This numbering is separate from the appearance classes' numbering: type 0
        // here opens the help URL, while help is type 4 in InfoDebugPanelNewAppearance.
        switch (mType) {
            case 0:
                this.mContentRouter.openHelpUrlInNewTab();
                return;
            case 1:
                this.mContentRouter.openAntiAdSettings();
                return;
            case 2:
                this.mContentRouter.openProfileLoginScreen();
                return;
            case 3:
                this.mContentRouter.openChromeStore();
                return;
            case 4:
                this.mContentRouter.openExtensionsDeveloperFeedback();
                return;
            case 5:
                this.mContentRouter.openExtensionsTune();
                return;
            case 6:
                this.mContentRouter.openAbout();
                return;
            case 7:
                this.mContentRouter.openBetaTelegramChannel();
                return;
            case 8:
                this.mContentRouter.openNewDebugPanel();
                return;
            case 9:
                this.mContentRouter.openExternalDebugPanel();
                return;
            case 10:
                this.mContentRouter.openSendFeedbackUrl();
                return;
            case 11:
                this.mContentRouter.openNotifications();
                return;
            case 12:
                this.mContentRouter.openCloseUnusedTabsSettings();
                return;
            case 13:
                this.mContentRouter.openPersonalDataSettings();
                return;
            case 14:
                this.mContentRouter.openClearDataSettings();
                return;
            case 15:
                this.mContentRouter.openPassCodeSettings();
                return;
            case 16:
                this.mContentRouter.openContentFilterSettings();
                return;
            case 17:
                this.mContentRouter.openCountriesSettings();
                return;
            // Covers every type outside 0 to 17, including negatives, so an unexpected value still
            // navigates to voice settings rather than doing nothing.
            default:
                this.mContentRouter.openVoiceSettings();
                return;
        }
    }
}
