/*
 * Builds the reminders event-handling objects on first request and caches one of each per
 * component instance, taking shared pieces and the AliceLib configuration and context from the
 * application component passed to the constructor. Each cached object lives in a volatile Any
 * field that starts as its own placeholder object, and the matching method swaps the placeholder
 * for the built object. The methods call one another for their dependencies, so any of them can be
 * called first and builds what it needs on demand. Building the event handler pulls in both login
 * state holders and the state applier, and through the applier the parsers, logger, main scope,
 * callback handler and directive handlers.
 */
package ru.yandex.searchplugin.dialog.dagger

import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.`Registry$1`
import ru.yandex.searchplugin.dialog.`AliceLib$RemindersDeepLinksWrapper`
import com.google.mlkit.vision.barcode.internal.zza
import com.squareup.moshi.Moshi
import com.yandex.alice.AliceHost
import com.yandex.alice.DialogId
import com.yandex.alice.DialogType
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.IORemindersCallbackHandler
import com.yandex.alice.io.IOSdkRemindersAdapter
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.reminders.controller.RemindersController
import com.yandex.alice.reminders.reporting.RemindersReporter
import com.yandex.alice.reminders.sync.PersistentLoginUserStateHolder
import com.yandex.alice.reminders.sync.RemindersEventHandlerImpl
import com.yandex.alice.reminders.sync.RemindersEventStateApplierImpl
import com.yandex.alice.reminders.sync.SyncCancelReminderDirectiveHandler
import com.yandex.alice.storage.SharedPreferencesProvider
import com.yandex.alice.vins.VinsDirectivesParser
import com.yandex.alice.vins.VinsResponseParser
import com.yandex.alice.vins.handlers.OpenUriDirectiveHandler
import com.yandex.alice.vins.handlers.PhoneCallByKeyDirectiveHandler
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.yatagan.Optional
import io.appmetrica.analytics.IReporter
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Child component that owns the reminders graph; mAliceApplicationComponent supplies the
 * IReporter, Moshi, reminders facade, IOSdk reminders adapter, the reminders reporter field, and
 * the AliceLib configuration and context.
 */
class `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl`(
  @JvmField val mAliceApplicationComponent: `Yatagan$AliceApplicationComponent`
) {
  /**
   * Every cache field below is typed Any so it can hold either its placeholder or the built
   * object. Each is volatile, so a thread that sees the built object on the unlocked first read
   * also sees it fully constructed.
   */
  @Volatile
  @JvmField
  var mRemindersEventStateApplierImplInstance: Any =
      `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`()

  @Volatile
  @JvmField
  var mRemindersEventHandlerImplInstance: Any =
      `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`()

  /**
   * This holder and the next use the same SharedPreferencesProvider and differ only in the key
   * passed to them, "current" or "dest", so they keep separate persisted state.
   */
  @Volatile
  @JvmField
  var mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance: Any =
      `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`()

  @Volatile
  @JvmField
  var mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance: Any =
      `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`()

  @Volatile
  @JvmField
  var mVinsDirectivesParserInstance: Any =
      `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`()

  @Volatile
  @JvmField
  var mSharedPreferencesProviderInstance: Any =
      `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`()

  @Volatile
  @JvmField
  var mAliceDialogLoggerInstance: Any =
      `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`()

  /**
   * One MainScope is cached so that both reminder directive handlers built by the state applier
   * run in the same scope.
   */
  @Volatile
  @JvmField
  var mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance: Any =
      `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`()

  @Volatile
  @JvmField
  var mIORemindersCallbackHandlerInstance: Any =
      `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`()

  // Double-checked lazy initialization: the placeholder object is both the "not yet created" marker and the lock.
  fun cacheAliceDialogLogger(): AliceDialogLogger {
    // The volatile field is read once into a local, so the type check and the final return act on
    // the same value.
    var mAliceDialogLoggerInstance: Any = this.mAliceDialogLoggerInstance
    if (mAliceDialogLoggerInstance is
        `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
      // Threads that read the placeholder lock on that same object, so only one of them builds the
      // logger. Each field has its own placeholder, so this lock does not block builds of other
      // objects.
      synchronized(mAliceDialogLoggerInstance) {
        // The field is read again under the lock because another thread may have finished the
        // build while this one waited; without this second check a second logger would be created
        // and stored.
        var mAliceDialogLoggerInstance1: Any = this.mAliceDialogLoggerInstance
        if (mAliceDialogLoggerInstance1 is
            `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
          // The logger is tied to an AliceHost for an ALICE DialogId. The configuration's logger
          // is cast to AliceInternalReportManager, so a configuration holding any other type fails
          // here with a ClassCastException.
          mAliceDialogLoggerInstance1 = AliceDialogLogger(
              mAliceApplicationComponent.cacheIReporter(),
              this.mAliceApplicationComponent.mAliceLib.mConfiguration.mLogger as AliceInternalReportManager,
              AliceHost(DialogId(DialogType.ALICE, null))
          )
          // Stored before the lock is released, so later callers take the fast path without
          // locking.
          this.mAliceDialogLoggerInstance = mAliceDialogLoggerInstance1
        }
        // The local takes either the object built just now or the one another thread stored, so
        // the return below sees a built object.
        mAliceDialogLoggerInstance = mAliceDialogLoggerInstance1
      }
    }
    return mAliceDialogLoggerInstance as AliceDialogLogger
  }

  fun
      cacheJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolder():
      PersistentLoginUserStateHolder {
    var
        mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance: Any = this.mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance
    if (mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance is
        `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
      synchronized(mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance) {
        var
            mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance1: Any = this.mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance
        if (mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance1 is
            `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
          // Getting the provider takes the provider's own lock while this one is held. The
          // provider is built first if this is the first call.
          val provider: SharedPreferencesProvider = cacheSharedPreferencesProvider()
          mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance1 =
              PersistentLoginUserStateHolder(provider,
              "current")
          this.mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance =
              mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance1
        }
        mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance =
            mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance1
      }
    }
    return mJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolderInstance as
        PersistentLoginUserStateHolder
  }

  fun
      cacheJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolder():
      PersistentLoginUserStateHolder {
    var
        mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance: Any = this.mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance
    if (mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance is
        `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
      synchronized(mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance) {
        var
            mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance1: Any = this.mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance
        if (mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance1 is
            `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
          // Same provider as the "current" holder; only the "dest" key below differs.
          val provider: SharedPreferencesProvider = cacheSharedPreferencesProvider()
          mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance1 =
              PersistentLoginUserStateHolder(provider,
              "dest")
          this.mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance =
              mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance1
        }
        mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance =
            mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance1
      }
    }
    return mJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolderInstance as
        PersistentLoginUserStateHolder
  }

  fun cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope(): CoroutineScope {
    var mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance: Any =
        this.mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance
    if (mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance is
        `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
      synchronized(mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance) {
        var mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance1: Any =
            this.mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance
        if (mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance1 is
            `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
          // MainScope() from kotlinx.coroutines gives a scope with a SupervisorJob on
          // Dispatchers.Main, so coroutines launched through it run on the main thread.
          mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance1 = MainScope()
          this.mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance =
              mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance1
        }
        mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance =
            mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance1
      }
    }
    return mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance as CoroutineScope
  }

  fun cacheRemindersEventStateApplierImpl(): RemindersEventStateApplierImpl {
    var mRemindersEventStateApplierImplInstance: Any = this.mRemindersEventStateApplierImplInstance
    if (mRemindersEventStateApplierImplInstance is
        `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
      synchronized(mRemindersEventStateApplierImplInstance) {
        var mRemindersEventStateApplierImplInstance1: Any = this.mRemindersEventStateApplierImplInstance
        if (mRemindersEventStateApplierImplInstance1 is
            `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
          // These two holders are the same cached instances that cacheRemindersEventHandlerImpl
          // passes to the event handler, so the handler and the applier share the same login
          // state.
          val holder = cacheJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolder()
          val holder1 = cacheJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolder()
          val adapter: IOSdkRemindersAdapter = this.mAliceApplicationComponent.cacheIOSdkRemindersAdapter()
          // The experiment config is cast to `Registry$1`. A configuration with another type fails
          // here with a ClassCastException.
          val mExperimentConfig =
              this.mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as
              `Registry$1`
          val logger = cacheAliceDialogLogger()
          val impl = AliceApplicationProviderImpl(this.mAliceApplicationComponent,
              1, 9)
          val parser = cacheVinsDirectivesParser()
          // The response parser is built fresh for each applier, not cached. It combines the
          // experiment config, the cached logger, the provider above and the cached directive
          // parser.
          val parser1 = VinsResponseParser(mExperimentConfig, logger, impl, parser, 3)
          // KeysetHandle is built from the IOSdk reminders adapter and the response parser, and
          // the applier receives it as its third argument.
          val handle = KeysetHandle(adapter, parser1)
          val moshi: Moshi = this.mAliceApplicationComponent.cacheMoshi()
          // Repeated calls to cacheAliceDialogLogger return the one cached logger, so logger1
          // through logger4 all refer to the same instance.
          val logger1 = cacheAliceDialogLogger()
          val logger2 = cacheAliceDialogLogger()
          val controller: RemindersController = this.mAliceApplicationComponent.cacheRemindersFacade()
          val parser2 = cacheVinsDirectivesParser()
          val scope = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
          // The same cached callback handler, in separate Optional wrappers, goes to both the
          // cancel handler and the phone-call handler.
          val optional = optOfIORemindersCallbackHandler()
          val handler = SyncCancelReminderDirectiveHandler(logger2,
              controller, parser2, scope, optional)
          val logger3 = cacheAliceDialogLogger()
          val controller1: RemindersController = this.mAliceApplicationComponent.cacheRemindersFacade()
          val parser3 = cacheVinsDirectivesParser()
          val scope1 = cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope()
          // The deep-links wrapper is taken from the configuration by cast, and only the
          // phone-call handler receives it.
          val mRemindersDeepLinksWrapper =
              this.mAliceApplicationComponent.mAliceLib.mConfiguration.mRemindersDeepLinksWrapper
              as `AliceLib$RemindersDeepLinksWrapper`
          val optional1 = optOfIORemindersCallbackHandler()
          val handler1 = PhoneCallByKeyDirectiveHandler(logger3, controller1,
              parser3, scope1, mRemindersDeepLinksWrapper, optional1)
          val logger4 = cacheAliceDialogLogger()
          val mPreferences =
              this.mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences as
              DefaultAlicePreferences
          val handler2 = OpenUriDirectiveHandler(logger4, mPreferences)
          // The connection maps exactly three directive kinds to handlers: REMINDERS_SET to the
          // phone-call handler, REMINDERS_CANCEL to the cancel handler and REMINDERS_SYNC_ACK to
          // the open-URI handler.
          val connection = IOSdkClientConnection(mapOf(VinsDirectiveKind.REMINDERS_SET to handler1,
              VinsDirectiveKind.REMINDERS_CANCEL to handler,
              VinsDirectiveKind.REMINDERS_SYNC_ACK to handler2), logger1)
          // The connection is passed through zza with the argument 8, and the applier receives
          // that result rather than the connection itself.
          val wrappedConnection = zza(connection, 8)

          // The application component's reporter is initialized here with the same double-checked pattern.
          val mAliceApplicationComponent1 = this.mAliceApplicationComponent
          // The reporter is cached in the parent's field and guarded by the parent's placeholder
          // type. Every child built from the same parent therefore gets the same
          // RemindersReporter.
          var mRemindersReporterInstance: Any = mAliceApplicationComponent1.mRemindersReporterInstance
          if (mRemindersReporterInstance is `Yatagan$AliceApplicationComponent$UninitializedLock`) {
            synchronized(mRemindersReporterInstance) {
              var mRemindersReporterInstance1: Any = mAliceApplicationComponent1.mRemindersReporterInstance
              if (mRemindersReporterInstance1 is `Yatagan$AliceApplicationComponent$UninitializedLock`) {
                val iReporter: IReporter = mAliceApplicationComponent1.cacheIReporter()
                mRemindersReporterInstance1 = RemindersReporter(iReporter)
                // Stored on the parent while the parent's lock is held, so later readers of that
                // field skip construction.
                mAliceApplicationComponent1.mRemindersReporterInstance = mRemindersReporterInstance1
              }
              mRemindersReporterInstance = mRemindersReporterInstance1
            }
          }
          val reporter = mRemindersReporterInstance as RemindersReporter
          val parser4 = cacheVinsDirectivesParser()
          // The applier receives the two state holders, the KeysetHandle, Moshi, the wrapped
          // connection, the shared reporter and the cached directive parser.
          mRemindersEventStateApplierImplInstance1 = RemindersEventStateApplierImpl(holder,
              holder1, handle, moshi, wrappedConnection, reporter, parser4)
          // Only now is the placeholder replaced. If any step above throws, the field keeps its
          // placeholder and the next call tries the whole build again.
          this.mRemindersEventStateApplierImplInstance = mRemindersEventStateApplierImplInstance1
        }
        mRemindersEventStateApplierImplInstance = mRemindersEventStateApplierImplInstance1
      }
    }
    return mRemindersEventStateApplierImplInstance as RemindersEventStateApplierImpl
  }

  /** The handler's type is internal to the reminders code, so callers get it as a Closeable. */
  fun cacheRemindersEventHandlerImpl(): Closeable {
    var mRemindersEventHandlerImplInstance: Any = this.mRemindersEventHandlerImplInstance
    if (mRemindersEventHandlerImplInstance is
        `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
      synchronized(mRemindersEventHandlerImplInstance) {
        var mRemindersEventHandlerImplInstance1: Any = this.mRemindersEventHandlerImplInstance
        if (mRemindersEventHandlerImplInstance1 is
            `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
          // The applier is built while this lock is held, so the first call here constructs nearly
          // the whole reminders graph in one go.
          mRemindersEventHandlerImplInstance1 = RemindersEventHandlerImpl(
              cacheJavaxInjectNamedValueCurrentLoginUserStateHolderLoginUserStateHolder(),
              cacheJavaxInjectNamedValueDestLoginUserStateHolderLoginUserStateHolder(),
              cacheRemindersEventStateApplierImpl(),
              mAliceApplicationComponent.mAliceLib.mContext
          )
          this.mRemindersEventHandlerImplInstance = mRemindersEventHandlerImplInstance1
        }
        mRemindersEventHandlerImplInstance = mRemindersEventHandlerImplInstance1
      }
    }
    return mRemindersEventHandlerImplInstance as Closeable
  }

  fun cacheSharedPreferencesProvider(): SharedPreferencesProvider {
    var mSharedPreferencesProviderInstance: Any = this.mSharedPreferencesProviderInstance
    if (mSharedPreferencesProviderInstance is
        `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
      synchronized(mSharedPreferencesProviderInstance) {
        var mSharedPreferencesProviderInstance1: Any = this.mSharedPreferencesProviderInstance
        if (mSharedPreferencesProviderInstance1 is
            `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
          // Built from the AliceLib context. Both login state holders share this one provider.
          mSharedPreferencesProviderInstance1 =
              SharedPreferencesProvider(mAliceApplicationComponent.mAliceLib.mContext)
          this.mSharedPreferencesProviderInstance = mSharedPreferencesProviderInstance1
        }
        mSharedPreferencesProviderInstance = mSharedPreferencesProviderInstance1
      }
    }
    return mSharedPreferencesProviderInstance as SharedPreferencesProvider
  }

  fun cacheVinsDirectivesParser(): VinsDirectivesParser {
    var mVinsDirectivesParserInstance: Any = this.mVinsDirectivesParserInstance
    if (mVinsDirectivesParserInstance is
        `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
      synchronized(mVinsDirectivesParserInstance) {
        var mVinsDirectivesParserInstance1: Any = this.mVinsDirectivesParserInstance
        if (mVinsDirectivesParserInstance1 is
            `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
          // The empty ArrayList(0) is passed as the last argument. The numbers given to
          // AliceApplicationProviderImpl and AliceApplicationDoubleCheck are passed through
          // unchanged.
          mVinsDirectivesParserInstance1 = VinsDirectivesParser(
              AliceApplicationProviderImpl(mAliceApplicationComponent, 3, 9),
              AliceApplicationDoubleCheck(mAliceApplicationComponent, 4),
              cacheAliceDialogLogger(),
              ArrayList(0)
          )
          this.mVinsDirectivesParserInstance = mVinsDirectivesParserInstance1
        }
        mVinsDirectivesParserInstance = mVinsDirectivesParserInstance1
      }
    }
    return mVinsDirectivesParserInstance as VinsDirectivesParser
  }

  fun optOfIORemindersCallbackHandler(): Optional<IORemindersCallbackHandler> {
    var mIORemindersCallbackHandlerInstance: Any = this.mIORemindersCallbackHandlerInstance
    if (mIORemindersCallbackHandlerInstance is
        `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
      synchronized(mIORemindersCallbackHandlerInstance) {
        var mIORemindersCallbackHandlerInstance1: Any = this.mIORemindersCallbackHandlerInstance
        if (mIORemindersCallbackHandlerInstance1 is
            `Yatagan$AliceApplicationComponent$AliceRemindersWrappingComponentImpl$AliceRemindersComponentImplImpl$UninitializedLock`) {
          // The callback handler combines the parent's IOSdk reminders adapter with the cached
          // logger, and it is built at most once per component instance.
          mIORemindersCallbackHandlerInstance1 =
              IORemindersCallbackHandler(mAliceApplicationComponent.cacheIOSdkRemindersAdapter(),
              cacheAliceDialogLogger())
          this.mIORemindersCallbackHandlerInstance = mIORemindersCallbackHandlerInstance1
        }
        mIORemindersCallbackHandlerInstance = mIORemindersCallbackHandlerInstance1
      }
    }
    val handler = mIORemindersCallbackHandlerInstance as IORemindersCallbackHandler
    // Each call wraps the same cached handler in a new Optional, so the directive handlers that
    // receive these Optionals share one callback handler.
    return Optional(handler)
  }
}
