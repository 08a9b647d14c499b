/*
 * Wrapper around a raw list of bank application entries, keeping the same list reference passed
 * in.
 */
package com.yandex.xplat.payment.sdk;

import java.util.ArrayList;

public final class NspkMembersResponse {
    public final ArrayList items;

    public NspkMembersResponse(ArrayList items) {
        this.items = items;
    }
}
