/*
 * Attaches a MordaDataProvider to the lazily obtained MordaDataController while at least one
 * client is registered, and detaches it when the client set is empty. Callers change mordaClients
 * and then call invalidateState, which acts only when the has-clients state differs from
 * isAttached. Attaching adds an update listener, fills the provider's data with the controller's
 * cached data and records the controller on the provider. Detaching removes that listener and
 * clears the controller reference.
 */
package ru.yandex.searchplugin.morda.navboard;

import androidx.room.util.DBUtilApp;

import com.yandex.yatagan.Lazy;

import java.util.LinkedHashSet;

import ru.yandex.searchplugin.morda.data.MordaDataProvider;
import ru.yandex.searchplugin.morda.data.MordaDataProviderUpdateListener;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public final class MordaDataProviderAttachController {
    public boolean isAttached;
    public final MordaDataProvider mordaDataProvider;
    public final Lazy mordaDataController;
    /**
     * Insertion-ordered and duplicate-free, so adding the same client twice still counts as one.
     */
    public final LinkedHashSet mordaClients = new LinkedHashSet();

    public MordaDataProviderAttachController(MordaDataProvider mordaDataProvider, Lazy mordaDataController) {
        this.mordaDataProvider = mordaDataProvider;
        this.mordaDataController = mordaDataController;
    }

    public final void invalidateState() {
        boolean hasClients = true;
        if (this.mordaClients.isEmpty()) {
            hasClients = false;
        }
        boolean wasAttached = this.isAttached;
        // Example: clients go from empty to one while isAttached is false, so it attaches; adding
        // a second client keeps hasClients true and nothing happens.
        if (wasAttached != hasClients) {
            this.isAttached = hasClients;
            MordaDataProvider mordaDataProvider = this.mordaDataProvider;
            if (hasClients) {
                MordaDataController mordaDataController = (MordaDataController) this.mordaDataController.get();
                // Skips attaching if the provider already holds a controller, which stops a second
                // listener from being added.
                if (mordaDataProvider.mordaDataController == null) {
                    MordaDataProviderUpdateListener updateListener = new MordaDataProviderUpdateListener(mordaDataProvider);
                    mordaDataController.addListener(updateListener);
                    mordaDataProvider.mordaUpdateListener = updateListener;
                    // Cached data is set before the controller is recorded, so the provider has
                    // data at once without waiting for an update.
                    mordaDataProvider.mutableData.setValue(mordaDataController.getCachedData());
                    mordaDataProvider.mordaDataController = mordaDataController;
                }
            } else if (wasAttached) {
                MordaDataController attachedController = mordaDataProvider.mordaDataController;
                if (attachedController != null) {
                    MordaDataProviderUpdateListener attachedListener = mordaDataProvider.mordaUpdateListener;
                    // With a controller but no listener, it calls DBUtilApp.assertsAreIgnored and
                    // returns early, leaving the controller reference set although isAttached is
                    // already false.
                    if (attachedListener == null) {
                        DBUtilApp.assertsAreIgnored();
                        return;
                    }
                    attachedController.removeListener(attachedListener);
                    mordaDataProvider.mordaDataController = null;
                }
            }
        }
    }
}
