/*
 * Fetches a string through a loader named for popup promo items, parses it as a JSON array and
 * converts that array into promo items. Parse problems are reported through the shared parsing
 * error logger.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

import android.text.TextUtils;

import com.yandex.alicekit.core.json.ParsingErrorLogger;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl;
import ru.yandex.searchplugin.portal.api2.PromoItem;

public final class MordaTaskLoadPopupPromoItems {
    public final OkHttpCallbackApp mLoadTask;

    public MordaTaskLoadPopupPromoItems(MordaCardManagerImpl mordaCardManagerImpl) {
        this.mLoadTask = new OkHttpCallbackApp(mordaCardManagerImpl, "popup_promo_items");
    }

    /**
     * Every failure path yields an immutable empty list, never null or an exception. This covers a
     * null or empty string, text that is not a JSON array, and a JSONException raised during item
     * conversion.
     */
    public final List doWork() {
        String doWork = this.mLoadTask.doWork();
        if (TextUtils.isEmpty(doWork)) {
            return Collections.emptyList();
        }
        JSONArray jSONArray;
        try {
            // For example, the object text {} is rejected here because JSONArray requires text
            // that starts with a bracket.
            jSONArray = new JSONArray(doWork);
        } catch (JSONException unused) {
            return Collections.emptyList();
        }
        try {
            // readFromJSON may throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            return PromoItem.readFromJSON(jSONArray, ParsingErrorLogger.LOG);
        } catch (JSONException unused2) {
            return Collections.emptyList();
        }
    }
}
