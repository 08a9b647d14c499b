/*
 * Callbacks for opening plus points info by currency and a license agreement by URL.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers;

import com.yandex.pay.base.api.CurrencyCode;

public interface IBottomBarActionsHandler {

    void openPlusPointsInfo(CurrencyCode currencyCode);

    void openLicenseAgreement(String url);
}
