/*
 * Assertion reporter that only stores the client it is given, as the public facade field that
 * AssertionUiErrorHandler reads before posting an error.
 */
package com.yandex.browser.assertionui;

import com.yandex.android.common.assertion.AssertionReporter;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;

public final class AssertionUiReporter implements AssertionReporter {
    public final MapiClientImpl facade;

    public AssertionUiReporter(MapiClientImpl mapiClientImpl) {
        this.facade = mapiClientImpl;
    }
}
