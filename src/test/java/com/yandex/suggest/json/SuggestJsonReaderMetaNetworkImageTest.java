/*
 * Reads suggest images from JSON text with SuggestJsonReaderMetaNetworkImage and checks the codes
 * it maps string fields to. Known values map to codes: size XS to 0, aspect portrait to 1 and
 * contain true to scale type 2. Unknown or differently cased values fall back to defaults. A value
 * that is not an object yields null, and the reader still moves past it.
 */
package com.yandex.suggest.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.JsonReader;

import com.yandex.suggest.image.SuggestImageNetwork;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class SuggestJsonReaderMetaNetworkImageTest {

    private static SuggestImageNetwork read(String json) throws Exception {
        return SuggestJsonReaderMetaNetworkImage.readSuggestImage(new JsonReader(new StringReader(json)));
    }

    @Test
    public void readsASuggestImageWithItsBadge() throws Exception {
        // The unknown extra field is skipped without failing the read.
        SuggestImageNetwork image = read("{\"url\":\"https://example.com/i.png\",\"size\":\"XS\","
                + "\"aspect\":\"portrait\",\"contain\":true,\"color\":\"#fff\",\"badge\":\"new\",\"extra\":[1]}");

        assertEquals("https://example.com/i.png", image.mUrl.toString());
        assertEquals(0, image.mSizeCode);
        assertEquals(1, image.mAspect);
        assertEquals(2, image.mScaleType);
        assertEquals("#fff", image.mBackgroundColorHex);
        assertEquals("new", image.mBadge.mTitle);
        // A badge given as a bare string becomes a title with no background color.
        assertNull(image.mBadge.mBackgroundColorHex);
    }

    @Test
    public void defaultsAndNonObjects() throws Exception {
        // huge is not a known size and Portrait differs in case, so both fall to their default of
        // 2.
        SuggestImageNetwork image = read("{\"url\":\"https://example.com/i.png\",\"size\":\"huge\",\"aspect\":\"Portrait\"}");

        assertEquals(2, image.mSizeCode);
        assertEquals(2, image.mAspect);
        // With no contain field the scale type is 0.
        assertEquals(0, image.mScaleType);
        assertNull(image.mBadge);

        JsonReader reader = new JsonReader(new StringReader("[\"not an image\", 7]"));
        reader.beginArray();
        // The string element is not an image object, so null is returned; it is still consumed,
        // which lets the next read return 7.
        assertNull(SuggestJsonReaderMetaNetworkImage.readSuggestImage(reader));
        assertEquals(7, reader.nextInt());
    }
}
