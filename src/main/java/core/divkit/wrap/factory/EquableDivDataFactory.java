/*
 * Builds a holder for the DivKit parsing histogram reporter, read from the DivKit component's
 * cached reporter at construction.
 */
package core.divkit.wrap.factory;

import com.yandex.div.core.DivKit;
import com.yandex.div.histogram.DivParsingHistogramReporter;

public final class EquableDivDataFactory {
    public final DivParsingHistogramReporter reporter;

    public EquableDivDataFactory(DivKit divKit, int kind) {
        // Every kind value takes the same reporter call.
        switch (kind) {
            case 1:
                this.reporter = divKit.component.cacheDivParsingHistogramReporter();
                return;
            default:
                this.reporter = divKit.component.cacheDivParsingHistogramReporter();
                return;
        }
    }
}
