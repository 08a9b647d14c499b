package flex.utils.android;

import android.util.TypedValue;
import android.view.View;
import android.webkit.URLUtil;

import com.yandex.report.ReportManager;

/**
 * Small helpers on dimensions, strings and settings reports that the app calls from many places.
 * Open, as some holders of state derive from it.
 */
public class DimensionKt {
    /** Where the settings screen that is opened next was opened from; reported with it. */
    public static String sOpenSettingsSource;

    /** Converts dp to whole pixels with the metrics of the view's resources. */
    public static int dpToPx(View view, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean notEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** True for text that reads as a web address (with a scheme, or a host with a dot). */
    public static boolean isUrl(String text) {
        if (isEmpty(text)) return false;
        String trimmed = text.trim();
        if (trimmed.indexOf(' ') >= 0) return false;
        return URLUtil.isNetworkUrl(trimmed) || trimmed.matches("[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/.*)?");
    }

    public static void logSettingsOpened() {
        String source = sOpenSettingsSource == null ? "direct" : sOpenSettingsSource;
        ReportManager.getReporter("main").logEvent("settings opened", "source", source);
        sOpenSettingsSource = null;
    }

    public static void logSettingsParamChanged(String eventId, String param, Object value) {
        ReportManager.getReporter("main").logEvent(eventId, param, String.valueOf(value));
    }
}
