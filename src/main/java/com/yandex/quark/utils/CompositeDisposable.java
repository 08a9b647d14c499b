/*
 * Collects disposables and disposes them all at once in insertion order, then empties the list.
 * One lock serializes adding and disposing.
 */
package com.yandex.quark.utils;

import java.util.ArrayList;

public final class CompositeDisposable implements Disposable {
   public final ArrayList disposables = new ArrayList();
   public final Object lock = new Object();

   public final void add(Disposable disposable) {
      synchronized (this.lock) {
         this.disposables.add(disposable);
      }
   }

   @Override
   public final void dispose() {
      synchronized (this.lock) {
         int size = this.disposables.size();
         for (int i = 0; i < size; i++) {
            ((Disposable) this.disposables.get(i)).dispose();
         }

         // Clearing stops a later dispose from repeating the same calls and lets the composite
         // collect new items.
         this.disposables.clear();
      }
   }
}
