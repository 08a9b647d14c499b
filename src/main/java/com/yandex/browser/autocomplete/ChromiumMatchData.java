/*
 * Mutable record of one autocomplete row, filled field by field through the bridge's setters and
 * passed whole to the suggest providers by getAutoCompleteMatch. Fields hold whatever was last
 * assigned; nothing here checks them, and the three index arrays arrive already trimmed to their
 * last two entries.
 */
package com.yandex.browser.autocomplete;

import java.util.Arrays;

import ru.yandex.searchlib.region.RegionImpl;

public final class ChromiumMatchData {
    public String autocompletion;
    public String contents;
    public int[] contentsHighlightIndexes;
    public String description;
    public int[] descriptionOffsetIndexes;
    public String destinationUrl;
    public int[] entityHighlightIndexes;
    public String fillIntoEdit;
    public boolean hasFact;
    public boolean mDeletable;
    public RegionImpl[] mEndings;
    public int mUniqueId;
    public boolean mVisited;
    public int matchType;
    public int rank;
    public String richResultRaw;
    public int rowIndex;
    public boolean starred;
    public int transitionType;
    public String wizardAttribute;
    public String wizardContent;
    public String wizardImage;
    public int wizardType;

    @Override
    public final String toString() {
        return "ChromiumMatchData{rowIndex=" + this.rowIndex + ", matchType=" + this.matchType
                + ", transitionType=" + this.transitionType + ", rank=" + this.rank + ", contents='"
                + this.contents + "', fillIntoEdit='" + this.fillIntoEdit + "', autocompletion='"
                + this.autocompletion + "', description='" + this.description + "', destinationUrl='"
                + this.destinationUrl + "', wizardType=" + this.wizardType + ", wizardImage='"
                + this.wizardImage + "', wizardContent='" + this.wizardContent + "', wizardAttribute='" + this.wizardAttribute
                + "', entityHighlightIndexes=" + Arrays.toString(this.entityHighlightIndexes)
                + ", contentsHighlightIndexes=" + Arrays.toString(this.contentsHighlightIndexes)
                + ", descriptionOffsetIndexes=" + Arrays.toString(this.descriptionOffsetIndexes)
                + ", starred=" + this.starred + ", hasFact=" + this.hasFact + ", richResultRaw='"
                + this.richResultRaw + "', mVisited=" + this.mVisited + ", mEndings="
                + Arrays.toString(this.mEndings) + ", mDeletable=" + this.mDeletable + ", mUniqueId=" + this.mUniqueId + '}';
    }
}
