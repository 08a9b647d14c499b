package com.yandex.experiments;

public final class Storage {
    /**
     * Shared instance; the class declares no other fields or methods.
     */
    public static final Storage INSTANCE = new Storage();

    /**
     * The slot the debug options force on every study, or null for the computed one. Nothing in
     * the app sets a forced slot, so there is none.
     */
    public Integer getForcedExperimentsSlotValue() {
        return null;
    }
}
