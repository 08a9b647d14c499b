/*
 * Holds the dependencies for voice handling and offers static checks that classify an incoming
 * Intent by its extras. The two-argument isAliceRequest has a strict mode that trusts only
 * explicit values and a lenient mode that accepts any sign of a voice request.
 */
package ru.yandex.searchplugin;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.yandex.browser.search.SearchEnginesManagerWrapper;

import ru.speechkit.ws.client.StatusLine;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class VoiceHandler {
    public final Context mContext;
    public final AppPreferencesManagerImpl mAppPreferencesManager;
    public final SearchEnginesManagerWrapper mSearchEnginesInfo;
    public final DivNtp mVoiceHandlerCallbacks;
    public final StatusLine mVoiceSearchQueryWatcher;

    public VoiceHandler(Context context, AppPreferencesManagerImpl appPreferencesManagerImpl, DivNtp voiceHandlerCallbacks, SearchEnginesManagerWrapper searchEnginesManagerWrapper) {
        // The query watcher is created here rather than passed in, so each handler owns one that
        // starts with status code 1.
        StatusLine statusLine = new StatusLine(6);
        statusLine.mStatusCode = 1;
        this.mVoiceSearchQueryWatcher = statusLine;
        this.mContext = context;
        this.mAppPreferencesManager = appPreferencesManagerImpl;
        this.mVoiceHandlerCallbacks = voiceHandlerCallbacks;
        this.mSearchEnginesInfo = searchEnginesManagerWrapper;
    }

    public static boolean isAliceRequest(Intent intent) {
        return isAliceRequest(intent, false);
    }

    /**
     * Strict mode (z true) returns on the first extra present: the boolean flag as is, else
     * whether the source equals 1, else false. Lenient mode returns true for a set flag, any
     * source other than -1, or ARG_REQUEST_ALICE in the morda bundle. For example, a source of 0
     * alone gives true when lenient and false when strict.
     */
    public static boolean isAliceRequest(Intent intent, boolean z) {
        int intExtra;
        if (intent.hasExtra("EXTRA_REQUEST_VOICE_SEARCH")) {
            boolean booleanExtra = intent.getBooleanExtra("EXTRA_REQUEST_VOICE_SEARCH", false);
            if (z) {
                return booleanExtra;
            }
            if (booleanExtra) {
                return true;
            }
        }
        if (intent.hasExtra("EXTRA_REQUEST_VOICE_SEARCH_FROM")) {
            intExtra = intent.getIntExtra("EXTRA_REQUEST_VOICE_SEARCH_FROM", -1);
            if (z) {
                return intExtra == 1;
            } else {
                if (intExtra != -1) {
                    return true;
                }
            }
        }
        if (!z) {
            BaseBundle bundleExtra = intent.getBundleExtra("EXTRA_MORDA_DATA_BUNDLE");
            if (bundleExtra != null) {
                return bundleExtra.getBoolean("ARG_REQUEST_ALICE", false);
            }
        }
        return false;
    }

    /**
     * Returns false both when the bundle extra is absent and when the flag inside it is unset.
     */
    public static boolean isVoiceSearchRequest(Intent intent) {
        BaseBundle bundleExtra = intent.getBundleExtra("EXTRA_MORDA_DATA_BUNDLE");
        if (bundleExtra == null) {
            return false;
        }
        return bundleExtra.getBoolean("ARG_REQUEST_VOICE_SEARCH", false);
    }
}
