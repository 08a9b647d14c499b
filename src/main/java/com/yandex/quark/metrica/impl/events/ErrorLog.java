/*
 * Builds PropsEvents in four ways: from a message and throwable under the name error_log, from a
 * message and a numeric type mapped to an event name, from a name alone, or from a name and a
 * property map.
 */
package com.yandex.quark.metrica.impl.events;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.quark.analytics.PropsEvent;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ErrorLog extends PropsEvent {
    /**
     * Only 5 and 8 have their own names, so any other type, for example 3, falls back to
     * auth_failed.
     */
    private static String eventNameFor(int type) {
        switch (type) {
            case 5: return "drop_auth_failed";
            case 8: return "execute_action_failed";
            default: return "auth_failed";
        }
    }

    public ErrorLog(String message, Throwable error) {
        // String.valueOf turns a null error into the text "null" rather than failing.
        super("error_log", MapsKt.mapOf(new Pair[]{new Pair<>("msg", message), new Pair<>("exception", String.valueOf(error))}));
    }

    public ErrorLog(String message, int eventType) {
        super(eventNameFor(eventType), CachePolicy$EnumUnboxingLocalUtility.m_2("msg", message));
    }

    public ErrorLog(String name) {
        super(name);
    }

    public ErrorLog(String name, Map map) {
        super(name, map);
    }
}
