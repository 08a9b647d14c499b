// Stand-in for the EMUI build information of Huawei devices: this is no EMUI device, so its EMUI level is 0.
package com.huawei.android.os;

public final class BuildEx {
    private BuildEx() {
    }

    public static final class VERSION {
        public static final int EMUI_SDK_INT = 0;

        private VERSION() {
        }
    }
}
