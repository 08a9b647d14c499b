/*
 * Holds the outcome of an apps request: the raw apps XML, the shortcut map, and a failure flag
 * that isValid reports inverted.
 */
package ru.yandex.searchplugin.widgets.big.net;

import com.yandex.android.websearch.net.Result;

import java.util.LinkedHashMap;

public final class AppsResponse implements Result {
    public boolean mFailed;
    public String mAppsXml;
    public LinkedHashMap mShortcuts;

    @Override
    public boolean isValid() {
        return !mFailed;
    }
}
