/*
 * One abstract class plays several unrelated roles, and the constructor used decides which one,
 * recorded in classId. Three untyped fields, mBlockId, action and paddingModifier, hold the state
 * of that role, and each method casts them to the types its own role stored. The roles are a
 * parsed block with an action and a padding modifier, a pooled Room statement, a key type manager,
 * a preference strategy, a progress drawable source, a message sender, a camera crop runner and an
 * Applier node stack. A method meant for a different role normally fails at its cast.
 */
package com.yandex.div

import ru.yandex.searchplugin.widgets.big.preferences.`AppIconsListPreferenceFragment$IconsHandler`
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import androidx.compose.runtime.Applier
import androidx.core.util.Consumer
import androidx.core.util.Supplier
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.android.play.core.review.internal.zzr
import com.google.crypto.tink.mac.`HmacKeyManager$1`
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.shaded.protobuf.AbstractMessageLite
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl
import com.yandex.browser.preferences.`NativeDelegateStrategy$PrefServiceValueProvider` as PrefServiceValueProvider
import com.yandex.browser.preferences.`NativeDelegateStrategy$PrefServiceValueSetter` as PrefServiceValueSetter
import com.yandex.browser.preferences.`NativeDelegateStrategy$ValueProvider` as ValueProvider
import com.yandex.browser.preferences.`NativeDelegateStrategy$ValueSetter` as ValueSetter
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener` as ChangeListener
import com.yandex.browser.preferences.`PreferenceHolder$SettingStrategy` as SettingStrategy
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.progress.ProgressBarDrawableProvider
import com.yandex.browser.progress.ProgressBarViewProvider
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.provider.communication.MessageMapper
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Result
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject
import ru.talnetro.bouncycastle.asn1.ASN1UniversalType
import ru.yandex.mt.async.TinyWorker
import ru.yandex.mt.camera.CameraBasePresenter
import ru.yandex.mt.camera.CameraImageConverter
import ru.yandex.mt.camera.CameraImageCropTask
import ru.yandex.mt.core.Destroyable
import ru.yandex.searchplugin.widgets.big.preferences.AppIconsListPreferenceFragment

/**
 * Of the interfaces it implements, each role uses only some members. The rest are empty or throw
 * UnsupportedOperationException so that subclasses can override them.
 */
abstract class DivBaseBlock : Applier<Any?>, SettingStrategy<Any?>, JSONSerializable, Destroyable {
    /**
     * The main object of the role: a database, manager, presenter, view provider, mapper, class or
     * Applier root. For a parsed block it is an empty string.
     */
    @JvmField
    var mBlockId: Any? = null

    // Selects which of the behaviours sharing this class the instance plays.
    @JvmField
    var classId = 0

    /**
     * Statement role: action is the in-use flag, and paddingModifier lazily compiles createQuery()
     * once. createQuery throws unless a subclass overrides it.
     */
    constructor(database: RoomDatabase) {
        classId = 2
        mBlockId = database
        action = AtomicBoolean(false)
        paddingModifier = lazy {
            database.compileStatement(createQuery())
        }
    }

    /**
     * Delegates to the (manager, ValueProvider, ValueSetter) constructor. It wraps native int
     * reads and writes, each keyed by the preference key.
     */
    constructor(manager: PreferencesManager, impl: ProviderImpl,
                provider: PrefServiceValueProvider, setter: PrefServiceValueSetter) :
            this(manager, ValueProvider { k -> impl.nativeGetInt(provider, k) }, ValueSetter { k, v ->
                impl.nativeSetInt(setter, k, v)
            })

    /**
     * Both wrappers ignore the key. A null supplier makes retrieve return null, and a null
     * consumer drops stored values.
     */
    constructor(manager: PreferencesManager, supplier: Supplier<Any?>?,
                consumer: Consumer<Any?>?) : this(manager, ValueProvider { _ -> supplier?.get() }, ValueSetter { _, value ->
                consumer?.accept(value)
            })

    /**
     * Camera role: paddingModifier starts as null and later holds the running crop worker.
     */
    constructor(presenter: CameraBasePresenter, converter: CameraImageConverter) {
        classId = 8
        mBlockId = presenter
        action = converter
    }

    constructor(manager: PreferencesManager, valueProvided: ValueProvider, valueSetter: ValueSetter) {
        classId = 4
        mBlockId = manager
        action = valueProvided
        paddingModifier = valueSetter
    }

    /**
     * action is not set here, yet sendCommandToHost casts it to a StateFlow, so it must be
     * assigned before that call.
     */
    constructor(messageMapper: MessageMapper) {
        classId = 6
        mBlockId = messageMapper
        paddingModifier = zzr(this, 5)
    }

    /**
     * Only the default drawable (mode 1) is built lazily. Each time viewProvider notifies its
     * listeners, the lazy is read, so the drawable is created on the first notification at the
     * latest.
     */
    constructor(viewProvider: ProgressBarViewProvider, drawableProvider: ProgressBarDrawableProvider) {
        classId = 5
        action = drawableProvider
        mBlockId = viewProvider
        paddingModifier = lazy { getDrawableByMode(1) }
        viewProvider.addListener { (paddingModifier as Lazy<*>).value }
    }

    /**
     * The root starts as the current node, and the stack starts empty.
     */
    constructor(value: Any?, classId: Int) {
        this.classId = classId
        // Kind 7 (the state holder with reduce()) moved to pay's StateRepository.
        // The Applier root is both the stored root and the current node, with an empty stack.
        mBlockId = value
        action = ArrayList<Any?>()
        paddingModifier = value
    }

    /**
     * Key-manager role: builds a map from primitive class to factory. For keys of classes A, B, A,
     * the third key throws before any map is stored.
     */
    constructor(type: Class<*>, keys: Array<`HmacKeyManager$1`>) {
        classId = 3
        mBlockId = type
        val factories = HashMap<Class<*>, `HmacKeyManager$1`>()
        for (key in keys) {
            val primitiveClass = key.clazz
            if (factories.containsKey(primitiveClass)) {
                throw IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive $primitiveClass")
            }
            factories[primitiveClass] = key
        }
        // Holds the first key's primitive class, or Void::class.java when keys is empty.
        paddingModifier = if (keys.isNotEmpty()) keys[0].clazz else Void::class.java
        action = Collections.unmodifiableMap(factories)
    }

    /**
     * Each child is parsed on its own. A JSONException is logged and that child becomes null, so
     * the other child is still read.
     */
    constructor(jsonObject: JSONObject, env: ParsingErrorLogger) {
        classId = 0
        mBlockId = ""
        try {
            action = jsonObject.optJSONObject("action")
                ?.let { DivAction(it, env) }
        } catch (e: JSONException) {
            env.logError(e)
            action = null
        }
        try {
            paddingModifier = jsonObject.optJSONObject("padding_modifier")
                ?.let { DivPaddingModifier(it, env) }
        } catch (e: JSONException) {
            env.logError(e)
            paddingModifier = null
        }
    }

    @JvmField
    var action: Any? = null
    @JvmField
    var paddingModifier: Any? = null

    companion object {
        @JvmStatic
        fun appendId(block1: String, block2: String): String {
            // appendId("a", "b") returns "a/b".
            return "$block1/$block2"
        }
    }

    /**
     * Calls bind() first, then waits up to 20 seconds for the StateFlow in action to emit a
     * non-null Messenger.
     */
    open suspend fun sendCommandToHost(message: Message): Any? {
        bind()

        val messenger = withTimeoutOrNull(20.seconds) {
            @Suppress("UNCHECKED_CAST")
            (action as StateFlow<Messenger?>).first { it != null }
        }
        if (KLog.delegate.isEnabled) {
            KLog.print(2, 8, null, "messenger: $messenger")
        }
        return suspendCancellableCoroutine<Any?> { cont ->
            if (messenger != null) {
                try {
                    // The handler receives the continuation and runs on the main looper, so
                    // replies sent to replyTo resume this coroutine there.
                    val handler = `AppIconsListPreferenceFragment$IconsHandler`(
                        cont, this@DivBaseBlock, Looper.getMainLooper()
                    )
                    message.replyTo = Messenger(handler)
                    messenger.send(message)
                    Unit
                } catch (e: CancellationException) {
                    cont.cancel(e)
                    Unit
                } catch (e: Throwable) {
                    cont.resumeWith(Result.failure(IllegalStateException("Service binding failed cause: $e")))
                }
            }
        }
    }

    /**
     * The first caller while the flag is false gets the shared statement and sets the flag.
     * Callers that come while it is held each get a freshly compiled statement. Neither path may
     * run on the main thread.
     */
    fun acquire(): SupportSQLiteStatement {
        val database = mBlockId as RoomDatabase
        database.assertNotMainThread()
        if ((action as AtomicBoolean).compareAndSet(false, true)) {
            return (paddingModifier as Lazy<*>).value as SupportSQLiteStatement
        }
        return database.compileStatement(createQuery())
    }

    override fun addChangeListener(key: String?, listener: ChangeListener?) {
    }

    /**
     * The message-sender role calls this before waiting for a messenger, so its subclass must
     * override it.
     */
    open fun bind(): Boolean = throw UnsupportedOperationException()

    /**
     * Empties the node stack and makes the root current again, then runs the onClear hook.
     */
    override fun clear() {
        (action as ArrayList<*>).clear()
        paddingModifier = mBlockId
        onClear()
    }

    open fun createQuery(): String = throw UnsupportedOperationException()

    fun cropImage(bs: ByteArray?, proposedSize: Rect?, outputSize: Rect?) {
        // Aborts the worker from the previous call, if any, before starting a new one.
        paddingModifier.let { it as TinyWorker? }?.abort()

        val worker = TinyWorker.async(CameraImageCropTask(bs, proposedSize, outputSize))
        // The result goes to onCropFinished and errors go to onImageCaptureError. On release, the
        // presenter's isProcessed is reset to false.
        worker.accept { value ->
            (mBlockId as CameraBasePresenter).onCropFinished(value)
        }
        worker.capture {
            (mBlockId as CameraBasePresenter).onImageCaptureError(it)
            Unit
        }
        worker.release {
            (mBlockId as CameraBasePresenter).isProcessed = false
        }
        // apply() is called once every callback is attached, and the worker is then kept so the
        // next crop can abort it.
        worker.apply()
        paddingModifier = worker
    }

    // Only the camera models hold a task to stop; they override this.
    override fun destroy() {
    }

    /**
     * Pushes the current node and makes block current. From root R, down(A) then down(B) leaves
     * the stack [R, A] with B current.
     */
    override fun down(block: Any?) {
        (action as ArrayList<Any?>).add(paddingModifier)
        paddingModifier = block
    }

    /**
     * Reports every key as present.
     */
    override fun exists(key: String): Boolean {
        return true
    }

    fun fipsStatus(): Int {
        return 1
    }

    /**
     * Returns "" for a parsed block. The cast throws when mBlockId holds a non-null value that is
     * not a String.
     */
    fun getBlockId(): String {
        TextUtils.isEmpty(mBlockId as String?)
        return mBlockId as String
    }

    override val current: Any?
        get() = paddingModifier

    /**
     * Mode 1 gives the default drawable, 2 the serp drawable and 3 the turbo drawable. Any other
     * mode gives null.
     */
    fun getDrawableByMode(mode: Int): Drawable? {
        val provider = action as ProgressBarDrawableProvider
        return when (mode) {
            1 -> provider.defaultDrawable.get()
            2 -> provider.serpDrawable.get()
            3 -> provider.turboDrawable.get()
            else -> null
        }
    }

    open fun getKeyType(): String = throw UnsupportedOperationException()

    open fun keyFactory(): ASN1UniversalType = throw UnsupportedOperationException()

    open fun keyMaterialType(): KeyMaterialType = throw UnsupportedOperationException()

    open fun onClear() {
    }

    @Throws(InvalidProtocolBufferException::class)
    open fun parseKey(byteString: ByteString?): AbstractMessageLite<*, *>? = throw UnsupportedOperationException()

    // reduce() (kind 7) moved to pay's StateRepository.

    fun release(statement: SupportSQLiteStatement?) {
        // Only the shared statement clears the in-use flag. Freshly compiled statements leave it
        // untouched.
        if (statement === (paddingModifier as Lazy<*>).value) {
            (action as AtomicBoolean).set(false)
        }
    }

    override fun remove(key: String?) {
    }

    override fun removeChangeListener(id: ChangeListener?) {
    }

    /**
     * Checks that the native preference can be accessed for this key before reading through the
     * provider.
     */
    override fun retrieve(key: String): Any? {
        (mBlockId as PreferencesManager).ensureNativePrefCanAccessed(key)
        return (action as ValueProvider).get(key)
    }

    /**
     * Passes the key and value to the setter. storeDefault, both remove overloads and the listener
     * methods do nothing.
     */
    override fun store(data: Any?, key: String) {
        (paddingModifier as ValueSetter).set(key, data)
    }

    override fun storeDefault(data: Any?, key: String) {
    }

    override fun toString(): String {
        // Only a parsed block (classId 0) appends its action and padding modifier. Every other
        // role uses the default text.
        return when (classId) {
            0 -> "${super.toString()}action=${action as DivAction?}; paddingModifier=${paddingModifier as DivPaddingModifier?}; "
            else -> {
                super.toString()
            }
        }
    }

    // Only the Applier role's subclasses insert, move and remove nodes.
    override fun insertTopDown(index: Int, instance: Any?): Unit = throw UnsupportedOperationException()

    override fun insertBottomUp(index: Int, instance: Any?): Unit = throw UnsupportedOperationException()

    override fun remove(index: Int, count: Int): Unit = throw UnsupportedOperationException()

    override fun move(from: Int, to: Int, count: Int): Unit = throw UnsupportedOperationException()

    /**
     * Pops the saved node back to current, so after the down example above, up() makes A current.
     * Calling up with an empty stack throws from removeAt(-1).
     */
    override fun up() {
        val stack = action as ArrayList<Any?>
        paddingModifier = stack.removeAt(stack.size - 1)
    }

    @Throws(GeneralSecurityException::class)
    open fun validateKey(key: AbstractMessageLite<*, *>?): Unit = throw UnsupportedOperationException()

    /**
     * Null children are left out. The keys match those the parsing constructor reads, so a parsed
     * block writes back the same structure.
     */
    override fun writeToJSON(): JSONObject {
        return JSONObject().apply {
            val divAction = action as DivAction?
            if (divAction != null) {
                put("action", divAction.writeToJSON())
            }
            val divPaddingModifier = paddingModifier as DivPaddingModifier?
            if (divPaddingModifier != null) {
                put("padding_modifier", divPaddingModifier.writeToJSON())
            }
        }
    }
}
