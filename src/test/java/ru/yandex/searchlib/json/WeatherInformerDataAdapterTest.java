package ru.yandex.searchlib.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.yandex.searchlib.informers.main.MainInformersResponse;
import ru.yandex.searchlib.informers.main.WeatherFactInformerResponse;
import ru.yandex.searchlib.informers.main.WeatherHourlyInformerResponse;
import ru.yandex.searchlib.informers.main.WeatherPeriodicInformerResponse$ItemResponse;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class WeatherInformerDataAdapterTest {

    private final TypedJsonAdapter<MainInformersResponse> adapter = new WeatherInformersDataAdapterFactory().createAdapter();

    private MainInformersResponse read(byte[] json) throws Exception {
        return adapter.fromJson(new ByteArrayInputStream(json));
    }

    private static String describe(MainInformersResponse response) {
        WeatherFactInformerResponse fact = (WeatherFactInformerResponse) response.mResponses.get("wFact");
        WeatherHourlyInformerResponse hourly = (WeatherHourlyInformerResponse) response.mResponses.get("wHourly");
        StringBuilder text = new StringBuilder(response.getRegion().mId + " " + response.getRegion().mTitle + " "
                + response.getRegion().mSubTitle + " | " + fact.mTemperature.mTemperature + fact.mTemperature.mUnit + " "
                + fact.mTemperatureFeels.mTemperature + " " + fact.mWindSpeed + fact.mWindDirection + " " + fact.mHumidity + " "
                + fact.mAirPressure + " " + fact.mWeatherCode + " " + fact.mUrl + " " + fact.mTtl + " " + fact.mTtv + " |");
        for (WeatherPeriodicInformerResponse$ItemResponse hour : hourly.mIntervalItemResponse) {
            text.append(" ").append(hour.mTitle).append(":").append(hour.mWeatherCode).append(":").append(hour.mTemperature.mTemperature);
        }
        return text.append(" | ").append(hourly.mUrl).append(" ").append(hourly.mTtl).append(" ").append(hourly.mTtv).toString();
    }

    @Test
    public void theWeatherAnswerIsReadAndCachedForTheNextStart() throws Exception {
        String answer = "{\"geo\":213,\"city\":\"Moscow\",\"district\":null,\"block\":[[\"wfact\",\"other\",\"whourly\"],"
                + "{\"id\":\"wfact\",\"ttl\":600,\"ttv\":3600,\"data\":{\"wfact\":{\"url\":\"https://w.example/now\",\"fact\":{"
                + "\"temp\":{\"value\":-3,\"unit\":\"C\"},\"feels_like\":{\"value\":-8,\"unit\":\"C\",\"x\":1},\"icon\":\"bkn_n\","
                + "\"wind_speed\":4,\"wind_dir\":\"nw\",\"humidity\":80,\"pressure_mm\":745}}}},"
                + "{\"id\":\"other\",\"data\":{}},"
                + "{\"ttl\":900,\"data\":{\"wfact\":{},\"whourly\":{\"url\":\"https://w.example/hours\",\"hours\":["
                + "{\"hour\":14,\"icon\":\"ovc\",\"temp\":{\"value\":1,\"unit\":\"C\"}},{\"hour\":15,\"temp\":{\"value\":2,\"unit\":\"C\"}}]}}}]}";

        MainInformersResponse response = read(answer.getBytes(StandardCharsets.UTF_8));

        String expected = "213 Moscow null | -3C -8 4nw 80 745 bkn_n https://w.example/now 600000 3600000 |"
                + " 14:ovc:1 15:null:2 | https://w.example/hours 900000 " + Long.MAX_VALUE;
        assertEquals(expected, describe(response));
        assertEquals(2, response.mResponses.size());

        ByteArrayOutputStream cache = new ByteArrayOutputStream();
        adapter.toJson(response, cache);
        assertEquals(expected, describe(read(cache.toByteArray())));
    }

    @Test
    public void aForecastWithoutUnitsOrIconIsKeptAsNoForecast() throws Exception {
        MainInformersResponse response = read(("{\"block\":[[\"wfact\"],{\"data\":{\"wfact\":{\"fact\":{\"temp\":{\"value\":5}}}}}],"
                + "\"city\":\"Minsk\"}").getBytes(StandardCharsets.UTF_8));

        assertEquals(1, response.mResponses.size());
        assertNull(response.mResponses.get("wFact"));
        // A city without its id makes no region.
        assertNull(response.getRegion());
    }
}
