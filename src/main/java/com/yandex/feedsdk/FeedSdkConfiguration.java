/*
 * Immutable feed SDK settings, taken from constructor arguments and from a bitmask that switches
 * individual values to defaults.
 */
package com.yandex.feedsdk;

public final class FeedSdkConfiguration {
    public final boolean allowAutomaticDocumentReloading;
    public final boolean enableDebugSections;
    public final boolean enableJasonStatham;
    public final boolean enableStickySnippets;
    public final int initialFetchCountForSections;
    public final boolean isDebugBuild;
    public final boolean plantTimber;

    public FeedSdkConfiguration(int initialFetchCount, int defaultsMask, boolean isDebugBuild, boolean enableDebugSections, boolean enableStickySnippets) {
        // With bit 2 set, debug sections follow isDebugBuild and enableDebugSections is ignored.
        boolean debugSections = (defaultsMask & 2) != 0 ? isDebugBuild : enableDebugSections;
        // With bit 64 set, the fetch count is 8 and initialFetchCount is ignored. For example,
        // mask 66 gives 8 sections and debug sections equal to isDebugBuild.
        int fetchCount = (defaultsMask & 64) != 0 ? 8 : initialFetchCount;
        // Reloading and enableJasonStatham come only from bits 128 and 256, and no other argument
        // can turn them on.
        boolean allowReloading = (defaultsMask & 128) != 0;
        boolean jasonStatham = (defaultsMask & 256) != 0;
        this.isDebugBuild = isDebugBuild;
        this.enableDebugSections = debugSections;
        // plantTimber always mirrors isDebugBuild.
        this.plantTimber = isDebugBuild;
        this.enableStickySnippets = enableStickySnippets;
        this.initialFetchCountForSections = fetchCount;
        this.allowAutomaticDocumentReloading = allowReloading;
        this.enableJasonStatham = jasonStatham;
    }
}
