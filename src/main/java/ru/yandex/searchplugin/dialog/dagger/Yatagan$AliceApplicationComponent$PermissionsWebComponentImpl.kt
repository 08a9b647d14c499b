/*
 * Builds and caches the objects a web permissions dialog needs, taking shared services from the
 * application component passed in. Each cache field is filled at most once, using double-checked
 * locking on its own placeholder object. getDirectives is the entry point. Building its request
 * handler pulls in the permission manager, a result handler wrapper, a map of custom handlers
 * keyed by permission name, and the dialog logger. All of these reuse the same cached logger and
 * callback performer, and cached objects live per component instance, not across instances.
 */
package ru.yandex.searchplugin.dialog.dagger

import androidx.activity.ComponentActivity
import com.google.common.base.Splitter
import com.google.crypto.tink.PrimitiveSet
import com.yandex.alice.AliceActivityResultLauncher
import com.yandex.alice.AliceHost
import com.yandex.alice.AlicePermissionManager
import com.yandex.alice.DialogId
import com.yandex.alice.DialogType
import com.yandex.alice.impl.DefaultAlicePermissionManager
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.quark.capability.WebDirectivePerformer
import com.yandex.alice.vins.VinsDirectivesParser
import com.yandex.alice.vins.handlers.DirectiveCallbackPerformer
import com.yandex.alice.vins.handlers.permissions.RequestPermissionsDirectiveHandler
import com.yandex.alice.vins.handlers.permissions.custom.PostNotificationsPermissionRequestHandler
import com.yandex.alicekit.core.permissions.ActivityPermissionManager
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent$ProviderImpl`

public class `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl`(
  @JvmField public val mAliceApplicationComponent: `Yatagan$AliceApplicationComponent`,
  mBindComponentActivity: YandexBrowserMainActivity,
  @JvmField public val mBindDirectivePerformer: WebDirectivePerformer,
  mBindPermissionManager: ActivityPermissionManager,
  @JvmField public val mBindAliceActivityResultLauncher: AliceActivityResultLauncher
) {
  /**
   * Stored under the wider ComponentActivity type, so readers of this field see only that API,
   * though the constructor demands the browser's main activity.
   */
  @JvmField
  public val mBindComponentActivity: ComponentActivity = mBindComponentActivity

  /**
   * Kept as the general PermissionManager type; it is the second argument
   * DefaultAlicePermissionManager receives.
   */
  @JvmField
  public val mBindPermissionManager: PermissionManager = mBindPermissionManager

  // Each cached instance starts as a lock placeholder and is replaced once on first access.
  @Volatile
  @JvmField
  public var mAlicePermissionManagerInstance: Any =
      `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`()

  /**
   * Holds the single request handler after getDirectives first builds it; later calls put this
   * same handler into a fresh list.
   */
  @Volatile
  @JvmField
  public var mRequestPermissionsDirectiveHandlerInstance: Any =
      `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`()

  @Volatile
  @JvmField
  public var mAliceDialogLoggerInstance: Any =
      `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`()

  /**
   * Caches the DirectiveCallbackPerformer itself, not the Splitter that wraps it, which is made
   * anew on every call.
   */
  @Volatile
  @JvmField
  public var mDirectiveCallbackPerformerInstance: Any =
      `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`()

  /**
   * Returns a new Splitter each time, all around the one cached performer. The performer's parser
   * is built inline here, not cached, and takes the cached dialog logger.
   */
  public fun accessLocalPermissionDirectiveResultHandler(): Splitter {
    val sFileInfoListHolder: Any? = Splitter.sFileInfoListHolder
    var instance = mDirectiveCallbackPerformerInstance
    if (instance is `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`) {
      // The monitor is the placeholder itself, so each cache field has its own lock. Building the
      // performer calls cacheAliceDialogLogger, which locks a different placeholder, so this
      // nesting never waits on its own monitor.
      synchronized(instance) {
        // Re-read under the lock: if two threads both saw the placeholder, the second to enter
        // finds the first one's performer here and builds no second one.
        instance = mDirectiveCallbackPerformerInstance
        if (instance is `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`) {
          instance = DirectiveCallbackPerformer(VinsDirectivesParser(
            AliceApplicationProviderImpl(mAliceApplicationComponent, 3, 9),
            AliceApplicationDoubleCheck(mAliceApplicationComponent, 4),
            cacheAliceDialogLogger(), ArrayList(0)),
            `Yatagan$YazekaFlexNtpComponent$ProviderImpl`(this, 14))
          // The field is volatile, so a thread that later reads it without the lock sees the fully
          // built performer.
          mDirectiveCallbackPerformerInstance = instance
        }
      }
    }
    return Splitter(instance as DirectiveCallbackPerformer, 17)
  }

  public fun cacheAliceDialogLogger(): AliceDialogLogger {
    var instance = mAliceDialogLoggerInstance
    if (instance is `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`) {
      synchronized(instance) {
        instance = mAliceDialogLoggerInstance
        if (instance is `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`) {
          // The cast throws ClassCastException if the configured logger is not an
          // AliceInternalReportManager; the field then keeps its placeholder, and the next call
          // tries again.
          instance = AliceDialogLogger(mAliceApplicationComponent.cacheIReporter(),
            mAliceApplicationComponent.mAliceLib.mConfiguration.mLogger as AliceInternalReportManager,
            AliceHost(DialogId(DialogType.ALICE, null)))
          mAliceDialogLoggerInstance = instance
        }
      }
    }
    return instance as AliceDialogLogger
  }

  public fun cacheAlicePermissionManager(): AlicePermissionManager {
    var instance = mAlicePermissionManagerInstance
    if (instance is `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`) {
      synchronized(instance) {
        instance = mAlicePermissionManagerInstance
        if (instance is `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`) {
          // Binds the manager to this component's activity and permission manager, so it lasts as
          // long as the component does.
          instance = DefaultAlicePermissionManager(mBindComponentActivity, mBindPermissionManager)
          mAlicePermissionManagerInstance = instance
        }
      }
    }
    return instance as AlicePermissionManager
  }

  /**
   * Returns a new one-element list holding the cached request handler. The first call builds the
   * whole graph under this field's lock. For example, that call reaches
   * accessLocalPermissionDirectiveResultHandler three times (once directly, twice through the
   * map), giving three Splitters over one performer.
   */
  public fun getDirectives(): ArrayList<Any> {
    val arrayList = ArrayList<Any>(1)
    var instance = mRequestPermissionsDirectiveHandlerInstance
    if (instance is `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`) {
      synchronized(instance) {
        instance = mRequestPermissionsDirectiveHandlerInstance
        if (instance is `Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl$UninitializedLock`) {
          instance = RequestPermissionsDirectiveHandler(cacheAlicePermissionManager(),
            PrimitiveSet(accessLocalPermissionDirectiveResultHandler(),
              mapOfMapStringCustomPermissionRequestHandler(), cacheAliceDialogLogger(), 29))
          mRequestPermissionsDirectiveHandlerInstance = instance
        }
      }
    }
    arrayList.add(instance as RequestPermissionsDirectiveHandler)
    return arrayList
  }

  /**
   * Builds a new two-entry map on every call; the map and its handlers are not cached, and only
   * the parts taken from the cache methods and the application component are shared. Both handlers
   * share the application component's payload holder, and each gets its own Splitter.
   */
  public fun mapOfMapStringCustomPermissionRequestHandler(): HashMap<String, Any> {
    val hashMap = HashMap<String, Any>(2)
    hashMap.put("schedule_exact_alarm",
        PostNotificationsPermissionRequestHandler(mBindAliceActivityResultLauncher,
        mAliceApplicationComponent.mAliceLib.mContext,
        mAliceApplicationComponent.cacheAlarmManager(),
        accessLocalPermissionDirectiveResultHandler(),
        mAliceApplicationComponent.cachePermissionRequestPayloadHolder()))
    hashMap.put("post_notifications",
        PostNotificationsPermissionRequestHandler(mBindAliceActivityResultLauncher,
        cacheAlicePermissionManager(), mAliceApplicationComponent.mAliceLib.mContext,
        accessLocalPermissionDirectiveResultHandler(),
        mAliceApplicationComponent.cachePermissionRequestPayloadHolder()))
    return hashMap
  }
}
