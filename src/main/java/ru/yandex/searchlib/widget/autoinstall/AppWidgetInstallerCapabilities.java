package ru.yandex.searchlib.widget.autoinstall;

/**
 * The placement details a launcher's widget-install request can carry, as flags that
 * checkCapability tests one at a time. The eight-flag form sets 1, 2, 4, ..., 128 in argument
 * order: screen number (1), screen number required (2), cell coordinates (4), 8, span (16), span
 * required (32), size (64), size required (128).
 */
public final class AppWidgetInstallerCapabilities {
    public final int mFlags;

    public AppWidgetInstallerCapabilities(boolean flag1, boolean flag2, boolean flag4, boolean flag8,
                                          boolean flag16, boolean flag32, boolean flag64, boolean flag128) {
        mFlags = (flag1 ? 1 : 0) | (flag2 ? 2 : 0) | (flag4 ? 4 : 0) | (flag8 ? 8 : 0)
                | (flag16 ? 16 : 0) | (flag32 ? 32 : 0) | (flag64 ? 64 : 0) | (flag128 ? 128 : 0);
    }

    public boolean checkCapability(int flag) {
        return (mFlags & flag) != 0;
    }
}
