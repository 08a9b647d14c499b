package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;

/**
 * The saved experiment overrides and the flag repository that RequestSavedExperimentsCommandPerformer
 * reports from. Moved out of com.yandex.div.DivSizeTrait (kind 18, value and type).
 */
public final class RequestSavedExperimentsCommandPerformer$SavedExperimentsProvider {
    public final ExperimentsOverrides experimentsOverrides;
    public final FlagRepository flagRepository;

    public RequestSavedExperimentsCommandPerformer$SavedExperimentsProvider(ExperimentsOverrides experimentsOverrides, FlagRepository flagRepository) {
        this.experimentsOverrides = experimentsOverrides;
        this.flagRepository = flagRepository;
    }
}
