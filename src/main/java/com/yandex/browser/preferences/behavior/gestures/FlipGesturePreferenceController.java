/*
 * Handles a click on one of three phone settings entries, chosen by typeId. Id 0 shows the flip
 * gesture settings fragment, id 1 shows the tab manager display settings fragment, and any other
 * value starts PassmanEncryptionSettingsActivity through the router.
 */
package com.yandex.browser.preferences.behavior.gestures;

import android.content.Intent;

import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.browser.preferences.activities.PassmanEncryptionSettingsActivity;
import com.yandex.browser.preferences.fragments.FlipGestureSettingsFragment;
import com.yandex.browser.preferences.fragments.TabManagerDisplaySettingsFragment;
import com.yandex.browser.preferences.navigation.PhoneSettingsRouter;

public final class FlipGesturePreferenceController implements PreferenceController {
    // Selects which settings screen this controller opens on click
    public final int typeId;

    public final PhoneSettingsRouter router;

    public FlipGesturePreferenceController(PhoneSettingsRouter router, int typeId) {
        this.typeId = typeId;
        this.router = router;
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceController
    public final void onClick() {
        // A fresh fragment or Intent is built on every click; the controller holds nothing but the
        // router and the id.
        switch (this.typeId) {
            case 0:
                this.router.showFragment(new FlipGestureSettingsFragment());
                return;
            case 1:
                this.router.showFragment(new TabManagerDisplaySettingsFragment());
                return;
            default:
                {
                    // The router's activity field supplies the Intent's context, and the launch
                    // itself goes through the router's startActivity.
                    AppSettingsActivity activity = this.router.mActivity;
                    this.router.startActivity(new Intent(activity, PassmanEncryptionSettingsActivity.class));
                    return;
                }
        }
    }
}
