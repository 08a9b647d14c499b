/*
 * Holds the collaborators that a tab grid drag-and-drop popup is built from: the shared popup
 * factory and three show restrictions. The constructor only stores them in public final fields,
 * and no method is declared here.
 */
package com.yandex.browser.onboarding.popups;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.onboarding.restrictions.CommandLineRestriction;
import com.yandex.browser.onboarding.restrictions.PopupWindowRestriction;
import com.yandex.browser.onboarding.restrictions.TabGridDragAndDropPopupRestriction;
import com.yandex.iot.alice.di.AliceModule;

public final class TabGridDragAndDropPopupFactoryImpl {
    /**
     * Its isActive reports whether the process command line carries the disable-popups switch.
     */
    public final CommandLineRestriction commandlineRestriction;
    public final CommonPopupFactoryImpl popupFactory;
    public final PopupWindowRestriction popupWindowRestriction;
    public final TabGridDragAndDropPopupRestriction tabGridDragAndDropPopupRestriction;

    public TabGridDragAndDropPopupFactoryImpl(AliceModule module, CommonPopupFactoryImpl commonPopupFactoryImpl, TabGridDragAndDropPopupRestriction tabGridDragAndDropPopupRestriction, CommandLineRestriction commandLineRestriction, PopupWindowRestriction popupWindowRestriction) {
        this.popupFactory = commonPopupFactoryImpl;
        this.tabGridDragAndDropPopupRestriction = tabGridDragAndDropPopupRestriction;
        this.commandlineRestriction = commandLineRestriction;
        this.popupWindowRestriction = popupWindowRestriction;
    }
}
