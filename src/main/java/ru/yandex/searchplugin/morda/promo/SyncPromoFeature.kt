/*
 * Reports whether one promo feature applies to the user by appending a {"feature", "enabled"} JSON
 * object to the reporter's JSONArray. The id given at construction picks which feature name and
 * which check writeFeatures runs. Each branch casts the object held in enabledStatus to the status
 * type that id expects, derives a boolean from it and appends the entry. Ids 3, 5, 6 and 7 append
 * nothing, and any id outside 0 to 8 takes the dark theme branch.
 */
package ru.yandex.searchplugin.morda.promo

import com.yandex.browser.config.Features
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.lib.promo.features.serialization.PromoFeature
import com.yandex.browser.promo.useractivity.LaunchTimeWindowedCounter
import com.yandex.browser.promo.useractivity.UserActivityPromoStatusImpl
import com.yandex.browser.tabs.books.promo.BookReaderPromoEnabledStatusImpl
import com.yandex.browser.utils.ExternalOptional
import com.yandex.browser.whocalls.promo.WhoCallsEnabledStatusImpl
import org.chromium.components.signin.ChromeSigninController
import org.json.JSONArray
import org.json.JSONObject
import ru.yandex.searchplugin.bonuscards.BonusCardsLaunchTracker

class SyncPromoFeature : PromoFeature {
    /**
     * Picks the branch of writeFeatures; there is no range check, so 9, -1 or any other unlisted
     * value reports "darktheme".
     */
    private val classId: Int
    @JvmField
    val enabledStatus: ExternalOptional

    constructor(arg: ExternalOptional, arg2: ExternalOptional, id: Int) {
        classId = id
        enabledStatus = arg
    }

    constructor(arg: ExternalOptional, id: Int) {
        classId = id
        enabledStatus = arg
    }

    /**
     * The reporter must hold a JSONArray, because every appending branch casts it. Only branch 1
     * checks isPresent first; the others call get() directly, so they rely on the status being
     * present and of the expected type.
     */
    override fun writeFeatures(arr: SplitInstallReporter) {
        when (classId) {
            0 -> {
                val jsonObject = JSONObject()
                jsonObject.put("feature", "sync")
                val signInController = (enabledStatus.optional.get() as SyncPromoEnabledStatusImpl).signInController
                jsonObject.put("enabled", ChromeSigninController.isSignedIn())
                // Both keys were just put with non-null values, so the entry is appended.
                if (jsonObject.has("feature") && jsonObject.has("enabled")) {
                    (arr.reporter as JSONArray).put(jsonObject)
                }
                return
            }
            1 -> {
                val jsonObject = JSONObject()
                jsonObject.put("feature", "bookreader")
                val optionalBookReaderFeature = enabledStatus.optional
                // The short-circuit keeps an absent status from being read and reports false. A
                // missing "book_was_added" preference also reads as false.
                val bookWasAdded = optionalBookReaderFeature.isPresent &&
                    (optionalBookReaderFeature.get() as BookReaderPromoEnabledStatusImpl).promoFeaturesPreferences
                        .getPreferences().getBoolean("book_was_added", false)
                jsonObject.put("enabled", bookWasAdded)
                if (jsonObject.has("feature") && jsonObject.has("enabled")) {
                    (arr.reporter as JSONArray).put(jsonObject)
                }
                return
            }
            2 -> {
                val jsonObject = JSONObject()
                jsonObject.put("feature", "is_active")
                val launchTimeInfoProvider =
                    (enabledStatus.optional.get() as UserActivityPromoStatusImpl).launchTimeInfoProvider
                val feature = Features.SEND_PROMO_FEATURES_TO_HOME
                // The threshold comes from the remote feature parameter while the flag is on;
                // otherwise the fixed 86400 is used.
                val thresholdSec = if (feature.isEnabled) {
                    feature.getIntParamUnchecked("is_active_threshold_sec")
                } else 86400
                val counter = launchTimeInfoProvider.clidProvider as LaunchTimeWindowedCounter
                // The pruned record is written back before parsing, so stored state and the check
                // below see the same launches.
                val timeFrame = counter.removeExcessiveRecords()
                counter.setTimeFrame(timeFrame)
                // Launch timestamps are stored in milliseconds, compared in seconds
                val launchTimeStamps: LongArray = if (timeFrame.isEmpty()) {
                    LongArray(0)
                } else {
                    // A record of "5000,12000" becomes [5, 12]; an empty record gives an empty
                    // array rather than failing on toLong of "".
                    timeFrame.split(',').map { it.toLong() / 1000L }.toLongArray()
                }
                // Fewer than six launches always means inactive. Only the first and last entries
                // count: with first 0 and last 300000 seconds, 300000 / 6 = 50000, which is below
                // 86400, so the user is active.
                val isActive = launchTimeStamps.size >= 6 &&
                    (launchTimeStamps.last() - launchTimeStamps.first()).toDouble() / 6 < thresholdSec
                jsonObject.put("enabled", isActive)
                if (jsonObject.has("feature") && jsonObject.has("enabled")) {
                    (arr.reporter as JSONArray).put(jsonObject)
                }
                return
            }
            3, 5, 6, 7 -> {
                val whoCallsManager = (enabledStatus.optional.get() as WhoCallsEnabledStatusImpl).whoCallsManager
                return
            }
            4 -> {
                val jsonObject = JSONObject()
                jsonObject.put("feature", "aon")
                val whoCallsManager = (enabledStatus.optional.get() as WhoCallsEnabledStatusImpl).whoCallsManager
                // "aon" is always reported as false.
                jsonObject.put("enabled", false)
                if (jsonObject.has("feature") && jsonObject.has("enabled")) {
                    (arr.reporter as JSONArray).put(jsonObject)
                }
                return
            }
            8 -> {
                val jsonObject = JSONObject()
                jsonObject.put("feature", "bonuscards")
                val windowedCounter = (enabledStatus.optional.get() as BonusCardsLaunchTracker).windowedCounter
                // Bonus cards need a counter of at least 2: a count of 1 reports false, and 2 or
                // more reports true.
                jsonObject.put("enabled", windowedCounter.get() >= 2)
                if (jsonObject.has("feature") && jsonObject.has("enabled")) {
                    (arr.reporter as JSONArray).put(jsonObject)
                }
                return
            }
            else -> {
                val jsonObject = JSONObject()
                jsonObject.put("feature", "darktheme")
                val windowedCounter = (enabledStatus.optional.get() as DarkThemeEnabledStatusImpl).windowedCounter
                // Dark theme needs only one counted event, so any count of 1 or more reports true.
                jsonObject.put("enabled", windowedCounter.get() >= 1)
                if (jsonObject.has("feature") && jsonObject.has("enabled")) {
                    (arr.reporter as JSONArray).put(jsonObject)
                }
                return
            }
        }
    }
}
