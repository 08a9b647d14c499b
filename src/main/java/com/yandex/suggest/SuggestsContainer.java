/*
 * Holds one source's suggests as a single flat list split into consecutive groups. Each Group
 * stores only its start index, and a group runs up to the next group's start or to the list's end,
 * so groups are expected in ascending start order. The Builder appends suggests to its own list
 * while a GroupBuilder tracks where the open group began. A group is recorded only when it ends,
 * and a group starting where the previous one started replaces it. After construction,
 * addSuggestInternal and replaceSuggest still change the lists while keeping group starts in step.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.EnrichmentContext;
import com.yandex.suggest.model.FullSuggest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Класс-контейнер, представляющий ответ от {@code Source}.
 */
public class SuggestsContainer {

    @NonNull
    public final List mSuggests;

    @NonNull
    public final List mGroups;

    @NonNull
    public final String mSourceType;

    @Nullable
    public final EnrichmentContext mEnrichmentContext;

    @Nullable
    public final FullSuggest mCandidate;

    public final boolean mMayBeAds;

    /**
     * Keeps the given lists themselves, so a container made by Builder.build shares its lists with
     * that builder.
     */
    public SuggestsContainer(@NonNull final String sourceType,
                             @Nullable final EnrichmentContext enrichmentContext,
                             @NonNull final ArrayList suggests,
                             @NonNull final ArrayList groups,
                             @Nullable final FullSuggest candidate,
                             final boolean mayBeAds) {
        mSourceType = sourceType;
        mEnrichmentContext = enrichmentContext;
        mSuggests = suggests;
        mGroups = groups;
        mCandidate = candidate;
        mMayBeAds = mayBeAds;
    }

    @NonNull
    public static SuggestsContainer createEmptyContainer(@NonNull final String sourceType) {
        return new Builder(sourceType).build();
    }

    /**
     * Inserts newSuggests at insertPosition, which must lie within 0..size, and creates a default
     * group there when none exist. Only groups starting after insertPosition move; a group
     * starting exactly there keeps its start and so takes in the new items. Example: with groups
     * at 0 and 3, inserting 2 suggests at 1 moves the second group to 5, while inserting them at 3
     * leaves it at 3.
     */
    public final void addSuggestInternal(final int insertPosition, @NonNull final List<? extends BaseSuggest> newSuggests) {
        mSuggests.addAll(insertPosition, newSuggests);

        final List<Group> groups = mGroups;
        if (groups.isEmpty()) {
            // The new group starts at insertPosition, so the loop below leaves it in place.
            groups.add(new Group(insertPosition, null, "Default"));
        }

        int shift = newSuggests.size();
        for (final Group group : groups) {
            if (group.mStartPosition <= insertPosition) {
                continue;
            }

            group.mStartPosition += shift;
        }
    }

    /**
     * Equal only for the exact same class with a matching ads flag, suggests, groups, source type,
     * enrichment context and candidate; hashCode uses the same fields.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final SuggestsContainer other = (SuggestsContainer) o;

        if (mMayBeAds != other.mMayBeAds) {
            return false;
        }
        if (!mSuggests.equals(other.mSuggests)) {
            return false;
        }
        if (!mGroups.equals(other.mGroups)) {
            return false;
        }
        if (!mSourceType.equals(other.mSourceType)) {
            return false;
        }

        if (mEnrichmentContext != null ? !mEnrichmentContext.equals(other.mEnrichmentContext) : other.mEnrichmentContext != null) {
            return false;
        }
        if (mCandidate != null) {
            return mCandidate.equals(other.mCandidate);
        } else {
            return other.mCandidate == null;
        }
    }

    @Override
    public final int hashCode() {
        int result = mSuggests.hashCode();
        result = 31 * result + mGroups.hashCode();
        result = 31 * result + mSourceType.hashCode();
        result = 31 * result + (mEnrichmentContext != null ? mEnrichmentContext.hashCode() : 0);
        result = 31 * result + (mCandidate != null ? mCandidate.hashCode() : 0);
        result = 31 * result + (mMayBeAds ? 1 : 0);
        return result;
    }

    @NonNull
    public final Group getGroup(int groupId) {
        return (Group) mGroups.get(groupId);
    }

    /**
     * Returns a subList view, not a copy, covering this group's start up to the next group's
     * start, or up to the list end for the last group. Example: 7 suggests with groups at 0 and 4
     * give [0, 4) and [4, 7). The view is backed by mSuggests, so a later structural change to
     * mSuggests invalidates it.
     */
    @NonNull
    public final List getSuggestsInGroup(int groupId) {
        final List groups = mGroups;
        int startPosition = ((Group) groups.get(groupId)).mStartPosition;
        int endPosition;
        if (groupId == groups.size() - 1) {
            endPosition = mSuggests.size();
        } else {
            endPosition = ((Group) groups.get(groupId + 1)).mStartPosition;
        }

        return mSuggests.subList(startPosition, endPosition);
    }

    /**
     * Leaves out the enrichment context, the candidate and the ads flag.
     */
    @Override
    public final String toString() {
        return "SuggestsContainer {" +
                "mSuggests=" + mSuggests +
                ", mGroups=" + mGroups +
                ", mSourceType='" + mSourceType + '\'' +
                '}';
    }

    /**
     * Replaces one element in place; the list size does not change, so group starts stay valid.
     */
    public final void replaceSuggest(final int index, @NonNull final BaseSuggest newSuggest) {
        mSuggests.set(index, newSuggest);
    }

    public static final class Group {

        /**
         * Mutable so that addSuggestInternal can shift it after insertions.
         */
        public int mStartPosition;

        @Nullable
        public final String mTitle;

        @Nullable
        public final String mDecorationKey;

        public Group(int startPosition,
                     @Nullable final String title,
                     @Nullable final String decorationKey) {
            mStartPosition = startPosition;
            mTitle = title;
            mDecorationKey = decorationKey;
        }

        /**
         * Compares start position, title and decoration key; hashCode mixes the same three.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || Group.class != o.getClass()) {
                return false;
            }

            final Group group = (Group) o;

            if (mStartPosition != group.mStartPosition) {
                return false;
            }
            if (Double.compare(0.0, 0.0) != 0) {
                return false;
            }
            if (mTitle != null ? !mTitle.equals(group.mTitle) : group.mTitle != null) {
                return false;
            }
            if (mDecorationKey != null) {
                return mDecorationKey.equals(group.mDecorationKey);
            } else {
                return group.mDecorationKey == null;
            }
        }

        @Override
        public final int hashCode() {
            int result = mStartPosition;
            result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
            result = 31 * result + (mDecorationKey != null ? mDecorationKey.hashCode() : 0);
            long temp = Double.doubleToLongBits(0.0);
            result = 29791 * result + (int)(temp ^ temp >>> 32);
            result = 31 * result + 1;
            return result;
        }

        @Override
        public final String toString() {
            return "Group{" +
                    "mStartPosition=" + mStartPosition +
                    ", mTitle='" + mTitle + '\'' +
                    ", mColor='" + null + '\'' +
                    ", mWeight=" + 0.0 +
                    ", mIsTitleHidden=" + true +
                    ", mDecorationKey=" + mDecorationKey +
                    '}';
        }

        public static class GroupBuilder {
            public final int mStartId;
            public final Builder mBuilder;

            public String mTitle;

            public String mDecorationKey;

            /**
             * Records the builder's current suggest count as this group's start; the title starts
             * null and the decoration key starts as "Default".
             */
            public GroupBuilder(@NonNull final Builder builder) {
                mDecorationKey = "Default";
                mBuilder = builder;
                mStartId = mBuilder.mSuggests.size();
            }

            /**
             * If the last recorded group starts at the same index, it holds no suggests and is
             * replaced. Example: after a group at 0 with 3 suggests, starting and ending an empty
             * group records Group(3); starting another group also at 3 and ending it replaces that
             * Group(3). Clearing mCurrentGroupBuilder lets build and startGroup skip this group
             * afterwards.
             */
            @NonNull
            public final SuggestsContainer.Builder endGroup() {
                final ArrayList groups = mBuilder.mGroups;

                int groupsSize = groups.size();
                if (groupsSize > 0) {
                    Group lastGroup = (Group) groups.get(groupsSize - 1);
                    if (lastGroup.mStartPosition == mStartId) {
                        groups.remove(groupsSize - 1);
                    }
                }

                groups.add(new Group(mStartId, mTitle, mDecorationKey));
                mBuilder.mCurrentGroupBuilder = null;
                return mBuilder;
            }

            /**
             * Appends straight to the builder's list; the group's extent is fixed only by where
             * the next group starts.
             */
            public final void addSuggest(@NonNull final BaseSuggest suggest) {
                mBuilder.mSuggests.add(suggest);
            }

            public final void addSuggests(@NonNull final List<? extends BaseSuggest> suggests) {
                mBuilder.mSuggests.addAll(suggests);
            }
        }
    }

    public static class Builder {
        public final String mSourceType;
        public final ArrayList mGroups;
        public final ArrayList mSuggests;
        public EnrichmentContext mEnrichmentContext;
        public FullSuggest mCandidate;
        public boolean mMayBeAds;
        public Group.GroupBuilder mCurrentGroupBuilder;

        public Builder(@NonNull final String sourceType) {
            mSourceType = sourceType;
            mGroups = new ArrayList(3);
            mSuggests = new ArrayList(15);
        }

        /**
         * Copies the group and suggest lists into new ArrayLists, but the Group objects inside are
         * the same instances, so shifting starts in one container also shifts them in the other.
         * mMayBeAds is not carried over and starts false.
         */
        public Builder(@NonNull final SuggestsContainer container) {
            mSourceType = container.mSourceType;
            mEnrichmentContext = container.mEnrichmentContext;
            mGroups = new ArrayList(Collections.unmodifiableList(container.mGroups));
            mSuggests = new ArrayList(Collections.unmodifiableList(container.mSuggests));
            mCandidate = container.mCandidate;
        }

        public final void addContainer(@NonNull final SuggestsContainer container) {
            // Re-creates each source group, with its title and decoration key, at the end of this
            // builder's list, so start indices are recomputed. Example: with 2 suggests already
            // here, source groups at 0 (3 suggests) and 3 (1 suggest) become groups at 2 and 5.
            for(int i = 0; i < container.mGroups.size(); i++) {
                final Group.GroupBuilder groupBuilder = this.startGroupWithParams((Group) container.mGroups.get(i));
                groupBuilder.addSuggests(container.getSuggestsInGroup(i));
                groupBuilder.endGroup();
            }

            // The enrichment context and candidate are overwritten only when the source supplies
            // one; the source type and ads flag are not taken.
            if (container.mEnrichmentContext != null) {
                this.mEnrichmentContext = container.mEnrichmentContext;
            }

            if (container.mCandidate != null) {
                mCandidate = container.mCandidate;
            }
        }

        /**
         * Closes any open group, then hands the builder's own lists to the container without
         * copying them.
         */
        @NonNull
        public final SuggestsContainer build() {
            final Group.GroupBuilder currentGroupBuilder = mCurrentGroupBuilder;
            if (currentGroupBuilder != null) {
                currentGroupBuilder.endGroup();
            }

            return new SuggestsContainer(mSourceType, mEnrichmentContext, mSuggests, mGroups, mCandidate, mMayBeAds);
        }

        /**
         * Ends the open group, if any, before opening a new one that starts at the current suggest
         * count.
         */
        @NonNull
        public final Group.GroupBuilder startGroup() {
            final Group.GroupBuilder currentGroupBuilder = mCurrentGroupBuilder;
            if (currentGroupBuilder != null) {
                currentGroupBuilder.endGroup();
            }

            mCurrentGroupBuilder = new Group.GroupBuilder(this);
            return mCurrentGroupBuilder;
        }

        /**
         * Copies only the title and decoration key; the start comes from this builder's current
         * size, not from group.mStartPosition.
         */
        @NonNull
        public final Group.GroupBuilder startGroupWithParams(@NonNull final Group group) {
            final Group.GroupBuilder groupBuilder = this.startGroup();
            groupBuilder.mTitle = group.mTitle;
            groupBuilder.mDecorationKey = group.mDecorationKey;
            return groupBuilder;
        }
    }
}
