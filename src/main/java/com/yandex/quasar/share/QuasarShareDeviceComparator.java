/*
 * Orders share devices with online ones first, then by name in ascending order.
 */
package com.yandex.quasar.share;

import java.util.Comparator;

public final class QuasarShareDeviceComparator implements Comparator {

    public static final QuasarShareDeviceComparator INSTANCE = new QuasarShareDeviceComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        QuasarShareDevice device1 = (QuasarShareDevice) first;
        QuasarShareDevice device2 = (QuasarShareDevice) second;
        // The arguments are swapped in Boolean.compare so true sorts first: online "B" against
        // offline "A" gives Boolean.compare(false, true) = -1, so "B" precedes "A".
        return device1.getOnline() != device2.getOnline() ? Boolean.compare(device2.getOnline(), device1.getOnline()) : device1.getName().compareTo(device2.getName());
    }
}
