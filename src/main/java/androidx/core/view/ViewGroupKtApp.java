package androidx.core.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * The app's build merged its own helpers into core-ktx's ViewGroupKt facade. This class stands in
 * that facade's place: core-ktx's members, written anew, then the app's.
 */
public final class ViewGroupKtApp {

    private ViewGroupKtApp() {}

    // ---- core-ktx's ViewGroup extensions ----

    public static View get(ViewGroup viewGroup, int index) {
        View child = viewGroup.getChildAt(index);
        if (child == null) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + viewGroup.getChildCount());
        }
        return child;
    }

    public static boolean contains(ViewGroup viewGroup, View view) {
        return viewGroup.indexOfChild(view) != -1;
    }

    public static void plusAssign(ViewGroup viewGroup, View view) {
        viewGroup.addView(view);
    }

    public static void minusAssign(ViewGroup viewGroup, View view) {
        viewGroup.removeView(view);
    }

    public static int getSize(ViewGroup viewGroup) {
        return viewGroup.getChildCount();
    }

    public static boolean isEmpty(ViewGroup viewGroup) {
        return viewGroup.getChildCount() == 0;
    }

    public static boolean isNotEmpty(ViewGroup viewGroup) {
        return viewGroup.getChildCount() != 0;
    }

    public static void forEach(ViewGroup viewGroup, Function1<? super View, Unit> action) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            action.invoke(viewGroup.getChildAt(i));
        }
    }

    public static void forEachIndexed(ViewGroup viewGroup, Function2<? super Integer, ? super View, Unit> action) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            action.invoke(i, viewGroup.getChildAt(i));
        }
    }

    public static IntRange getIndices(ViewGroup viewGroup) {
        return new IntRange(0, viewGroup.getChildCount() - 1);
    }

    public static Iterator<View> iterator(final ViewGroup viewGroup) {
        return new Iterator<View>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < viewGroup.getChildCount();
            }

            @Override
            public View next() {
                View child = viewGroup.getChildAt(index++);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                return child;
            }

            @Override
            public void remove() {
                viewGroup.removeViewAt(--index);
            }
        };
    }

    public static Sequence<View> getChildren(final ViewGroup viewGroup) {
        return () -> iterator(viewGroup);
    }

    /** Every view below the group, depth first, each before its own children. */
    public static Sequence<View> getDescendants(final ViewGroup viewGroup) {
        return () -> new Iterator<View>() {
            private final ArrayDeque<Iterator<View>> stack = new ArrayDeque<>();

            {
                stack.push(iterator(viewGroup));
            }

            @Override
            public boolean hasNext() {
                while (!stack.isEmpty() && !stack.peek().hasNext()) {
                    stack.pop();
                }
                return !stack.isEmpty();
            }

            @Override
            public View next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                View child = stack.peek().next();
                if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
                    stack.push(iterator((ViewGroup) child));
                }
                return child;
            }
        };
    }

    public static void setMargins(ViewGroup.MarginLayoutParams params, int size) {
        params.setMargins(size, size, size, size);
    }

    public static void updateMargins(ViewGroup.MarginLayoutParams params, int left, int top, int right, int bottom) {
        params.setMargins(left, top, right, bottom);
    }

    public static void updateMargins$default(ViewGroup.MarginLayoutParams params, int left, int top, int right,
            int bottom, int mask, Object unused) {
        updateMargins(params, (mask & 1) != 0 ? params.leftMargin : left, (mask & 2) != 0 ? params.topMargin : top,
                (mask & 4) != 0 ? params.rightMargin : right, (mask & 8) != 0 ? params.bottomMargin : bottom);
    }

    public static void updateMarginsRelative(ViewGroup.MarginLayoutParams params, int start, int top, int end, int bottom) {
        params.setMarginStart(start);
        params.topMargin = top;
        params.setMarginEnd(end);
        params.bottomMargin = bottom;
    }

    public static void updateMarginsRelative$default(ViewGroup.MarginLayoutParams params, int start, int top,
            int end, int bottom, int mask, Object unused) {
        updateMarginsRelative(params, (mask & 1) != 0 ? params.getMarginStart() : start,
                (mask & 2) != 0 ? params.topMargin : top, (mask & 4) != 0 ? params.getMarginEnd() : end,
                (mask & 8) != 0 ? params.bottomMargin : bottom);
    }

    // ---- The app's members ----

    /** {@code dp} density-independent pixels in this context's pixels. */
    public static float convertDpToPixels(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The toolbar colour the intent that started this context's activity asks for (a custom tab's
     * "android.support.customtabs.extra.TOOLBAR_COLOR"), or null when it names none.
     */
    public static Integer getToolbarColor(Context context) {
        while (!(context instanceof android.app.Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        android.content.Intent intent = context instanceof android.app.Activity ? ((android.app.Activity) context).getIntent() : null;
        if (intent == null) {
            return null;
        }
        try {
            if (!intent.hasExtra("android.support.customtabs.extra.TOOLBAR_COLOR")) {
                return null;
            }
            return intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The query the document state holds, or null when it holds none. */
    public static flex.core.query.DocumentQuery selectQuery(flex.engine.state.DocumentState state) {
        return state.getQuery();
    }

    /**
     * Parses a cookie header ("name=value; name2=value2") into {@code out}, keeping the pairs
     * whose name the filter accepts, in their order. A null header adds nothing.
     */
    public static void parseServerCookie(String cookies, Function1<? super String, Boolean> filter,
            java.util.Map<String, String> out) {
        if (cookies == null) {
            return;
        }
        for (String pair : cookies.split(";")) {
            int eq = pair.indexOf('=');
            String name = (eq < 0 ? pair : pair.substring(0, eq)).trim();
            if (name.isEmpty() || !filter.invoke(name)) {
                continue;
            }
            out.put(name, eq < 0 ? "" : pair.substring(eq + 1).trim());
        }
    }
}
