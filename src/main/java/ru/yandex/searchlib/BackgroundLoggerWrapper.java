/*
 * Buffers background log entries until a logger takes over, then hands one entry to it and shuts
 * itself off. logStart queues an entry in mPendingLog while that list is non-null. Entries come
 * from a pool of up to 20 reusable objects, or are created when the pool is empty. Once the
 * pending list is null and mLoggerRef holds a logger, the entry goes to the logger and mPool is
 * set to null, after which every call returns at once. All changes happen under mLock, and the
 * volatile fields allow the quick check without the lock.
 */
package ru.yandex.searchlib;

import androidx.core.util.Pools;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

import ru.yandex.searchplugin.SearchLibInitRunnable$SearchlibBackgroundLogger;

public final class BackgroundLoggerWrapper {
   public final Object mLock = new Object();
   public volatile LinkedList mPendingLog = new LinkedList();
   public volatile Pools.SimplePool mPool = new Pools.SimplePool(20);
   public final AtomicReference mLoggerRef = new AtomicReference((Object)null);

   public final void logStart(String entryName, String method, String action) {
      // This unlocked check lets calls return cheaply after shutdown. It is repeated under the
      // lock because another thread may have cleared mPool in between.
      if (this.mPool != null) {
         synchronized (this.mLock) {
            if (this.mPool == null) {
               return;
            }
            // Entries are queued while the pending log is still present.
            if (this.mPendingLog != null) {
               LinkedList pendingLog = this.mPendingLog;
               BackgroundLogger$BackgroundEntry entry = (BackgroundLogger$BackgroundEntry) this.mPool.acquire();
               if (entry == null) {
                  entry = new BackgroundLogger$BackgroundEntry();
               }
               entry.Entry = entryName;
               entry.Method = method;
               entry.Action = action;
               pendingLog.add(entry);
               return;
            }
         }

         SearchLibInitRunnable$SearchlibBackgroundLogger logger = (SearchLibInitRunnable$SearchlibBackgroundLogger) this.mLoggerRef.get();
         // With no logger and no pending list, the entry is dropped.
         if (logger != null) {
            synchronized (this.mLock) {
               if (this.mPool != null) {
                  BackgroundLogger$BackgroundEntry entry = (BackgroundLogger$BackgroundEntry) this.mPool.acquire();
                  if (entry == null) {
                     entry = new BackgroundLogger$BackgroundEntry();
                  }
                  entry.Entry = entryName;
                  entry.Method = method;
                  entry.Action = action;
                  logger.logStart(entry);
                  // Dropping the pool makes this the last entry ever forwarded, since every later
                  // call fails the mPool check.
                  this.mPool = null;
               }
            }
         }
      }
   }
}
