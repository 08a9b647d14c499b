/*
 * Builds, once per instance, the catalogue of features that can be suggested. Each entry maps an
 * alias to its icon, title, subtitle, deep-link intent and a secure flag.
 * createListOfSupportedFeaturesIfNeeded fills the catalogue, gating some entries on feature flags
 * or a who-calls support check. addSupportedFeature records each alias both in an ordered list and
 * in a lookup map. Repeat calls do nothing once the map holds entries.
 */
package ru.yandex.featuresuggest

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.yazeka.R
import ru.yandex.featuresuggest.availability.WhoCallsFeatureAvailabilityProvider
import ru.yandex.featuresuggest.dto.SupportedFeatureInfo

class SupportedFeaturesProvider(
    val whoCallsFeatureAvailabilityProvider: WhoCallsFeatureAvailabilityProvider
) {
    /**
     * Keeps insertion order, which is the order in which features are added below.
     */
    private val supportedFeatureList = ArrayList<String>()
    /**
     * Lookup by alias. A repeated alias would replace the map entry but appear twice in the list.
     */
    private val supportedFeatureInfo = HashMap<String, SupportedFeatureInfo>()

    /**
     * secure defaults to false; only the password and bank card entries pass true.
     */
    private fun addSupportedFeature(
        featureAlias: String,
        @DrawableRes icon: Int,
        @StringRes title: Int,
        @StringRes text: Int,
        intent: String,
        secure: Boolean = false,
    ) {
        supportedFeatureList.add(featureAlias)
        supportedFeatureInfo[featureAlias] = SupportedFeatureInfo(
            icon, title, text, intent, secure
        )
    }

    fun createListOfSupportedFeaturesIfNeeded() {
        // Any entry means the fill already ran. Several entries below are added unconditionally,
        // so a completed fill always leaves the map non-empty and later calls return here.
        if (!supportedFeatureInfo.isEmpty()) {
            return
        }

        if (Features.SMART_CAMERA.isEnabled) {
            addSupportedFeature(
                "smartcamera",
                R.drawable.feature_suggest_smartcamera_icon,
                R.string.feature_suggest_smartcamera_title,
                R.string.feature_suggest_smartcamera_subtitle,
                "wireframe://?intent=openImageSearchScreen&modeId=smartcamera"
            )
        }

        // Gated on the same SMART_CAMERA flag as the camera entry, so both appear or neither does.
        if (Features.SMART_CAMERA.isEnabled) {
            addSupportedFeature(
                "document_scanner",
                R.drawable.feature_suggest_document_scanner_icon,
                R.string.feature_suggest_document_scanner_title,
                R.string.feature_suggest_document_scanner_subtitle,
                "wireframe://?intent=openImageSearchScreen&modeId=doc_scanner"
            )
        }

        Config.isBrowser()
        // Added on every fill whatever the isBrowser call above returns, and marked secure.
        addSupportedFeature(
            "password",
            R.drawable.feature_suggest_passwords_icon,
            R.string.feature_suggest_password_title,
            R.string.feature_suggest_password_subtitle,
            "personal-data-manager://?screen=passwords&no_backstack=true",
            true
        )

        if (Features.DARK_THEME.isEnabled) {
            addSupportedFeature(
                "dark_theme",
                R.drawable.feature_suggest_dark_theme_icon,
                R.string.feature_suggest_dark_theme_title,
                R.string.feature_suggest_dark_theme_subtitle,
                "opensettings://?screen=theme"
            )
        }

        addSupportedFeature(
            "penalty",
            R.drawable.feature_suggest_penalty_icon,
            R.string.feature_suggest_penalty_title,
            R.string.feature_suggest_penalty_subtitle,
            "https://passport.example/order-history/gibdd"
        )

        Config.isBrowser()
        addSupportedFeature(
            "bank_cards",
            R.drawable.feature_suggest_bank_cards_icon,
            R.string.feature_suggest_bank_cards_title,
            R.string.feature_suggest_bank_cards_subtitle,
            "personal-data-manager://?screen=cards&no_backstack=true",
            true
        )

        Config.isBrowser()
        addSupportedFeature(
            "book_reader",
            R.drawable.feature_suggest_book_reader_icon,
            R.string.feature_suggest_reader_title,
            R.string.feature_suggest_reader_subtitle,
            "books://library"
        )

        // Comparing with true treats a null result from the check like false.
        if (WhoCallsSupportCheck(this)() == true) {
            addSupportedFeature(
                "aon",
                R.drawable.feature_suggest_aon_icon,
                R.string.feature_suggest_aon_title,
                R.string.feature_suggest_aon_subtitle,
                "whocalls://"
            )
        }

        addSupportedFeature(
            "quasar",
            R.drawable.feature_suggest_devices_icon,
            R.string.feature_suggest_devices_title,
            R.string.feature_suggest_devices_subtitle,
            "opensettings://?screen=quasar"
        )
        // Needs both the video translation flag and its shortcut flag.
        if (Features.VIDEO_TRANSLATION.isEnabled && Features.VIDEO_TRANSLATION_ALICE_SHORTCUT.isEnabled) {
            addSupportedFeature(
                "video_translation",
                R.drawable.feature_suggest_video_translation_icon,
                R.string.feature_suggest_video_translation_title,
                R.string.feature_suggest_video_translation_subtitle,
                "video-translation://playlist"
            )
        }

        // Added last, so it sits at the end of the ordered list.
        addSupportedFeature(
            "keyboard",
            R.drawable.feature_suggest_keyboard_icon,
            R.string.feature_suggest_keyboard_title,
            R.string.feature_suggest_keyboard_subtitle,
            "keyboard://landing"
        )

    }

}
