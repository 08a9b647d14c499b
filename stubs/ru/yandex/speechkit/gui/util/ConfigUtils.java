// Stand-in for the speech SDK's GUI settings holder (the SDK's recognition screen that fills it is not in the app):
// nothing sets a value, so each reads as unset.
package ru.yandex.speechkit.gui.util;

public final class ConfigUtils {
    private static final ConfigUtils INSTANCE = new ConfigUtils();

    public static ConfigUtils getInstance() {
        return INSTANCE;
    }

    /** Empty when unset: readers treat a blank address as none. */
    public String getUrlUniProxy() {
        return "";
    }

    public boolean isEnabledMusicRecognition() {
        return false;
    }

    /** Null when unset: no retry phrase model. */
    public String getRetryModel() {
        return null;
    }

    public boolean isAllowSoundsPlaying() {
        return false;
    }
}
