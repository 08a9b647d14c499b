/*
 * Implements the handler interface with no members of its own; its instance is the EMPTY handler.
 */
package com.yandex.iot.interfaces.systembar;

public final class SystemBarColorRequestHandler$Companion$EMPTY$1 implements SystemBarColorRequestHandler {
}
