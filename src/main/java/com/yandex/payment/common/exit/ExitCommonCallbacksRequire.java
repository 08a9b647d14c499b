/*
 * Single setter through which exit callbacks are passed in.
 */
package com.yandex.payment.common.exit;

public interface ExitCommonCallbacksRequire {
    void setCallback(ExitCallbacks callbacks);
}
