/*
 * Checks that the quark and platform TConnectionStatus messages share one wire format. Bytes
 * encoded from one side decode into the other with the same field values, and encoding that result
 * gives the same bytes again.
 */
package ru.yandex.alice.protos.data.connection

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.alice.protos.data.connection.platform.utils.TConnectionStatus as PlatformStatus
import ru.yandex.alice.protos.data.connection.quark.TConnectionStatus as QuarkStatus

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class TConnectionStatusTest {

    @Test
    fun aStatusWrittenByOneSideIsReadByTheOther() {
        val bytes = QuarkStatus.ADAPTER.encode(QuarkStatus(IsConnected = true, LocalPort = 8080))

        val read = PlatformStatus.ADAPTER.decode(bytes)

        assertEquals(true, read.IsConnected)
        assertEquals(8080, read.LocalPort)
        // Equal bytes show that no field was lost on the way through the other type.
        assertEquals(bytes.toList(), PlatformStatus.ADAPTER.encode(read).toList())
    }
}
