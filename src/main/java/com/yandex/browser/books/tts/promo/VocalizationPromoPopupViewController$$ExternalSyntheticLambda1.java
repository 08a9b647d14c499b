/*
 * One Function0 class covers three popup actions, chosen by $r8$classId. Each action logs its own
 * event name to the books reporter, then calls onVocalizationPromoPopupShown on the controller's
 * conditions, and returns Unit.
 */
package com.yandex.browser.books.tts.promo;

import com.yandex.browser.tabs.books.reporting.BooksReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Promo popup actions: 0 = thanks, 1 = close, otherwise back. */
public final class VocalizationPromoPopupViewController$$ExternalSyntheticLambda1 implements Function0 {
    public final int $r8$classId;
    public final VocalizationPromoPopupViewController f$0;

    @Override
    public final Object invoke() {
        // Every branch makes the same onVocalizationPromoPopupShown call, so all three actions
        // count the same for those conditions. Only the logged event name differs.
        switch ($r8$classId) {
            case 0:
                BooksReporter.getReporter().logEvent("bookreader alice read baloon thanks");
                f$0.conditions.onVocalizationPromoPopupShown();
                return Unit.INSTANCE;
            case 1:
                BooksReporter.getReporter().logEvent("bookreader alice read baloon close");
                f$0.conditions.onVocalizationPromoPopupShown();
                return Unit.INSTANCE;
            // Any value other than 0 or 1, such as 2 or -1, logs the back event.
            default:
                BooksReporter.getReporter().logEvent("bookreader alice read baloon back");
                f$0.conditions.onVocalizationPromoPopupShown();
                return Unit.INSTANCE;
        }

    }

    public VocalizationPromoPopupViewController$$ExternalSyntheticLambda1(VocalizationPromoPopupViewController controller, int classId) {
        this.$r8$classId = classId;
        this.f$0 = controller;
    }
}
