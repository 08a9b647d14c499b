package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

import com.yandex.alicekit.core.json.JSONSerializable;

import org.json.JSONException;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl;

/**
 * Saves one morda value, serialized to JSON, under the given name. Moved out of
 * ru.yandex.video.player.provider.DrmTypeProvider (its (MordaCardManagerImpl, String) constructor
 * and doWork, created only by Yatagan$MordaComponent; MordaTaskSaveAiForDummies extends it),
 * bodies unchanged.
 */
public class MordaTaskSaveMiscValue {
    public final Object statefulProvider;

    public MordaTaskSaveMiscValue(MordaCardManagerImpl cardManager, String str) {
        this.statefulProvider = new b(24, cardManager, str);
    }

    public void doWork(JSONSerializable serializable) {
        String json;
        if (serializable != null) {
            try {
                json = serializable.writeToJSON().toString();
            } catch (Exception e) {
                // writeToJSON may throw JSONException without declaring it.
                if (!(e instanceof JSONException)) {
                    throw e;
                }
                json = null;
            }
        } else {
            json = null;
        }
        ((b) this.statefulProvider).doWork(json);
    }
}
