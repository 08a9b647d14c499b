/*
 * Checks the HTML entity encoding and decoding, template expansion and tokenizing of StringUtils.
 * Encoding escapes < > & " and ' and decoding reverses it. Decoding also reads decimal and hex
 * numeric entities, and it leaves unknown or unfinished entities as text.
 */
package ru.yandex.mt.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void translatedTextRoundTripsThroughHtmlEntities() {
        String text = "5 < 6 & \"x\" > 'y'";

        String html = StringUtils.encodeHtml(text);

        // All five characters are escaped, the apostrophe as &apos;.
        assertEquals("5 &lt; 6 &amp; &quot;x&quot; &gt; &apos;y&apos;", html);
        assertEquals(text, StringUtils.decodeHtml(html));
    }

    @Test
    public void decodingKeepsUnknownAndUnfinishedEntitiesAndReadsNumericOnes() {
        // &x is not a known entity and stays as it is, while &#65; and &#x42; become A and B.
        assertEquals("a < &x A B", StringUtils.decodeHtml("a &lt; &x &#65; &#x42;"));
        // &; has no name and &amp lacks its semicolon, so both stay as they are.
        assertEquals("&;&amp", StringUtils.decodeHtml("&;&amp"));
    }

    @Test
    public void templatesAndTokens() {
        // {2} has no argument and stays literal.
        assertEquals("3 of 5, {2}", StringUtils.expandTemplate("{0} of {1}, {2}", "3", "5"));
        // No-break space, tab and byte-order mark all count as separators, and those at the ends
        // give no empty tokens.
        assertArrayEquals(new String[] {"a", "b"}, StringUtils.tokenize("\u00a0 a \t b \ufeff"));
        // A string of spaces gives an empty array.
        assertArrayEquals(new String[0], StringUtils.tokenize("  "));
    }
}
