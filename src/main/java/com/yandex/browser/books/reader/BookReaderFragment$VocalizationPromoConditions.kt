package com.yandex.browser.books.reader

import com.yandex.browser.books.data.preferences.BooksPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.tabs.books.BooksLibBridge
import yads.VocalizationAvailability

/**
 * When the reader shows the vocalization promo popup, and the wave it was last shown for. Moved,
 * bodies unchanged, out of com.yandex.alice.reminders.sync.PayloadRetriever (classId 11:
 * vinsDirectiveKind held the books preferences, logger the vocalization availability).
 */
class `BookReaderFragment$VocalizationPromoConditions`(
    @JvmField val vinsDirectiveKind: Any?,
    @JvmField val logger: Any?,
) {
    fun onVocalizationPromoPopupShown() {
        val booksPreferences = vinsDirectiveKind as BooksPreferences
        val feature = ((logger as VocalizationAvailability).libBridge as BooksLibBridge).feature
        // With vocalization disabled the stored wave is 0. A later enabled wave greater than 0 can
        // then show the popup again.
        val wave = if (feature.isVocalizationEnabled()) {
            ConfigCore.getParam(feature, "text_to_speech_promo_popup_wave", 0)
        } else {
            0
        }
        val editor = booksPreferences.preferences.edit()
        editor.putInt("vocalization_promo_popup_last_shown_wave", wave)
        editor.apply()
    }

    fun shouldShowVocalizationPromoPopup(): Boolean {
        val availability = logger as VocalizationAvailability
        if (availability.isVocalizationEnabled()) {
            val feature = (availability.libBridge as BooksLibBridge).feature
            val wave = if (feature.isVocalizationEnabled()) {
                ConfigCore.getParam(feature, "text_to_speech_promo_popup_wave", 0)
            } else {
                0
            }
            // The popup shows only when the configured wave exceeds the stored one. Both default
            // to 0, so wave 0 never shows it. For example, wave 3 against stored 2 shows it, and
            // after onVocalizationPromoPopupShown stores 3 it stays hidden until the wave rises.
            if (wave > (vinsDirectiveKind as BooksPreferences).preferences
                    .getInt("vocalization_promo_popup_last_shown_wave", 0)
            ) {
                return true
            }
        }
        return false
    }
}
