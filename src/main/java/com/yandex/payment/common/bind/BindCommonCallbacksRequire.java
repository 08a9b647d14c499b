package com.yandex.payment.common.bind;

/**
 * Общая точка установки коллбеков для биндинга.
 */
public interface BindCommonCallbacksRequire {
    /**
     * Takes one DKBindCallbacks, which combines bind, pay, button and NFC callbacks.
     */
    void setBindCallback(DKBindCallbacks bindCallbacks);
}
