/*
 * Checks UrlComparator.isSameUrl on a search page and on edge cases. The comparison is not
 * symmetric: each query parameter of the first URL must be present in the second, while extra
 * parameters in the second are allowed, and an http first URL matches an https second but not the
 * reverse. Hosts, paths and the text value decide a match; the www prefix, the domain ending, the
 * lr value and letter case in text do not.
 */
package com.yandex.smartcam.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class UrlComparatorTest {

    @Test
    fun aResultPageOnAnotherDomainOrRegionIsStillTheSamePage() {
        val source = "https://www.search.example.ru/images/search?text=Cat&lr=213"

        // The www prefix, the .ru or .com ending, the lr value and the case of text all differ,
        // and from is extra, yet this still counts as the same page.
        assertTrue(UrlComparator.isSameUrl(source, "https://search.example.com/images/search?lr=2&text=cat&from=camera"))
        // A different text value is a different search.
        assertFalse(UrlComparator.isSameUrl(source, "https://search.example.com/images/search?text=dog&lr=213"))
        // The path is compared, so video results do not match image results.
        assertFalse(UrlComparator.isSameUrl(source, "https://search.example.com/video/search?text=cat&lr=213"))
    }

    @Test
    fun schemesMissingParametersAndNonHierarchicalUrls() {
        // Two nulls count as the same, while a URL against null does not.
        assertTrue(UrlComparator.isSameUrl(null, null))
        assertFalse(UrlComparator.isSameUrl("https://a.example/p", null))
        assertFalse(UrlComparator.isSameUrl("https://a.example/p", "http://a.example/p"))
        // The scheme rule is one-way: http in the first URL accepts https in the second.
        assertTrue(UrlComparator.isSameUrl("http://a.example/p", "https://a.example/p"))
        // lr may differ in value but may not be missing; any parameter of the first URL that is
        // absent from the second fails, even an empty x=.
        assertFalse(UrlComparator.isSameUrl("https://a.example/p?lr=2", "https://a.example/p"))
        assertFalse(UrlComparator.isSameUrl("https://a.example/p?x=", "https://a.example/p"))
        // For a non-hierarchical or scheme-relative URL, a difference in letter case alone is
        // enough to tell the two apart.
        assertFalse(UrlComparator.isSameUrl("mailto:a@b.example", "mailto:A@b.example"))
        assertFalse(UrlComparator.isSameUrl("//a.example/p", "//A.example/p"))
        // Different hosts that do not share a search domain do not match.
        assertFalse(UrlComparator.isSameUrl("https://a.example/p", "https://b.example/p"))
    }
}
