package com.yandex.passport.internal.push

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushPayloadStorageTest {

    @Test
    fun storedPayloadComesBackAsBundleAndThroughItsBytes() {
        val storage = PushPayloadStorage()
        assertNull(storage.get())

        val map = storage.map
        map.wrappedMap["push_id"] = "p1"
        assertEquals("p1", storage.get()!!.getString("push_id"))
        assertEquals(mapOf("push_id" to "p1"), map.fromBytes(map.toBytes(HashMap(map.wrappedMap))))
    }
}
