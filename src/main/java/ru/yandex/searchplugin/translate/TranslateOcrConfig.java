/*
 * A TranslateOcrConfig holds no fields, so equals treats every instance as equal, and hashCode and
 * toString return fixed results built from the same five constants.
 */
package ru.yandex.searchplugin.translate;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class TranslateOcrConfig {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TranslateOcrConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constants are folded with multiplier 31, so all instances share one hash, which
        // matches equals.
        int result = TLocalIoTSource$$ExternalSyntheticOutline0.m(97, TLocalIoTSource$$ExternalSyntheticOutline0.m(86, TLocalIoTSource$$ExternalSyntheticOutline0.m(5, Integer.hashCode(4) * 31, 31), 31), 31);
        return Integer.hashCode(88) + result;
    }

    @Override
    public final String toString() {
        return "TranslateOcrConfig(srcClientId=4, dstClientId=5, cameraPermissionCode=86, readStoragePermissionCode=97, writeStoragePermissionCode=88)";
    }
}
