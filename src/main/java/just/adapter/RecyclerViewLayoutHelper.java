/*
 * Layout operations needed from a RecyclerView's layout manager: decoration insets for a child,
 * first and last visible positions, jumping to a position with an offset, and smooth scrolling.
 */
package just.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;

public interface RecyclerViewLayoutHelper {

    public void calculateItemDecorationsForChild(@NonNull View child, @NonNull Rect outRect);


    public int firstVisibleItemPosition();

    public int lastVisibleItemPosition();

    public void scrollToPositionWithOffset(int position, int offset);

    public void startSmoothScroll(@NonNull LinearSmoothScroller scroller);
}
