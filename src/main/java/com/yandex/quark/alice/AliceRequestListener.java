/*
 * Receives each Alice request and each Alice response, annotated non-null.
 */
package com.yandex.quark.alice;

import androidx.annotation.NonNull;

public interface AliceRequestListener {

    void onAliceRequest(@NonNull AliceRequest request);

    void onAliceResponse(@NonNull AliceResponse response);
}
