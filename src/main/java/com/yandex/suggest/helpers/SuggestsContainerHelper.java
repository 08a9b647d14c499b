/*
 * Trims a suggests container to a size limit while keeping its group layout, and answers two
 * yes/no checks over a container's flat suggest list. Trimming walks the flat list in order and
 * reopens each source group in a new builder when that group's start is reached, so groups past
 * the limit are dropped and the last kept group may be cut short.
 */
package com.yandex.suggest.helpers;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.HiddenSuggest;

import java.util.Collections;
import java.util.List;

public abstract class SuggestsContainerHelper {

    public static SuggestsContainer getLimitedContainer(SuggestsContainer container, int limit) {
        List<SuggestsContainer.Group> groups = container.mGroups;
        List<BaseSuggest> suggests = container.mSuggests;
        // A limit at or above the size needs no copy, so the caller gets back the very instance it
        // passed.
        if (suggests.size() <= limit) {
            return container;
        }
        SuggestsContainer.Builder builder = new SuggestsContainer.Builder(container.mSourceType);
        builder.mCandidate = container.mCandidate;
        List<BaseSuggest> supsPlainList = Collections.unmodifiableList(suggests);
        SuggestsContainer.Group.GroupBuilder groupBuilder = null;
        int groupSize = 0;
        int groupIndex = 0;
        for (int i = 0; i < limit; i++) {
            // groupSize counts suggests left in the open group; at zero the next group is opened,
            // which relies on the first group starting at position zero.
            if (groupSize == 0) {
                SuggestsContainer.Group currentGroup = container.getGroup(groupIndex);
                int groupStartPos = groups.get(groupIndex).mStartPosition;
                SuggestsContainer.Group nextGroup;
                if (groupIndex == groups.size() - 1) {
                    nextGroup = null;
                } else {
                    nextGroup = groups.get(groupIndex + 1);
                }
                // The size is the gap to the next group's start, or to the list end for the last
                // group; e.g. groups at 0 and 3 over 5 suggests with limit 4 give sizes 3 and 2,
                // and the copy holds suggests 0-2 in the first group and suggest 3 in the second.
                groupSize = (nextGroup == null ? suggests.size() : nextGroup.mStartPosition) - groupStartPos;

                // The open group is closed before another is started on the same builder.
                if (groupBuilder != null) {
                    groupBuilder.endGroup();
                }
                groupBuilder = builder.startGroupWithParams(currentGroup);
                groupIndex++;
            }
            BaseSuggest baseSugg = supsPlainList.get(i);
            groupBuilder.addSuggest(baseSugg);
            groupSize--;
        }
        return builder.build();
    }

    /**
     * A null container gives false; otherwise the result is true as soon as a suggest passes the
     * predicate.
     */
    public static boolean hasAnySuggest(SuggestsContainer container, Predicate<BaseSuggest> suggestIsGood) {
        if (container != null) {
            final BaseSuggest found = CollectionHelper.firstOrNull(Collections.unmodifiableList(container.mSuggests), suggestIsGood);
            if (found != null) {
                return true;
            }
        }
        return false;
    }


    public static boolean isEmptyOrHidden(SuggestsContainer container) {
        if (container != null) {
            // A null container or one with no suggests returns true; the first suggest that is not
            // hidden returns false.
            for (BaseSuggest suggest : (List<BaseSuggest>) Collections.unmodifiableList(container.mSuggests)) {
                // suggests of type 19 count as hidden
                if (! (suggest.getType() == 19 || suggest instanceof HiddenSuggest)) {
                    return false;
                }
            }
        }
        return true;
    }
}
