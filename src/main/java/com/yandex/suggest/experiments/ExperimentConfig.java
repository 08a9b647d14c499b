package com.yandex.suggest.experiments;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;

/**
 * The experiments the user takes part in: the ids of their tests.
 */
public class ExperimentConfig {
    public static final ExperimentConfig EMPTY = new ExperimentConfig(Collections.<String>emptyList());

    @NonNull
    private final Collection<String> mTestIds;

    public ExperimentConfig(@NonNull final Collection<String> testIds) {
        mTestIds = testIds;
    }

    @NonNull
    public Collection<String> getTestIds() {
        return mTestIds;
    }
}
