/*
 * Supplies dependency-injected objects from a single class. get() switches on classId, reads one
 * value from each of the two providers, casts each to the type that branch expects and builds the
 * result from them. The two provider fields carry different types in each branch, so their names
 * fit only branch 0. A provider bound to the wrong type throws ClassCastException when get() runs,
 * not when the factory is constructed. The class holds no state beyond its three fields, and
 * nothing in get() keeps a result between calls.
 */
package com.yandex.iot.qr.ui.manual

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.iot.common.activity.ActivityLifecycleFlowHolder
import com.yandex.iot.common.coroutine.SdkCoroutineScope
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.gdpr.domain.GdprService
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.media.control.glagol.GlagolPlaylistCache
import com.yandex.iot.media.control.glagol.musix.likee.usecase.GetLikedTracksUseCase
import com.yandex.iot.media.control.glagol.musix.trackinfo.GetTrackInfoUseCase
import com.yandex.iot.media.control.music.MusicRequestFactory
import com.yandex.iot.music.js.MusicStateProducer
import com.yandex.iot.music.js.handlers.ObserveMusicStateJsHandler
import com.yandex.iot.navigation.domain.Router
import com.yandex.iot.navigation.domain.navigator.NestedFragmentNavigator
import com.yandex.iot.payment.presentation.PaymentDialog
import com.yandex.iot.permissions.domain.BlePermissionManager
import com.yandex.iot.permissions.domain.PermissionRequestManager
import com.yandex.iot.permissions.domain.PermissionStatusManager
import com.yandex.iot.pulse.performance.PulseRecorderImpl
import com.yandex.iot.qr.domain.js.ScanQrV2JsHandler
import com.yandex.iot.qr.domain.js.ScanQrV3JsHandler
import com.yandex.iot.qr.ui.QrWishSource
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate
import com.yandex.iot.quasar.domain.js.handlers.GetAuthTokenCodeJsHandler
import com.yandex.iot.quasar.domain.js.handlers.GetBleDeviceWiFiListJsHandler
import com.yandex.iot.quasar.domain.js.handlers.GetXTokenCodeV2JsHandler
import com.yandex.iot.quasar.domain.js.handlers.PlayAuthOnlyPairingSoundJsHandler
import com.yandex.iot.quasar.domain.js.handlers.PlayIntroductionSoundJsHandler
import com.yandex.iot.quasar.domain.js.handlers.StartDiscoveryJsHandler
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.startup.StartupReporterService
import com.yandex.iot.storage.domain.config.ConfigMerger
import com.yandex.iot.storage.domain.config.ConfigRepository
import com.yandex.iot.storage.domain.config.ConfigStorage
import com.yandex.iot.tuya.activation.TuyaActivator
import com.yandex.iot.ui.domain.IntentHandler
import com.yandex.iot.ui.presentation.IotFragment
import com.yandex.iot.wakelock.domain.MinimizeListenerService
import com.yandex.iot.web.domain.link.CommonLinkHandler
import com.yandex.payment.divkit.di.SelectModule
import com.yandex.quasar.am.AmCodeProvider
import com.yandex.quasar.ble.QuasarDiscoveryController
import com.yandex.quasar.ble.scan.BleScanController
import com.yandex.quasar.sound.PairingSoundController

import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import org.zaldaren.compound.CompoundStore
import org.zaldaren.compound.MviStore

import yads.Assert
import com.yandex.iot.pulse.performance.`MviSdkReporter_Factory$InstanceHolder`

// One factory class serving several bindings, selected by classId
class ManualSlab_Factory(
  @JvmField val uiProvider: Provider<*>,
  @JvmField val wishSourceProvider: Provider<*>,
  @JvmField val classId: Int
) : Factory<Any?> {

  /**
   * Accepts and discards a leading module argument, forwarding only the two providers and classId.
   */
  constructor(module: Any?, provider: Provider<*>, provider1: Provider<*>, classId: Int) :
      this(provider, provider1, classId)

  /**
   * Because of erasure, casts to generic types such as Flow<Nothing> or SuspendConsumer<Any?>
   * check only the raw class at runtime. A wrong type argument therefore fails later, where the
   * value is used, not here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): Any? =
    when (classId) {
      // Branch 0 is the only one where the providers really hold a ManualUi and a QrWishSource.
      0 -> {
        val ui = uiProvider.get() as ManualUi
        val source = wishSourceProvider.get() as QrWishSource
        ManualSlab(ui, source)
      }
      // Branches 1 to 4 pair a context, dispatchers or scope from uiProvider with a second
      // dependency. Branches 2 and 3 take identical inputs and differ only in the use case they
      // build.
      1 -> {
        val context = uiProvider.get() as Context
        val dispatchers = wishSourceProvider.get() as IotSdkCoroutineDispatchers
        GlagolPlaylistCache(context, dispatchers)
      }
      2 -> {
        val dispatchers = uiProvider.get() as IotSdkCoroutineDispatchers
        val factory = wishSourceProvider.get() as MusicRequestFactory
        GetLikedTracksUseCase(dispatchers, factory)
      }
      3 -> {
        val dispatchers = uiProvider.get() as IotSdkCoroutineDispatchers
        val factory = wishSourceProvider.get() as MusicRequestFactory
        GetTrackInfoUseCase(dispatchers, factory)
      }
      4 -> {
        val scope = uiProvider.get() as UiCoroutineScope
        val producer = wishSourceProvider.get() as MusicStateProducer
        ObserveMusicStateJsHandler(scope, producer)
      }
      5 -> {
        val fragment = uiProvider.get() as Fragment
        val scope = wishSourceProvider.get() as UiCoroutineScope
        // Only an IotFragment exposes viewPromise. For any other Fragment, Assert.fail is called,
        // and if that returns, the branch yields null instead of a navigator.
        val iotFragment = fragment as? IotFragment
        val navigator: NestedFragmentNavigator?
        if (iotFragment != null) {
          val viewPromise = iotFragment.viewPromise
          // scope.async awaits the view as a child of the UI scope, so get() returns without
          // waiting for the view. The navigator holds a Deferred that completes once the view
          // exists and is cancelled along with the scope.
          val coroutine = scope.async { viewPromise.await() }
          navigator = NestedFragmentNavigator(fragment, coroutine)
        } else {
          Assert.fail("Fragment do not promise it's view")
          navigator = null
        }
        navigator
      }
      6 -> {
        val scope = uiProvider.get() as UiCoroutineScope
        val store = wishSourceProvider.get() as MviStore
        Router(scope, store)
      }
      // Branches 7, 11 and 15 are alike apart from the store type they cast to. Each passes the
      // identity lambda { it } to createOutputSource.
      7 -> {
        val scope = uiProvider.get() as SdkCoroutineScope
        (wishSourceProvider.get() as CompoundStore).createOutputSource(scope) { it }
      }
      // Branches 8, 9 and 26 all build StartupReporterService. Branches 8 and 9 pass a leading
      // number, 3 or 1, before their two provider values; branch 26 passes only a context and a
      // reporter.
      8 -> {
        val dialog = uiProvider.get() as PaymentDialog
        val flow = wishSourceProvider.get() as Flow<Nothing>
        StartupReporterService(3, dialog, flow)
      }
      9 -> {
        val consumer = uiProvider.get() as SuspendConsumer<Any?>
        val flow = wishSourceProvider.get() as Flow<Nothing>
        StartupReporterService(1, consumer, flow)
      }
      // Branch 10 takes the same consumer and flow types as branch 9 but builds a GdprService.
      10 -> {
        val consumer = uiProvider.get() as SuspendConsumer<Any?>
        val flow = wishSourceProvider.get() as Flow<Nothing>
        GdprService(consumer, flow)
      }
      11 -> {
        val scope = uiProvider.get() as SdkCoroutineScope
        (wishSourceProvider.get() as MviStore).createOutputSource(scope) { it }
      }
      12 -> {
        val manager = uiProvider.get() as PermissionRequestManager
        val statusManager = wishSourceProvider.get() as PermissionStatusManager
        BlePermissionManager(manager, statusManager)
      }
      13 -> {
        val holder = uiProvider.get() as ActivityLifecycleFlowHolder
        val consumer = wishSourceProvider.get() as SuspendConsumer<Any?>
        // The merged service's second kind: the lifecycle mapped for the permission lock store.
        MinimizeListenerService(holder, consumer)
      }
      14 -> {
        // DoubleCheck.lazy wraps uiProvider, so its get() runs on first use and the value is
        // reused afterwards. The reporter is likewise drawn lazily from the shared instance
        // holder.
        val lazy = DoubleCheck.lazy(uiProvider)
        val reporterLazy = DoubleCheck.lazy(`MviSdkReporter_Factory$InstanceHolder`.INSTANCE)
        wishSourceProvider.get() as Long
        PulseRecorderImpl(lazy, reporterLazy)
      }
      15 -> {
        val scope = uiProvider.get() as SdkCoroutineScope
        (wishSourceProvider.get() as MviStore).createOutputSource(scope) { it }
      }
      16 -> {
        val scope = uiProvider.get() as SdkCoroutineScope
        val reporter = wishSourceProvider.get() as EventReporter
        AdvanceViewPool(6, scope, reporter)
      }
      17 -> {
        val scope = uiProvider.get() as SdkCoroutineScope
        val flow = (wishSourceProvider.get() as MviStore).createOutputSource(scope) { it }
        // The identity map followed by distinctUntilChanged drops consecutive equal values, then
        // mapNotNull removes nulls. For example, emissions A, A, null, B become A, null, B and
        // then reach collectors as A, B.
        flow.map { it }.distinctUntilChanged().mapNotNull { it }
      }
      18 -> {
        val scope = uiProvider.get() as UiCoroutineScope
        val consumer = wishSourceProvider.get() as SuspendConsumer<Any?>
        ScanQrV2JsHandler(scope, consumer)
      }
      // Branches 18 and 19 take the same scope and consumer and differ only in the QR handler
      // version they build.
      19 -> {
        val scope = uiProvider.get() as UiCoroutineScope
        val consumer = wishSourceProvider.get() as SuspendConsumer<Any?>
        ScanQrV3JsHandler(scope, consumer)
      }
      20 -> {
        val scope = uiProvider.get() as UiCoroutineScope
        val provider = wishSourceProvider.get() as AmCodeProvider
        // IotJsParsers and JsSerializers are constructed here on every call instead of coming from a
        // provider, so each handler built here gets its own instances.
        val parsers = IotJsParsers(0)
        val serializers = JsSerializers(0)
        GetAuthTokenCodeJsHandler(scope, provider, parsers, serializers)
      }
      21 -> {
        val scope = uiProvider.get() as UiCoroutineScope
        val controller = wishSourceProvider.get() as QuasarDiscoveryController
        // Branches 21 to 24 also build their own JsSerializers(0) on each call instead of sharing
        // one.
        val serializers = JsSerializers(0)
        GetBleDeviceWiFiListJsHandler(scope, controller, serializers)
      }
      22 -> {
        val scope = uiProvider.get() as UiCoroutineScope
        val provider = wishSourceProvider.get() as AmCodeProvider
        val serializers = JsSerializers(0)
        GetXTokenCodeV2JsHandler(scope, provider, serializers)
      }
      23 -> {
        val scope = uiProvider.get() as UiCoroutineScope
        val controller = wishSourceProvider.get() as PairingSoundController
        val serializers = JsSerializers(0)
        // Branches 23 and 24 each create a separate SelectModule(4) per call for their sound
        // handler.
        val module = SelectModule(4)
        PlayAuthOnlyPairingSoundJsHandler(scope, controller, serializers, module)
      }
      24 -> {
        val scope = uiProvider.get() as UiCoroutineScope
        val controller = wishSourceProvider.get() as PairingSoundController
        val serializers = JsSerializers(0)
        val module = SelectModule(4)
        PlayIntroductionSoundJsHandler(scope, controller, serializers, module)
      }
      // Branch 25 is the only JS handler here built without a UiCoroutineScope; it takes just the
      // scan controller and the app delegate.
      25 -> {
        val controller = uiProvider.get() as BleScanController
        val delegate = wishSourceProvider.get() as IotQuasarAppDelegate
        StartDiscoveryJsHandler(controller, delegate)
      }
      26 -> {
        val context = uiProvider.get() as Context
        val reporter = wishSourceProvider.get() as EventReporter
        StartupReporterService(context, reporter)
      }
      27 -> {
        val storage = uiProvider.get() as ConfigStorage
        // ConfigMerger is created inline, so each repository gets its own merger; only the storage
        // and the dispatchers come from providers.
        val module = ConfigMerger()
        val dispatchers = wishSourceProvider.get() as IotSdkCoroutineDispatchers
        ConfigRepository(storage, module, dispatchers)
      }
      28 -> {
        uiProvider.get() as Activity
        wishSourceProvider.get() as UiCoroutineScope
        TuyaActivator()
      }
      else -> {
        // Reached for any classId outside 0 to 28, negative ones included, so an unrecognised id
        // yields an IntentHandler rather than an error. Both provider values are still fetched and
        // cast first, so a wrong type throws here as well.
        uiProvider.get() as Context
        wishSourceProvider.get() as CommonLinkHandler
        IntentHandler()
      }
    }
}
