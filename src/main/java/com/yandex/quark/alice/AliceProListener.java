/*
 * Hears of Alice Pro events: each change of the Alice model that the native capability reports.
 */
package com.yandex.quark.alice;

import androidx.annotation.NonNull;

public interface AliceProListener {

    void onAliceModelChanged(@NonNull AliceModel model);
}
