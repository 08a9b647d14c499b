/*
 * Builds Permission values from a name, a type and an int content setting, and allocates arrays of
 * them. Permission is an immutable holder of those three values. A setting from 0 to 4 passes
 * through unchanged.
 */
package com.yandex.browser;

import org.chromium.base.Log;

public final class WebsiteSettings {
    public static Permission createPermission(String name, int type, int contentSetting) {
        int setting;
        if (contentSetting != 0) {
            if (contentSetting == 1) {
                setting = 1;
            } else if (contentSetting == 2) {
                setting = 2;
            } else if (contentSetting == 3) {
                setting = 3;
            } else if (contentSetting != 4) {
                Log.fail("Not supported content setting int value", null);
                setting = -2;
            } else {
                setting = 4;
            }
        } else {
            setting = 0;
        }
        return new Permission(name, type, setting);
    }

    /**
     * Every element starts as null, so the caller must fill each slot.
     */
    public static Permission[] createPermissionArray(int size) {
        return new Permission[size];
    }

    public static final class Permission {
        public Permission(String name, int type, int setting) {
            this.name = name;
            this.type = type;
            this.setting = setting;
        }

        public final String name;
        public final int type;
        public final int setting;
    }
}
