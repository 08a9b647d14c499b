package flex.core.velocity

import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$FlexVelocityLogger`
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

/**
 * The rendering-velocity role, moved with its bodies unchanged out of jason.statham.JasonCodeRunner
 * (no file creates it there): printer is the duration logger, debugger holds the rendering starts
 * and context the pagination starts.
 */
@Suppress("UNCHECKED_CAST")
class RenderingVelocityLogger(
    @JvmField var printer: Any?,
    @JvmField var debugger: Any?,
    @JvmField var context: Any?,
) : RenderingVelocityMonitoring {

    /**
     * The lazy params are always forced here, even when no start was recorded for the id.
     */
    override fun endPaginationViewShowing(name: String, id: String, params: Lazy<*>) {
        endPaginationViewShowing(name, id, params.value as Map<*, *>)
    }

    override fun endRendering(name: String, id: String, params: Lazy<*>) {
        endRendering(name, id, params.value as Map<*, *>)
    }

    override fun getVelocityContext(): Map<String, Any?> = throw IllegalStateException("body in no file")

    /**
     * Drops the start recorded by startRendering, so a later endRendering for this id logs
     * nothing.
     */
    fun endPaginationViewShowing(str: String, id: String, params: Map<*, *>) {
        if ((this.context as ConcurrentHashMap<String, Long>).remove(id) != null) {
            Arrays.copyOf(arrayOf<Any?>(str), 1)
        }
    }

    /**
     * The duration is now minus the start that startRendering recorded for this id. For example, a
     * start at 1000 and an end at 1250 logs 250 under "FlexContentRenderTime.<name>". The entry is
     * removed, so an end with no start, or a second end for the same id, logs nothing.
     */
    fun endRendering(str: String, id: String, params: Map<*, *>) {
        val l: Long? = (this.debugger as ConcurrentHashMap<String, Long>).remove(id)
        if (l != null) {
            var currentTimeMillis: Long = System.currentTimeMillis()
            var dialogCache = this.printer as `Yatagan$FeedSdkComponent$FlexVelocityLogger`
            var longValue = currentTimeMillis - l
            var str3 = String.format("FlexContentRenderTime.%s", *Arrays.copyOf(arrayOf<Any?>(str), 1))
            Timber.d("logRendering name=" + str3 + " duration=" + longValue)
            dialogCache.logDuration(str3, longValue)
        }
    }

    override fun startRendering(str: String, id: String) {
        (this.debugger as ConcurrentHashMap<String, Long>).put(id, System.currentTimeMillis())
    }
}
