/*
 * Single setter through which license callbacks are installed.
 */
package com.yandex.payment.common.license;

public interface LicenseCommonCallbacksRequire {
    void setCallback(LicenseCallbacks callbacks);
}
