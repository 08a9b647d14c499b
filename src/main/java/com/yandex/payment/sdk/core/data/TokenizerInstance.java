/*
 * Immutable value pairing an instance URL with an instance ID, with equals and hashCode built on
 * both.
 */
package com.yandex.payment.sdk.core.data;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class TokenizerInstance {
    public final String instanceURL;
    public final String instanceID;

    public TokenizerInstance(String instanceURL, String instanceID) {
        this.instanceURL = instanceURL;
        this.instanceID = instanceID;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true; otherwise both strings must match by equals, and a null
        // field on this side throws NullPointerException.
        if (this != obj) {
            if (obj instanceof TokenizerInstance) {
                TokenizerInstance tokenizerInstance = (TokenizerInstance) obj;
                if (this.instanceURL.equals(tokenizerInstance.instanceURL) && this.instanceID.equals(tokenizerInstance.instanceID)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; the URL hash is multiplied by 31 and the ID hash
        // added, wrapping on overflow as int arithmetic does.
        return this.instanceID.hashCode() + (this.instanceURL.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return ZoomStateImpl$$ExternalSyntheticOutline0.m_2("TokenizerInstance(instanceURL=", this.instanceURL, ", instanceID=", this.instanceID, ")");
    }
}
