/*
 * Holds the process-wide SearchLibImpl, and impl() returns it or throws when it was never set.
 */
package ru.yandex.searchlib;

import java.util.concurrent.CountDownLatch;

public abstract class SearchLibCommon {
   public static final CountDownLatch INIT_LATCH = new CountDownLatch(1);
   public static final Object INIT_LOCK = new Object();
   public static final CountDownLatch INITIALIZER_LATCH = new CountDownLatch(1);
   public static SearchLibImpl sSearchLib;

   public static SearchLibImpl impl() {
      if (sSearchLib == null) {
         // While the instance is unset, entering and leaving INIT_LOCK's monitor waits for any
         // thread holding that lock, so a value set inside it is visible when sSearchLib is read
         // again.
         synchronized(INIT_LOCK){}
      }

      SearchLibImpl searchLib = sSearchLib;
      if (searchLib != null) {
         return searchLib;
      } else {
         throw new IllegalStateException("Not initialized, call SearchLib.init() in Application.onCreate");
      }
   }
}
