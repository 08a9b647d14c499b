/*
 * Screen variant that pairs a screen base with a list of div data; getInfo reports it as
 * fullscreen.
 */
package com.yandex.divpro.data;

import com.yandex.divpro.model.ScreenBase;

import java.util.List;

public final class ScreenData$DivKit extends ScreenData {
    public final List divData;

    public ScreenData$DivKit(ScreenBase screen, List divData) {
        super(screen);
        this.divData = divData;
    }
}
