/*
 * Sends show-counter requests for navigation suggests. startContainerShow finds the first
 * NavigationSuggest in the displayed container and, when its meta carries a show-counter URL,
 * schedules one request after the configured delay, cancelling any pending request for a different
 * URL. sessionFinished cancels that pending request and, if the chosen suggest has a URL not yet
 * counted, sends it at once. Both paths post a Bundle holding the URL and a credential-free
 * identity to MessagesHandler, which executes a NoResponseRequest and records the URL in
 * mCountedUrl on success. The handler writes mCountedUrl under mCountedUrlMonitor, and
 * sessionFinished reads it under the same monitor.
 */
package com.yandex.suggest.ads;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.searchlib.network2.HttpRequestExecutor;
import com.yandex.searchlib.network2.HttpRequestExecutorFactory;
import com.yandex.searchlib.network2.RequestExecutorFactory;
import com.yandex.suggest.CommonSuggestRequestParameters;
import com.yandex.suggest.NoResponseRequest;
import com.yandex.suggest.ShowCounterManager;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.analitics.SuggestEventReporter;
import com.yandex.suggest.helpers.BaseHandlerWrapper;
import com.yandex.suggest.helpers.CollectionHelper;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.model.nav.NavigationSuggestMeta;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.statistics.SuggestCondition;

import java.util.Collections;

public class AdsShowCounterManagerImpl extends BaseHandlerWrapper<AdsShowCounterManagerImpl.MessagesHandler> implements ShowCounterManager {
    private static final int MSG_REPEATED_SHOW_COUNTER = 1;
    private static final int MSG_FINAL_SHOW_COUNTER = 2;

    /**
     * Bundle of the last message posted by startContainerShow. Its identity is the token
     * removeMessages matches, and it stays set after delivery, so an unchanged URL is not
     * scheduled again.
     */
    public Bundle mLastScheduledMsg;
    /**
     * Last URL the handler counted successfully; cleared after a failed request or an unknown
     * message code.
     */
    public volatile Uri mCountedUrl;
    public final Object mCountedUrlMonitor;

    public final int mCounterDelay;
    @NonNull
    public final RequestExecutorFactory mRequestExecutorFactory;
    @NonNull
    public final SuggestProviderInternal.Parameters mProviderParameters;
    @NonNull
    public final SuggestEventReporter mEventReporter;
    @NonNull
    public final SuggestCondition mSuggestCondition;
    @NonNull
    public final SuggestState mSuggestState;


    public AdsShowCounterManagerImpl(final int showCounterDelayMs,
                                     @NonNull final SuggestProviderInternal.Parameters parameters,
                                     @NonNull final SuggestState suggestState) {
        mCountedUrlMonitor = new Object();
        mCounterDelay = showCounterDelayMs;
        mRequestExecutorFactory = parameters.mRequestExecutorFactory;
        mEventReporter = parameters.mSuggestEventReporter;
        mProviderParameters = parameters;
        // Matches only navigation suggests, the only type whose meta supplies a show-counter URL
        // here.
        mSuggestCondition = suggest -> suggest instanceof NavigationSuggest;
        mSuggestState = suggestState;
    }

    @Override
    public Handler createHandler(final Looper looper) {
        return new MessagesHandler(looper);
    }

    public Bundle getMsgBundle(final Uri showCountUrl) {
        final Bundle msgBundle = new Bundle();
        // Key "uri" is read back by startContainerShow, and both keys are read by handleMessage.
        msgBundle.putParcelable("uri", showCountUrl);

        // Credentials are not passed to the show counter request
        final UserIdentity.Builder identityBuilder = UserIdentity.Builder
                .from(mSuggestState.mUserIdentity);
        identityBuilder.mOAuthToken = null;
        identityBuilder.mPassportUid = null;
        final UserIdentity cuttedUserIdentity = identityBuilder.build();
        msgBundle.putParcelable("userIdentity", cuttedUserIdentity);
        return msgBundle;
    }

    @Override
    public void sessionFinished(@Nullable final BaseSuggest chosenSuggest) {
        final Uri showCountUrl;
        // Only a chosen NavigationSuggest with meta yields a URL; every other choice, including
        // none, gives null, which still cancels the pending request below.
        if (chosenSuggest == null) {
            showCountUrl = null;
        } else {
            if (chosenSuggest instanceof NavigationSuggest) {
                final NavigationSuggest navSuggest = (NavigationSuggest) chosenSuggest;
                final NavigationSuggestMeta meta = navSuggest.getMeta();
                if (meta != null) {
                    showCountUrl = meta.mShowCounterUrl;
                } else {
                    showCountUrl = null;
                }
            } else {
                showCountUrl = null;
            }
        }

        final Uri countedUrl;
        synchronized (mCountedUrlMonitor) {
            countedUrl = mCountedUrl;
            // Any delayed request still queued is dropped; the final message below takes its
            // place.
            if (mHandler.hasMessages(MSG_REPEATED_SHOW_COUNTER) && mLastScheduledMsg != null) {
                mHandler.removeMessages(MSG_REPEATED_SHOW_COUNTER, mLastScheduledMsg);
                mLastScheduledMsg = null;
            }
        }

        // Skips a URL the handler already counted; e.g. if URL A was counted after the delay and A
        // is then chosen, no second request is sent, while choosing B sends B immediately.
        if (showCountUrl != null && (countedUrl == null || !countedUrl.equals(showCountUrl))) {
            final Message finalShowCountMsg = mHandler.obtainMessage(MSG_FINAL_SHOW_COUNTER, getMsgBundle(showCountUrl));
            mHandler.sendMessage(finalShowCountMsg);
        }
    }

    @Override
    public void startContainerShow(@Nullable final SuggestsContainer suggestsContainer) {
        // A null container cancels any pending request and forgets the last scheduled URL.
        if (suggestsContainer == null) {
            if (mLastScheduledMsg != null) {
                mHandler.removeMessages(MSG_REPEATED_SHOW_COUNTER, mLastScheduledMsg);
                mLastScheduledMsg = null;
            }
            return;
        }

        // Searches a read-only view of the suggests for the first navigation suggest.
        final BaseSuggest firstAdvSuggest = CollectionHelper.firstOrNull(Collections.unmodifiableList(suggestsContainer.mSuggests), mSuggestCondition);
        final Uri newAdvertisingUrl;
        if (firstAdvSuggest == null) {
            newAdvertisingUrl = null;
        } else {
            if (firstAdvSuggest instanceof NavigationSuggest) {
                final NavigationSuggest navSuggest = (NavigationSuggest) firstAdvSuggest;
                final NavigationSuggestMeta meta = navSuggest.getMeta();
                if (meta != null) {
                    newAdvertisingUrl = meta.mShowCounterUrl;
                } else {
                    newAdvertisingUrl = null;
                }
            } else {
                newAdvertisingUrl = null;
            }
        }

        final Uri lastScheduledUrl = mLastScheduledMsg != null ? (Uri) mLastScheduledMsg.getParcelable("uri") : null;

        // When the shown URL changed or vanished, the pending request for the old one is
        // cancelled; e.g. A scheduled and then B shown within the delay cancels A and schedules B.
        if (lastScheduledUrl != null && !lastScheduledUrl.equals(newAdvertisingUrl)) {
            if (mLastScheduledMsg != null) {
                mHandler.removeMessages(MSG_REPEATED_SHOW_COUNTER, mLastScheduledMsg);
                mLastScheduledMsg = null;
            }
        }

        // Nothing is posted when the URL equals the last scheduled one, so showing A again neither
        // restarts the timer nor counts A twice.
        if (newAdvertisingUrl != null && !newAdvertisingUrl.equals(lastScheduledUrl)) {
            final Bundle showCountMsg = getMsgBundle(newAdvertisingUrl);
            // A positive delay posts the repeated message; zero or a negative delay posts a final
            // message right away.
            if (mCounterDelay > 0) {
                mHandler.sendMessageDelayed(
                        mHandler.obtainMessage(MSG_REPEATED_SHOW_COUNTER, showCountMsg),
                        mCounterDelay);
            } else {
                mHandler.sendMessage(
                        mHandler.obtainMessage(MSG_FINAL_SHOW_COUNTER, showCountMsg)
                );
            }
            mLastScheduledMsg = showCountMsg;
        }
    }

    public class MessagesHandler extends Handler {
        public MessagesHandler(final Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            // Reads state through the outer instance and runs on the looper passed to
            // createHandler.
            final AdsShowCounterManagerImpl impl = AdsShowCounterManagerImpl.this;
            switch (msg.what) {
                // Both message kinds perform the same request; removeMessages is only ever called
                // for the repeated kind, so a posted final message cannot be cancelled.
                case MSG_FINAL_SHOW_COUNTER:
                case MSG_REPEATED_SHOW_COUNTER:
                    final Bundle bundle = (Bundle) msg.obj;

                    final UserIdentity userIdentity = bundle.getParcelable("userIdentity");
                    final Uri showCountUrl = bundle.getParcelable("uri");

                    // Requires mRequestExecutorFactory to be an HttpRequestExecutorFactory.
                    final HttpRequestExecutor httpClient = ((HttpRequestExecutorFactory) impl.mRequestExecutorFactory).get();

                    try {
                        // The builder is used only for its mSuggestSessionId; the request
                        // parameters take the bundled identity rather than the current one.
                        final CommonSuggestRequestParameters.Builder parametersBuilder =
                                new CommonSuggestRequestParameters.Builder(impl.mProviderParameters, null);
                        final CommonSuggestRequestParameters uiParameters = new CommonSuggestRequestParameters(
                                impl.mProviderParameters, parametersBuilder.mSuggestSessionId, userIdentity, null);
                        final NoResponseRequest request = new NoResponseRequest.RequestBuilder(uiParameters, showCountUrl).build();
                        httpClient.execute(request);

                        synchronized (impl.mCountedUrlMonitor) {
                            // Recording the URL lets sessionFinished skip counting it again.
                            impl.mCountedUrl = showCountUrl;
                        }
                    } catch (final Exception e) {
                        synchronized (impl.mCountedUrlMonitor) {
                            // A failed request clears the record, so a later session end can retry
                            // the same URL.
                            impl.mCountedUrl = null;
                        }
                        impl.mEventReporter.reportError("Show couldn't be counted", e);
                    }
                    break;

                default:
                    // Clear ShowCountUrl
                    synchronized (impl.mCountedUrlMonitor) {
                        impl.mCountedUrl = null;
                    }
                    break;
            }
        }
    }
}
