/*
 * Runnable for an executor that makes the owning GpautoManagerImpl resolve a location within the
 * given lifetime, fetching a new one if needed. The location is thrown away; the call is made only
 * to refresh the owner's cached coordinate.
 */
package com.yandex.android.websearch.net;

import com.yandex.android.utils.NamedRunnable;

public final class GpautoManagerImpl$RefreshGeoLocationTask extends NamedRunnable {
    public final long preferableCoordinateLifetimeMs;
    public final GpautoManagerImpl owner;

    public GpautoManagerImpl$RefreshGeoLocationTask(GpautoManagerImpl owner, long preferableCoordinateLifetimeMs) {
        super("RefreshGeoLocation", 0);
        this.preferableCoordinateLifetimeMs = preferableCoordinateLifetimeMs;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        try {
            // Lets the catch below compile; the call may throw InterruptedException undeclared.
            if (false) {
                throw (InterruptedException) null;
            }
            owner.getLocation(preferableCoordinateLifetimeMs);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, because catching InterruptedException clears it; code
            // higher up on the executor thread can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
