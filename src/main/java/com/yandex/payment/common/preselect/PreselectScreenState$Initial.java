/*
 * Starting state without data, exposed as a shared static instance.
 */
package com.yandex.payment.common.preselect;

public final class PreselectScreenState$Initial extends PreselectScreenState {
    public static final PreselectScreenState$Initial INSTANCE = new PreselectScreenState$Initial();
}
