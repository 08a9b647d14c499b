/*
 * Serves experiment test ids read once from the ExperimentsManager at construction; get keeps
 * returning that snapshot even if the manager's field is later reassigned.
 */
package com.yandex.browser.experiments;

import com.yandex.experiments.ExperimentIdsProvider;
import com.yandex.experiments.ExperimentsManager;

final public class ExperimentIdsProviderImpl implements ExperimentIdsProvider {

    public final String testids;

    public ExperimentIdsProviderImpl(ExperimentsManager experimentsManager) {
        testids = experimentsManager.mMordaRemoteConfigAppliedTestids;
    }

    @Override
    public final String get() {
        return testids;
    }
}
