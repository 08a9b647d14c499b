package com.yandex.browser.tabs.navigation

import com.yandex.browser.tabs.navigation.external.ExternalAppNavigationProcessor.ProcessResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ExternalAppUrlProcessorTest {

    private fun process(url: String) = ExternalAppUrlProcessor().process(
        ExternalNavigationParams(url, false, null, 0, null, null, false, true, null, false, 0))

    @Test
    fun anAppLinkToAWebPageOpensThePageInTheBrowser() {
        assertEquals(ProcessResult("https://example.com/news/1?id=2"), process("android-app://com.example.app/https/example.com/news/1?id=2"))
        assertEquals(ProcessResult("http://example.com"), process("android-app://com.example.app/HTTP/example.com"))
        // Links to other schemes, cut short or to no web page stay with no override.
        for (url in listOf("android-app://com.example.app/myapp/open", "android-app://com.example.app/https",
                "android-app://com.example.app/https/exa mple")) {
            assertEquals(url, ProcessResult(shouldNotOverride = true), process(url))
        }
        assertEquals(ProcessResult(), process("https://example.com/android-app://x/https/y"))
    }
}
