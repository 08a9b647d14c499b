@file:Suppress("UNCHECKED_CAST")

package ru.rustore.sdk.appupdate

import androidx.lifecycle.ViewModelStoreOwner
import com.vk.push.common.DefaultLogger
import com.yandex.payment.divkit.sbp.DKSbpFragment
import com.yandex.payment.divkit.select.DKSelectFragment
import com.yandex.payment.divkit.verify.DKVerifyCardFragment
import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.writeFully
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.talnetro.certificatetransparency.chaincleaner.CertificateChainCleaner
import ru.rustore.sdk.pushclient.internal.arbiter.ArbiterBroadcastReceiver
import ru.rustore.sdk.pushclient.logger.DefaultLoggerProvider
import ru.rustore.sdk.pushclient.logger.LoggerConfigHolder
import ru.rustore.sdk.pushclient.notification.NotificationDefaultsProvider
import ru.rustore.sdk.pushclient.region.RegionRepository
import ru.rustore.sdk.pushclient.session.PushSession
import ru.rustore.sdk.reactive.backpressure.processor.BufferDropLastEmitProcessor
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.observable.ObservableSubscribeObserver
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.net.ssl.X509TrustManager

/**
 * A zero-argument function whose result depends on kind. target is cast to what that kind expects,
 * and a mismatch throws ClassCastException. The three-argument constructor drops extra, and the
 * no-argument one uses kind 25.
 */
class SwitchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    constructor() : this(DefaultLoggerProvider.logger, 25)

    override fun invoke(): Any? = when (kind) {
        // Kind 0 (the version name read through SharedCallbackHolder's context) moved, body
        // unchanged, into a lambda at its only creator, SharedCallbackHolder's constructor.
        1 -> target as DKSbpFragment
        // Kinds 2, 4, 6 and 8 evaluate another SwitchLambda, for example kind 1, and cast its
        // result.
        2 -> (target as SwitchLambda).invoke() as ViewModelStoreOwner
        3 -> target as DKSelectFragment
        4 -> (target as SwitchLambda).invoke() as ViewModelStoreOwner
        5 -> target as DKVerifyCardFragment
        6 -> (target as SwitchLambda).invoke() as ViewModelStoreOwner
        // Kind 7 (handing back an NfcScannerFragment) is built by no file: it moved, body unchanged,
        // to com.yandex.payment.sdk.nfcscanner.NfcScannerFragmentLambda.
        8 -> (target as SwitchLambda).invoke() as ViewModelStoreOwner
        9 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
        10 ->
        {
            // SupervisorJob keeps one failed child from cancelling the others, and the empty
            // handler swallows their uncaught exceptions.
            SupervisorJob() +
                CoroutineExceptionHandler { _, _ -> } +
                (target as HttpClientEngineBase).dispatcher +
                CoroutineName("ktor-okhttp-context")
        }
        11 -> (target as OutgoingContent.ReadChannelContent).readFrom()
        // Kinds 12, 15 and 16 (copies of the HTTP client's and the date-time library's own
        // lambdas, reading their private members) are built by no file: cut.
        13 -> {
            val block = target as BytePacketBuilder.() -> Unit
            val builder = BytePacketBuilder()
            // On failure the builder is closed before rethrowing, so the partly written packet is
            // released.
            try {
                block(builder)
                builder.build()
            } catch (e: Throwable) {
                builder.close()
                throw e
            }
        }
        14 -> {
            val bytes = target as ByteArray
            val builder = BytePacketBuilder()
            try {
                builder.writeFully(bytes)
                builder.build()
            } catch (e: Throwable) {
                builder.close()
                throw e
            }
        }
        17 -> CertificateChainCleaner.get(target as X509TrustManager)
        // Kinds 18 to 20 (the update and metrics libraries' own sdk-info, database and
        // app-version suppliers) are built by no file: cut.
        // Kind 21 (start the session's metrics component) moved, body unchanged, into a lambda at
        // its only creator, SwitchLambda2 kind 27.
        22 -> {
            val receiver = target as ArbiterBroadcastReceiver
            val config = LoggerConfigHolder.config
            (config?.logger ?: DefaultLogger("VkpnsClientSdk")).createLogger(receiver)
        }
        23 -> (target as RegionRepository).regionSource.getCountryId()
        24 -> {
            val session = target as PushSession
            // start() runs asynchronously in the session scope, and this returns at once.
            session.scope.launch { session.start() }
            Unit
        }
        25 -> DefaultLoggerProvider.logger.createLogger("MessagesIPC")
        26 -> {
            val context = (target as NotificationDefaultsProvider).context
            // 128 is PackageManager.GET_META_DATA, without which metaData is null. Ints are read
            // only when their key exists, because getInt returns 0 for a missing key.
            val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
            NotificationDefaultsProvider.Defaults(
                if (metaData == null ||
                    !metaData.containsKey("ru.rustore.sdk.pushclient.default_notification_icon")
                ) null else metaData.getInt("ru.rustore.sdk.pushclient.default_notification_icon"),
                if (metaData == null ||
                    !metaData.containsKey("ru.rustore.sdk.pushclient.default_notification_color")
                ) null else metaData.getInt("ru.rustore.sdk.pushclient.default_notification_color"),
                metaData?.getString("ru.rustore.sdk.pushclient.default_notification_channel_id")
            )
        }
        27 -> {
            (target as BufferDropLastEmitProcessor<*>).loop()
            Unit
        }
        // The upstream is swapped out with getAndSet, so it is disposed at most once, before the
        // timeout error is delivered.
        28 -> {
            val observer = target as ObservableSubscribeObserver<*>
            (observer.upstreamDisposable.getAndSet(null) as Disposable?)?.dispose()
            observer.onError(TimeoutException("No value after timeout 20000 ${TimeUnit.MILLISECONDS}"))
            Unit
        }
        // The else branch (dismissing a FeedbackBottomDialog) is built by no file: it moved, body
        // unchanged, to ru.yandex.mt.feedback.ui.FeedbackBottomDialogDismissLambda.
        else -> throw NoWhenBranchMatchedException()
    }
}
