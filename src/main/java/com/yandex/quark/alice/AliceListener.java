/*
 * Callback contract for Alice events. State changes, responses, capability-state changes and
 * errors each arrive through their own method, and every argument is annotated non-null.
 */
package com.yandex.quark.alice;

import androidx.annotation.NonNull;

import com.yandex.quark.errors.QuarkError;

public interface AliceListener {

    void onAliceStateChanged(@NonNull AliceState state);

    void onAliceResponse(
            @NonNull AliceResponse response
    );

    void onAliceCapabilityStateChanged(
            @NonNull AliceCapabilityState state
    );

    void onAliceError(
            @NonNull QuarkError error
    );
}
