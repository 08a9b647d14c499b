/*
 * Exposes getters for the chooser component's view model factory, account list branding, UI
 * language provider and progress properties, plus a flag telling whether it is white-label.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import com.yandex.passport.api.AccountListBranding;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.common.ui.progress.ProgressProperties;

public interface BouncerMasterChooserComponent {
    BouncerMasterChooserViewModel$Factory getViewModelFactory();

    AccountListBranding getBranding();

    UiLanguageProvider getUiLanguageProvider();

    ProgressProperties getProgressProperties();

    boolean isWhiteLabel();
}
