/*
 * Screen variant holding only a screen base; getInfo reports it as flex.
 */
package com.yandex.divpro.data;

import com.yandex.divpro.model.ScreenBase;

public final class ScreenData$Flex extends ScreenData {
    public ScreenData$Flex(ScreenBase screen) {
        super(screen);
    }
}
