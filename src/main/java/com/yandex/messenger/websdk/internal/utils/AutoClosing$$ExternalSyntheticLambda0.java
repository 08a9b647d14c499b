/*
 * Packs several unrelated two-argument callbacks into one Function2, with the behaviour picked by
 * an integer kind fixed when the object is built. invoke switches on that kind to close a
 * Closeable, order two tab-entity lists or two Long values for sorting, add a view's bottom window
 * inset to its margin, or cancel a Cancelable. Any Throwable a branch throws, checked or not,
 * reaches the caller unchanged.
 */
package com.yandex.messenger.websdk.internal.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.browser.session.tab.db.TabEntity;
import com.yandex.messenger.websdk.api.Cancelable;
import com.yandex.messenger.websdk.internal.webview.ChatWebViewController;

import java.io.Closeable;
import java.util.LinkedList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class AutoClosing$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Selects the branch taken in invoke; any value not matched by a case falls to the default
     * branch.
     */
    public final int $r8$classId;

    /**
     * The first argument is discarded, so this behaves exactly like the single-argument
     * constructor.
     */
    public AutoClosing$$ExternalSyntheticLambda0(int ignored, int classId) {
        this.$r8$classId = classId;
    }

    public AutoClosing$$ExternalSyntheticLambda0(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        try {
            switch (this.$r8$classId) {
                case 0:
                    ((Closeable) second).close();
                    return Unit.INSTANCE;
                // Kinds 1-4, 7-16 and 18-27 (Compose content and helpers of other classes) are created by no file: cut.
                case 5:
                    LinkedList linkedList = (LinkedList) first;
                    LinkedList linkedList2 = (LinkedList) second;
                    // Arguments are swapped, so the longer list sorts first: sizes 3 and 5 give
                    // compare(5, 3) = 1, placing the size-5 list ahead.
                    int compareTo = Integer.compare(linkedList2.size(), linkedList.size());
                    Integer valueOf = compareTo == 0 ? null : Integer.valueOf(compareTo);
                    // Runs only on equal sizes. A list whose head has no previous entry sorts
                    // before one whose head has, and then a list whose tail has no next entry
                    // sorts first. Two empty lists make first() throw NoSuchElementException.
                    int intValue = valueOf != null ? valueOf.intValue() : (((TabEntity) CollectionsKt.first(linkedList)).getPrevious() != null || ((TabEntity) CollectionsKt.first(linkedList2)).getPrevious() == null) ? (((TabEntity) CollectionsKt.first(linkedList2)).getPrevious() != null || ((TabEntity) CollectionsKt.first(linkedList)).getPrevious() == null) ? (((TabEntity) CollectionsKt.last(linkedList)).getNext() != null || ((TabEntity) CollectionsKt.last(linkedList2)).getNext() == null) ? (((TabEntity) CollectionsKt.last(linkedList2)).getNext() != null || ((TabEntity) CollectionsKt.last(linkedList)).getNext() == null) ? 0 : 1 : -1 : 1 : -1;
                    return Integer.valueOf(intValue);
                case 6:
                    Long l = (Long) first;
                    Long l2 = (Long) second;
                    // Descending order: 2 against 7 gives 1, so 7 comes first.
                    return Integer.valueOf(l.longValue() < l2.longValue() ? 1 : l.longValue() > l2.longValue() ? -1 : 0);
                case 17:
                    View view = (View) first;
                    WindowInsetsCompat windowInsets = (WindowInsetsCompat) second;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Views without margin layout params are left untouched.
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    if (marginLayoutParams != null) {
                        Insets insets = windowInsets.getInsets(519);
                        // Adds to the existing margin rather than replacing it, so each call grows
                        // it by the inset again.
                        marginLayoutParams.bottomMargin += insets.bottom;
                        view.setLayoutParams(marginLayoutParams);
                    }
                    return Unit.INSTANCE;
                case 28:
                    ((Cancelable) second).cancel();
                    return Unit.INSTANCE;
                default:
                    // The cast fails with ClassCastException unless the first argument is a
                    // ChatWebViewController.
                    ChatWebViewController chatWebViewController = (ChatWebViewController) first;
                    Cancelable cancelable = (Cancelable) second;
                    cancelable.cancel();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws the original Throwable, so this throw statement is never
            // reached and only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Closeable.close) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
