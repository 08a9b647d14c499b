/*
 * Immutable pair of uid and token. Equality and hash use both fields, and the text form hides most
 * of the token.
 */
package com.yandex.quark.auth;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import kotlin.text.StringsKt;

public final class AccountInfo {
    public final String token;
    public final String uid;

    public AccountInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AccountInfo) && this.uid.equals(((AccountInfo) other).uid) && this.token.equals(((AccountInfo) other).token);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes of both fields, so objects that are equal also hash alike.
        return (this.uid.hashCode() * 31) + this.token.hashCode();
    }

    @Override
    public final String toString() {
        // Only the first four characters of the token are shown
        String obfToken;
        // A ten-character token prints as its first four characters followed by six asterisks. A
        // token of four or fewer characters prints as asterisks only, one per character.
        if (this.token.length() > 4) {
            obfToken = TLocalIoTSource$$ExternalSyntheticOutline0.m(this.token.substring(0, 4),
                    StringsKt.repeat("*", this.token.length() - 4));
        } else {
            obfToken = StringsKt.repeat("*", this.token.length());
        }
        return "AccountInfo(uid='" + this.uid + "', token='" + obfToken + "')";
    }
}
