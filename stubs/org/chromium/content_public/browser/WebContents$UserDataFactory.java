// Stand-in for the browser engine's WebContents.UserDataFactory (its native library is not available).
package org.chromium.content_public.browser;

public interface WebContents$UserDataFactory<T> {
    T create(org.chromium.content.browser.webcontents.WebContentsImpl p0);

    public default ru.yandex.searchlib.informers.InformerData createInformerData(com.yandex.alice.icon.AliceIconPreferences p0) {
        return null;
    }

    public default Object fromJson(org.json.JSONObject p0) throws org.json.JSONException {
        return null;
    }

    public default Object get(String p0) {
        return null;
    }

    public default boolean isValid(Object p0) {
        return false;
    }

    public default boolean match(android.content.Context p0) {
        return false;
    }
}
