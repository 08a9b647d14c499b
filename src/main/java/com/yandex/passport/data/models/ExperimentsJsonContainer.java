/*
 * Bundles an experiments request result with a server date string, unparsed and without equality,
 * storing both as given with no null checks.
 */
package com.yandex.passport.data.models;

import com.yandex.passport.data.network.ExperimentsRequest;

public final class ExperimentsJsonContainer {
    public final ExperimentsRequest.Result experimentsResult;
    public final String serverDate;

    public ExperimentsJsonContainer(ExperimentsRequest.Result experimentsResult, String serverDate) {
        this.experimentsResult = experimentsResult;
        this.serverDate = serverDate;
    }
}
