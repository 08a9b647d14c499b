/*
 * Adapts three sources to one java.util.Iterator, with $r8$classId fixed by the chosen constructor
 * and deciding which branch hasNext and next take. val$list holds the source and mIndex the
 * cursor; no branch defines remove, so Iterator's default remove applies.
 */
package com.yandex.browser.base.utils;

import androidx.constraintlayout.core.parser.CLKey;
import androidx.constraintlayout.core.parser.CLObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.chromium.content.browser.ChildProcessRanking;
import org.chromium.content.browser.ChildProcessRanking$ConnectionWithRank;

/**
 * Shared iterator implementation; {@code $r8$classId} selects the behaviour:
 * 0 walks a list backwards, 1 walks the keys of a {@link CLObject},
 * 2 walks the connections of a {@link ChildProcessRanking} from the last rank down.
 */
public final class Iterators$3 implements Iterator {
    public final /* synthetic */ int $r8$classId;
    public Iterable val$list;
    public int mIndex;

    /**
     * Starts one past the end: for a list of size 3, next pre-decrements and yields indices 2, 1,
     * 0, then hasNext sees 0 and stops; an empty list yields nothing.
     */
    public Iterators$3(ArrayList list) {
        this.$r8$classId = 0;
        this.val$list = list;
        this.mIndex = list.size();
    }

    /**
     * Leaves val$list null and mIndex at 0; val$list must be set to a CLObject before hasNext or
     * next, which cast it and read mElements from index 0 upward.
     */
    public Iterators$3() {
        this.$r8$classId = 1;
    }

    public Iterators$3(ChildProcessRanking childProcessRanking) {
        this.$r8$classId = 2;
        this.val$list = childProcessRanking;
        // Starts at the last rank and post-decrements, so 3 rankings give 2, 1, 0; an empty
        // ranking list starts at -1 and hasNext is false at once.
        this.mIndex = childProcessRanking.mRankings.size() - 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.$r8$classId) {
            case 0:
                return this.mIndex > 0;
            case 1:
                return this.mIndex < ((CLObject) this.val$list).mElements.size();
            default:
                return this.mIndex >= 0;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.$r8$classId) {
            case 0:
                return ((List) this.val$list).get(--this.mIndex);
            case 1:
                ArrayList elements = ((CLObject) this.val$list).mElements;
                int index = this.mIndex;
                this.mIndex = index + 1;
                return (CLKey) elements.get(index);
            default:
                ChildProcessRanking childProcessRanking = (ChildProcessRanking) this.val$list;
                int rankingIndex = this.mIndex;
                this.mIndex = rankingIndex - 1;
                return ((ChildProcessRanking$ConnectionWithRank) childProcessRanking.mRankings.get(rankingIndex)).connection;
        }
    }
}
