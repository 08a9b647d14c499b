/*
 * Plain mutable holder for a minimum, maximum, bucket count and ok flag.
 */
package com.yandex.pulse.histogram;

public final class Histogram$InspectionResult {
    public int maximum;
    public int minimum;
    public boolean ok;
    public int bucketCount;
}
