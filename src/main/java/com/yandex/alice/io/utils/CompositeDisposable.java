/*
 * Groups Disposable objects so that one close call closes them all. Callers add entries to the
 * public list, and close closes each entry in insertion order and then empties the list.
 */
package com.yandex.alice.io.utils;

import com.yandex.alicekit.core.Disposable;

import java.util.ArrayList;

public final class CompositeDisposable implements Disposable {

    public final ArrayList<Disposable> disposables = new ArrayList<>();

    @Override
    public final void close() {
        try {
            ArrayList<Disposable> disposables = this.disposables;
            // The size is read once, so entries added while closing are not closed, but clear
            // still removes them.
            int size = disposables.size();
            for (int i = 0; i < size; i++) {
                disposables.get(i).close();
            }
            // This line runs only if every close succeeded; after a failure the list keeps all its
            // entries, and a later close starts again from the first one.
            disposables.clear();
        } catch (Throwable throwable) {
            // The original throwable, checked or not, propagates unchanged; the throw only tells
            // the compiler this path ends.
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
