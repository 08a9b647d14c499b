/*
 * Screen variant that pairs a screen base with an ArrayList of div data; getInfo reports it as
 * story.
 */
package com.yandex.divpro.data;

import com.yandex.divpro.model.ScreenBase;

import java.util.ArrayList;

public final class ScreenData$Story extends ScreenData {
    public final ArrayList divData;

    public ScreenData$Story(ScreenBase screen, ArrayList divData) {
        super(screen);
        this.divData = divData;
    }
}
