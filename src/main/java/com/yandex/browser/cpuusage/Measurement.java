/*
 * Supplies one cumulative CPU tick count through a DialogCache; -1 means there is no reading.
 */
package com.yandex.browser.cpuusage;

import com.yandex.alice.storage.DialogCache;

public interface Measurement {
    long measure(DialogCache dialogCache);
}
