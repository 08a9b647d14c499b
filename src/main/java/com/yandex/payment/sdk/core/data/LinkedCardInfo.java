/*
 * Immutable record of a linked card's suffix, card system, CVV digit count and method, with
 * equality and hashing over all four fields.
 */
package com.yandex.payment.sdk.core.data;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

public final class LinkedCardInfo {
    public final String cardSuffix;
    public final String cardSystem;
    public final int cvvDigitsCount;
    public final String method;

    public LinkedCardInfo(String cardSuffix, String cardSystem, int cvvDigitsCount, String method) {
        this.cardSuffix = cardSuffix;
        this.cardSystem = cardSystem;
        this.cvvDigitsCount = cvvDigitsCount;
        this.method = method;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; any other object must be a LinkedCardInfo with
        // all four fields equal.
        if (this != obj) {
            if (obj instanceof LinkedCardInfo) {
                LinkedCardInfo linkedCardInfo = (LinkedCardInfo) obj;
                // Strings are compared with this object's equals, so a null cardSuffix, cardSystem
                // or method here throws NullPointerException.
                if (this.cardSuffix.equals(linkedCardInfo.cardSuffix) && this.cardSystem.equals(linkedCardInfo.cardSystem) && this.cvvDigitsCount == linkedCardInfo.cvvDigitsCount && this.method.equals(linkedCardInfo.method)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash reads the same four fields that equals compares, so equal cards get equal hashes; a
        // null string field throws NullPointerException.
        int partial = Key$$ExternalSyntheticOutline0.m(this.cardSuffix.hashCode() * 31, 31, this.cardSystem);
        int combined = TLocalIoTSource$$ExternalSyntheticOutline0.m(this.cvvDigitsCount, partial, 31);
        return this.method.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return ZoomStateImpl$$ExternalSyntheticOutline0.m("LinkedCardInfo(cardSuffix=", this.cardSuffix, ", cardSystem=", this.cardSystem, ", cvvDigitsCount=").append(this.cvvDigitsCount).append(", method=").append(this.method).append(")").toString();
    }
}
