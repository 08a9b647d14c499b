/*
 * Loading state without data; callers can reuse the static INSTANCE rather than build new objects.
 */
package com.yandex.payment.common.preselect;

/**
 * Состояние загрузки
 */
public final class PreselectScreenState$Loading extends PreselectScreenState {
    public static final PreselectScreenState$Loading INSTANCE = new PreselectScreenState$Loading();
}
