/*
 * Builds and caches the reminder directive handlers for a web dialog, using services from the
 * application component. Each cache field is filled at most once with double-checked locking on
 * its own placeholder. getDirectives builds the cancel handler and then the set handler. Both
 * share one dialog logger, one directive parser built with that logger, and one main coroutine
 * scope per component instance. Building the cancel handler first therefore fills the caches the
 * set handler reuses.
 */
package ru.yandex.searchplugin.dialog.dagger

import com.yandex.alicekit.core.experiments.ExperimentConfig
import ru.yandex.searchplugin.dialog.`AliceLib$RemindersDeepLinksWrapper`
import com.yandex.alice.AliceHost
import com.yandex.alice.DialogId
import com.yandex.alice.DialogType
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.quark.capability.WebDirectivePerformer
import com.yandex.alice.vins.VinsDirectivesParser
import com.yandex.alice.vins.handlers.RemindersCancelDirectiveHandler
import com.yandex.alice.vins.handlers.RemindersSetDirectiveHandler
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent$ProviderImpl`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

public class `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl`(
  @JvmField public val mAliceApplicationComponent: `Yatagan$AliceApplicationComponent`,
  @JvmField public val mBindDirectivePerformer: WebDirectivePerformer
) {
  // Each cached instance starts as a lock placeholder and is replaced once on first access.
  @Volatile
  @JvmField
  public var mRemindersDeviceStateProviderInstance: Any =
      `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`()

  @Volatile
  @JvmField
  public var mRemindersSetDirectiveHandlerInstance: Any =
      `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`()

  @Volatile
  @JvmField
  public var mRemindersCancelDirectiveHandlerInstance: Any =
      `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`()

  /**
   * Shared by the parser and both handlers; whichever of them is built first fills it.
   */
  @Volatile
  @JvmField
  public var mAliceDialogLoggerInstance: Any =
      `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`()

  @Volatile
  @JvmField
  public var mVinsDirectivesParserInstance: Any =
      `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`()

  /**
   * One scope per component instance; both reminder handlers receive this same scope.
   */
  @Volatile
  @JvmField
  public var mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance: Any =
      `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`()

  /**
   * Built the same way as the permissions component's logger but cached apart from it, so each
   * component instance owns its own logger. If the configured logger fails the cast, the
   * placeholder stays and the next call retries.
   */
  public fun cacheAliceDialogLogger(): AliceDialogLogger {
    var instance = mAliceDialogLoggerInstance
    if (instance is `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`) {
      synchronized(instance) {
        instance = mAliceDialogLoggerInstance
        if (instance is `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`) {
          instance = AliceDialogLogger(mAliceApplicationComponent.cacheIReporter(),
            mAliceApplicationComponent.mAliceLib.mConfiguration.mLogger as AliceInternalReportManager,
            AliceHost(DialogId(DialogType.ALICE, null)))
          mAliceDialogLoggerInstance = instance
        }
      }
    }
    return instance as AliceDialogLogger
  }

  /**
   * MainScope() pairs a SupervisorJob with the Main dispatcher, so one failing child coroutine
   * does not cancel the others. It is built on first request, so a component that never builds a
   * reminder handler creates no scope.
   */
  public fun cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope(): CoroutineScope {
    var instance = mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance
    if (instance is `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`) {
      synchronized(instance) {
        instance = mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance
        if (instance is `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`) {
          instance = MainScope()
          mJavaxInjectNamedValueMainCoroutineScopeCoroutineScopeInstance = instance
        }
      }
    }
    return instance as CoroutineScope
  }

  /**
   * The parser needs the logger, so the first call here also fills the logger cache if it is still
   * empty.
   */
  public fun cacheVinsDirectivesParser(): VinsDirectivesParser {
    var instance = mVinsDirectivesParserInstance
    if (instance is `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`) {
      synchronized(instance) {
        instance = mVinsDirectivesParserInstance
        if (instance is `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`) {
          instance = VinsDirectivesParser(
            AliceApplicationProviderImpl(mAliceApplicationComponent, 3, 9),
            AliceApplicationDoubleCheck(mAliceApplicationComponent, 4),
            cacheAliceDialogLogger(), ArrayList(0))
          mVinsDirectivesParserInstance = instance
        }
      }
    }
    return instance as VinsDirectivesParser
  }

  /**
   * Returns a new two-element list, cancel handler first and set handler second, in that order on
   * every call. On the first call, building the cancel handler fills the logger, parser and scope
   * caches. The set handler's block then only reads those three cached values and builds the
   * handler itself.
   */
  public fun getDirectives(): ArrayList<Any> {
    val arrayList = ArrayList<Any>(2)
    var instance = mRemindersCancelDirectiveHandlerInstance
    if (instance is `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`) {
      synchronized(instance) {
        instance = mRemindersCancelDirectiveHandlerInstance
        if (instance is `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`) {
          instance = RemindersCancelDirectiveHandler(mAliceApplicationComponent.cacheRemindersFacade(),
            cacheAliceDialogLogger(), cacheVinsDirectivesParser(),
            `Yatagan$YazekaFlexNtpComponent$ProviderImpl`(this, 15),
            cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope())
          mRemindersCancelDirectiveHandlerInstance = instance
        }
      }
    }
    arrayList.add(instance as RemindersCancelDirectiveHandler)
    // Checks the set handler's own placeholder, a monitor separate from the cancel handler's lock
    // released just above.
    var instance_ = mRemindersSetDirectiveHandlerInstance
    if (instance_ is `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`) {
      synchronized(instance_) {
        instance_ = mRemindersSetDirectiveHandlerInstance
        if (instance_ is `Yatagan$AliceApplicationComponent$RemindersWebComponentImpl$UninitializedLock`) {
          // Configuration fields are cast to concrete types. A mismatch throws ClassCastException
          // and leaves this cache unset, while the cancel handler already built stays cached.
          instance_ = RemindersSetDirectiveHandler(mAliceApplicationComponent.cacheRemindersFacade(),
            cacheAliceDialogLogger(), cacheVinsDirectivesParser(),
            `Yatagan$YazekaFlexNtpComponent$ProviderImpl`(this, 15),
            cacheJavaxInjectNamedValueMainCoroutineScopeCoroutineScope(),
            mAliceApplicationComponent.mAliceLib.mConfiguration.mRemindersDeepLinksWrapper as `AliceLib$RemindersDeepLinksWrapper`,
            mAliceApplicationComponent.mAliceLib.mConfiguration.mPreferences as DefaultAlicePreferences,
            mAliceApplicationComponent.mAliceLib.mConfiguration.mExperimentConfig as ExperimentConfig)
          mRemindersSetDirectiveHandlerInstance = instance_
        }
      }
    }
    arrayList.add(instance_ as RemindersSetDirectiveHandler)
    return arrayList
  }
}
