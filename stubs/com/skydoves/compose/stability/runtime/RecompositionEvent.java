// Stand-in for a Compose recomposition-tracing library that no registry serves: one traced recomposition and its parameters.
package com.skydoves.compose.stability.runtime;

import java.util.ArrayList;
import java.util.List;

public final class RecompositionEvent {
    private final String composableName;
    private final String tag;
    private final int recompositionCount;
    private final List<ParameterChange> parameterChanges;

    public RecompositionEvent(String composableName, String tag, int recompositionCount, List<ParameterChange> parameterChanges) {
        this.composableName = composableName;
        this.tag = tag;
        this.recompositionCount = recompositionCount;
        this.parameterChanges = parameterChanges;
    }

    public String getComposableName() {
        return composableName;
    }

    public String getTag() {
        return tag;
    }

    public int getRecompositionCount() {
        return recompositionCount;
    }

    public List<ParameterChange> getParameterChanges() {
        return parameterChanges;
    }

    /** Names of the parameters that are not stable. */
    public List<String> getUnstableParameters() {
        List<String> names = new ArrayList<>();
        for (ParameterChange change : parameterChanges) {
            if (!change.getStable()) {
                names.add(change.getName());
            }
        }
        return names;
    }
}
