package com.yandex.suggest.experiments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Gives the current experiment config; null while there is none.
 */
public interface ExperimentProvider {
    NonNullExperimentProvider DEFAULT_EXPERIMENT_PROVIDER = () -> ExperimentConfig.EMPTY;

    @Nullable
    ExperimentConfig getExperimentConfig();

    /** A provider that always has a config. */
    interface NonNullExperimentProvider extends ExperimentProvider {
        @NonNull
        @Override
        ExperimentConfig getExperimentConfig();
    }

    /** Gives the config of another provider, or the empty one while it has none. */
    class DelegateExperimentProvider implements NonNullExperimentProvider {
        @NonNull
        private final ExperimentProvider mDelegate;

        public DelegateExperimentProvider(@NonNull final ExperimentProvider delegate) {
            mDelegate = delegate;
        }

        @NonNull
        @Override
        public ExperimentConfig getExperimentConfig() {
            final ExperimentConfig config = mDelegate.getExperimentConfig();
            return config != null ? config : ExperimentConfig.EMPTY;
        }
    }
}
