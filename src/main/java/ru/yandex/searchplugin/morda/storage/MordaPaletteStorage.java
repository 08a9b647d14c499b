/*
 * Holds a logger and two tasks passed in, and builds two more tasks from the card manager. Both
 * built tasks use the same preference key string. All fields are public and final, so they are
 * fixed once the constructor returns.
 */
package ru.yandex.searchplugin.morda.storage;

import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.lib.morda.common.log.MordaCardInternalLoggerImpl;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskSaveMiscValue;

public final class MordaPaletteStorage {

    public final MordaCardInternalLoggerImpl mordaCardInternalLogger;
    public final MordaMiscValueLoader loadPaletteTask;
    public final MordaTaskSaveMiscValue savePaletteTask;
    public final b responseIdSaveTask;
    public final OkHttpCallbackApp responseIdLoadTask;

    public MordaPaletteStorage(MordaCardInternalLoggerImpl mordaCardInternalLoggerImpl, MordaMiscValueLoader channel, MordaTaskSaveMiscValue savePaletteTask, MordaCardManagerImpl manager, CommonPreferencesWrapperImpl wrapper) {
        this.mordaCardInternalLogger = mordaCardInternalLoggerImpl;
        this.loadPaletteTask = channel;
        this.savePaletteTask = savePaletteTask;
        // The save and load tasks get the same manager and the identical key string. Changing the
        // key in one of them without the other would leave the pair pointing at different entries.
        responseIdSaveTask = new b(24, manager, "morda_palette_response_id");
        responseIdLoadTask = new OkHttpCallbackApp(manager, "morda_palette_response_id");
    }

}
