/*
 * Maps five app entry point types to clid id pickers and resolves a clid id to a clid value. In
 * getClidForMetrica a local override wins. Otherwise a known id maps to a category name, and the
 * value is read from SharedPreferences under a key made from the manager's first identity and that
 * category. On a miss the value is fetched from the ClidManager and written back, so later calls
 * reuse it. When nothing resolves, the caller's default is returned.
 */
package ru.yandex.searchplugin.log;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import ru.yandex.common.clid.AppEntryPointWrapper$Type;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidManagerWrapper;

public abstract class Clids {
    public static final SimpleArrayMap ENTRY_POINT_TYPE_TO_CLID_ID_PICKER;

    static {
        SimpleArrayMap simpleArrayMap = new SimpleArrayMap(5);
        ENTRY_POINT_TYPE_TO_CLID_ID_PICKER = simpleArrayMap;
        simpleArrayMap.put(AppEntryPointWrapper$Type.BAR, new Clids$ClidIdPicker$Simple("clid1002"));
        simpleArrayMap.put(AppEntryPointWrapper$Type.LAUNCHER, new Clids$ClidIdPicker$Simple("clid1004"));
        simpleArrayMap.put(AppEntryPointWrapper$Type.LABEL, new Clids$ClidIdPicker$Variant(0));
        simpleArrayMap.put(AppEntryPointWrapper$Type.WIDGET, new Clids$ClidIdPicker$Variant(1));
        simpleArrayMap.put(AppEntryPointWrapper$Type.CUSTOM_ALICE, new Clids$ClidIdPicker$Simple("clid2023"));
    }

    public static String getClidForMetrica(ClidManagerWrapper clidManagerWrapper, String str, String str2) {
        String str3;
        String localOverriddenClid = clidManagerWrapper.getLocalOverriddenClid(str);
        if (localOverriddenClid == null) {
            switch (str) {
                case "clid1":
                    str3 = "startup";
                    break;
                case "clid1002":
                    str3 = "bar";
                    break;
                case "clid1003":
                    str3 = "widget";
                    break;
                case "clid1004":
                    str3 = "application";
                    break;
                case "clid2023":
                    str3 = "alice";
                    break;
                // Ids outside the five listed, such as clid5, get no category and end with the
                // default str2.
                default:
                    str3 = null;
                    break;
            }
            if (str3 != null) {
                ClidManager clidManager = clidManagerWrapper.getClidManager();
                SharedPreferences sharedPreferences = (SharedPreferences) clidManager.mLocalPreferencesHelper.openPreferences().debugger;
                String str4 = clidManager.mFirstIdentity;
                // Example: identity X with clid1002 gives the key metrica_clid_X_bar, so each
                // identity and category pair is cached separately.
                String format = String.format("metrica_clid_%s_%s", str4, str3);
                String string = sharedPreferences.getString(format, null);
                if (TextUtils.isEmpty(string)) {
                    string = null;
                }
                if (TextUtils.isEmpty(string)) {
                    string = clidManager.getActiveOrStoreClidItem(str3).getClid();
                    // apply writes in the background, so the fetched value is returned at once
                    // whether or not the write has finished.
                    sharedPreferences.edit().putString(String.format("metrica_clid_%s_%s", str4, str3), string).apply();
                }
                localOverriddenClid = string;
            } else {
                localOverriddenClid = null;
            }
        }
        // A null from every path falls back to str2, which may itself be null.
        return localOverriddenClid == null ? str2 : localOverriddenClid;
    }
}
