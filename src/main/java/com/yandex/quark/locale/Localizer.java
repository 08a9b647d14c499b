/*
 * Empty interface with no methods, usable only as a type.
 */
package com.yandex.quark.locale;

public interface Localizer {
}
