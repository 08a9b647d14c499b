/*
 * Adds nothing to its base class; both constructor arguments go straight to the superclass.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;
public final class MordaTaskLoadInputParams extends OkHttpCallbackApp {
    public MordaTaskLoadInputParams(Object obj, Object obj2) {
        super(obj, obj2);
    }
}
