/*
 * Decides whether a push is shown or silenced from the user's card and push topic settings. It
 * registers a DatasyncReadyCallback of kind 0 with the controller, then blocks the calling thread
 * on a one-count latch that the callback releases. After that it reads the card topic state and
 * then the push subscription state, each through a blocking call on the UI thread. Only an
 * explicit false from either check silences the push.
 */
package ru.yandex.searchplugin.push.filter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.yandex.pay.base.api.YPay;

import flex.command.Command;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchplugin.datasync.CardsSyncStateImpl;
import ru.yandex.searchplugin.datasync.DatasyncAppBridge;
import ru.yandex.searchplugin.datasync.DatasyncController;
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl;
import ru.yandex.searchplugin.datasync.SubscriptionsSyncStateImpl;
import ru.yandex.searchplugin.dialog.AliceFragment$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.push.PushData;
import ru.yandex.searchplugin.push.data.PushCustomData;

/**
 * Filters topics according to state of user topic subscriptions
 */
public final class DatasyncFilter implements PushFilter {

    public final DatasyncController mDatasyncController;
    public final DatasyncAppBridge mDatasyncAppDelegate;
    public final SubscriptionsSyncStateImpl mSubscriptionsSyncState;
    public final CardsSyncStateImpl mCardsState;
    /**
     * Volatile because it is written on the filtering thread and is public to other threads;
     * nothing in this file resets it to false.
     */
    public volatile boolean mIsDatasyncReady = false;

    public DatasyncFilter(DatasyncControllerImpl datasyncController,
                          SubscriptionsSyncStateImpl subscriptionsSyncState,
                          CardsSyncStateImpl cardsState,
                          DatasyncAppBridge datasyncAppDelegate) {
        mDatasyncController = datasyncController;
        mSubscriptionsSyncState = subscriptionsSyncState;
        mCardsState = cardsState;
        mDatasyncAppDelegate = datasyncAppDelegate;
    }

    @Override
    public FilterResult filter(PushData pushData) {
        PushCustomData pushCustomData = pushData.mPushCustomData;
        String topicCard = pushCustomData.mTopicCard;
        String topicPush = pushCustomData.mTopicPush;

        // A push with neither topic is not subject to this filter, so it is shown without touching
        // datasync.
        if (TextUtils.isEmpty(topicCard) && TextUtils.isEmpty(topicPush)) {
            return FilterResult.SHOW;
        }

        YPay.runOnUiThread(new AliceFragment$$ExternalSyntheticLambda0(mDatasyncAppDelegate, 4));
        // The count of 1 matches the single countDown made by the kind 0 callback when datasync
        // reports ready.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        DatasyncReadyCallback onDatasyncReady = new DatasyncReadyCallback(countDownLatch, 0);
        ((DatasyncControllerImpl) mDatasyncController).addCallback(onDatasyncReady);

        boolean isInterrupted = false;
        // An interrupt does not end the wait: the flag is recorded and await is called again until
        // it returns.
        while (true) {
            try {
                countDownLatch.await(30, TimeUnit.SECONDS);
                mIsDatasyncReady = true;
                break;
            } catch (InterruptedException e) {
                isInterrupted = true;
            }
        }

        // The interrupt status cleared by the caught exception is set again, so callers further up
        // can still see it.
        if (isInterrupted) {
            Thread.currentThread().interrupt();
        }

        // If datasync is not ready, the push is shown
        if (!mIsDatasyncReady) {
            return FilterResult.SHOW;
        }

        boolean isCardSuppressed = false;
        if (!TextUtils.isEmpty(topicCard)) {
            assert topicCard != null;
            // Only an explicit FALSE suppresses the card; a true or null result leaves the push to
            // the push-topic check.
            isCardSuppressed = Boolean.FALSE.equals(
                    YPay.runOnUiThreadBlockingNoException(() -> mCardsState.isEnabledTopic(topicCard)));
        }
        // A suppressed card silences the push before the subscription lookup, so no metrica event
        // is logged for it.
        if (isCardSuppressed) {
            String comment = "Push filtered by topic_card[" + topicCard + "] or topic_push[" + topicPush + "]";
            return FilterResult.silence("Push filtered by topic_card or topic_push", comment);
        }

        // With only a card topic set and not suppressed, nothing more is checked.
        if (TextUtils.isEmpty(topicPush)) {
            return FilterResult.SHOW;
        }

        assert topicPush != null;
        Boolean isSubscribed = (Boolean) YPay.runOnUiThreadBlockingNoException(
                () -> mSubscriptionsSyncState.isSubscribed(topicPush));

        Map<String, String> filterEventMap = new ArrayMap<>(3);
        filterEventMap.put("filter_name", "DatasyncFilter");
        filterEventMap.put("push_topic", topicPush);
        // The event records "true", "false" or "undefined" when the lookup gave null.
        filterEventMap.put("subscribed", isSubscribed == null ? "undefined" : String.valueOf(isSubscribed));

        Command.getLogsProvider().logMetricaEvent("push_filtration_topic", filterEventMap);

        // A null subscription state shows the push; only a definite false silences it.
        if (Boolean.FALSE.equals(isSubscribed)) {
            String comment = "Push filtered by topic_card[" + topicCard + "] or topic_push[" + topicPush + "]";
            return FilterResult.silence("Push filtered by topic_card or topic_push", comment);
        } else {
            return FilterResult.SHOW;
        }
    }
}
