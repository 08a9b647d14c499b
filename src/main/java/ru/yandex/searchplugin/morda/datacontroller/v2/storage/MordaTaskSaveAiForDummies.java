/*
 * Serializes a card value to JSON and writes it as UTF-8 text to the app file
 * "morda_ai_for_beginners". A null value, or one whose JSON is null, writes nothing, and any I/O
 * failure is swallowed rather than passed to the caller.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

import androidx.room.util.DBUtilApp;

import com.yandex.alicekit.core.json.JSONSerializable;

import java.io.FileOutputStream;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import org.chromium.base.Log;
import org.json.JSONObject;

import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl;

public final class MordaTaskSaveAiForDummies extends MordaTaskSaveMiscValue {
    public final String fileName;

    public MordaTaskSaveAiForDummies(MordaCardManagerImpl mordaCardManagerImpl) {
        super(mordaCardManagerImpl, "morda_ai_for_beginners");
        this.fileName = "morda_ai_for_beginners";
    }

    @Override
    public final void doWork(JSONSerializable jSONSerializable) {
        JSONObject jSONObject;
        if (jSONSerializable == null) {
            jSONObject = null;
        } else {
            jSONObject = jSONSerializable.writeToJSON();
        }
        if (jSONObject == null) {
            return;
        }
        try {
            // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app and each save
            // replaces the previous contents.
            FileOutputStream fileOutputStream = Log.sApplicationContext.openFileOutput(this.fileName, 0);
            try {
                fileOutputStream.write(jSONObject.toString().getBytes(Charsets.UTF_8));
            } catch (Throwable th) {
                // On a write failure, the stream is closed with that error attached, and the error
                // is then rethrown to the outer catch.
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Exception unused) {
            // Failures to open or write end here, so the caller sees no exception.
            DBUtilApp.assertsAreIgnored();
        }
    }
}
