package com.yandex.browser.lib.messenger.websdk

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class GuidUtilsTest {

    private val guid = "0a1B2c3d-4e5f-6789-abcd-ef0123456789"

    @Test
    fun aMessengerUserLinkOpensTheChatWithItsGuid() {
        val link = Uri.parse("https://yandex.ru/chat#/user/$guid?from=web")
        assertTrue(isMessengerWebSdkGuidUrl(link))
        assertEquals(guid, extractChatGuid(link))
        // The fragment's GUID wins over one in the path; an encoded one is decoded first.
        assertEquals(guid, extractChatGuid(Uri.parse("https://x.example/11111111-2222-3333-4444-555555555555#/user/$guid")))
        assertEquals(guid, extractChatGuid(Uri.parse("https://x.example/u/${guid.replaceFirst("-", "%2D")}")))

        // Another site, another chat page, or no GUID: not a messenger user link.
        for (url in listOf("https://yandex.com/chat#/user/$guid", "https://yandex.ru/chat#/chats/$guid", "https://yandex.ru/chat/#/user/nobody")) {
            assertFalse(url, isMessengerWebSdkGuidUrl(Uri.parse(url)))
        }
        assertEquals(null, extractChatGuid(Uri.parse("https://yandex.ru/chat")))
    }
}
