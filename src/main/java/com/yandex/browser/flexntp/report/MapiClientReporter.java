/*
 * Holds one ExternalOptional, named feedbackPayloadUseCase, which is set at construction and
 * exposed as a final field.
 */
package com.yandex.browser.flexntp.report;

import com.yandex.browser.utils.ExternalOptional;

public final class MapiClientReporter {
    public final ExternalOptional feedbackPayloadUseCase;

    public MapiClientReporter(ExternalOptional feedbackPayloadUseCase) {
        this.feedbackPayloadUseCase = feedbackPayloadUseCase;
    }
}
