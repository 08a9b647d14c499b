/*
 * Holds the UnifiedLogger passed at construction in a public final field.
 */
package ru.yandex.mt.feedback.impl.promo;

import ru.yandex.mt.logger.UnifiedLogger;

public final class PhotoTranslateFeedbackPromoReporter {
    public final UnifiedLogger logger;

    public PhotoTranslateFeedbackPromoReporter(UnifiedLogger logger) {
        this.logger = logger;
    }
}
