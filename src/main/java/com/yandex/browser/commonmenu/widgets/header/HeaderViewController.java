/*
 * Observable controller that updates a header's description TextView using the supplied
 * MenuThemeController.
 */
package com.yandex.browser.commonmenu.widgets.header;

import android.widget.TextView;

import com.yandex.browser.base.utils.Observable;
import com.yandex.omnibarmenu.MenuThemeController;

public interface HeaderViewController extends Observable {
    void updateDescView(TextView view, MenuThemeController allyController);
}
