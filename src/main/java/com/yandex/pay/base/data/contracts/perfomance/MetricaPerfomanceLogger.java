package com.yandex.pay.base.data.contracts.perfomance;

import android.content.res.Configuration;

import com.yandex.pay.base.metrica.events.PayEvent;
import com.yandex.pay.core.network.metrica.Metrica;

import java.util.LinkedHashMap;

/**
* Logger used for performance metrics, such as app launch time, on app orientation times etc
*/
public final class MetricaPerfomanceLogger {

public final Metrica metrica;

public final long appStartTime = System.currentTimeMillis();

public final LinkedHashMap<Integer, Long> activityOrientationTimes = new LinkedHashMap<>();

/**
* The time when app starts tracking the configurations changes
*/
public long startTrackingTime = Long.MIN_VALUE;

/**
* Last tracked orientation, or {@link Integer#MIN_VALUE} if none
*/
public final int lastTrackedOrientation = Integer.MIN_VALUE;

public boolean appStartTimeLogged;

public MetricaPerfomanceLogger(Metrica metrica) {
this.metrica = metrica;
}

/**
* Write portrait and landscape orientation times to metrica
*/
public final void stopOrientationTracking() {
// An orientation that was never recorded is reported as 0 ms rather than left out.
Long portrait = activityOrientationTimes.get(Configuration.ORIENTATION_PORTRAIT);
long timeInPortrait = portrait != null ? portrait : 0L;

Long landscape = activityOrientationTimes.get(Configuration.ORIENTATION_LANDSCAPE);
long timeInLandscape = landscape != null ? landscape : 0L;

metrica.send(new PayEvent.OrientationTimes(timeInPortrait, timeInLandscape));
}

/**
* Manually update current orientation to start tracking its time spent
*/
public final void updateConfiguration(final Configuration newConfig) {
final long lastTrackedOrientationDuration;
// With no previously tracked orientation, the duration is measured from startTrackingTime. For
// example, a start of 1000 and a current time of 4000 stores 3000.
if (lastTrackedOrientation == Integer.MIN_VALUE) {
lastTrackedOrientationDuration = System.currentTimeMillis() - startTrackingTime;
} else {
final Long lastTrackedTime = activityOrientationTimes.get(lastTrackedOrientation);
lastTrackedOrientationDuration = System.currentTimeMillis() - (lastTrackedTime != null ? lastTrackedTime : 0L);
}

// This overwrites any earlier value for the same orientation, so repeated changes keep only the
// latest duration, not a sum.
activityOrientationTimes.put(newConfig.orientation, lastTrackedOrientationDuration);
}
}
