/*
 * Counts repeated taps on a tap-counter link and forwards the link's target only after enough
 * quick taps. Each handleUri call reads the target from the url parameter and the required number
 * of taps from count, then updates that target's entry in the clicked map. Once the threshold is
 * reached, it resets the entry and passes the parsed target to the UriHandlerManager from the
 * provider. The map lives on the instance, so the count carries over between calls.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerManager;
import com.yandex.browser.uri.handler.UriHandlerResult;

public final class TapCounterUriHandler extends ContextfulUriHandler {
    public final Yatagan$YazekaAppMainApplicationComponent.ProviderImpl uriHandlerManagerProvider;
    /**
     * Keyed by the exact url parameter string; this class only replaces entries, never removes
     * them, so each target keeps an entry for the life of the handler.
     */
    public final ArrayMap<String, ClickInfo> clicked = new ArrayMap<>(0);

    public TapCounterUriHandler(Context context,
            Yatagan$YazekaAppMainApplicationComponent.ProviderImpl uriHandlerManagerProvider) {
        super(context);
        this.uriHandlerManagerProvider = uriHandlerManagerProvider;
    }

    public String[] getSchemes() {
        return new String[]{"tap-counter"};
    }

    public UriHandlerResult handleUri(Uri uri, Bundle options) {
        String url = UriUtils.getQueryParameterSafe(uri, "url");
        UriHandlerResult result = UriHandlerResult.HANDLED;

        // A missing or empty target ends the call as handled without touching the tap state.
        if (url == null || url.length() == 0) {
            uri.toString();

            return result;
        } else {
            Integer max;

            try {
                String count = UriUtils.getQueryParameterSafe(uri, "count");
                if (count != null) {
                    max = Integer.parseInt(count);
                } else {
                    max = null;
                }
            } catch (NumberFormatException exc) {//NOPMD
                // A count that is not an integer also returns handled, with no tap recorded.
                return result;
            }

            // Without a count parameter nothing is recorded or forwarded, and the result stays
            // HANDLED.
            if (max != null) {//NOPMD
                long now = System.currentTimeMillis();
                ArrayMap<String, ClickInfo> clicked = this.clicked;
                ClickInfo clickInfo = clicked.get(url);
                if (clickInfo == null) {
                    // A fresh entry gets lastTime equal to now, so its first tap falls inside the
                    // window and counts as 1.
                    clickInfo = new ClickInfo(0, now);
                }

                // Taps more than 5 seconds apart restart the count
                int clickInfoCount = (now - clickInfo.lastTime) < 5000 ? clickInfo.count + 1 : 1;

                UriHandlerManager uriHandlerManager;
                // With count=3, quick taps store 1, then 2, and the third reaches the threshold; a
                // count of 1 or less forwards on the very first tap.
                if (clickInfoCount < max) {
                    clicked.put(url, new ClickInfo(clickInfoCount, now));
                } else {
                    // Resetting to zero before forwarding makes the next series start counting
                    // from scratch.
                    clicked.put(url, new ClickInfo(0, now));
                    uriHandlerManager = (UriHandlerManager) uriHandlerManagerProvider.get();

                    // If the provider yields no manager the tap is still consumed as HANDLED;
                    // otherwise the manager's own result is returned.
                    if (uriHandlerManager != null) {
                        result = uriHandlerManager.handleUriWithResult(Uri.parse(url), options);
                    }
                }
            }

            return result;
        }
    }

    /**
     * Immutable snapshot of one target's tap streak; equals and hashCode cover both fields.
     */
    public static final class ClickInfo {
        public final int count;
        public final long lastTime;

        public ClickInfo(int count, long lastTime) {
            this.count = count;
            this.lastTime = lastTime;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ClickInfo)) {
                return false;
            } else {
                ClickInfo that = (ClickInfo) other;
                if (this.count != that.count) {
                    return false;
                } else {
                    return this.lastTime == that.lastTime;
                }
            }
        }

        public int hashCode() {
            int result = Integer.hashCode(this.count);
            result = result * 31 + Long.hashCode(this.lastTime);
            return result;
        }

        public String toString() {
            return "ClickInfo(count=" + this.count + ", lastTime=" + this.lastTime + ')';
        }
    }
}
