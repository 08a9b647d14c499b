package com.yandex.payment.sdk.core.impl.google;

import com.yandex.payment.sdk.core.data.GooglePayAllowedCardNetworks;
import com.yandex.payment.sdk.core.data.GooglePayData;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.ui.BaseActivity;

/**
 * What a Google Pay payment needs: the merchant's Google Pay data, the handler of the activity that
 * shows the Google Pay sheet, the build config that picks the test or production environment, and
 * the allowed card networks. The handler is null when the app set no Google Pay.
 */
public final class GooglePayWrapper {

    public final GooglePayData googlePayData;

    public final BaseActivity.GooglePayActivityHandler activityHandler;

    public final LibraryBuildConfig buildConfig;

    public final GooglePayAllowedCardNetworks allowedCardNetworks;

    public GooglePayWrapper(GooglePayData googlePayData,
                            BaseActivity.GooglePayActivityHandler activityHandler,
                            LibraryBuildConfig buildConfig,
                            GooglePayAllowedCardNetworks allowedCardNetworks) {
        this.googlePayData = googlePayData;
        this.activityHandler = activityHandler;
        this.buildConfig = buildConfig;
        this.allowedCardNetworks = allowedCardNetworks;
    }
}
