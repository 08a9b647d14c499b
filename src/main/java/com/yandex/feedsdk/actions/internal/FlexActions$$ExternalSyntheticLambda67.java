/*
 * Zero-argument function that builds a new DismissActionHandler on every call, passing the stored
 * RouteHandlerProvider and an int chosen by $r8$classId.
 */
package com.yandex.feedsdk.actions.internal;

import flex.feature.navigation.RouteHandlerProvider;
import flex.feature.navigation.action.DismissActionHandler;

import kotlin.jvm.functions.Function0;

public final class FlexActions$$ExternalSyntheticLambda67 implements Function0 {
    public final int $r8$classId;
    public final RouteHandlerProvider f$0;

    public FlexActions$$ExternalSyntheticLambda67(RouteHandlerProvider routeHandlerProvider, int i) {
        this.$r8$classId = i;
        this.f$0 = routeHandlerProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 5 map to handler ints 5, 3, 2, 1, 4 and 6, and any other id gives 0. For
        // example, id 3 builds a handler with 1.
        switch (this.$r8$classId) {
            case 0:
                // Each invoke creates a fresh handler object, so two calls with the same id return
                // distinct instances that share the same RouteHandlerProvider.
                return new DismissActionHandler(this.f$0, 5);
            case 1:
                return new DismissActionHandler(this.f$0, 3);
            case 2:
                return new DismissActionHandler(this.f$0, 2);
            case 3:
                return new DismissActionHandler(this.f$0, 1);
            case 4:
                return new DismissActionHandler(this.f$0, 4);
            case 5:
                return new DismissActionHandler(this.f$0, 6);
            default:
                return new DismissActionHandler(this.f$0, 0);
        }
    }
}
