/*
 * Feed state holding a list of items; equality and hash follow the list, element by element and in
 * order.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.arch;

import java.util.ArrayList;

public final class FeaturesFeedViewState$ItemsList extends FeaturesFeedViewState {
    public final ArrayList items;

    public FeaturesFeedViewState$ItemsList(ArrayList items) {
        super();
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeaturesFeedViewState$ItemsList) {
                // items must be non-null: equals and hashCode dereference it, while toString
                // prints null.
                return this.items.equals(((FeaturesFeedViewState$ItemsList) obj).items);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "ItemsList(items=" + this.items + ")";
    }
}
