/*
 * Empty default implementation of the Dispatchers interface.
 */
package com.yandex.quark.utils;

public final class Dispatchers$Companion$default$1 implements Dispatchers {
}
