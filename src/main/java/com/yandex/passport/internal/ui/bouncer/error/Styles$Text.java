/*
 * Holds one shared constant, Subtitle, which is created once when the class loads.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.iot.web.di.WebLinkModule;

public abstract class Styles$Text {
    public static final WebLinkModule Subtitle = new WebLinkModule(14);
}
