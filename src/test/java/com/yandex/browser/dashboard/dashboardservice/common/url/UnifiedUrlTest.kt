package com.yandex.browser.dashboard.dashboardservice.common.url

import java.net.MalformedURLException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class UnifiedUrlTest {

    @Test
    fun theDashboardTakesUrlsThatShowTheSameSiteAsOne() {
        val url = UnifiedUrl("https://www.Example.com/news?id=1")
        assertEquals("example.com/news?id=1", url.asString)
        assertEquals(UnifiedHost("example.com"), url.unifiedHost)
        assertEquals(url, UnifiedUrl("http://example.com/news?id=1"))
        assertEquals(url, UnifiedUrl("example.com/news?id=1"))
        assertNotEquals(url, UnifiedUrl("https://example.com/news?id=2"))
        // "www." stays when no dotted domain follows it.
        assertEquals(UnifiedHost("www.co"), UnifiedUrl("http://www.co/").unifiedHost)
        assertThrows(MalformedURLException::class.java) { UnifiedUrl("not a url") }
    }

    @Test
    fun aNationalHostMeetsItsAsciiFormAndTheBrowsersOwnPagesKeepTheirUrl() {
        val idn = UnifiedUrl("https://\u043f\u0440\u0438\u043c\u0435\u0440.\u0440\u0444/news")
        assertEquals(UnifiedHost("xn--e1afmkfd.xn--p1ai"), idn.unifiedHost)
        assertEquals(UnifiedUrl("xn--e1afmkfd.xn--p1ai/news"), idn)

        val page = UnifiedUrl("browser://bookmarks/all")
        assertEquals(UnifiedHost("browser.bookmarks.all"), page.unifiedHost)
        assertEquals("browser://bookmarks/all", page.asString)
    }
}
