package com.yandex.browser.infobars.shortcuts;

import com.yandex.yatagan.Lazy;

/** Gives the tabs the info bar controller factory their add-to-home-screen controllers use. */
public final class AddToHomescreenControllerFactory {
    public final Lazy infoBarControllerFactory;

    public AddToHomescreenControllerFactory(Lazy infoBarControllerFactory) {
        this.infoBarControllerFactory = infoBarControllerFactory;
    }
}
