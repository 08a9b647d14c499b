/*
 * Carries the result of an outdated-card check: the set of outdated layout elements, the single
 * most outdated element, and two time values, minTtl and minTtlUpTo. All four are fixed at
 * construction.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.time;

import java.util.Set;

import kotlin.collections.SetsKt;

import ru.yandex.json.HomeLayoutElement;

public final class MordaOutdatedInfo {

    public final Set outdatedElements;

    public final HomeLayoutElement mostOutdated;
    public final long minTtl;
    public final long minTtlUpTo;

    /**
     * Shared instance for the case with nothing outdated: an empty set, a null most-outdated
     * element and both times 0. Readers of mostOutdated must therefore handle null.
     */
    public static final MordaOutdatedInfo EMPTY_OUTDATED_INFO = new MordaOutdatedInfo(SetsKt.emptySet(), null, 0, 0);

    public MordaOutdatedInfo(Set outdatedElements,
                             HomeLayoutElement mostOutdated,
                             long minTtl, long minTtlUpTo) {
        this.outdatedElements = outdatedElements;
        this.mostOutdated = mostOutdated;
        this.minTtl = minTtl;
        this.minTtlUpTo = minTtlUpTo;
    }
}
