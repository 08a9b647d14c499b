/*
 * Static style objects for a warning block: a title text color plus title, subtitle and three
 * button entries, each created once when the class loads.
 */
package com.yandex.iot.common.ui;

import android.graphics.Color;

import com.yandex.clid.ClidIntentReporter;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.divpro.di.ViewModule;
import com.yandex.iot.alice.di.AliceModule;

public abstract class CommonStyles$Warning {

    /**
     * parseColor reads the #AARRGGBB form, giving black with alpha CC.
     */
    public static final int titleTextColor = Color.parseColor("#CC000000");

    public static final ViewModule Title = new ViewModule(25);

    public static final ClidIntentReporter Subtitle = new ClidIntentReporter();

    public static final SvgDecoder ButtonAct = new SvgDecoder();

    public static final AliceModule ButtonBack = new AliceModule(0);

    public static final NetworkModule ButtonAlt = new NetworkModule();
}
