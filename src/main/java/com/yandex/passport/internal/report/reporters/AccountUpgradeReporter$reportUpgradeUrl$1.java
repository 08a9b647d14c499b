/*
 * Converts a CommonUrl to its URL string as a stateless Kotlin one-argument function, reused
 * through one shared instance.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.common.url.CommonUrl;

import kotlin.jvm.functions.Function1;

public final class AccountUpgradeReporter$reportUpgradeUrl$1 implements Function1 {
    public static final AccountUpgradeReporter$reportUpgradeUrl$1 INSTANCE = new AccountUpgradeReporter$reportUpgradeUrl$1();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a CommonUrl throws ClassCastException; a null passes the cast
        // but fails on the next line.
        CommonUrl commonUrl = (CommonUrl) obj;
        return commonUrl.getUrlString();
    }
}
