/*
 * Adds nothing to Flag. The constructor hands the type and the two values straight to the Flag
 * constructor.
 */
package ru.yandex.weatherlib.graphql.model.alert;

import com.yandex.xplat.xflags.Flag;

public final class EmercomAlert extends Flag {
    public EmercomAlert(int type, Object first, Object second) {
        super(type, first, second);
    }
}
