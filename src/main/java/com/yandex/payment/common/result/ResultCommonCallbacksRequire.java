package com.yandex.payment.common.result;

/**
 * Общая точка установки коллбеков для результата предвыбора.
 */
public interface ResultCommonCallbacksRequire {}
