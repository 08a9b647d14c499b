/*
 * Callback through which a menu row reports the chooser item it was tapped for.
 */
package com.yandex.attachments.chooser;

import com.yandex.attachments.chooser.menu.ChooserMenu;

public interface MenuOptionsAdapter$OnMenuItemClickListener {
        void onOptionSelect(ChooserMenu.Item item);
    }
