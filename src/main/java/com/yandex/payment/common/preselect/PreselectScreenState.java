package com.yandex.payment.common.preselect;

/**
 * Модель состояния экрана предвыбора
 */
public abstract class PreselectScreenState {
}
