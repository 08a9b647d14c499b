package com.yandex.payment.common.preselect;

/**
 * Общая точка установки коллбеков для предвыбора.
 */
public interface PreselectCommonCallbacksRequire {}
