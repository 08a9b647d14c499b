// Stand-in for a Compose recomposition-tracing library that no registry serves: the logger the tracer hands each event to.
package com.skydoves.compose.stability.runtime;

public interface RecompositionLogger {
    void log(RecompositionEvent event);
}
