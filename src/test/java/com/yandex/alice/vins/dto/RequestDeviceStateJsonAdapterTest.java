package com.yandex.alice.vins.dto;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.Moshi;
import com.yandex.alice.dagger.AliceEngineGlobalModule;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class RequestDeviceStateJsonAdapterTest {

    private final Moshi moshi = AliceEngineGlobalModule.provideMoshi();

    private Map<?, ?> write(RequestDeviceStateJson state) throws Exception {
        return moshi.adapter(Map.class).fromJson(moshi.adapter(RequestDeviceStateJson.class).toJson(state));
    }

    @Test
    public void theDeviceStateIsWrittenFlatWithoutNullsAndItsEntriesWin() throws Exception {
        RequestDeviceStateJson state = new RequestDeviceStateJson("s1");
        state.soundLevel = 5;
        state.isDefaultAssistant = true;
        state.deviceState = new LinkedHashMap<>();
        state.deviceState.put("sound_level", new JSONObject("{\"v\":1,\"n\":null}"));
        state.deviceState.put("app_screen_info", new JSONObject("{\"app\":\"x\"}"));

        assertEquals(Map.of("sound_level", Map.of("v", 1.0), "is_default_assistant", true,
                "app_screen_info", Map.of("app", "x", "source_screen_id", "s1")), write(state));
    }

    @Test
    public void withoutAScreenInfoTheSourceScreenIdGetsOneOfItsOwn() throws Exception {
        RequestDeviceStateJson state = new RequestDeviceStateJson("s2");
        state.soundMuted = false;
        assertEquals(Map.of("sound_muted", false, "app_screen_info", Map.of("source_screen_id", "s2")), write(state));
    }
}
