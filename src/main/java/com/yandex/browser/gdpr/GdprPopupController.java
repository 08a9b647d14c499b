/*
 * Decides on each activity resume whether to show a GDPR consent popup and, if so, builds and
 * shows it through the common onboarding popup factory. The constructor registers the controller
 * with the activity dispatcher, and only the resume callback does any work. showRequested stops
 * repeat requests for the life of the controller. Whenever the decision is not to show, the
 * popup_shown preference is written, so later resumes and later runs skip the checks.
 */
package com.yandex.browser.gdpr;

import android.content.Intent;
import android.os.Bundle;
import android.os.LocaleList;
import android.telephony.TelephonyManager;

import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda2;
import androidx.core.os.LocaleListCompat;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.onboarding.TriggerRestrictions;
import com.yandex.onboarding.view.CommonPopupParams;
import com.yandex.onboarding.view.CommonPopupParams$Builder;
import com.yandex.yazeka.R;

import kotlin.Lazy;

import org.chromium.base.CommandLine;

public final class GdprPopupController implements ActivityCreate, ActivityPauseResume {
    /**
     * Kept lazy so the factory is resolved only when a popup is actually shown.
     */
    public final com.yandex.yatagan.Lazy gdprPopupFactory;
    /**
     * Its reporter field holds a lazy TelephonyManager, and its class supplies the static isInGDPR
     * region check.
     */
    public final DivErrorsReporterImpl skipConditionController;
    /**
     * Set once a popup is requested and never cleared here, so one controller shows at most one
     * popup.
     */
    public boolean showRequested;

    public GdprPopupController(ActivityCallbackDispatcher activityCallbackDispatcher, com.yandex.yatagan.Lazy gdprPopupFactory, DivErrorsReporterImpl skipConditionController) {
        this.gdprPopupFactory = gdprPopupFactory;
        this.skipConditionController = skipConditionController;
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override
    public final void onActivityResume() {
        // After a request, later resumes neither rebuild the popup nor write the preference.
        if (this.showRequested) {
            return;
        }
        boolean showPopup = false;
        // The disable-popups switch or an earlier shown flag leaves showPopup false, which leads
        // to the preference write below.
        if (!CommandLine.sInstance.hasSwitch("disable-popups") && !CommonPreferences.getBoolean("com.yandex.browser.gdpr.popup_shown", false)) {
            boolean isInGDPR;
            DivErrorsReporterImpl divErrorsReporterImpl = this.skipConditionController;
            TelephonyManager telephonyManager = (TelephonyManager) ((Lazy) divErrorsReporterImpl.reporter).getValue();
            LocaleListCompat localeList = LocaleListCompat.wrap(LocaleList.getDefault());
            // The user is in a GDPR region by locale, configured country or network country.
            if (localeList.isEmpty() || !DivErrorsReporterImpl.isInGDPR(localeList.get(0).getCountry())) {
                // An empty locale list or a non-GDPR locale country falls through to the
                // configured country, and then to the network country ISO. For example, a US
                // locale with a non-GDPR configured country makes the network country decide.
                if (!DivErrorsReporterImpl.isInGDPR(ConfigCore.getCountryCode())) {
                    isInGDPR = DivErrorsReporterImpl.isInGDPR(telephonyManager.getNetworkCountryIso());
                } else {
                    isInGDPR = true;
                }
            } else {
                isInGDPR = true;
            }
            // welcome_popups_enabled counts as true when it was never set.
            showPopup = isInGDPR && CommonPreferences.getBoolean("welcome_popups_enabled", true);
        }
        if (showPopup) {
            showRequested = true;
            GdprPopupFactory factory = (GdprPopupFactory) gdprPopupFactory.get();
            CommonPopupFactoryImpl popupFactory = factory.popupFactory;
            CommonPopupParams$Builder builder = popupFactory.createParamsBuilder(PopupIdentity$Gdpr.INSTANCE);
            builder.title(R.string.bro_gdpr_popup_title);
            builder.description = R.string.bro_gdpr_popup_content_neurobrowser;
            builder.onDescriptionInflated = new GdprPopupFactoryLambda0(factory, 0);
            builder.positiveText(R.string.bro_gdpr_popup_button);
            builder.onShow = new GdprPopupFactoryLambda1(0);
            builder.onDismiss = new ComposerKt$$ExternalSyntheticLambda2(factory, 14);
            builder.textCenterGravity = true;
            builder.restrictions = new TriggerRestrictions("none");
            builder.outboundTapEnabled = false;
            builder.enablePromoLogging = false;
            CommonPopupParams popup = builder.build();
            // Returning here skips the popup_shown write, so this path leaves the preference
            // unchanged.
            new CommonPopupFactoryImpl.CommonPopup(popupFactory, popup).show();
            return;
        }
        // Reached for every resume that does not show the popup, including the command-line switch
        // and non-GDPR users, so the region checks stop after the first decision not to show.
        CommonPreferences.setBoolean("com.yandex.browser.gdpr.popup_shown", true);
    }
}
