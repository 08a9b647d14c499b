/*
 * Bundles an experiments map, a restrictions map and a server date string exactly as the caller
 * passes them, without copying or checking.
 */
package com.yandex.passport.internal.flags.experiments;

import java.util.Map;

public final class ExperimentsContainer {
    public final Map experiments;
    public final Map restrictions;
    public final String serverDate;

    public ExperimentsContainer(String serverDate, Map experiments, Map restrictions) {
        this.experiments = experiments;
        this.restrictions = restrictions;
        this.serverDate = serverDate;
    }

    @Override
    public final String toString() {
        // Joins the three values with single spaces, maps first and date last.
        return experiments + " " + restrictions + " " + serverDate;
    }
}
