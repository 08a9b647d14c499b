/*
 * Content provider that runs the superclass setup, reads a GlobalEnvironment field, and hands a
 * BrowserProvider$1 task to a UI-thread runner before reporting successful creation.
 */
package com.yandex.yazeka;

import com.yandex.browser.BrowserProvider$1;
import com.yandex.browser.base.GlobalEnvironment;
import com.yandex.pay.base.api.YPay;

import org.chromium.chrome.browser.base.SplitCompatContentProvider;

public class BrowserProvider extends SplitCompatContentProvider {
    @Override
    public final boolean onCreate() {
        super.onCreate();
        // Reading the field makes sure GlobalEnvironment is initialized.
        int sRepeatCount = GlobalEnvironment.sRepeatCount;
        YPay.runOnUiThreadBlockingNoException(new BrowserProvider$1(this, 0));
        return true;
    }
}
