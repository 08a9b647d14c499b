/*
 * Groups three collaborators (a ShowFabRule, a QrStreamController and a PreferencesManager) in
 * final fields. There is no behaviour besides the constructor storing them.
 */
package com.yandex.browser.tabs.fab.translator;

import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.imagesearch.qr.QrStreamController;

public final class DropFabResultHelper {
    public final ShowFabRule mShowFabRule;
    public final QrStreamController mDropResultInfoBarController;
    public final PreferencesManager mPreferenceHolders;

    /**
     * Constructor.
     *
     * @param showFabRule                 ShowFabRule
     * @param dropResultInfoBarController QrStreamController
     * @param preferenceHolders           PreferencesManager
     */
    public DropFabResultHelper(final ShowFabRule showFabRule,
                               final QrStreamController dropResultInfoBarController,
                               final PreferencesManager preferenceHolders) {
        // No checks are made, so each argument, null included, is stored exactly as passed.
        mShowFabRule = showFabRule;
        mDropResultInfoBarController = dropResultInfoBarController;
        mPreferenceHolders = preferenceHolders;
    }

}
