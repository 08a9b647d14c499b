package com.yandex.android.geo.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.yandex.android.geo.CityInfo;
import com.yandex.android.websearch.net.ResponseParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class CityInfoResponseJsonAdapterTest {

    // As the region parser registers it.
    private final JsonAdapter<CityInfo> adapter =
            new Moshi.Builder().add(new CityInfoResponseJsonAdapter()).build().adapter(CityInfo.class);

    @Test
    public void theCityLookupAnswerBecomesACity() throws Exception {
        CityInfo city = adapter.fromJson("{\"name\":\"Kazan\",\"subtitle\":\"Tatarstan\",\"region_id\":\"43\",\"extra\":1}");
        assertEquals("Kazan", city.mName);
        assertEquals("Tatarstan", city.mSubtitle);
        assertEquals(43, city.mRegion);
    }

    @Test
    public void answersWithoutANameOrANumericRegionAreRefused() {
        for (String json : new String[]{"{\"region_id\":\"43\"}", "{\"name\":\"Kazan\",\"region_id\":\"\"}",
                "{\"name\":\"Kazan\",\"region_id\":\"4x\"}"}) {
            assertThrows(json, ResponseParseException.class, () -> adapter.fromJson(json));
        }
    }
}
