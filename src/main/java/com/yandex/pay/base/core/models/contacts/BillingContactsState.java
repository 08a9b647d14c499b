/*
 * Sealed root of billing contacts state, closed to the loaded Data case and the not-yet-loaded
 * Initial case.
 */
package com.yandex.pay.base.core.models.contacts;

public sealed interface BillingContactsState permits BillingContactsState$Data, BillingContactsState$Initial {
}
