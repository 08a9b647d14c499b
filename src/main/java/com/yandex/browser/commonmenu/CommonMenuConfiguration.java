/*
 * Holds one menu configuration as three final references: the vertical item list, its log info and
 * the horizontal item list. It compares, hashes and prints by those fields, so two configurations
 * built from equal lists and log info are equal.
 */
package com.yandex.browser.commonmenu;

import com.yandex.omnibarmenu.MenuConfiguration;
import com.yandex.omnibarmenu.report.StaticMenuConfigLogInfo;

import java.util.ArrayList;
import java.util.List;

public final class CommonMenuConfiguration implements MenuConfiguration {
    public final ArrayList menuItems;
    public final StaticMenuConfigLogInfo logInfo;
    public final ArrayList horizontalMenuItems;

    public CommonMenuConfiguration(ArrayList menuItems, StaticMenuConfigLogInfo logInfo, ArrayList horizontalMenuItems) {
        this.menuItems = menuItems;
        this.logInfo = logInfo;
        this.horizontalMenuItems = horizontalMenuItems;
    }

    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise obj must be a CommonMenuConfiguration and all
        // three fields must be equal, menuItems first, so a null field here throws
        // NullPointerException.
        if (this != obj) {
            if (obj instanceof CommonMenuConfiguration) {
                CommonMenuConfiguration commonMenuConfiguration = (CommonMenuConfiguration) obj;
                if (this.menuItems.equals(commonMenuConfiguration.menuItems) && this.logInfo.equals(commonMenuConfiguration.logInfo)) {
                    if (this.horizontalMenuItems.equals(commonMenuConfiguration.horizontalMenuItems)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final StaticMenuConfigLogInfo getLogInfo() {
        return this.logInfo;
    }

    /**
     * Returns the stored ArrayList itself, so callers share it and see any later changes to it.
     */
    public final List getMenuItems() {
        return this.menuItems;
    }

    public final int hashCode() {
        // Uses multiplier 31: (menuItems hash * 31 + statString hash) * 31 + horizontal hash,
        // wrapping on int overflow; hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        int result = ((this.menuItems.hashCode() * 31) + this.logInfo.statString.hashCode()) * 31;
        return this.horizontalMenuItems.hashCode() + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CommonMenuConfiguration(menuItems=");
        sb.append(this.menuItems);
        sb.append(", logInfo=");
        sb.append(this.logInfo);
        sb.append(", horizontalMenuItems=");
        sb.append(this.horizontalMenuItems);
        sb.append(")");
        return sb.toString();
    }
}
