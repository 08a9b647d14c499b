/*
 * Maps an integer id to a value that is produced on demand. Each invoke call runs the branch
 * chosen by the constructor's id and returns its result as Any?, so callers must cast it. Many
 * branches build a new object on every call, and some only run side effects. The private helper at
 * the end builds the enum serializers used by two of the branches.
 */
package com.yandex.alice.assistant

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.squareup.moshi.Moshi
import com.yandex.alice.alicepro.api.AliceProSubscriptionResponse
import com.yandex.alice.permission.PermissionState
import com.yandex.alice.quark.impl.QuarkObservable
import com.yandex.alice.vins.capability.permissions.TServerCapabilityPermission
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.browser.alice.tab.quark.NativeEventSource
import com.yandex.browser.alice.tab.quark.NativeEventType
import com.yandex.browser.config.Config
import com.yandex.browser.root.MainRoot
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.histogram.DivParsingHistogramReporter
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.quark.speechmode.internal.SpeechModeModuleImpl
import com.yandex.quark.superapp.QuarkSuperappModuleImpl
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.chromium.chrome.browser.content.WebContentsFactory
import org.chromium.chrome.browser.profiles.ProfileManager
import ru.yandex.searchplugin.log.ClickLoggerImpl
import ru.yandex.searchplugin.log.ScarabClicksLogWriter
import ru.yandex.searchplugin.log.ViewLogInfoProviderImpl
import java.lang.reflect.InvocationTargetException

/**
 * The id is fixed at construction. Invoke can be called any number of times and re-runs its branch
 * on each call, so nothing is cached between calls.
 */
class DeviceLambda0(private val classId: Int): () -> Any? {
    override fun invoke(): Any? {
        // Ids without a branch, such as 1, 17, 18 or negative ids, fall through to else and get a
        // new mutable state holding an empty TextFieldValue.
        val result = when (classId) {
            0 -> {
                // SystemProperties is reached by reflection, and any lookup, access, invocation or
                // parsing failure is caught and treated as false.
                val isNewOSBuliding = try {
                    val e = Class.forName("android.os.SystemProperties")
                    val get = e.getMethod("get", String::class.java)
                    // A null or non-numeric property value makes parseInt throw
                    // NumberFormatException. For example, "12" gives 12 >= 9, which is true, so
                    // the branch returns false.
                    Integer.parseInt(get.invoke(e, "ro.miui.ui.version.code") as String?) >= 9
                } catch (ex: ClassNotFoundException) {
                    false
                } catch (ex: NoSuchMethodException) {
                    false
                } catch (ex: IllegalAccessException) {
                    false
                } catch (ex: InvocationTargetException) {
                    false
                } catch (ex: NumberFormatException) {
                    false
                }
                // The result is inverted, so the branch yields true whenever the check fails or
                // the parsed value is below 9.
                !isNewOSBuliding
            }
            // Id 1 (the bottom-sheet shadow colour) moved to com.yandex.alice.AliceWebChatUiColorsLambda.
            2 -> {
                // A new Moshi instance and a new adapter are built on each call.
                Moshi.Builder()
                    .build()
                    .adapter(AliceProSubscriptionResponse::class.java)
            }
            // The object overrides nothing, so each member comes from the interface's own
            // defaults.
            3 -> object : DivParsingHistogramReporter {}
            4 -> DivParsingEnvironment(ParsingErrorLogger.ASSERT)
            5 -> SetSerializer(String.serializer())
            6 -> SetSerializer(PermissionState.serializer())
            // The listener list is assigned before the observable is returned, so callers never
            // see it without one.
            7 -> QuarkObservable().also { it.aliceListeners = ObserverList<Any?>() }
            8 -> QuarkSuperappModuleImpl()
            9 -> SpeechModeModuleImpl()
            10 -> emptyList<Any>()
            11 -> SetSerializer(TServerCapabilityPermission.serializer())
            12 -> Unit
            13 -> Unit
            // Eight values that rise by 0.02 from 0.3 to 0.38 and then fall back to 0.32.
            14 -> listOf<Float>(
                0.3f, 0.32f, 0.34f, 0.36f, 0.38f, 0.36f, 0.34f, 0.32f
            )
            15 -> true
            16 -> {
                ClickLoggerImpl(
                    ScarabClicksLogWriter(),
                    ViewLogInfoProviderImpl()
                )
            }
            // Ids 17 and 18 (SyncOnlyReloginController / PassportDatabaseFactory lazyInit) are cut:
            // no file of the tree creates them and lazyInit is in no file.
            19 -> {
                (MainRoot.component as YazekaAppMainApplicationComponent)
            }
            // Consent is set as a side effect on every call, and the branch returns whatever that
            // call returns.
            20 -> {
                MobileAds.setUserConsent(true)
            }
            21 -> {
                Config.isBrowser()
                (null)
            }
            // Serial names match enumValues by position: "oknyx" applies to the first constant.
            22 -> namedEnumSerializer<NativeEventSource>(
                "com.yandex.browser.alice.tab.quark.NativeEventSource", "oknyx")
            23 -> namedEnumSerializer<NativeEventType>(
                "com.yandex.browser.alice.tab.quark.NativeEventType", "tap")
            // Unlike ids 22 and 23, these branches use the companion's serializer() rather than
            // the hand-built one.
            24 -> NativeEventSource.Companion.serializer()
            25 -> NativeEventType.Companion.serializer()
            26 -> Unit
            // A new web contents for the last used regular profile is created on each call.
            27 -> WebContentsFactory.createWebContents(
                ProfileManager.getLastUsedRegularProfile(), true, false)
            // error throws IllegalStateException, so this id never returns a value.
            28 -> error("Accessory sheet custom colors are not provided")
            else -> mutableStateOf(TextFieldValue())
        }
        return result
    }
}

/** Serializer of the constants of [E] under [names], given in declaration order. */
@OptIn(InternalSerializationApi::class)
private inline fun <reified E : Enum<E>> namedEnumSerializer(serialName: String, vararg names: String): KSerializer<E> =
    object : KSerializer<E> {
        // Each name becomes one element with its own object descriptor named serialName.name, so
        // element index i stands for the constant with ordinal i.
        override val descriptor: SerialDescriptor = buildSerialDescriptor(serialName, SerialKind.ENUM) {
            names.forEach { element(it, buildSerialDescriptor("$serialName.$it", StructureKind.OBJECT)) }
        }

        // Only the ordinal is written, so the descriptor needs an element at that index for the
        // constant being encoded.
        override fun serialize(encoder: Encoder, value: E) = encoder.encodeEnum(descriptor, value.ordinal)

        // The decoded index is used directly as a position in enumValues, which relies on names
        // following declaration order.
        override fun deserialize(decoder: Decoder): E = enumValues<E>()[decoder.decodeEnum(descriptor)]
    }
