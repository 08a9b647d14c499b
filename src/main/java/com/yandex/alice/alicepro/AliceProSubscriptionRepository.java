/*
 * Groups the request executor, the experiment config and the preference holder that subscription
 * handling works with. The constructor only stores the three, and each stays public final for
 * callers to read.
 */
package com.yandex.alice.alicepro;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class AliceProSubscriptionRepository {
    public final AliceProSubscriptionRequestExecutor aliceProRequestExecutor;
    public final ExperimentConfig experimentConfig;
    public final Yatagan$FeedSdkComponent$DoubleCheck alicePreferences;

    public AliceProSubscriptionRepository(final AliceProSubscriptionRequestExecutor aliceProRequestExecutor,
                                          final ExperimentConfig experimentConfig,
                                          final Yatagan$FeedSdkComponent$DoubleCheck alicePreferences) {
        this.aliceProRequestExecutor = aliceProRequestExecutor;
        this.experimentConfig = experimentConfig;
        this.alicePreferences = alicePreferences;
    }
}
