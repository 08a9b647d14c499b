package com.yandex.browser.powersavingmode;

import java.util.ArrayList;

/**
 * The power saving mode bars that share one state: a bar's equals and hashCode delegate to its
 * group, and the group's bars can be dismissed together.
 */
public final class PowerSavingModeInfoBarGroup {
    public final ArrayList<PowerSavingModeInfoBar> mInfoBars = new ArrayList<>();
}
