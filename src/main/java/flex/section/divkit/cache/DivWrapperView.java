/*
 * A ViewGroup that hosts one pooled Div2View as child 0 and sizes and places itself exactly to
 * that child. On releaseView it gives the view back to the shared Div2ViewCache or destroys it.
 */
package flex.section.divkit.cache;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.div.core.view2.Div2View;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DivWrapperView extends ViewGroup {
    public final Div2ViewCache cache;
    public CachedDiv2View cachedView;
    public final Context parentContext;

    public DivWrapperView(@NotNull Div2ViewCache div2ViewCache, @NotNull Context context) {
        super(context);
        this.cache = div2ViewCache;
        this.parentContext = context;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // Only child 0 is laid out, at the top-left with its measured size, and the bounds passed
        // in are ignored.
        if (getChildCount() != 0) {
            View childAt = getChildAt(0);
            childAt.layout(0, 0, childAt.getMeasuredWidth(), childAt.getMeasuredHeight());
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        if (getChildCount() != 0) {
            View childAt = getChildAt(0);
            measureChild(childAt, i, i2);
            setMeasuredDimension(childAt.getMeasuredWidth(), childAt.getMeasuredHeight());
            return;
        }
        setMeasuredDimension(0, 0);
    }

    public final void releaseView() {
        CachedDiv2View cachedDiv2View = this.cachedView;
        if (cachedDiv2View == null) {
            return;
        }
        Div2View div2View = cachedDiv2View.view;
        this.cachedView = null;
        // removeViewAt(0) assumes the cached view is child 0, the only child this wrapper measures
        // and lays out.
        removeViewAt(0);
        div2View.setActionHandler(null);
        Div2ViewCache cache = this.cache;
        String type = cachedDiv2View.type;
        HashMap cache2 = cache.cache;
        if (!cache.lruOrder.contains(type)) {
            div2View.setActionHandler(null);
            div2View.cleanup();
            return;
        }
        List list = (List) cache2.get(type);
        // A missing list counts as size 0. With maxViewCountBySize 3, a list of 2 takes the view
        // (making 3) while a list of 3 destroys it, and a limit of 0 destroys every view.
        if ((list != null ? list.size() : 0) >= cache.maxViewCountBySize) {
            div2View.setActionHandler(null);
            div2View.cleanup();
            return;
        }
        // releaseMedia runs only for views kept in the pool, while dropped views get cleanup
        // instead.
        div2View.releaseMedia();
        Object obj = cache2.get(type);
        if (obj == null) {
            obj = new LinkedList();
            cache2.put(type, obj);
        }
        ((LinkedList) obj).add(cachedDiv2View);
    }
}
