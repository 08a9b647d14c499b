// The generated-code helpers of kotlinx.serialization used below are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.io.all

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import com.yandex.feedsdk.actions.share.ShareAction
import com.yandex.io.JniAudioSink
import com.yandex.io.shared.AndroidAudioSink
import com.yandex.iot.acquisition.div.paywall.js.data.dto.OutputDto
import com.yandex.iot.acquisition.div.paywall.js.data.dto.ThemeDto
import com.yandex.iot.acquisition.div.paywall.js.presentation.DivPaywallViewModel
import com.yandex.iot.cherry.js.dto.connect.ConnectStatusEnum
import com.yandex.iot.cherry.js.dto.connect.ConnectStatusError
import com.yandex.iot.cherry.js.dto.onboarding.DeviceColor
import com.yandex.iot.cherry.js.dto.onboarding.DeviceType
import com.yandex.iot.cherry.js.dto.onboarding.OnboardingStatus
import flex.network.cache.action.InvalidateCacheAction
import kotlin.reflect.KClass
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Creates launcher dependencies and serializers; the value produced is selected by [switching_field].
 */
class `AllLauncher$$ExternalSyntheticLambda0`(@JvmField val switching_field: Int) : () -> Any? {

    /**
     * Ignores the launcher argument and always selects kind 0, the audio sink.
     */
    constructor(launcher: AllLauncher) : this(0)

    override fun invoke(): Any? {
        // Each call builds a new object, so handler kinds start a new thread every time. Any value
        // without its own branch, such as 3 or -1, falls through to else and gets the
        // OnboardingStatus serializer.
        return when (switching_field) {
            0 -> JniAudioSink.create(AndroidAudioSink())
            // Kinds 1-6, 8 and 9 are cut: no file creates them, and their classes (the flex
            // navigation actions, BlockExecutorActionSerializer, AnalyticsEvent) exist in no file.
            7 -> InvalidateCacheAction.serializer()
            10 -> SetSerializer(ShareAction.ShareData.serializer())
            11 -> {
                val handlerThread = HandlerThread("Analytics Handler Thread")
                // The thread must be started before its looper is read, because an unstarted
                // HandlerThread has no looper and the Handler could not be built.
                handlerThread.start()
                // The thread keeps running until its looper is quit, for example through the
                // returned handler's looper.
                Handler(handlerThread.looper)
            }
            // Kinds 12-18 (the feed SDK's descriptors) moved to
            // com.yandex.feedsdk.di.FeedSdkDescriptorLambda, which their only creator builds now.
            19 -> {
                // The second argument is the Android thread priority, where higher values mean
                // lower scheduling priority.
                val handlerThread2 = HandlerThread("iosdk-record-thread", 10)
                handlerThread2.start()
                Handler(handlerThread2.looper)
            }
            // The serial names pair with OutputDto.Status.values() by index, so they must follow
            // the enum's declaration order. For example, values()[1] is encoded as "Error". The
            // null annotation arrays mean no entry has extra annotations.
            20 -> createAnnotatedEnumSerializer("com.yandex.iot.acquisition.div.paywall.js.data.dto.OutputDto.Status", OutputDto.Status.values(), arrayOf<String?>("Success", "Error", "Cancel"), arrayOf<Array<Annotation>?>(null, null, null))
            21 -> createAnnotatedEnumSerializer("com.yandex.iot.acquisition.div.paywall.js.data.dto.OutputDto.Success.Result.Product.Vendor", OutputDto.Success.Result.Product.Vendor.values(), arrayOf<String?>("Google", "Yandex", "Other"), arrayOf<Array<Annotation>?>(null, null, null))
            // Kind 24 builds the same LIGHT/DARK mapping for another ThemeDto, but under a
            // different serial name, so the two descriptors stay distinct.
            22 -> createAnnotatedEnumSerializer("com.yandex.iot.acquisition.div.paywall.js.data.dto.ThemeDto", ThemeDto.values(), arrayOf<String?>("LIGHT", "DARK"), arrayOf<Array<Annotation>?>(null, null))
            23 -> {
                // The map is keyed by the ViewModel class, so each class can have at most one
                // initializer.
                val linkedHashMap = LinkedHashMap<KClass<*>, ViewModelInitializer<*>>()
                val initializer = AllLauncherExternalConfigExternalSyntheticLambda0(14)
                val cls = DivPaywallViewModel::class
                if (!linkedHashMap.containsKey(cls)) {
                    // The cast is unchecked, so a lambda of the wrong type would fail only when
                    // the factory invokes it.
                    @Suppress("UNCHECKED_CAST")
                    linkedHashMap[cls] = ViewModelInitializer(cls, initializer as CreationExtras.() -> DivPaywallViewModel)
                    // The factory can create only the classes registered in the map. Asking it for
                    // any other ViewModel class throws.
                    InitializerViewModelFactory(*linkedHashMap.values.toTypedArray())
                } else {
                    throw IllegalStateException("A `initializer` with the same `clazz` has already been added: " + cls.qualifiedName + '.')
                }
            }
            24 -> createAnnotatedEnumSerializer("com.yandex.iot.acquisition.gifts.js.domain.web.dto.ThemeDto", com.yandex.iot.acquisition.gifts.js.domain.web.dto.ThemeDto.values(), arrayOf<String?>("LIGHT", "DARK"), arrayOf<Array<Annotation>?>(null, null))
            // These two types supply their own generated serializer() instead of the
            // annotated-enum helper.
            25 -> ConnectStatusEnum.serializer()
            26 -> ConnectStatusError.serializer()
            27 -> createAnnotatedEnumSerializer("com.yandex.iot.cherry.js.dto.onboarding.DeviceColor", DeviceColor.values(), arrayOf<String?>("white", "black"), arrayOf<Array<Annotation>?>(null, null))
            // DeviceType has a single entry, so both arrays hold exactly one element.
            28 -> createAnnotatedEnumSerializer("com.yandex.iot.cherry.js.dto.onboarding.DeviceType", DeviceType.values(), arrayOf<String?>("multidevices.types.cherry"), arrayOf<Array<Annotation>?>(null))
            else -> createAnnotatedEnumSerializer("com.yandex.iot.cherry.js.dto.onboarding.OnboardingStatus", OnboardingStatus.values(), arrayOf<String?>("close", "finished", "error"), arrayOf<Array<Annotation>?>(null, null, null))
        }
    }
}
