/*
 * Mutable holder for section content options: the initial number of sections to fetch, plus the
 * debug-section and sticky-snippet flags.
 */
package flex.engine.section;

public final class SectionContentSettings {
    public int initialFetchCountForSections;
    public boolean enableDebugSections = false;
    public boolean enableStickySnippets = false;

    public SectionContentSettings(int initialFetchCountForSections, boolean enableDebugSections,
            boolean enableStickySnippets) {
        this.enableDebugSections = enableDebugSections;
        this.enableStickySnippets = enableStickySnippets;
        this.initialFetchCountForSections = initialFetchCountForSections;
    }

    /**
     * Field defaults leave the fetch count at 0 and both flags false.
     */
    public SectionContentSettings() {
    }
}
