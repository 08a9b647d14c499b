package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.ui.dependencies.SlothWebViewSettings;

import java.util.Map;

import kotlin.collections.EmptyMap;

public final class SlothWebViewSettingsImpl implements SlothWebViewSettings {
    public final Map headers;

    /**
     * With no argument the header map is empty.
     */
    public SlothWebViewSettingsImpl() {
        this(EmptyMap.INSTANCE);
    }

    public SlothWebViewSettingsImpl(Map map) {
        this.headers = map;
    }
}
