/*
 * Handles voice-ability changes for two different targets, chosen by the $r8$classId set by
 * whichever constructor was used. Id 0 updates the title, icon and stat string of an
 * AliceMenuItemController's menu item. Id 1 shows or hides an ImageButton and swaps its image. The
 * provider argument of the second constructor is not stored.
 */
package com.yandex.browser.omnibar.menu.items;

import android.widget.ImageButton;

import com.yandex.browser.config.Config;
import com.yandex.browser.customtab.CustomTabAddressBarViewProvider;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.preferences.VoiceAbilitiesDispatcher$Listener;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yazeka.R;

public final class AliceMenuItemController$$ExternalSyntheticLambda2 implements VoiceAbilitiesDispatcher$Listener {
    public final int $r8$classId;
    public final Object f$0;

    public AliceMenuItemController$$ExternalSyntheticLambda2(AliceMenuItemController controller) {
        this.$r8$classId = 0;
        this.f$0 = controller;
    }

    public AliceMenuItemController$$ExternalSyntheticLambda2(CustomTabAddressBarViewProvider provider, ImageButton button) {
        this.$r8$classId = 1;
        this.f$0 = button;
    }

    @Override // com.yandex.browser.preferences.VoiceAbilitiesDispatcher$Listener
    public final void onChanged(int i) {
        // Only id 0 goes to the menu branch; any other id is treated as the button case.
        switch (this.$r8$classId) {
            case 0:
                AliceMenuItemController controller = (AliceMenuItemController) this.f$0;
                OmnibarMenuResourceProvider resourceProvider = controller.mResourceProvider;
                int stringId = 1002;
                // Only a value of 1 selects key 1001, icon 47 and "alice". Any other value, for
                // example 2, gives key 1002, icon 48 and "voice search".
                if (i == 1) {
                    stringId = 1001;
                }
                int iconId = 48;
                if (i == 1) {
                    iconId = 47;
                }
                ((MutableOmnibarMenuItem) controller.get()).setTitle(resourceProvider.getString(stringId));
                ((MutableOmnibarMenuItem) controller.get()).setIcon(resourceProvider.getDrawable(iconId));
                ((MutableOmnibarMenuItem) controller.get()).setStatString(i == 1 ? "alice" : "voice search");
                return;
            default:
                ImageButton imageButton = (ImageButton) this.f$0;
                // 8 hides the button and 0 shows it, so only a value of 0 hides it. A value of 1
                // also picks the "true" mic drawable; 2 shows the button with the plain drawable.
                int visibility = 8;
                if (i != 0) {
                    visibility = 0;
                }
                imageButton.setVisibility(visibility);
                Config.isBrowser();
                imageButton.setImageResource(i == 1 ? R.drawable.bro_sentry_omnibox_button_mic_alice_true_phone : R.drawable.bro_sentry_omnibox_button_mic_alice_phone);
                return;
        }
    }
}
