/*
 * Holds the activity and lazily resolved dependencies used by the tracker-protection popups, and
 * shows the confirmation popup for disabling protection. The given client is wrapped in a
 * NucErrorHandlerImpl together with the popup factory. The popup's positive button calls that
 * wrapper's disableProtection, and dismissing the popup calls its finish.
 */
package com.yandex.browser.ytp.ui;

import kotlin.collections.CollectionsKt;
import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.onboarding.view.CommonPopupParams;
import com.yandex.onboarding.view.CommonPopupParams$Builder;
import com.yandex.pay.NucErrorHandlerImpl;
import com.yandex.yazeka.R;

import java.util.Arrays;


public final class YtpPopups {
    public final Activity mActivity;
    public final Lazy
            mReporter;
    public final Lazy
            mPopupFactoryLazy;
    public final Lazy mNotificationsController;
    public final DoubleCheckProvider mPageReloadInfoBarLayout;
    public final Lazy mWindowFactory;

    public YtpPopups(
            YandexBrowserMainActivity activity,
            Lazy windowFactory,
            Lazy notificationsController,
            Lazy reporter,
            DoubleCheckProvider pageReloadInfoBarLayout,
            Lazy popupFactoryLazy
    ) {
        mActivity = activity;
        mWindowFactory = windowFactory;
        mNotificationsController = notificationsController;
        mReporter = reporter;
        mPopupFactoryLazy = popupFactoryLazy;
        mPageReloadInfoBarLayout = pageReloadInfoBarLayout;
    }

    public final void showDisableProtectionPopup(YtpPopups$Client client) {
        // The same factory instance wraps the client, makes the params builder and creates the
        // popup.
        CommonPopupFactoryImpl commonPopupFactory =
                (CommonPopupFactoryImpl) mPopupFactoryLazy.get();
        NucErrorHandlerImpl popupClient =
                new NucErrorHandlerImpl(commonPopupFactory, client);
        // The builder is keyed by the DISABLE_PROTECTION_POPUP identity and then filled with the
        // title, explanation, allow-cookies and cancel strings, with buttons stacked vertically
        // and text centered.
        CommonPopupParams$Builder builder = commonPopupFactory
                .createParamsBuilder(PopupIdentity$Gdpr.DISABLE_PROTECTION_POPUP);
        builder.title(R.string.bro_ytp_disable_popup_title);
        builder.description = R.string.bro_ytp_disable_popup_explanation;
        builder.positiveText(R.string.bro_ytp_disable_popup_allow_cookies);
        builder.negativeText(R.string.bro_ytp_disable_popup_cancel);
        builder.verticalButtons = true;
        builder.textCenterGravity = true;
        // Adds the restrictions this popup ignores; the list is built empty.
        String[] ignoredRestrictions = (String[]) CollectionsKt
                .build(CollectionsKt.createListBuilder())
                .toArray(new String[0]);
        CollectionsKt.addAll(builder.ignoreRestrictions,
                Arrays.copyOf(ignoredRestrictions, ignoredRestrictions.length));
        // Bound method references capture this popupClient now, so each shown popup keeps its own
        // client even if this method runs again for another one.
        builder.positiveAction = popupClient::disableProtection;
        builder.onDismiss = popupClient::finish;
        CommonPopupParams params = builder.build();
        // The popup is shown at once with the built params, and no reference to it is kept here.
        new CommonPopupFactoryImpl.CommonPopup(commonPopupFactory, params).show();
    }
}
