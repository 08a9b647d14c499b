package com.yandex.browser.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.dialogtracking.DialogFragmentTracker;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.fullscreen.FullscreenTabState;
import com.yandex.browser.popup.interactions.ResettableUiInteractions;
import com.yandex.browser.popup.interactions.UIInteractions;

import java.lang.reflect.Proxy;

import org.chromium.base.Log;
import org.chromium.base.UserDataHost;
import org.chromium.chrome.browser.tab.Tab;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ShowPopupManagerTest {
    private final PopupWindowsTracker popups = new PopupWindowsTracker();
    private final UIInteractions interactions = new UIInteractions(new ResettableUiInteractions());
    private final FullscreenState fullscreen = new FullscreenState();
    private final ShowPopupManager manager =
            new ShowPopupManager(popups, interactions, new DialogFragmentTracker(), fullscreen);
    private int shown;
    private final DeferredShowPopup popup = (DeferredShowPopup) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {DeferredShowPopup.class}, (p, m, a) -> {
                if (m.getName().equals("show")) shown++;
                return m.getName().equals("getIdentifier") ? "promo" : null;
            });

    @Test
    public void showsOnAQuietScreenAndRemembersWhich() {
        Log.sApplicationContext = RuntimeEnvironment.getApplication();
        assertTrue(manager.showIfHasNotInteractionWithUi(popup));
        assertEquals(1, shown);
        assertEquals("promo", CommonPreferences.getString("any_popup_shown_previous_start", ""));
    }

    @Test
    public void interactionAnOpenPopupOrFullscreenHoldItBack() {
        interactions.updateValue(true);
        assertFalse(manager.showIfHasNotInteractionWithUi(popup));
        interactions.updateValue(false);

        Object open = new Object();
        popups.onShow(open);
        assertFalse(manager.showIfHasNotInteractionWithUi(popup));
        popups.onDismiss(open);

        UserDataHost host = new UserDataHost();
        FullscreenTabState.from(host).mFullscreenTabStates.add(1);
        fullscreen.mFullscreenTab = new Tab() {
            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public UserDataHost getUserDataHost() {
                return host;
            }
        };
        assertFalse(manager.showIfHasNotInteractionWithUi(popup));
        assertEquals(0, shown);
    }
}
