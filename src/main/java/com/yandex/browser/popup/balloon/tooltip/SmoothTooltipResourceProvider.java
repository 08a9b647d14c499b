/*
 * Selects the tooltip layout by classId: TooltipViewController uses the smooth layout for 0
 * (INSTANCE) and the plain one for any other value, such as INSTANCE_1.
 */
package com.yandex.browser.popup.balloon.tooltip;

public final class SmoothTooltipResourceProvider {

    public final int classId;

    public static final SmoothTooltipResourceProvider INSTANCE_1 = new SmoothTooltipResourceProvider(1);
    public static final SmoothTooltipResourceProvider INSTANCE = new SmoothTooltipResourceProvider(0);

    public SmoothTooltipResourceProvider(int classId) {
        this.classId = classId;
    }

}
