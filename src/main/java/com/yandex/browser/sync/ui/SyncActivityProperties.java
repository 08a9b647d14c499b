/*
 * Value passed to the sync launcher that holds the login source; its hash and text form also carry
 * a fixed shouldShowSnackBar of true.
 */
package com.yandex.browser.sync.ui;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class SyncActivityProperties {

    public final String loginSource;

    public SyncActivityProperties(String loginSource) {
        this.loginSource = loginSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SyncActivityProperties) {
            return loginSource.equals(((SyncActivityProperties) obj).loginSource);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For loginSource "a" (hash 97): 1231 + 97 * 31 = 4238. A null loginSource throws
        // NullPointerException here and in equals.
        return Boolean.hashCode(true) + (loginSource.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("SyncActivityProperties(loginSource=", loginSource, ", shouldShowSnackBar=true)");
    }
}
