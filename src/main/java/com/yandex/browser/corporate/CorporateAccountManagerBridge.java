/*
 * Offers one static method whose body calls BuildConfig.get() and discards the result.
 */
package com.yandex.browser.corporate;

import com.yandex.browser.BuildConfig;

public final class CorporateAccountManagerBridge {
    public static void removeAllAccounts() {
        BuildConfig.get();
    }
}
