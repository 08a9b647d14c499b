/*
 * Shared-data slice mapping string keys to Action values. Equality and hash depend only on that
 * map, and merge lets an incoming slice of the same type take over.
 */
package com.yandex.browser.flexntp.data;

import flex.core.model.Action;
import flex.core.model.SharedData;

import java.util.Map;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable(with = MordaActionsSharedDataSerializer.class)
public final class MordaActionsSharedData implements SharedData.Slice {

    @NotNull
    public static final MordaActionsSharedData$Companion Companion = new MordaActionsSharedData$Companion();

    public final Map<String, Action> mordaActions;

    public MordaActionsSharedData(Map<String, Action> mordaActions) {
        this.mordaActions = mordaActions;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MordaActionsSharedData)) {
            return false;
        }
        return this.mordaActions.equals(((MordaActionsSharedData) obj).mordaActions);
    }

    /**
     * Returns null for a key that is not in the map.
     */
    public final Action getAction(String str) {
        return (Action) this.mordaActions.get(str);
    }

    public int hashCode() {
        return this.mordaActions.hashCode();
    }

    /**
     * No key-level merging happens. An incoming MordaActionsSharedData replaces this whole map,
     * and any other slice type leaves this one in place.
     */
    public SharedData.Slice merge(SharedData.Slice self) {
        return self instanceof MordaActionsSharedData ? self : this;
    }

    public String toString() {
        return "MordaActionsSharedData(mordaActions=" + this.mordaActions + ")";
    }
}
