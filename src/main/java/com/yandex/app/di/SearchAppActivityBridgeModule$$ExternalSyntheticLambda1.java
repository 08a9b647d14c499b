/*
 * Holds a captured object together with an int variant selector, both set once in the constructor
 * and exposed as public final fields.
 */
package com.yandex.app.di;

public final /* synthetic */ class SearchAppActivityBridgeModule$$ExternalSyntheticLambda1 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object captured;

    public /* synthetic */ SearchAppActivityBridgeModule$$ExternalSyntheticLambda1(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }
}
