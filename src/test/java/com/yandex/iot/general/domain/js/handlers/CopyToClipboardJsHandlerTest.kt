package com.yandex.iot.general.domain.js.handlers

import android.content.ClipboardManager
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class CopyToClipboardJsHandlerTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun clipText() =
        context.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun thePagesTextLandsOnTheClipboard() {
        CopyToClipboardJsHandler(context).handle(JsonPrimitive("code 42"))

        assertEquals("code 42", clipText())
    }

    @Test
    fun anArgumentThatIsNoTextIsDroppedQuietly() {
        val handler = CopyToClipboardJsHandler(context)
        handler.handle(JsonPrimitive("kept"))

        handler.handle(JsonObject(mapOf("text" to JsonPrimitive("x"))))

        assertEquals("kept", clipText())
    }
}
