// Stand-in for the browser engine's ViewUtils (its native library is not available).
package org.chromium.ui.base;

public class ViewUtils {
    public static Object whitelist;

    public static Object convertFromJson(org.json.JSONObject p0, Object p1) {
        return null;
    }

    public static void fadeIn(ru.yandex.mt.translate.dialog.mode.views.WelcomeLayout p0) {
    }

    public static void fadeOut(ru.yandex.mt.translate.dialog.mode.views.WelcomeLayout p0) {
    }

    public static Object findViewById(int p0, com.yandex.browser.passman.cardman.detailview.CardDetailDataFieldView p1) {
        return null;
    }

    public static void requestLayout(Object p0, String p1) {
    }

    public static void setGone(Object p0, Object p1) {
    }

    public static void toggle(ru.yandex.mt.translate.lang.chooser.LangChooserToolbar p0, boolean p1) {
    }
}
