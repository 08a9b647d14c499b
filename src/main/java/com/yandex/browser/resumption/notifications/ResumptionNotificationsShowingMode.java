/*
 * SINGLE shows at most one notification per task run, while ALL tries every spec.
 */
package com.yandex.browser.resumption.notifications;

public enum ResumptionNotificationsShowingMode {
    SINGLE,
    ALL,
}
