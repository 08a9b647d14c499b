/*
 * Exposes an omnibar menu item for readability mode whose enabled flag and title follow the
 * readability state. The constructor registers an observer on the dispatcher's listeners and
 * copies the availability and mode flags from the active controller, if the dispatcher has one.
 * The static refresh method then pushes the cached flags into the item. create builds the item
 * with the title for the current mode.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.notifications.MainActivityNotificationsController$1;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.readability.ReadabilityController;
import com.yandex.browser.tabs.readability.ReadabilityStateDispatcher;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;

import java.util.Objects;

public final class ReadabilityModeMenuItemController extends LazyOmnibarMenuItemProvider {
    public final OmnibarMenuResourceProvider mResourceProvider;
    /**
     * Stays null when the dispatcher has no active controller at construction time.
     */
    public ReadabilityController mReadabilityController;
    /**
     * Both flags stay false without an active controller, so the item starts disabled and shows
     * the title for the non-readability state.
     */
    public boolean mReadabilityModeAvailable = false;
    public boolean mReadabilityMode = false;

    // Refreshes the enabled state and title of the menu item after a readability state change.
    public static void _$$Nest$mdispatchReadabilityChange(ReadabilityModeMenuItemController controller) {
        Objects.toString(controller.mReadabilityController);
        // Only the cached flags are applied here, and the controller is not queried, so the flags
        // must already hold the new state when this runs.
        MutableOmnibarMenuItem item = (MutableOmnibarMenuItem) controller.get();
        item.setEnabled(controller.mReadabilityModeAvailable);
        item.setTitle(controller.getTitle());
    }

    public ReadabilityModeMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, ReadabilityStateDispatcher readabilityStateDispatcher) {
        this.mResourceProvider = omnibarMenuResourceProvider;
        readabilityStateDispatcher.mListeners.addObserver(new MainActivityNotificationsController$1(this, 1));
        ReadabilityController activeController = readabilityStateDispatcher.mActiveReadabilityController;
        if (activeController != null) {
            this.mReadabilityController = activeController;
            this.mReadabilityModeAvailable = activeController.isReadabilityModeAvailable();
            this.mReadabilityMode = this.mReadabilityController.isReadabilityMode();
        }
    }

    /**
     * The creation path and the refresh path both pick the title here, and the choice rests only
     * on mReadabilityMode.
     */
    public final String getTitle() {
        if (this.mReadabilityMode) {
            return this.mResourceProvider.getString(1117);
        }
        return this.mResourceProvider.getString(1116);
    }

    @Override
    public final Object create() {
        // The click listener and the extra callback both receive this controller.
        return new MutableOmnibarMenuItem(getTitle(), this.mResourceProvider.getDrawable(87), "readability mode",
                new MenuItemClickListener(this, 27), false, null,
                new PassmanFragmentController$$ExternalSyntheticLambda0(this, 11));
    }
}
