/*
 * Immutable result of binding a new card, holding only its binding id.
 */
package com.yandex.xplat.payment.sdk;

public final class NewCardBindingResponse {

    public final String bindingId;

    public NewCardBindingResponse(String bindingId) {
        this.bindingId = bindingId;
    }
}
