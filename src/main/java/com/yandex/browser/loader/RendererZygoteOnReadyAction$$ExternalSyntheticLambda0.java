/*
 * Holds one DivErrorsReporterImpl reference, given at construction, in a final field; the class
 * defines no methods that use it.
 */
package com.yandex.browser.loader;

import com.yandex.browser.div.DivErrorsReporterImpl;

public final class RendererZygoteOnReadyAction$$ExternalSyntheticLambda0 {

    public final DivErrorsReporterImpl divErrorsReporter;


    public RendererZygoteOnReadyAction$$ExternalSyntheticLambda0(final DivErrorsReporterImpl divErrorsReporter) {
        this.divErrorsReporter = divErrorsReporter;
    }

}
