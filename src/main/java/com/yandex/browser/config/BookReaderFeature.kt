/*
 * Defines the book_reader phone feature, registers its native override and a set of typed
 * parameters with defaults, and exposes accessors for some of them. Each accessor reads its value
 * through ConfigCore.getParam under the same key string registered in init, passing its own
 * fallback. isEnabled reports true whatever default is given to PhoneFeature.
 */
package com.yandex.browser.config

import com.yandex.browser.config.`Feature$BooleanParam` as BooleanParam
import com.yandex.browser.config.`Feature$IntParam` as IntParam
import com.yandex.browser.config.`Feature$StringParam` as StringParam

class BookReaderFeature : PhoneFeature("book_reader", false) {
    init {
        setNativeFeatureOverride("BookReader")
        // Four of these keys are read by the accessors below through the same strings, so renaming
        // one means renaming it in both places to keep them paired.
        setParams(
            IntParam(
                "book_open_delay",
                0
            ),
            StringParam(
                "empty_library_link",
                "ya-search-app-open://?uri=viewport%3A%2F%2F%3Ftext%3D%25D1%2587%25D1%2582%25D0%25BE%20%25D0%25BF%25D0%25BE%25D1%2587%25D0%25B8%25D1%2582%25D0%25B0%25D1%2582%25D1%258C%26ento%3D0oEi9sc3Quc2xtQ2h3S0JIUmxlSFFTRkhOZmIzUjVjR1U2VkdWNGRDOUNiMjlyUUc5dfJpqJ8eHg%252CZmlsdGVyLXBhcmFtcw%252C%252C%253DZ2VueHg%252CYWxsX2dlbnJlcw%252C%252CWFg%252Cc3VieHg%252CZnJlZQ%252C%252C&utm_source=reader_button"
            ),
            BooleanParam(
                "open_book_from_files",
                false
            ),
            BooleanParam(
                "reader_as_tab",
                true
            ),
            BooleanParam(
                "ask_before_download",
                false
            ),
            BooleanParam(
                "text_to_speech",
                true
            ),
            IntParam(
                "text_to_speech_min_words",
                7
            ),
            IntParam(
                "text_to_speech_max_words",
                30
            ),
            BooleanParam(
                "text_to_speech_speed_controls",
                true
            ),
            BooleanParam(
                "text_to_speech_break_paragraphs",
                true
            ),
            IntParam(
                "text_to_speech_prefetch_limit",
                5
            ),
            IntParam(
                "text_to_speech_cache_limit",
                10
            ),
            StringParam(
                "text_to_speech_emotion",
                "good"
            ),
            StringParam(
                "text_to_speech_ermil_effect",
                ""
            ),
            StringParam(
                "text_to_speech_male_voice",
                "ermil.gpu"
            ),
            IntParam(
                "text_to_speech_promo_popup_wave",
                1
            ),
            IntParam(
                "text_to_speech_player_settings_tooltip_wave",
                1
            ),
            IntParam(
                "show_reader_controls_on_start_times",
                3
            ),
            BooleanParam("library_banners", true),
            BooleanParam("open_links", true),
            BooleanParam("more_preinstalled_books", true),
            BooleanParam("open_library_links_in_child_tab", true),
            BooleanParam("show_in_download_manager", true),
            BooleanParam("delete_downloaded_file", false),
            StringParam("onboarding_cards_ids", ""),
            BooleanParam("hide_reader_in_menu_if_no_real_books", true),
            BooleanParam("facelift", true),
            IntParam("books_it_dm_onboarding_show_limit", 10)
        )
    }

    /**
     * Returns true in every case; the result of Config.isBrowser() does not affect it.
     */
    override fun isEnabled(): Boolean {
        Config.isBrowser()
        return true
    }

    fun isReaderAsTab(): Boolean {
        // The false here is the fallback handed to getParam, while the default registered in init
        // for reader_as_tab is true; text_to_speech and show_in_download_manager have the same
        // split.
        return ConfigCore.getParam(this, "reader_as_tab", false)
    }

    fun isVocalizationEnabled(): Boolean {
        return ConfigCore.getParam(this, "text_to_speech", false)
    }

    fun onboardingCardsIds(): java.util.ArrayList<String> {
        val idsParam =
            ConfigCore.getParam(this, "onboarding_cards_ids", "")
        val ids = java.util.ArrayList<String>()
        // The split applies no trimming: "a,,b," yields a and b, spaces stay part of an id, and an
        // empty parameter yields an empty list because its single empty piece is skipped.
        for (id in idsParam.split(',')) {
            if (id.isEmpty()) {
                continue
            }
            ids.add(id)
        }
        return ids
    }

    fun showInDownloadManager(): Boolean {
        return ConfigCore.getParam(this, "show_in_download_manager", false)
    }
}
