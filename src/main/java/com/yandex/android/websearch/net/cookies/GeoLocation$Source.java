/*
 * Places a location fix can come from, with UNKNOWN for a source code that maps to none of them.
 */
package com.yandex.android.websearch.net.cookies;

public enum GeoLocation$Source {
    IP,
    CELLID,
    WIFI,
    GPS,
    UNKNOWN
}
