/*
 * Holds the set of main informer ids and the test for a usable weather temperature.
 */
package ru.yandex.searchlib.informers.main;

import java.util.Collections;
import java.util.HashSet;

public abstract class MainInformers {

    public static final HashSet INFORMER_IDS;

    static {
        HashSet informerIds = new HashSet(3);
        Collections.addAll(informerIds, "traffic", "weather", "currency");
        INFORMER_IDS = informerIds;
    }

    public static boolean isWeatherTemperatureValid(Integer temperature) {
        // Only null and -274 fail; 0 or -30 pass.
        return temperature != null && temperature != -274;
    }

}
