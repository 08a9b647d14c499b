/*
 * Handles the result of a speech recognition activity for two request codes and turns the
 * recognized text into either a search or a suggest query. Results arrive through
 * onActivityResult, which gets the lazily built VoiceHandler and recovers a host object from that
 * handler's callbacks to use its morda view provider and search intent handler. For plain voice
 * search, the trimmed text goes through a watcher that flags an immediately repeated query, is
 * packed into QueryArgs and is sent as a search intent. For the new tab page suggest code, the
 * text or a cancellation goes to the suggest controller if one exists at that moment.
 */
package ru.yandex.searchplugin.speech;

import com.yandex.browser.report.MainReporter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.yandex.android.websearch.QueryArgs;
import com.yandex.android.websearch.QuerySource;
import com.yandex.android.websearch.UserIrritationFactor;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Handshake$Companion;
import okhttp3.internal.connection.RealConnection$$ExternalSyntheticLambda0;

import ru.speechkit.ws.client.StatusLine;
import ru.yandex.searchplugin.VoiceHandler;
import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider;
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewController;
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider;
import ru.yandex.searchplugin.navigation.SearchIntentHandler;
import ru.yandex.searchplugin.persistent.QueryArgsWrapper;

public final class BroVoiceSearchResultHandler implements ActivityResult {
    /**
     * Holds a kotlin Lazy that builds the VoiceHandler on the first getValue; it is typed as
     * Object, so every use casts it back.
     */
    public final Object voiceHandler;
    public final StandaloneMordaViewControllerProvider mordaViewControllerProvider;
    public final SearchIntentHandler searchIntentHandler;
    public final SearchEnginesManagerWrapper searchEnginesInfo;

    public BroVoiceSearchResultHandler(final YandexBrowserMainActivity activity,
                                       final com.yandex.yatagan.Lazy component,
                                       final StandaloneMordaViewControllerProvider mordaViewControllerProvider,
                                       final SearchIntentHandler searchIntentHandler,
                                       final SearchEnginesManagerWrapper searchEnginesInfo
    ) {
        // LazyThreadSafetyMode.NONE adds no locking, so the value must only be read for the first
        // time from a single thread.
        this.voiceHandler =
                LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RealConnection$$ExternalSyntheticLambda0(activity, component, this, 7));
        this.mordaViewControllerProvider = mordaViewControllerProvider;
        this.searchIntentHandler = searchIntentHandler;
        this.searchEnginesInfo = searchEnginesInfo;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Forces the lazy voice handler to be created.
        ((Lazy) voiceHandler).getValue();
        // 1001: voice search, 1028: voice input from the new tab page suggest.
        if (!(requestCode == 1001 || requestCode == 1028)) {
            return;
        }
        VoiceHandler voiceHandler = (VoiceHandler) ((Lazy) this.voiceHandler).getValue();
        Context context = voiceHandler.mContext;
        // Recovers a BroVoiceSearchResultHandler from the handler's callbacks; its
        // mordaViewControllerProvider and searchIntentHandler serve both request codes below.
        BroVoiceSearchResultHandler host = (BroVoiceSearchResultHandler) voiceHandler.mVoiceHandlerCallbacks.layout;
        if (data == null) {
            return;
        }
        // The language chosen in the recognizer is saved before the result code is checked, so it
        // is kept even when recognition failed or was cancelled.
        String language = data.getStringExtra("ru.yandex.speechkit.gui.language");
        if (!TextUtils.isEmpty(language)) {
            voiceHandler.mAppPreferencesManager.mSharedPreferences.edit().putString("speechkit_language", language)
                    .apply();
        }

        if (resultCode != Activity.RESULT_OK) {
            // For voice search a failure is only logged, while for the suggest code the controller
            // is just told that the input was cancelled.
            if (requestCode != 1028) {
                ru.yandex.speechkit.Error error = (ru.yandex.speechkit.Error) data.getSerializableExtra("ru.yandex.speechkit.gui.error");
                // Two fallbacks: with no Error extra the localized unknown-error string is used,
                // and an Error whose getMessage returns null gives the literal text below.
                String message = error == null ? context.getString(R.string.speechkit_unknown_error) : error.getMessage();
                if (message == null) {
                    message = "unknown error";
                }
                // The new Throwable records the stack at this point for the error report.
                MainReporter.logError("voice search error", message, new Throwable());
                return;
            } else {
                // peek returns the controller only if it exists now; with none, the cancellation
                // is dropped.
                final StandaloneSuggestViewController controller = ((StandaloneSuggestViewControllerProvider) host.mordaViewControllerProvider.getMordaViewController().getStandaloneSuggestViewController().missingCardReporter)
                        .peek();
                if (controller != null) {
                    controller.onVoiceSearchCancelled();
                    return;
                }
                return;
            }
        }

        String result = data.getStringExtra("ru.yandex.speechkit.gui.result");
        // Null or empty recognized text ends handling, and no search is started.
        if (TextUtils.isEmpty(result)) {
            return;
        }

        QuerySource source = QuerySource.Voice;
        if (requestCode == 1001) {
            // Trimming makes " weather " and "weather" count as the same query for the repeat
            // check.
            String query = result.trim();
            StatusLine queryWatcher = voiceHandler.mVoiceSearchQueryWatcher;
            // A query repeated right after itself raises the repeat counter to 2.
            if (TextUtils.equals(query, queryWatcher.mString)) {
                // The counter alternates between values: on the first repeat 1 % 2 + 1 = 2, on the
                // next repeat 2 % 2 + 1 = 1, so only every other identical query in a row is
                // flagged.
                queryWatcher.mStatusCode = queryWatcher.mStatusCode % 2 + 1;
            } else {
                queryWatcher.mStatusCode = 1;
                queryWatcher.mString = query;
            }

            ArrayMap<String, String> queryParams = new ArrayMap<>(1);
            if (!TextUtils.isEmpty(null)) {
                queryParams.put("voice_request", null);
            }
            // The last argument tells the query builder whether Yandex is the selected search
            // engine.
            QueryArgs queryArgs = Handshake$Companion.getQueryArgsFromParams(
                query, source, queryParams,
                voiceHandler.mSearchEnginesInfo.isYandexSearchSelected()
            );

            final Intent searchIntent = new Intent()
                    .setComponent(new ComponentName(context.getPackageName(), "SearchMainFragment"))
                    .setAction("ru.yandex.searchplugin.ACTION.SEARCH")
                    .putExtra("ru.yandex.searchplugin.EXTRA.QUERY_ARGS", new QueryArgsWrapper(queryArgs));
            searchIntent.putExtra("EXTRA_SEARCH_START_SOURCE", 5);
            // Only a boolean goes into the intent: a counter of 2 sets the extra to true, and 1
            // sets it to false.
            UserIrritationFactor userIrritationFactor = queryWatcher.mStatusCode >= 2 ? UserIrritationFactor.MARKER : null;
            searchIntent.putExtra("EXTRA_USER_IRRITATION_FACTOR", userIrritationFactor != null);
            host.searchIntentHandler.handleIntent(searchIntent);
        } else if (requestCode == 1028) {
            String query = result.trim();

            // As with a cancellation, the recognized text is dropped if no suggest controller is
            // present.
            final StandaloneSuggestViewController controller = ((StandaloneSuggestViewControllerProvider) host.mordaViewControllerProvider.getMordaViewController().getStandaloneSuggestViewController().missingCardReporter)
                    .peek();
            if (controller != null) {
                controller.setQuery(query, source);
                return;
            }
        }
    }
}
