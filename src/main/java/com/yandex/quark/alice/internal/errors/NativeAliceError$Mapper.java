/*
 * Maps a native error code byte and its message to a typed error object, then maps throwable error
 * kinds onto QuarkError categories. mapFrom turns raw codes into variants, and toQuarkError groups
 * a throwable variant by cause, passing the throwable's own message on as the error text.
 */
package com.yandex.quark.alice.internal.errors;

import com.yandex.quark.alice.errors.Reason$Other;
import com.yandex.quark.errors.QuarkError;

import yads.AnalyticsEvent2;
import yads.bl0$$ExternalSyntheticLambda0;

public final class NativeAliceError$Mapper {
    /**
     * Codes 1 through 9 each select one variant, and any other byte, including 0 or negative
     * values, falls to the Other variant, so an unknown code never fails. For example, b = 4 with
     * message "x" yields a Network error carrying "x".
     */
    public AnalyticsEvent2 mapFrom(byte b, String str) {
        switch (b) {
            case 1:
                return new NativeAliceError$Throwable$Blocked(str, 11);
            case 2:
                return new NativeAliceError$Throwable$DeviceNotReady(str, 11);
            case 3:
                return new NativeAliceError$Consumable$Interrupted(str, 11);
            case 4:
                return new NativeAliceError$Throwable$Network(str, 11);
            case 5:
                return new NativeAliceError$Consumable$NoSpeechDetected(str, 11);
            case 6:
                return new NativeAliceError$Throwable$Server(str, 11);
            case 7:
                return new NativeAliceError$Consumable$SpottingRejected(str, 11);
            case 8:
                return new NativeAliceError$Throwable$Timeout(str, 11);
            case 9:
                return new NativeAliceError$Throwable$AudioRecorder(str, 11);
            default:
                return new NativeAliceError$Throwable$Other(str, 11);
        }
    }

    public QuarkError toQuarkError(NativeAliceError$Throwable nativeAliceError$Throwable) {
        String str = nativeAliceError$Throwable.getMessage();
        // Client-side failures, including the Other fallback from mapFrom, become an internal
        // client error with a generic reason.
        if ((nativeAliceError$Throwable instanceof NativeAliceError$Throwable$AudioRecorder) || (nativeAliceError$Throwable instanceof NativeAliceError$Throwable$Blocked) || (nativeAliceError$Throwable instanceof NativeAliceError$Throwable$DeviceNotReady) || (nativeAliceError$Throwable instanceof NativeAliceError$Throwable$Other)) {
            return new QuarkError.InternalClientError(Reason$Other.INSTANCE, str);
        }
        if (nativeAliceError$Throwable instanceof NativeAliceError$Throwable$Server) {
            return new QuarkError.ServerError(str);
        }
        // Network and Timeout are both reported as a lost connection.
        if ((nativeAliceError$Throwable instanceof NativeAliceError$Throwable$Network) || (nativeAliceError$Throwable instanceof NativeAliceError$Throwable$Timeout)) {
            return new QuarkError.NoConnection(str);
        }
        bl0$$ExternalSyntheticLambda0.m();
        return null;
    }
}
