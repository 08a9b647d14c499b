/*
 * Wraps the PipelinePhase used as the experiments excluder so it travels as one object.
 */
package com.yandex.passport.internal.flags.experiments;

import io.ktor.util.pipeline.PipelinePhase;

public final class ExperimentsFilter {

    public final PipelinePhase excluder;

    public ExperimentsFilter(
            PipelinePhase experimentsExcluder
    ) {
        this.excluder = experimentsExcluder;
    }

}
