package ru.yandex.searchlib.preferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.yandex.alice.icon.AliceIconPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InformersDataPreferencesTest {

    @Test
    public void onlyARealInformerValueMarksTheUpdateTime() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("informers", 0);
        AliceIconPreferences informers = new AliceIconPreferences(prefs, 3);

        prefs.edit().putString("other", "x").commit();
        prefs.edit().putInt("yandex_bar_traffic_value", -1).commit();
        assertFalse(informers.mPreferences.contains("yandex_bar_last_successful_update"));

        prefs.edit().putInt("yandex_bar_weather_value", -5).commit();
        assertTrue(informers.mPreferences.getLong("yandex_bar_last_successful_update", 0) > 0);
    }
}
