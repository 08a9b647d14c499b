package com.yandex.pay.base.core.models.contacts;

/**
 * {@link Contact} contact submit changes state.
 */
public interface ContactSubmitChangesState {
}
