/*
 * Fixed description of an onboarding screen: optional background and spacing resource ids, title
 * and icon elements whose presence is checked, and lists of Feature entries and button entries.
 * The controller reads the size of both lists, so they must be non-null.
 */
package com.yandex.smartcamera.onboarding;

import java.util.ArrayList;

public final class Onboarding {
    public final Integer backgroundRes;
    public final ArrayList buttons;
    public final Integer buttonsSpaceRes;
    public final ArrayList features;
    /**
     * Dimension resource id used as the bottom margin between feature rows.
     */
    public final Integer featuresSpaceRes;
    public final TextElement icon;
    public final TextElement title;

    public Onboarding(Integer backgroundRes, Integer featuresSpaceRes, Integer buttonsSpaceRes, TextElement title, TextElement icon, ArrayList features, ArrayList buttons) {
        this.backgroundRes = backgroundRes;
        this.featuresSpaceRes = featuresSpaceRes;
        this.buttonsSpaceRes = buttonsSpaceRes;
        this.title = title;
        this.icon = icon;
        this.features = features;
        this.buttons = buttons;
    }
}
