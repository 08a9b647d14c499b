/*
 * Decides whether an activity-start Intent should be handled inside the current activity instead
 * of being launched. The listener in mInterceptor carries the intent handler in f$0 and the
 * new-intent observable in f$1, and intercept reads both from it. It leaves alone intents that the
 * chat check in CacheControl$Companion accepts. For intents aimed at the host activity itself, or
 * accepted by Cache$Companion.shouldIntercept, it runs the handler and then notifies every
 * observer. It returns true only when the handler reports a Handled result.
 */
package ru.yandex.searchplugin.web.intent;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.navigation.OnNewIntentObservable;
import com.yandex.browser.navigation.OnNewIntentObservable$Observer;
import com.yandex.report.IntentHandleResult;

import java.util.Iterator;

import okhttp3.Cache$Companion;
import okhttp3.CacheControl$Companion;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.web.BroNtpIntentHandler;

public final class StartActivityInterceptor {

    /**
     * Set from outside; while it is null, intercept always returns false and handles nothing.
     */
    @Nullable
    public SuggestViewSuggestSdkController$$ExternalSyntheticLambda0 mInterceptor;

    public final boolean intercept(Intent intent) {
        SuggestViewSuggestSdkController$$ExternalSyntheticLambda0 onInterceptedListener = this.mInterceptor;
        if (onInterceptedListener != null) {
            BroNtpIntentHandler intentHandler = (BroNtpIntentHandler) onInterceptedListener.f$0;
            OnNewIntentObservable onNewIntentObservable = (OnNewIntentObservable) onInterceptedListener.f$1;
            Context activity = intentHandler.mActivity;
            boolean isIntentHandled = false;
            // When the chat check claims the intent, isIntentHandled stays false and the caller
            // goes on with its own start.
            if (!CacheControl$Companion.willOpenAliceWebChat(intentHandler.mAliceShowChatConditions, intent, intent)) {
                // Matches only when the explicit component names both the same class and the same
                // package as the handler's activity. An implicit intent with a null component can
                // match only through shouldIntercept.
                if ((intent.getComponent() != null && TextUtils.equals(activity.getClass().getName(), intent.getComponent().getClassName()) && TextUtils.equals(activity.getPackageName(), intent.getComponent().getPackageName())) || Cache$Companion.shouldIntercept(intent)) {
                    IntentHandleResult intentHandleResult = intentHandler.handleIntent(intent);
                    // Observers hear about the intent after handleIntent has run, whether or not
                    // the handler reported it as handled.
                    Iterator it = onNewIntentObservable.observers.iterator();
                    while (true) {
                        final ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) it;
                        if (!observerIterator.hasNext()) {
                            break;
                        }
                        ((OnNewIntentObservable$Observer) observerIterator.next()).onNewIntent(intent);
                    }
                    if (Log.isEnabled()) {
                        intent.toString();
                        intentHandleResult.valueForReporting();
                    }
                    // Only a Handled result counts; any other IntentHandleResult subtype makes
                    // intercept return false.
                    isIntentHandled = intentHandleResult instanceof IntentHandleResult.Handled;
                }
            }
            if (isIntentHandled) {
                return true;
            }
        }
        return false;
    }
}
