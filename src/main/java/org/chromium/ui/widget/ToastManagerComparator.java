/*
 * Holds several unrelated orderings in one Comparator, chosen by the integer passed to the
 * constructor. Each branch casts both arguments to the type it expects, so a mismatched type code
 * throws ClassCastException. Toasts sort by ascending mPriority, ScorePoints by ascending value,
 * Longs descending, accessibility actions by ascending id, TrackedPoints by ascending id, strings
 * by their position in BottomNavigationButton.INDICATORS_PRIORITY, and preload holders by
 * descending priority.
 */
package org.chromium.ui.widget;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.yandex.pulse.mvi.score.ScorePoint;

import java.util.Comparator;
import java.util.List;

import ru.yandex.mt.image_tracker.TrackedPoint;
import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.BottomNavigationButton;
import ru.yandex.video.preload_manager.PreloadPriority;
import ru.yandex.video.preload_manager.PreloadRequestsQueue;

public final class ToastManagerComparator implements Comparator {

    /**
     * Any value outside 0 to 5 falls through to the preload-priority branch.
     */
    public final int type;

    public ToastManagerComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Toast toast = (Toast) obj;
                Toast toast2 = (Toast) obj2;
                return toast.mPriority - toast2.mPriority;
            case 1:
                ScorePoint scorePoint = (ScorePoint) obj;
                ScorePoint scorePoint2 = (ScorePoint) obj2;
                return Long.compare(scorePoint.value, scorePoint2.value);
            case 2:
                // Descending order.
                Long l = (Long) obj;
                return Long.compare((Long) obj2, l);
            case 3:
                AccessibilityNodeInfoCompat.AccessibilityActionCompat accessibilityNodeInfoCompat$AccessibilityActionCompat = (AccessibilityNodeInfoCompat.AccessibilityActionCompat) obj;
                AccessibilityNodeInfoCompat.AccessibilityActionCompat accessibilityNodeInfoCompat$AccessibilityActionCompat2 = (AccessibilityNodeInfoCompat.AccessibilityActionCompat) obj2;
                return Integer.compare(accessibilityNodeInfoCompat$AccessibilityActionCompat.getId(), accessibilityNodeInfoCompat$AccessibilityActionCompat2.getId());
            case 4:
                TrackedPoint trackedPoint = (TrackedPoint) obj;
                TrackedPoint trackedPoint2 = (TrackedPoint) obj2;
                return trackedPoint.id - trackedPoint2.id;
            case 5:
                String str = (String) obj;
                String str2 = (String) obj2;
                List list = BottomNavigationButton.INDICATORS_PRIORITY;
                // indexOf returns -1 for a string not in the list, so unknown strings sort before
                // every listed one; with a list of [a, b], x sorts before a, and a before b.
                return Integer.compare(list.indexOf(str), list.indexOf(str2));
            default:
                // Higher priority comes first.
                PreloadRequestsQueue.PriorityHolder preloadRequestsQueue$PriorityHolder = (PreloadRequestsQueue.PriorityHolder) obj;
                PreloadRequestsQueue.PriorityHolder preloadRequestsQueue$PriorityHolder2 = (PreloadRequestsQueue.PriorityHolder) obj2;
                PreloadPriority preloadPriority = preloadRequestsQueue$PriorityHolder.priority;
                PreloadPriority preloadPriority2 = preloadRequestsQueue$PriorityHolder2.priority;
                int i = preloadPriority.priority;
                int i2 = preloadPriority2.priority;
                // For priorities 3 and 1, i - i2 is 2, so the first holder gets -1 and is placed
                // ahead.
                if (i - i2 > 0) {
                    return -1;
                }
                if (i - i2 < 0) {
                    return 1;
                }
                return 0;
        }
    }
}
