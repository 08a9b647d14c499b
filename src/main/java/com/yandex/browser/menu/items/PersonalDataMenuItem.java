/*
 * Menu item reported as "personal data". Its regular layout controller takes the icon, text and
 * content description from MenuResourceProvider. A click logs a "personal menu item click" event
 * to the "main" reporter and then opens the personal data manager settings from the menu source.
 */
package com.yandex.browser.menu.items;

import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.report.reporter.PersonalDataManagerReporter;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

public final class PersonalDataMenuItem extends BaseMenuItem {
    public final PersonalDataManagerReporter mPersonalDataManagerReporter;

    @Override
    public final String getStatString() {
        return "personal data";
    }

    @Override
    public final void onItemClick() {
        PersonalDataManagerReporter personalDataManagerReporter = this.mPersonalDataManagerReporter;
        // getClass() here only null-checks the reporter field; the event goes through
        // ReportManager directly.
        personalDataManagerReporter.getClass();
        ReportManager.getReporter("main").logEvent("personal menu item click");
        SettingsOpenHelper.openPersonalDataManager(this.mLayoutController.mContext, 0, "menu");
    }

    public PersonalDataMenuItem(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, MenuResourceProvider menuResourceProvider, PersonalDataManagerReporter personalDataManagerReporter) {
        // The same string id serves as both the text and the content description.
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_personal_data, menuResourceProvider.getDrawableId(64), menuResourceProvider.getStringId(107), menuResourceProvider.getStringId(107)));
        this.mPersonalDataManagerReporter = personalDataManagerReporter;
    }
}
