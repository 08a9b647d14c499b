/*
 * Single-callback interface that receives each Alice request, annotated non-null.
 */
package com.yandex.quark.alice;

import androidx.annotation.NonNull;

public interface AliceRequestListener {

    void onAliceRequest(@NonNull AliceRequest request);
}
