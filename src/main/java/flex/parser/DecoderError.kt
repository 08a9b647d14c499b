@file:Suppress("UNCHECKED_CAST")

package flex.parser

import android.content.Context
import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.galraro.logging.KLog
import jason.statham.core.DirtyList
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.SerializationException
import okhttp3.Callback
import okhttp3.Dns
import org.chromium.base.UserDataHost
import org.chromium.components.permissions.PermissionsAndroidFeatureMap
import ru.talnetro.certificatetransparency.datasource.DataSource

class DecoderError : Callback, Dns, DataSource<Any?> {
    @JvmField
    var message: Any? = null

    @JvmField
    var cause: Any? = null

    /** Takes the cause first; [marker] only tells this overload apart. */
    constructor(cause: Any?, message: Any?, marker: Boolean) {
        this.cause = cause
        this.message = message
    }

    // Moved: the (Store, scope, suspend fn) state forwarder went to StoreStateForwarder.

    /**
     * Uses "section" as element type unless bit 8 of [mask] is set,
     * and drops [cause] when bit 0x20 is set.
     */
    constructor(
        message: String?,
        cause: Throwable?,
        mask: Int,
    ) : this(
        message,
        if ((mask and 8) != 0) null else "section",
        null,
        if ((mask and 0x20) != 0) null else cause
    )

    constructor(message: Context) {
        this.message = message
        // Initialized without locking, so it is meant for single-threaded access.
        cause = lazy(LazyThreadSafetyMode.NONE) { message.applicationContext }
    }

    constructor(message: Any?, cause: Any?) {
        this.message = message
        this.cause = cause
    }

    constructor(
        message: String?,
        type: String?,
        id: String?,
        cause: Throwable?
    ) {
        listOfNotNull(
            id?.let { "elementId" to it },
            type?.let { "elementType" to it }
        ).toMap()
        this.message = message
        this.cause = cause
    }

    // Cut: a copy of the serialization library's serializer cache (constructor and get(kClass));
    // no file creates this branch.

    /**
     * Each kind sets the message/cause pair some methods cast to. Kind 19 leaves cause null.
     */
    constructor(kind: Int, marker: Boolean) {
        when (kind) {
            // Kind 4 (the tracked nodes holder) moved to TrackingNodesHolder.
            // Kind 11 (the placeholder resolver) moved to PlaceholderResolver.
            13 -> {
                message = DirtyList<Any?>()
                cause = DirtyList<Any?>()
            }
            19 -> message = UserDataHost(0)
            // The else kind (the quasar share dependencies) moved to QuasarShareDependencies.
            else -> {}
        }
    }

    constructor()

    // Moved: tryResolveNestedStringPrimitive and resolveElement (the placeholder resolver, kind 11)
    // went to PlaceholderResolver, bodies unchanged.

    companion object {

        /** Returns the permission category for [permission]; 4 and 5 depend on a native feature flag. */
        @JvmStatic
        fun getPermissionsType(permission: Int): Int =
            when (permission) {
                0, 2, 3 -> 1
                // Kinds 4 and 5 swap categories 0 and 2 depending on the same native flag.
                4 -> if (PermissionsAndroidFeatureMap.sInstance.isEnabledInNative("ApproximateGeolocationPermission")) 0 else 2
                5 -> if (PermissionsAndroidFeatureMap.sInstance.isEnabledInNative("ApproximateGeolocationPermission")) 2 else 0
                6, 18, 19, 23 -> 2
                22, 31, 35, 40, 52, 77, 81, 82, 83, 92, 118 -> 1
                25, 42, 48, 58, 59, 61, 64, 65, 69, 102, 120, 127 -> 2
                30, 45, 49 -> 4
                67 -> 3
                else -> 0
            }
    }

    // Moved: send (the document event sender DocumentEngine builds) went to DocumentEventSender.

    // Moved: the node and focus methods (kind 4) went to TrackingNodesHolder, bodies unchanged.

    // The push token deletion (deleteRemotePushToken) and its (FlexLogger, Logger) constructor are
    // cut: copies of the push library's token calls, whose only caller (PushClientTaskLambda) no
    // file creates, and whose token reads are in no file.

    override fun compose(
        other: DataSource<Any?>
    ) = super.compose(other)

    // Moved: the widget stat role (reportWidgetClicked, reportApplicationLaunch,
    // getWidgetDesignValue) went to ru.yandex.searchlib.widget.ext.WidgetStat, bodies unchanged.

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        val continuation=(cause as SafeCancellableContinuationWrapper<Unit>)
        // Only the exact exception classes listed in message count as success. Subclasses do not
        // match, because e::class is compared as is.
        if ((message as Set<*>).contains(e::class)) {
            continuation.resume(Unit)
            return
        }
        if (KLog.delegate.isEnabled()) {
            KLog.print(5, null, "Failure on request execution.", e)
        }
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val continuation=(cause as SafeCancellableContinuationWrapper<Unit>)
        if (!response.isSuccessful)
        {
            val exception =IOException("Unsuccessful request: ${response.code} ${response.message}")
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "", exception)
            }
            continuation.resumeWithException(exception)
        }
        try {
            val result = Unit
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, null, "Response: $result")
            }
            continuation.resume(result)
        } catch (e: SerializationException) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Failure on parsing the response.", e)
            }
            continuation.resumeWithException(e)
        } catch (e: IllegalArgumentException) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Failure on validating the output.", e)
            }
            continuation.resumeWithException(e)
        }
    }

    // Cut: a copy of retrofit's executor callback (onFailure/onResponse on its package-private call);
    // no file creates this branch.

    override fun lookup(hostname: String): List<InetAddress> {
        // Resolves only the one configured hostname. Every other name throws UnknownHostException.
        if ((message as String?) != hostname) {
            throw UnknownHostException("BootstrapDns called for $hostname instead of ${message as String?}")
        }
        return cause as List<InetAddress>
    }


    // Moved: currentValue (the per-page lookup) went to ModelCachePageValue.

    override suspend fun get(): Any? {
        val deferred = coroutineScope {
            async { (cause as DataSource<Any?>).get() }
        }
        return deferred.await()
    }

    override suspend fun set(value: Any?) {
        (cause as DataSource<Any?>).set(value)
    }

    override suspend fun isValid(value: Any?): Boolean {
        return (cause as DataSource<Any?>).isValid(value)
    }

    // Moved: isValidLang (the dialog language validator) went to DialogLangsValidator.
}
