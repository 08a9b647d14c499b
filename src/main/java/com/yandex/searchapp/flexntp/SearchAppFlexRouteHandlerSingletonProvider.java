/*
 * Forwards route handler requests to whichever SearchAppFlexRouteHandlerProvider is set in
 * routeHandlerProvider; an activity sets it on create and clears it on destroy.
 */
package com.yandex.searchapp.flexntp;

import flex.feature.navigation.RouteHandler;
import flex.feature.navigation.RouteHandlerProvider;

import yads.Asserts$$ExternalSyntheticLambda0;

public final class SearchAppFlexRouteHandlerSingletonProvider implements RouteHandlerProvider {
    public SearchAppFlexRouteHandlerProvider routeHandlerProvider;

    @Override
    public RouteHandler get() {
        SearchAppFlexRouteHandlerProvider provider = this.routeHandlerProvider;
        RouteHandler routeHandler = null;
        if (provider != null) {
            routeHandler = provider.get();
        }
        // With no provider registered, or a null handler, the assert is raised with this message.
        // If that call returns, null is returned.
        if (routeHandler != null) {
            return routeHandler;
        }

        Asserts$$ExternalSyntheticLambda0.throwAssert("no route handler provider present on flex engine create");
        return null;
    }
}
