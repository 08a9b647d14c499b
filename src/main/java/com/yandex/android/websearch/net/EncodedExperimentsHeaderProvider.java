/*
 * Keeps an experiment-ids provider and a lazily computed value that is built on first access.
 */
package com.yandex.android.websearch.net;

import com.yandex.alice.ui.ads.AdViewController$$ExternalSyntheticLambda3;
import com.yandex.browser.experiments.ExperimentIdsProviderImpl;
import com.yandex.experiments.ExperimentIdsProvider;

import kotlin.LazyKt;

public final class EncodedExperimentsHeaderProvider {
    public final ExperimentIdsProvider experimentsProvider;
    public final Object encodedExperiments$delegate;

    public EncodedExperimentsHeaderProvider(ExperimentIdsProviderImpl experimentsProvider) {
        this.experimentsProvider = experimentsProvider;
        // LazyThreadSafetyMode.NONE adds no locking, so the first read must happen on only one
        // thread.
        this.encodedExperiments$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AdViewController$$ExternalSyntheticLambda3(this, 17));
    }
}
