/*
 * Aggregate navigation contract for the settings screens. It joins the language, font size, site
 * capabilities and clear-data routers and adds one method per destination, such as about, search
 * engine, notifications, voice, debug panels, and help or feedback pages. An implementer must
 * provide every one of them.
 */
package com.yandex.browser.preferences.navigation;

public interface ContentRouter extends ManualLanguageSelectionRouter, FontSizePreferenceRouter, SiteCapabilitiesRouter, ClearDataRouter {
    void openAbout();

    void openAliceResponseLanguageSettings();

    void openAntiAdSettings();

    void openBetaTelegramChannel();

    void openBlockerExtensions();

    void openChromeStore();

    @Override // com.yandex.browser.preferences.navigation.ClearDataRouter
    void openClearDataSettings();

    void openCloseUnusedTabsSettings();

    void openContentFilterSettings();

    void openCountriesSettings();

    void openExtensionsDeveloperFeedback();

    void openExtensionsTune();

    void openExternalDebugPanel();

    void openHelpUrlInNewTab();

    void openNewDebugPanel();

    void openNotifications();

    void openPassCodeSettings();

    void openPersonalDataSettings();

    void openPowerSavingModeSettings();

    void openProfileLoginScreen();

    void openSearchEngineSettings();

    void openSendFeedbackUrl();

    void openTabGroupsBottomSheet();

    void openVoiceSettings();
}
