package ru.yandex.searchplugin.menu

import androidx.room.util.DBUtilApp
import com.squareup.moshi.Moshi
import com.squareup.wire.ProtoAdapter
import com.yandex.alice.AliceCommonFlags
import com.yandex.alice.AlicengerFlags
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.experiments.SpeechKitFlags
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.ZenEvictionFeature
import com.yandex.feedback.storage.api.ChatAdditionalData
import com.yandex.imagesearch.ImageSearchFlags
import com.yandex.quasar.share.QuasarShareFlags
import flex.command.Command
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import quark.core.proto.quark.TFileUploadParams
import ru.yandex.alice.megamind.protos.common.experiments.TExperimentsProto
import ru.yandex.alice.protos.api.alicekit.analytics.alice_analytics_info.TAliceAnalyticsInfo
import ru.yandex.searchplugin.dialog.experiments.AliceViewFlags
import ru.yandex.searchplugin.experiments.ExperimentFlagsRegistryProd
import ru.yandex.searchplugin.experiments.`FlagRosterMeta$Container`
import ru.yandex.searchplugin.experiments.flags.ExperimentFlag
import ru.yandex.searchplugin.settings.experiment.flags.LibFlagRoster
import ru.yandex.searchplugin.settings.experiment.flags.alice.AliceFlagHandlers
import ru.yandex.searchplugin.settings.experiment.flags.alice.AliceFlagInventory
import ru.yandex.searchplugin.settings.experiment.flags.alice.FlagHandler
import java.util.Arrays
import java.util.regex.PatternSyntaxException
import kotlin.concurrent.write

/**
 * Returns a value chosen by classId. Any id not listed, including negatives and ids above 28,
 * falls through to Command.getLogsProvider().
 */
class `AvatarManager$$ExternalSyntheticLambda0`(val classId: Int) : () -> Any? {

    /**
     * The target argument is ignored; only classId decides the result.
     */
    constructor(target: Any?, classId: Int) : this(classId)

    override fun invoke(): Any? {
        when (classId) {
            0 -> return Unit
            1 -> return JsonNull.serializer().descriptor
            2 -> return PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
            3 -> return JsonObject.serializer().descriptor
            4 -> return JsonArray.serializer().descriptor
            5 -> return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.UINT64)
            6 -> return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING,
                    TFileUploadParams.TSupportedFormatParams.ADAPTER)
            7, 8, 9 -> return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, TExperimentsProto.TValue.ADAPTER)
            10 -> return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, TAliceAnalyticsInfo.ADAPTER)
            in 11..19 -> return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            20 -> return Features.WHOCALLS_PREFIX_FEATURE_SUGGEST.isEnabled()
            21 -> {
                val feature: ZenEvictionFeature = Features.WHOCALLS_PREFIX_FEATURE_SUGGEST
                val param = ConfigCore.getParam(feature, "pattern", "")
                // An empty "pattern" config value counts as unset and takes the never-matching
                // fallback.
                val patternString: String? = if (param.length > 0) param else null
                // "a^" never matches; it stands in when no valid pattern is configured
                val regex = if (patternString == null) {
                    Regex("a^")
                } else {
                    // A malformed configured pattern falls back to the never-matching regex
                    // instead of throwing to the caller.
                    try {
                        Regex(patternString)
                    } catch (e: PatternSyntaxException) {
                        DBUtilApp.assertsAreIgnored()
                        Regex("a^")
                    }
                }
                return regex
            }
            22 -> return Unit
            23, 24 -> return ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            25 -> return null
            26 -> {
                // A fresh registry is built on every call with id 26; nothing is cached here.
                val prod = ExperimentFlagsRegistryProd()
                val flags = ((LibFlagRoster.META.`prefs$delegate` as Lazy<*>).value as `FlagRosterMeta$Container`).flags as List<ExperimentFlag<*>>
                prod.lock.write {
                    for (flag in flags) {
                        // The first flag with a given mBasicKey wins. Later duplicates go into
                        // neither flagsMap nor flagsList, so both stay in step. All writes happen
                        // under the registry's write lock.
                        if (prod.flagsMap.containsKey(flag.mBasicKey)) {
                            continue
                        }
                        prod.flagsMap.put(flag.mBasicKey, flag)
                        prod.flagsList.add(flag)
                    }
                }
                return prod
            }
            27 -> {
                val container = `FlagRosterMeta$Container`()
                val handlers: AliceFlagHandlers = AliceFlagInventory.HANDLERS
                // Copied so the addAll calls below never modify AliceFlags.ALL_FLAGS.
                val aliceFlags = ArrayList(AliceFlags.ALL_FLAGS)
                aliceFlags.addAll(AliceCommonFlags.ALL)
                aliceFlags.addAll(Arrays.asList(*AliceViewFlags.EXPERIMENT_FLAGS))
                aliceFlags.addAll(ImageSearchFlags.EXPERIMENT_FLAGS)
                aliceFlags.addAll(SpeechKitFlags.ALL)
                aliceFlags.addAll(AlicengerFlags.ALL)
                val quasarFlags = QuasarShareFlags.ALL
                // Capacity is sized to the combined count of Alice and Quasar flags.
                val rosterFlags = ArrayList<ExperimentFlag<*>>(quasarFlags.size + aliceFlags.size)
                // Every flag must map to a FlagHandler in HANDLERS. A null or different entry
                // makes the cast throw and aborts building the container.
                for (flag in aliceFlags) {
                    (handlers.get(flag as com.yandex.alicekit.core.experiments.ExperimentFlag<*>) as FlagHandler).addRosterFlag(rosterFlags)
                }
                for (flag in quasarFlags) {
                    (handlers.get(flag as com.yandex.alicekit.core.experiments.ExperimentFlag<*>) as FlagHandler).addRosterFlag(rosterFlags)
                }
                container.sourcesSet.add(AliceFlagInventory::class.java)
                for (flag in rosterFlags) {
                    container.flagsSet.add(flag)
                }
                // flags is a copy taken after all roster flags are added. Later changes to
                // flagsSet do not show in it.
                container.flags = ArrayList(container.flagsSet)
                ArrayList(container.sourcesSet)
                return container
            }
            // Builds a new Moshi instance and adapter on each call with id 28.
            28 -> return Moshi.Builder().build().adapter(ChatAdditionalData::class.java)
            else -> return Command.getLogsProvider()
        }
    }
}
