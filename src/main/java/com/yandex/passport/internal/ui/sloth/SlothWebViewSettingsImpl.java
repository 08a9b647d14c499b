/*
 * Carries a header map for WebView settings.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.ui.dependencies.SlothWebViewSettings;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class SlothWebViewSettingsImpl implements SlothWebViewSettings {
    public final Map headers;

    /**
     * The no-argument form starts with Kotlin's empty read-only map.
     */
    public SlothWebViewSettingsImpl() {
        this(MapsKt.emptyMap());
    }

    public SlothWebViewSettingsImpl(Map map) {
        this.headers = map;
    }
}
