/*
 * Checks how CommonUrl splits a URL string into scheme, host, path and base URL, and how it reads
 * fragment parameters, edits the query and validates.
 */
package com.yandex.passport.common.url

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class CommonUrlTest {

    @Test
    fun hostPathAndBaseUrlOfAnAuthUrl() {
        val url = CommonUrl("https://user:pw@pass%70ort.example:8443/auth/finish?x=1#a")

        assertEquals("https", url.getScheme())
        // The host loses the user info and the port, and its percent escapes are decoded, so
        // pass%70ort reads as passport.
        assertEquals("passport.example", url.getHost())
        // The base URL is the scheme and host only, without the port 8443 or the path.
        assertEquals("https://passport.example", url.getBaseUrl())
        assertEquals("/auth/finish", url.getPath())
        // A URL with a query but no path gives an empty path, while a mailto URL gives null.
        assertEquals("", CommonUrl("https://h.example?x=1").getPath())
        assertNull(CommonUrl("mailto:a@b.example").getPath())
        // A file URL with no authority gives an empty host rather than null.
        assertEquals("", CommonUrl("file:/x").getHost())
        // Percent-encoded UTF-8 bytes in the host are decoded into the accented character.
        assertEquals("\u00e9t.example", CommonUrl("https://%C3%A9t.example/").getHost())
    }

    @Test
    fun fragmentParametersAndQueryEdits() {
        val url = CommonUrl("https://h.example/cb?mode=x&keep=1#error=denied&b=x=y&skip=1")

        // Only the requested keys are returned, in fragment order; b keeps everything after its
        // first equals sign, and skip is left out.
        assertEquals(linkedMapOf("error" to "denied", "b" to "x=y"), url.getFragmentParameters(setOf("error", "b")))
        // Called with no argument, it removes mode while keep and the whole fragment stay.
        assertEquals("https://h.example/cb?keep=1#error=denied&b=x=y&skip=1", url.removeQueryParameter().urlString)
        // Appending a key that already exists adds a second entry rather than replacing the first.
        assertEquals("https://h.example/cb?a=1&a=2", CommonUrl("https://h.example/cb?a=1").appendQueryParams("a" to "2").urlString)
        assertTrue(url.validate())
        assertFalse(CommonUrl("not a url").validate())
    }
}
