package ru.yandex.weatherplugin.widgets.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetConfigStateTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aCommittedStateIsReadBackByTheNextConfig() {
        WeatherWidgetConfig config = new WeatherWidgetConfig(context, 7, false);
        config.mState = 3;
        config.commit();

        assertEquals(3, new WeatherWidgetConfig(context, 7, false).getState());
    }

    @Test
    public void noStoredStateOrAnUnknownOneFallsBackToTheFirst() {
        assertEquals(1, new WeatherWidgetConfig(context, 8, false).getState());

        context.getSharedPreferences("weather_widgets", Context.MODE_PRIVATE).edit()
                .putString("widget_state_9", "6").commit();
        assertEquals(1, new WeatherWidgetConfig(context, 9, false).getState());
    }
}
