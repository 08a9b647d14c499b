package com.yandex.suggest.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.JsonReader;

import com.yandex.suggest.SuggestFactoryExtended;
import com.yandex.suggest.SuggestFactoryImpl;
import com.yandex.suggest.model.FactSuggest;

import java.io.StringReader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class SuggestJsonReaderFactTest {

    private static final SuggestFactoryExtended FACTORY = new SuggestFactoryImpl("Suggest");

    // The reader stands past the "fact" entry of a suggest array, as the answer's reader leaves it.
    private static FactSuggest read(String fields) throws Exception {
        JsonReader reader = new JsonReader(new StringReader("[" + fields + "]"));
        reader.beginArray();
        return SuggestJsonReaderFact.readFactSuggest(reader, FACTORY);
    }

    @Test
    public void aFactWithTabsGivesOneSearchableSuggestATab() throws Exception {
        FactSuggest fact = read("\"Paris\",\"Paris, capital of France\",\"Capital\",0,"
                + "{\"type\":\"entity\",\"color\":\"#ff0000\",\"tabs\":[[\"History\",{\"suggestion\":\"paris history\"}],"
                + "[\"Weather\",{\"suggestion\":\"paris weather\"}]]}");
        assertEquals("Capital", fact.mText);
        assertEquals("Paris", fact.mDescription);
        assertEquals("Paris, capital of France", fact.mTextToSearch);
        assertEquals("Entity", fact.mServerSrc);
        List<FactSuggest> tabs = fact.mSubfacts;
        assertEquals(2, tabs.size());
        FactSuggest second = tabs.get(1);
        assertEquals("Weather", second.mText);
        assertEquals("paris weather", second.mTextToSearch);
        assertEquals("paris weather", second.mUrl.getQueryParameter("text"));
        assertEquals("entity.tab.2", second.mMeta.mType);
        assertEquals("#ff0000", second.mMeta.mColor);
        assertEquals("entity.tab.1", tabs.get(0).mMeta.mType);
    }

    @Test
    public void anEmptyTabListGivesNoTabs() throws Exception {
        assertNull(read("\"a\",\"b\",\"c\",0,{\"type\":\"entity\",\"tabs\":[]}").mSubfacts);
    }
}
