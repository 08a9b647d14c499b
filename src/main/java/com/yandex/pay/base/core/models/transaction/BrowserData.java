/*
 * Models a browser environment with only fixed values and no fields, so every instance equals the
 * others, shares one hash and prints the same text.
 */
package com.yandex.pay.base.core.models.transaction;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class BrowserData {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Without fields, any BrowserData is equal, which keeps equals consistent with the
        // constant hashCode.
        return obj instanceof BrowserData;
    }

    // Hash of the fixed values listed in toString(); 3651 is the hash of "ru".
    @Override
    public final int hashCode() {
        int hash = TLocalIoTSource$$ExternalSyntheticOutline0.combineHash(-180,
                TLocalIoTSource$$ExternalSyntheticOutline0.combineHash(1000,
                TLocalIoTSource$$ExternalSyntheticOutline0.combineHash(1000,
                TLocalIoTSource$$ExternalSyntheticOutline0.combineHash(1000, Integer.hashCode(1000) * 31, 31), 31), 31), 31);
        // Color depth 30 and then the language follow the timezone, in the same order toString
        // lists them.
        int result = ((Integer.hashCode(30) + hash) * 31 + 3651) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "BrowserData(screenWidth=1000, screenHeight=1000, windowWidth=1000, windowHeight=1000, timezone=-180, screenColorDepth=30, language=ru, javaEnabled=false)";
    }
}
