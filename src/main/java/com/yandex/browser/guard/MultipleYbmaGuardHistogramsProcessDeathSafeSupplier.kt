/*
 * Returns one of two values, chosen by mode. For 0 it is the records File in the cache directory
 * of the application held by launcher. For any other mode it is a message giving the record count,
 * the joined records and the sink's class name.
 */
package com.yandex.browser.guard

import android.app.Application
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import org.chromium.base.process_launcher.ChildProcessLauncher
import java.io.File

class MultipleYbmaGuardHistogramsProcessDeathSafeSupplier(
    @JvmField val launcher: ChildProcessLauncher,
    @JvmField val mode: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (mode) {
            0 -> File((launcher.mDelegate as Application).cacheDir, "2ybma_histograms_records")
            else -> {
                val records = launcher.mClientInterfaces as ArrayList<*>
                val size = records.size
                // Each element's toString is joined with "|", so two elements "a" and "b" appear
                // as "[a|b]" in the message.
                val joinedRecords = records.joinToString("|")
                val sinkName = (launcher.mCommandLine as RecordHistogramProxyImpl).mSink.javaClass.simpleName
                "Restoring $size records: [$joinedRecords] using $sinkName"
            }
        }
}
