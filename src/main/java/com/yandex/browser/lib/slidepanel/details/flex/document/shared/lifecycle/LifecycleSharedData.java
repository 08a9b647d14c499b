/*
 * Immutable shared-data slice that holds two lifecycle action sets, one for opening the details
 * view and one for closing it. LifecycleSharedDataSerializer parses it from JSON. Equality
 * compares both action sets, and merge combines it with later slices, where a newer slice of this
 * type wins outright.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document.shared.lifecycle;

import flex.core.model.SharedData;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = LifecycleSharedDataSerializer.class)
public final class LifecycleSharedData implements SharedData.Slice {
    @NotNull
    public static final LifecycleSharedData$Companion Companion = new LifecycleSharedData$Companion();
    public final LifecycleActions onDetailsCloseActions;
    public final LifecycleActions onDetailsOpenActions;

    public LifecycleSharedData(LifecycleActions onDetailsOpenActions, LifecycleActions onDetailsCloseActions) {
        this.onDetailsOpenActions = onDetailsOpenActions;
        this.onDetailsCloseActions = onDetailsCloseActions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LifecycleSharedData) {
                LifecycleSharedData lifecycleSharedData = (LifecycleSharedData) obj;
                // Both action sets must match. The open set is checked first, and a mismatch there
                // skips the close check.
                if (!this.onDetailsOpenActions.equals(lifecycleSharedData.onDetailsOpenActions) || !this.onDetailsCloseActions.equals(lifecycleSharedData.onDetailsCloseActions)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Open hash times 31 plus close hash. For example, hashes 2 and 5 give 2*31+5 = 67.
        return this.onDetailsCloseActions.hashCode() + (this.onDetailsOpenActions.hashCode() * 31);
    }

    @Override
    public final SharedData.Slice merge(SharedData.Slice newState) {
        // A newer lifecycle slice replaces this one whole, with no field-level merging. A slice of
        // any other type leaves this one unchanged.
        if (newState instanceof LifecycleSharedData) {
            return newState;
        }
        return this;
    }

    @Override
    public final String toString() {
        return "LifecycleSharedData(onDetailsOpenActions=" + this.onDetailsOpenActions + ", onDetailsCloseActions="
                + this.onDetailsCloseActions + ")";
    }
}
