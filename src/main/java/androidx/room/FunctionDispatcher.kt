/*
 * Turns one target object into a zero-argument function whose action is picked by classId when
 * invoked. Each call goes through a single when. The target is cast to the type that branch
 * expects, and a mismatched target fails there with ClassCastException. Ids 0 to 28 each have
 * their own branch, and every other id runs the device-state branch. Branches return either a
 * computed value or Unit, and nothing is stored between calls beyond the two constructor fields.
 * The device-state branch gathers provider JSON, reconciles reminders, hands the request to
 * listeners and then converts it into a TDeviceState.
 */
package androidx.room

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.camera.core.impl.CameraInfoInternal
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.core.os.bundleOf
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.getSavedStateHandlesVM
import androidx.pdf.view.SelectionRendererLambda0
import androidx.preference.PreferenceManager
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.window.core.Version
import coil.ImageLoader
import coil.disk.RealDiskCache
import coil.request.RequestService
import com.caverock.androidsvg.SVG
import com.galraro.visum.ui.LayoutUi
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.crypto.tink.KeysetHandle
import com.evraro.cookies.mergeTo
import com.evraro.slab.AbstractSlabUi
import com.evraro.visum.layouts.constraint.ConstraintLayoutUi
import com.evraro.visum.layouts.constraint.ConstraintSetBuilder
import com.evraro.visum.ui.ViewBuilder
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.internal.FieldOrOneOfBinding
import com.yandex.alice.contacts.sync.ActualContactSyncController
import com.yandex.alice.contextmenu.items.SubscribeAliceProItem
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.io.vins.IODeviceStateProviderAdapter
import com.yandex.alice.log.DialogStage
import com.yandex.alice.reminders.AppSessionScheduledRemindersCache
import com.yandex.alice.reminders.data.Reminder
import com.yandex.alice.ui.ads.`AdViewController$$ExternalSyntheticLambda3`
import com.yandex.alice.vins.dto.RequestDeviceStateJson
import com.yandex.div.DivBaseBlock
import com.yandex.pay.passport.PassportContract
import java.io.File
import java.lang.reflect.Modifier
import java.math.BigInteger
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.reflect.ensureChildrenHaveIds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.SharedFlowImpl
import org.json.JSONObject
import ru.yandex.alice.megamind.protos.common.TDeviceState
import ru.yandex.alice.megamind.protos.common.TNavigator
import ru.yandex.alice.protos.data.scenario.reminders.TDeviceRemindersState
import yads.AliceDeviceStateProvider
import yads.AliceTabComponent

/**
 * target and classId are fixed at construction, so one instance always runs the same branch on the
 * same object, as often as it is invoked.
 */
class FunctionDispatcher(
    val target: Any, val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (classId) {
            // Returns whatever the Callable produces; anything call throws propagates out of
            // invoke unchanged.
            0 -> (target as Callable<*>).call()
            1 -> PassportContract(target as ActivityResultCallerLauncher, 1)
            2 ->
                ((target as ImageLoader.Builder).applicationContext as CameraInfoInternal)
                    .getSupportedResolutions(34)
            // The awaiter is taken and the state checked while stateLock is held, but it is
            // resumed only after the lock is released. If the state is ShuttingDown or lower, the
            // CancellationException is thrown before the resume, so that awaiter is never resumed.
            3 -> with(target as Recomposer) {
                var awaiters: CancellableContinuation<Unit>? = null
                synchronized(stateLock) {
                    awaiters = deriveStateLocked()
                    if (_state.value <= Recomposer.State.ShuttingDown) {
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            closeCause
                        )
                    }
                }
                awaiters?.resume(Unit)
                Unit
            }
            4 ->
                with (target as SaveableHolder<Any>) {
                    // A null value throws IllegalStateException before the saver runs; otherwise
                    // the branch returns what the saver produces for the current value.
                    val current = value ?: error("Value should be initialized")
                    with(saver) { save(current) }
                }
            // Saves into a fresh empty bundle and returns null instead of an empty bundle when
            // nothing was written.
            5 ->
                bundleOf().also { (target as SaveableStateRegistryWrapper).controller.performSave(it) }
                    .takeUnless { it.isEmpty }

            6 -> {
                val manager = target as PreferenceManager
                // Drains invalidated scopes until drainChanges reports nothing more. mNoCommit
                // acts as a guard inside the lock: a nested call on the same thread finds it set
                // and skips the drain. The finally block clears it even when an onChanged callback
                // throws.
                do {
                    synchronized(manager.mOnPreferenceTreeClickListener) {
                        if (!manager.mNoCommit) {
                            manager.mNoCommit = true
                            try {
                                (manager.mPreferenceScreen as MutableVector<SnapshotStateObserver.ObservedScopeMap>)
                                    .forEach { scopeMap ->
                                        val invalidated = scopeMap.invalidated
                                        val onChanged = scopeMap.onChanged
                                        // Each invalidated scope is passed to onChanged and then
                                        // the set is cleared, so one pass notifies a scope at most
                                        // once.
                                        invalidated.forEach { onChanged(it) }
                                        invalidated.clear()
                                    }
                            } finally {
                                manager.mNoCommit = false
                            }
                        }
                    }
                } while (manager.drainChanges())
                Unit
            }
            7 -> {
                (target as CoroutineLiveData<*>).blockRunner = null
                Unit
            }
            // Returns the saved-state handles view model looked up from this owner.
            8 -> getSavedStateHandlesVM(target as ViewModelStoreOwner)

            9 -> {
                ((target as AliceTabComponent).updates as SharedFlowImpl<Unit>).tryEmit(Unit)
                Unit
            }

            // True whenever the database is not in compatibility mode; in compatibility mode it
            // follows isOpenInternal. For example, compatibility mode with isOpenInternal false
            // gives false.
            10 ->
                (target as InvalidationTracker).database.run { !inCompatibilityMode() || isOpenInternal }

            11 ->
                with (target as DivBaseBlock) { val query = createQuery()
                    (mBlockId as RoomDatabase).compileStatement(query)
                }
            12 ->
                with(target as RequestService) { open(":memory:") }
            13 ->
                with(target as PassthroughConnectionPool) {
                // Opens a connection for fileName through the driver and returns it.
                driver.open(fileName)
            }
            14 ->
                (target as SavedStateRegistryOwner).run {
                    // Registers a Recreator as an observer on the owner's own lifecycle.
                    lifecycle.addObserver(Recreator(this, 0))
                }
            15 ->
                with(target as FrameworkSQLiteOpenHelper) {
                    // A null name, or no-backup storage switched off, keeps the name as given; a
                    // null name stays null. Otherwise the database lives at an absolute path
                    // inside noBackupFilesDir.
                    val helper: SQLiteOpenHelper = if (name == null || !useNoBackupDirectory) {
                        FrameworkSQLiteOpenHelper.OpenHelper(context, name, RealDiskCache.RealEditor(21), callback)
                    } else {
                        val file = File(context.noBackupFilesDir, name)
                        FrameworkSQLiteOpenHelper.OpenHelper(context, file.absolutePath, RealDiskCache.RealEditor(21), callback)
                    }
                    // Write-ahead logging is set on the helper before it is returned; the helper
                    // itself is not opened here.
                    helper.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled)
                    helper
                }
            16 ->
                with((target as ObservedTableVersions).versions as ClassLoader) {
                    // loadClass or getDeclaredMethod throw if the class or method is absent. The
                    // result is true only when the method is public and its return type is exactly
                    // the loaded WindowExtensions class.
                    val providerClass = loadClass("androidx.window.extensions.WindowExtensionsProvider")
                    val getWindowExtensionsMethod = providerClass.getDeclaredMethod(
                        "getWindowExtensions")
                    val extensionsClass = loadClass("androidx.window.extensions.WindowExtensions")
                    getWindowExtensionsMethod.returnType == extensionsClass
                        && Modifier.isPublic(getWindowExtensionsMethod.modifiers)
                }
            17 ->
                with(target as Version) {
                    // Packs the three parts as major·2^64 + minor·2^32 + patch. For example, 1.2.3
                    // gives 18446744082299486211. Numeric order then matches version order while
                    // each part is non-negative and below 2^32.
                    BigInteger.valueOf(major.toLong()).shiftLeft(32).or(BigInteger.valueOf(minor.toLong()))
                        .shiftLeft(32).or(BigInteger.valueOf(patch.toLong()))
                }
            18 ->
                (target as AbstractSlabUi).slab.extractView()
            19 ->
                with (target as ConstraintLayoutUi) {
                    // Children get ids first. The builder is then cloned from the layout, filled
                    // by constraints, and written back with applyTo, so initRoot sees the
                    // constrained layout.
                    layoutBuilder.apply { ensureChildrenHaveIds()
                        val layout = ConstraintSetBuilder()
                        layout.clone(this)
                        constraints(layout)
                        layout.applyTo(this)
                        initRoot(this)
                    }
                }
            20 ->
                with (target as LayoutUi) {
                // Builds the root using this object as the ViewBuilder, runs initRoot on it, and
                // returns that root.
                val root = layout(this as ViewBuilder)
                initRoot(root)
                root
                }
            21 ->
                ReverseProtoWriter.`$r8$lambda$jQQtuagrhRbp1HOzV_CitJiZCNc`(target as ReverseProtoWriter)
            22 ->
                FieldOrOneOfBinding.`$r8$lambda$8goanfwdJm6vA9pAdILD0G_Hb2E`(target as FieldOrOneOfBinding<*,*>)
            23 -> {
                (target as ActualContactSyncController).performSynchronization(false)
                Unit
            }
            24 ->
                (target as KeysetHandle).shouldSync()
            25 -> {
                ((target as SVG).cssRules as IOAliceEngine).startSpotter()
                Unit
            }
            26 -> {
                (target as SubscribeAliceProItem).dialogLogger.log(
                    DialogStage.OPTIONS_SUBSCRIBE_ALICE_PRO_SHOWN)
                Unit
            }
            27 ->
                ((target as RequestService).imageLoader as Snackbar).run {
                    view.visibility = View.INVISIBLE
                    dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL)
                }
            28 ->
                JSONObject((target as SelectionRendererLambda0).invoke() as String)
            else ->
                run {
                    val aliceDeviceStateProvider: AliceDeviceStateProvider =
                        (target as IODeviceStateProviderAdapter).aliceDeviceStateProvider
                    // uiMode selects the request type: 1 gives "chat_ui", 2 gives "cloud_ui" and 3
                    // gives "cloud_2_ui". Any other value throws NullPointerException before
                    // anything is built.
                    val type = when (aliceDeviceStateProvider.uiMode) {
                        1 -> "chat_ui"
                        2 -> "cloud_ui"
                        3 -> "cloud_2_ui"
                        else -> throw NullPointerException()
                    }
                    val deviceState = RequestDeviceStateJson(type)

                    // Works on a copy so the added entry never reaches the shared concurrent map.
                    // putIfAbsent keeps an already registered "device_reminders" provider and adds
                    // the default one only when none exists.
                    val providers: MutableMap<String, () -> JSONObject> =
                        (aliceDeviceStateProvider.stateProviders as ConcurrentHashMap<String, () -> JSONObject>)
                            .toMutableMap()
                    providers.putIfAbsent(
                        "device_reminders",
                        `AdViewController$$ExternalSyntheticLambda3`(aliceDeviceStateProvider, 11) as () -> JSONObject)
                    // Every provider is invoked once, and the resulting map replaces
                    // deviceState.deviceState. Only the "device_reminders" result is then edited
                    // in place before it is stored.
                    deviceState.deviceState = providers.mapValues { (key, value) -> value.invoke()
                        .also { json ->
                            if (key == "device_reminders") {
                                // reminders already reported in the json leave the cache, the others are appended
                                val missingReminders : MutableList<Reminder> = mutableListOf()
                                val cache = aliceDeviceStateProvider.remindersCache as AppSessionScheduledRemindersCache
                                // The cache is copied with toList first, because reminders are
                                // removed from it during the loop.
                                cache.reminders.toList().forEach { r ->
                                    val list = json.getJSONArray("list")
                                    // Entries in "list" that are not JSON objects are ignored when
                                    // matching by id.
                                    val entries = (0 until list.length()).mapNotNull { list.get(it) as? JSONObject }
                                    if (entries.any { it.optString("id") == r.guid }) {
                                        cache.remove(r)
                                    } else {
                                        missingReminders += r
                                    }
                                }

                                // Cached reminders that the JSON does not report are appended to
                                // the same "list" array that was returned.
                                missingReminders.forEach { reminder ->
                                    json.getJSONArray("list").put(JSONObject().apply {
                                        put("text", reminder.text)
                                        put("id", reminder.guid)
                                        // time is divided by 1000 with integer division and
                                        // written as a string. For example, 1700000000500 becomes
                                        // "1700000000".
                                        put("epoch", (reminder.time / 1000).toString())
                                        put("timezone", reminder.timezone)
                                        put("origin", reminder.origin)
                                        // opaque is written only when present; otherwise the key
                                        // is left out.
                                        reminder.opaque?.let { put("opaque", it) }
                                    })
                                }
                            }
                        }
                    }
                    (aliceDeviceStateProvider.stateListeners as CopyOnWriteArrayList<(RequestDeviceStateJson) -> Any?>)
                        .forEach { it(deviceState) }

                    // Listeners have already received the completed request before this
                    // conversion, so they see the reminder-adjusted JSON.
                    with((target as IODeviceStateProviderAdapter)) {
                        // Music from the request fields exists only when both soundLevel and
                        // soundMuted are non-null.
                        val musicFromDeviceState = if (deviceState.soundLevel != null && deviceState.soundMuted != null) {
                            TDeviceState.TMusic(soundLevel = deviceState.soundLevel!!, soundMuted = deviceState.soundMuted!!)
                        } else {
                            null
                        }

                        // try to extract music from device state json and merge it with default one
                        val music = deviceState.deviceState?.get("music")?.let { json ->
                            if (musicFromDeviceState == null) {
                                // With no field-based music, the "music" JSON is parsed on its
                                // own, and a null parse falls back to a fresh instance. When the
                                // key is missing, the field-based music or null is used instead.
                                moshi.adapter(TDeviceState.TMusic::class.java)
                                    .fromJson(json.toString())
                                    ?: TDeviceState.TMusic::class.java.newInstance()
                            } else {
                                // When field-based music exists, the JSON and that music
                                // serialized by moshi are combined with mergeTo and parsed back. A
                                // null parse falls back to a fresh instance.
                                json.mergeTo(JSONObject(moshi.adapter(TDeviceState.TMusic::class.java)
                                    .toJson(musicFromDeviceState)))
                                    .let { moshi.adapter(TDeviceState.TMusic::class.java).fromJson(it.toString()) }
                                    ?: TDeviceState.TMusic::class.java.newInstance()
                            }
                        } ?: musicFromDeviceState

                        // try to extract app screen info from device state json and merge it with default one
                        val appScreenInfoFromDeviceState = deviceState.deviceState?.get("app_screen_info")?.let { json ->
                            if (appScreenInfo == null) {
                                // Same as for music, but the fallback is this adapter's
                                // appScreenInfo property rather than values from the request
                                // fields.
                                moshi.adapter(TDeviceState.TAppScreenInfo::class.java)
                                    .fromJson(json.toString())
                                    ?: TDeviceState.TAppScreenInfo::class.java.newInstance()
                            } else {
                                // Combines the "app_screen_info" JSON with the serialized
                                // appScreenInfo through mergeTo, then parses it back.
                                json.mergeTo(JSONObject(moshi.adapter(TDeviceState.TAppScreenInfo::class.java)
                                    .toJson(appScreenInfo)))
                                    .let { moshi.adapter(TDeviceState.TAppScreenInfo::class.java).fromJson(it.toString()) }
                                    ?: TDeviceState.TAppScreenInfo::class.java.newInstance()
                            }
                        } ?: appScreenInfo

                        // try to extract device reminders state from device state json
                        val deviceReminders = deviceState.deviceState?.get("device_reminders")?.let { json ->
                            moshi.adapter(TDeviceRemindersState::class.java)
                                .fromJson(json.toString())
                                ?: TDeviceRemindersState::class.java.newInstance()
                        }

                        // Reminders and navigator are parsed only when their key is present. A
                        // missing key leaves them null, and a null parse gives a fresh instance.
                        val navigator = deviceState.deviceState?.get("navigator")?.let { json ->
                            moshi.adapter(TNavigator::class.java)
                                .fromJson(json.toString())
                                ?: TNavigator::class.java.newInstance()
                        }

                        // soundLevel, soundMuted and isDefaultAssistant are copied straight from
                        // the request; the other fields come from the parsing above.
                        TDeviceState(
                            soundLevel = deviceState.soundLevel,
                            soundMuted = deviceState.soundMuted,
                            music = music,
                            navigator = navigator,
                            isDefaultAssistant = deviceState.isDefaultAssistant,
                            reminders = deviceReminders,
                            appScreenInfo = appScreenInfoFromDeviceState
                        )
                    }
                }
        }
    }
}
