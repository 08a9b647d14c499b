package com.yandex.android.geo;

/**
 * Hands the geo settings their preferences: whoever makes the preferences sets prefs before the
 * settings first read it.
 */
public final class PrefsProvider {
    public final int classId;

    public Object prefs;

    public PrefsProvider(int classId) {
        this.classId = classId;
    }
}
