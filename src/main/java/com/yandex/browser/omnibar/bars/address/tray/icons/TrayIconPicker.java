/*
 * Declares one method, getIcons, mapping an ArrayList to a List.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import java.util.ArrayList;
import java.util.List;

public interface TrayIconPicker {
    List getIcons(ArrayList arrayList);
}
