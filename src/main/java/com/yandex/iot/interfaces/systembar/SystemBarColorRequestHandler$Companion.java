/*
 * Holds one shared EMPTY handler instance, created once when this class is initialized.
 */
package com.yandex.iot.interfaces.systembar;

public final class SystemBarColorRequestHandler$Companion {

    public static final SystemBarColorRequestHandler$Companion$EMPTY$1 EMPTY = new SystemBarColorRequestHandler$Companion$EMPTY$1();
}
