package com.yandex.browser.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.chromium.base.UserDataHost;
import org.chromium.chrome.browser.tab.Tab;
import org.junit.Test;

public class FullscreenStateTest {
    private final FullscreenState state = new FullscreenState();
    private final UserDataHost host = new UserDataHost();
    private boolean initialized = true;
    private final Tab tab = new Tab() {
        @Override
        public boolean isInitialized() {
            return initialized;
        }

        @Override
        public UserDataHost getUserDataHost() {
            return host;
        }
    };

    @Test
    public void toggleKeepsTheTabOnlyWhileItWantsFullscreen() {
        List<Boolean> toggles = new ArrayList<>();
        state.addListener((z, options) -> toggles.add(z));
        FullscreenTabState.from(host).mFullscreenTabStates.add(1);
        state.notifyFullscreenToggled(tab, null);
        assertSame(tab, state.mFullscreenTab);
        assertTrue(state.isFullscreen());

        FullscreenTabState.from(host).mFullscreenTabStates.clear();
        state.notifyFullscreenToggled(tab, null);
        assertNull(state.mFullscreenTab);
        assertEquals(List.of(true, false), toggles);
    }

    @Test
    public void onlyStateOneOfAnInitializedTabIsFullscreen() {
        FullscreenTabState.from(host).mFullscreenTabStates.add(2);
        state.notifyFullscreenToggled(tab, null);
        assertTrue(state.isWantingFullscreen());
        assertFalse(state.isFullscreen());

        initialized = false;
        FullscreenTabState.from(host).mFullscreenTabStates.add(1);
        assertFalse(state.isWantingFullscreen());
        assertFalse(state.isFullscreen());
    }
}
