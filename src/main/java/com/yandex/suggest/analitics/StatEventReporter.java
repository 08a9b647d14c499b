/*
 * Receiver for error reports: a message with an optional exception.
 */
package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StatEventReporter {

    void reportError(@NonNull String message, @Nullable Exception exception);

}
