/*
 * Static hook that records an orchestrator version string in the OrchestratorVersionHolder held by
 * the application component's optional.
 */
package com.yandex.browser.ecom;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.lib.slidepanel.orchestrator.OrchestratorVersionHolder;

public final class EcomNativeBridge {

    public static void onOrchestratorReady(String version) {
        Object component = BuildConfig.get();
        OrchestratorVersionHolder holder = (OrchestratorVersionHolder) ((Yatagan$YazekaAppMainApplicationComponent) component)
                .optOfOrchestratorVersionHolder().value;
        // When no holder is present, the version is dropped without error.
        if (holder != null) {
            holder.version = version;
        }
    }
}
