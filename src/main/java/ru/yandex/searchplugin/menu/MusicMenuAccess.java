/*
 * Owns two music MutableLiveData holders, extendedData and progressData, which are created empty
 * with the object; BottomSheetViewModel reads both directly.
 */
package ru.yandex.searchplugin.menu;

import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.MutableLiveData;

import kotlinx.serialization.json.JsonObject$$ExternalSyntheticLambda0;

public final class MusicMenuAccess {
    public final MutableLiveData extendedData = new MutableLiveData();
    public final MutableLiveData progressData = new MutableLiveData();

    public MusicMenuAccess() {
        // Runs after both field initializers, so extendedData is already non-null when it is
        // mapped.
        FlowExtAppKt.map(this.extendedData, new JsonObject$$ExternalSyntheticLambda0(8));
    }
}
