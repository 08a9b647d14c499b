/*
 * Sealed root of contacts state, allowing only the loaded Data case and the Initial case.
 */
package com.yandex.pay.base.core.models.contacts;

public sealed interface ContactsState permits ContactsState$Data, ContactsState$Initial {
}
