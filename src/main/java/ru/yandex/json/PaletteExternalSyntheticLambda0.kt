/*
 * Wraps a captured object and an integer kind as a no-argument function, and each call to invoke
 * casts that object to the type its kind expects and runs one short action on it. The actions
 * include view lookups, JSON setup, hashing, preference-backed checks and session cleanup. Only
 * the two constructor fields are kept, so repeated calls redo the work each time, for example
 * building a new DAO for kind 4.
 */
package ru.yandex.json

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.preference.PreferenceManager
import android.view.ViewGroup
import com.yandex.browser.ui.views.GradientTextView
import com.yandex.images.ImagesLogger
import com.yandex.yazeka.browsercontrols.bottom.standard.YazekaAddressBarViewProvider
import com.yandex.yazeka.browsercontrols.bottom.standard.YazekaBottomControlViewController
import com.yandex.yazeka.chats.data.datasource.local.ChatsFromLocalDataSourceDao_Impl
import com.yandex.yazeka.chats.data.datasource.local.ChatsFromLocalDataSourceDb_Impl
import flex.core.model.SharedData
import flex.engine.command.parentAction.PromiseKey
import flex.feature.deferreddecoded.DefaultDeferredDecodingActionParser
import flex.feature.velocity.shared.VelocityInfoSharedData
import flex.logger.FlexLogger
import flex.parser.DocumentJsonProvider
import kotlin.time.`InstantKt$$ExternalSyntheticLambda0`
import ru.rustore.sdk.pushclient.ipc.b
import ru.yandex.featuresuggest.SupportedFeaturesProvider
import ru.yandex.mt.image_tracker.TrackerResultViewAbs
import ru.yandex.mt.image_tracker.TrackerSessionAbs
import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.whocalls.WhoCallsUiManager

/**
 * Runs one of several small lambdas, chosen by [classId], on the captured [target].
 */
class PaletteExternalSyntheticLambda0(
    @JvmField val target: Any?,
    @JvmField val classId: Int,
) : () -> Any? {

    /**
     * Every branch casts target unchecked, so a mismatched object throws ClassCastException. Any
     * kind without its own branch falls to the else branch and so needs a FlexLogger target.
     */
    override fun invoke(): Any? {
        val target = target
        return when (classId) {
            0 -> {
                // Returns the keys from the light side followed by the keys from the dark side.
                val palette = target as Palette<*>
                palette.light.keys + palette.dark.keys
            }
            // findViewById returns null when the hint view is not in this hierarchy, so callers
            // can receive null.
            1 -> ((target as YazekaAddressBarViewProvider).view as ViewGroup)
                .findViewById<GradientTextView>(com.yandex.yazeka.R.id.yazeka_addressbar_hint)
            2 -> (target as YazekaBottomControlViewController).addressBarViewProvider.view
            // Kinds 3, 6, 7, 10, 11, 13, 14, 18, 20, 22, 23 and 24: no file creates them, and their
            // classes are in no file or are dead copies of library internals; cut.
            4 -> ChatsFromLocalDataSourceDao_Impl(target as ChatsFromLocalDataSourceDb_Impl)
            // The a field of target is cast to DocumentJsonProvider, and this kind returns the
            // json property of the parser factory.
            5 -> ((target as b).a as DocumentJsonProvider)
                .jsonParserFactory(`InstantKt$$ExternalSyntheticLambda0`(2)).json
            // Uses the usual 31-multiplier combining, with 0 standing for any null part. For
            // example, a params hash of 2, a path hash of 3 and a null document give (2*31+3)*31+0
            // = 2015.
            8 -> {
                val key = target as PromiseKey
                val query = key.query
                var result = query?.params?.hashCode() ?: 0
                result = result * 31 + (query?.path?.hashCode() ?: 0)
                result * 31 + (key.document?.hashCode() ?: 0)
            }
            // A null SharedData, or one without velocity data, yields an empty map rather than
            // null.
            9 -> {
                val data = target as SharedData?
                val velocityInfo = (data?.take(VelocityInfoSharedData::class) as VelocityInfoSharedData?)?.velocityInfo
                velocityInfo ?: emptyMap<Any?, Any?>()
            }
            // Unlike kind 5, this returns the factory's result itself without reading json.
            12 -> ((target as DefaultDeferredDecodingActionParser).documentJsonProvider.value as DocumentJsonProvider)
                .jsonParserFactory(`InstantKt$$ExternalSyntheticLambda0`(10))
            // Kind 15 (a log-context map builder): no file creates it (LogUtilsKt uses
            // LogContextsKt.logContext); cut.
            // Kind 16 (a network connection manager kept on a merged Events holder): created only
            // by pushclient.ipc.b's Events constructor, which no file calls; cut.
            // Kinds 17 and 19 moved, bodies unchanged, to flex.parser.DocumentResponseParserFactory$JsonFactory
            // and just.adapter.impl.JustAdapterWithSyncDiffer$PayloadsContainerFactory.
            21 -> (target as Iterable<*>).iterator()
            25 -> {
                val whoCallsUiManager = (target as SupportedFeaturesProvider)
                    .whoCallsFeatureAvailabilityProvider.whoCallsUiManager
                if (whoCallsUiManager.isPresent()) {
                    whoCallsUiManager.get() as WhoCallsUiManager
                }
                false
            }
            26 -> (target as TrackerResultViewAbs).makeTrackedPointsDrawable()
            // Resetting the points view is skipped when there is no active view. Session data is
            // cleared and processing stopped on every call, and the result is Unit.
            27 -> {
                val session = target as TrackerSessionAbs
                session.activeTrackerPointsView?.resetTrackedPoints()
                session.clearResultData()
                session.stopImageProcessing()
                Unit
            }
            // The stored "country" value wins when it is non-empty. Otherwise country_code from
            // the default preferences is used, and both reads default to an empty string when the
            // key is absent.
            28 -> {
                val overrides = target as ChoiceScreenFlagOverrides
                val preferences = overrides.localeContextWrapperPreferences
                val savedCountry = (preferences.continuation as SharedPreferences).getString("country", "")
                val countryCode = if (savedCountry!!.length == 0) {
                    PreferenceManager.getDefaultSharedPreferences(preferences.requestData as Context)
                        .getString("country_code", "")
                } else {
                    savedCountry
                }
                val country = ImagesLogger.getCountry(overrides.context, countryCode)
                // The match ignores case, so a lower-case country still counts.
                listOf("BG", "EE", "GR", "HU", "LV", "PT", "CY", "RO", "FI", "PL", "US", "IN", "HR", "LI", "LT", "SK")
                    .any { it.equals(country, ignoreCase = true) }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val domains = ((target as FlexLogger).tags as AppPreferencesManagerImpl)
                    .yandexDomainList.mDomainsReadOnly as Iterable<String>
                domains.map { Uri.Builder().scheme("https").authority(".$it").build().toString() }
            }
        }
    }
}
