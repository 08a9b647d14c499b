package com.yandex.suggest.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.JsonReader;

import com.yandex.suggest.SuggestFactoryExtended;
import com.yandex.suggest.SuggestFactoryImpl;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.model.nav.NavigationSuggestMeta;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class SuggestJsonReaderNavTest {

    private static final SuggestFactoryExtended FACTORY = new SuggestFactoryImpl("Suggest");

    // The reader stands past the type entry of a suggest array, as the answer's reader leaves it.
    private static NavigationSuggest read(String fields, String type) throws Exception {
        JsonReader reader = new JsonReader(new StringReader("[" + fields + "]"));
        reader.beginArray();
        return SuggestJsonReaderNav.readSuggest(reader, FACTORY, type);
    }

    @Test
    public void aNavigationSuggestFromTheServerOpensItsSite() throws Exception {
        NavigationSuggest suggest = read("\"Yandex\",\"Яндекс\",\"yandex.ru\",\"https://yandex.ru/\","
                + "{\"type\":\"nav_fact\",\"warn\":\"&lt;b&gt;18+\",\"warnlen\":2,\"linkht\":\"https%3A%2F%2Fc.example%2Fclick%3Fa%3D1\",\"age\":\"18+\",\"extra\":[1]}", null);
        assertEquals("Yandex", suggest.mText);
        assertEquals("Яндекс", suggest.mDescription);
        assertEquals("yandex.ru", suggest.mShortUrl);
        assertEquals("https://yandex.ru/", suggest.mUrl.toString());
        assertEquals("Suggest", suggest.mSourceType);
        assertEquals("Nav_fact", suggest.mServerSrc);
        NavigationSuggestMeta meta = suggest.mMeta;
        assertEquals("<b>18+", meta.mWarn.mWarn);
        assertEquals(2, meta.mWarn.mWarnLen);
        assertEquals("https://c.example/click?a=1", meta.mShowCounterUrl.toString());
        assertEquals("18+", meta.mAge);
    }

    @Test
    public void theCallersTypeWinsAndOddWarningLengthsAreIgnored() throws Exception {
        NavigationSuggest plain = read("\"a\",\"b\",\"c\",\"https://a.example/\"", "word");
        assertEquals("Word", plain.mServerSrc);
        assertNull(plain.mMeta);
        assertEquals(0, read("\"a\",\"b\",\"c\",\"https://a.example/\",{\"warnlen\":3}", null).mMeta.mWarn.mWarnLen);
        assertEquals(0, read("\"a\",\"b\",\"c\",\"https://a.example/\",{\"warnlen\":-1}", null).mMeta.mWarn.mWarnLen);
    }
}
