/*
 * Builds an object only when get() is called, choosing between two recipes by classId. Value 0
 * turns an InsideContent and its selection controller into the LinkToTextCoordinator used by
 * InsideContent's long-tap callback. Any other value reads first as DataUsageStorage and second as
 * String and builds a MarkwonVisitorImpl. Every get() call constructs a new object.
 */
package com.yandex.browser.inside.content;

import com.google.common.base.Joiner;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.lib.sharing.linktotext.LinkToTextCoordinator;
import com.yandex.yatagan.Lazy;

import io.noties.markwon.MarkwonVisitorImpl;

import kotlin.collections.CollectionsKt;

import org.chromium.content.browser.selection.SelectionPopupControllerImpl;

import ru.yandex.searchplugin.ApplicationModule$$ExternalSyntheticLambda0;

// Shared lazy provider; classId selects which object is built from the two captured values.
public final class InsideContentLazy implements Lazy<Object> {
    public final int classId;
    public final Object first;
    public final Object second;

    public InsideContentLazy(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (classId) {
            case 0:
                // The casts assume the constructor arguments match classId; a mismatched pair
                // fails with ClassCastException here rather than at construction.
                InsideContent insideContent = (InsideContent) first;
                SelectionPopupControllerImpl heldObject = (SelectionPopupControllerImpl) second;
                return new LinkToTextCoordinator(
                        insideContent.mWebContents,
                        heldObject,
                        insideContent.mDependencies.clock,
                        insideContent.mDependencies.windowAndroid
                );

            default:
                // The cast requires dataUsageStorage.clock to be an
                // ApplicationModule$$ExternalSyntheticLambda0; id becomes the Joiner separator
                // argument with false as its second argument.
                DataUsageStorage dataUsageStorage = (DataUsageStorage) first;
                String id = (String) second;
                return
                        new MarkwonVisitorImpl(
                                new Joiner(id, false),
                                CollectionsKt.emptyList(),
                                (ApplicationModule$$ExternalSyntheticLambda0) dataUsageStorage.clock
                        );
        }
    }
}
