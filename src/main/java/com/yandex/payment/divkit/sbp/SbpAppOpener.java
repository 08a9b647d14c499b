package com.yandex.payment.divkit.sbp;

import kotlin.jvm.functions.Function0;

/**
 * Fields start as false and null by default until a caller sets them.
 */
public final class SbpAppOpener {
    public boolean shouldOpenBank;
    public Function0 stopPolling;
}
