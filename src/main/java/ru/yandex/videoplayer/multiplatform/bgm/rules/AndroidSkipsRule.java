/*
 * Computes a buffer goal in one of two ways, chosen by kind. Kind 0 takes a position from the
 * omnibox's states and checks it against skippable fragments whose starts are moved 10 later. It
 * returns 3 inside an auto-skip fragment, or else the gap to the nearest auto-skip fragment's
 * start plus 3. Other kinds take watched time from the omnibox's data and look it up in an
 * ascending edge table. Either path returns null when no goal applies.
 */
package ru.yandex.videoplayer.multiplatform.bgm.rules;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;
import ru.yandex.videoplayer.multiplatform.bgm.BufferGoalRule;
import ru.yandex.videoplayer.multiplatform.bgm.SkippableFragment;
import ru.yandex.videoplayer.multiplatform.estimate.HalfLife;

public final class AndroidSkipsRule implements BufferGoalRule {
    /**
     * Edges are in ascending slow order (0.2, 3, 10), and the scan stops at the first match, so
     * this order decides the bracket. Kind 1 instances share this array rather than a copy.
     */
    public static final HalfLife[] WATCHED_TIME_EDGES;
    // 0: goal from the player's skippable fragments, otherwise: goal from watched-time edges
    public final int kind;
    /**
     * Holds a List of SkippableFragment for kind 0, or a HalfLife array for other kinds.
     * getBufferGoal casts it to match the kind, so it must hold that type before the call.
     */
    public Object playerSkips;

    public AndroidSkipsRule(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.playerSkips = WATCHED_TIME_EDGES;
                return;
            default:
                return;
        }
    }

    static {
        HalfLife[] edges = new HalfLife[3];
        edges[0] = new HalfLife(0.2d, 7.0d);
        edges[1] = new HalfLife(3.0d, 11.0d);
        edges[2] = new HalfLife(10.0d, 25.0d);
        WATCHED_TIME_EDGES = edges;
    }

    @Override // ru.yandex.videoplayer.multiplatform.bgm.BufferGoalRule
    public final Double getBufferGoal(DivBenderOmnibox divBenderOmnibox) {
        switch (this.kind) {
            case 0:
                SkippableFragment current;
                Double position = (Double) divBenderOmnibox.states;
                if (position == null) {
                    return null;
                }
                double doubleValue = position.doubleValue();
                List list = (List) this.playerSkips;
                if (list.isEmpty()) {
                    return null;
                }
                List skips = (List) this.playerSkips;
                // Each start is moved 10 later while end and autoSkip are kept, and the originals
                // are left unchanged; fragment 20–60 becomes 30–60.
                ArrayList shifted = new ArrayList(CollectionsKt.collectionSizeOrDefault(skips, 10));
                Iterator it = skips.iterator();
                while (it.hasNext()) {
                    SkippableFragment skip = (SkippableFragment) it.next();
                    shifted.add(new SkippableFragment(skip.startTime + 10.0d, skip.endTime, skip.autoSkip));
                }
                ArrayList valid = new ArrayList();
                Iterator shiftedIterator = shifted.iterator();
                while (shiftedIterator.hasNext()) {
                    Object next = shiftedIterator.next();
                    SkippableFragment fragment = (SkippableFragment) next;
                    // Drops fragments too short to survive the shift; 20–28 becomes 30–28 and is
                    // removed.
                    if (fragment.startTime < fragment.endTime) {
                        valid.add(next);
                    }
                }
                Iterator searchIterator = valid.iterator();
                while (true) {
                    if (!searchIterator.hasNext()) {
                        current = null;
                        break;
                    }
                    SkippableFragment candidate = (SkippableFragment) searchIterator.next();
                    // Both bounds are inclusive, and the first match in list order wins when
                    // fragments overlap.
                    if (candidate.startTime <= doubleValue && doubleValue <= candidate.endTime) {
                        current = candidate;
                        break;
                    }
                }
                if (current != null) {
                    // Inside a fragment that is not auto-skip there is no goal, and the
                    // nearest-fragment search is not reached.
                    if (current.autoSkip) {
                        Double skipGoal = Double.valueOf(3.0d);
                        return skipGoal;
                    }
                    Double noGoal = null;
                    return noGoal;
                }
                Iterator nearestIterator = valid.iterator();
                Double nearestDistance = null;
                SkippableFragment nearest = null;
                while (nearestIterator.hasNext()) {
                    SkippableFragment candidate = (SkippableFragment) nearestIterator.next();
                    double abs = Math.abs(candidate.startTime - doubleValue);
                    // Strict less-than keeps the earlier fragment on a tie; distance counts
                    // fragments both before and after the position.
                    if (nearestDistance == null || abs < nearestDistance.doubleValue()) {
                        nearest = candidate;
                        nearestDistance = Double.valueOf(abs);
                    }
                }
                if (nearest != null && nearest.autoSkip) {
                    // Example: shifted start 30 and position 25 give 30 - 25 + 3 = 8. Start 30 and
                    // position 50, past an end of 45, give -17, so the result is null.
                    double goal = (nearest.startTime - doubleValue) + 3.0d;
                    if (goal > 0.0d) {
                        return Double.valueOf(goal);
                    }
                }
                return null;
            default:
                Double watchedTime = (Double) divBenderOmnibox.data;
                if (watchedTime == null) {
                    return null;
                }
                double watched = watchedTime.doubleValue();
                HalfLife[] edges = (HalfLife[]) this.playerSkips;
                int length = edges.length;
                int i = 0;
                HalfLife edge;
                while (true) {
                    if (i >= length) {
                        edge = null;
                        break;
                    }
                    edge = edges[i];
                    // Watched 2.5 passes 0.2 and matches 3, giving 11. Watched 0.2 gives 7.
                    // Anything above 10 matches nothing and returns null.
                    if (watched <= edge.slow) {
                        break;
                    }
                    i++;
                }
                if (edge != null) {
                    return Double.valueOf(edge.fast);
                }
                return null;
        }
    }
}
