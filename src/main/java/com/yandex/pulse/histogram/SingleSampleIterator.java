/*
 * Iterator over at most one entry: done() is true once count is zero and next() zeroes the count,
 * so one step finishes it and a zero count yields nothing. The two constructors differ only in
 * parameter order, and hasBucketIndex is false when bucketIndex is Integer.MIN_VALUE.
 */
package com.yandex.pulse.histogram;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class SingleSampleIterator implements SampleCountIterator {
    public int count;
    public final long max;
    public final int min;
    public final int bucketIndex;

    @Override
    public final boolean done() {
        return this.count == 0;
    }

    @Override
    public final int getBucketIndex() {
        return this.bucketIndex;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final long getMax() {
        return this.max;
    }

    @Override
    public final int getSample() {
        return this.min;
    }

    @Override
    public final boolean hasBucketIndex() {
        return this.bucketIndex != Integer.MIN_VALUE;
    }

    @Override
    public final void next() {
        this.count = 0;
    }

    public SingleSampleIterator(long max, int min, int count, int bucketIndex) {
        this.max = max;
        this.min = min;
        this.count = count;
        this.bucketIndex = bucketIndex;
    }

    public SingleSampleIterator(int min, long max, int count, int bucketIndex) {
        this.min = min;
        this.max = max;
        this.count = count;
        this.bucketIndex = bucketIndex;
    }

    /**
     * Reads year, zero-based month and day of month of the instant in UTC on a purely Gregorian
     * calendar, then takes midnight of that date in the default zone; that millis becomes max
     * while year, month and day fill min, count and bucketIndex through the long-first
     * constructor.
     */
    public static SingleSampleIterator create(long time) {
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.setGregorianChange(new Date(Long.MIN_VALUE));
        calendar.setTimeInMillis(time);
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        Calendar instance = Calendar.getInstance(TimeZone.getDefault());
        instance.clear();
        instance.set(year, month, day);
        return new SingleSampleIterator(instance.getTimeInMillis(), year, month, day);
    }
}
