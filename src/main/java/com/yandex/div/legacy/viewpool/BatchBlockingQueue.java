/*
 * Wraps a caller-supplied PriorityQueue as an unbounded BlockingQueue whose every operation runs
 * under one ReentrantLock. Producers call offer, add or put, which insert and signal the notEmpty
 * condition. Consumers call take, which waits on that condition until an element exists, or the
 * timed poll, which waits at most the given time and may then return null. Elements leave in the
 * queue's own priority order, not insertion order. Bulk draining, iteration and spliterators throw
 * UnsupportedOperationException, and $r8$classId only picks between switch branches that do the
 * same work.
 */
package com.yandex.div.legacy.viewpool;

import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class BatchBlockingQueue extends AbstractQueue implements BlockingQueue {
    /**
     * Stored by reference exactly as passed to the constructor, and PriorityQueue is not
     * thread-safe, so every access to it belongs under lock.
     */
    public final PriorityQueue queue;
    public final ReentrantLock lock;
    /**
     * Created from lock, so awaiting or signalling it requires holding lock; each offer signals it
     * once.
     */
    public final Condition notEmpty;
    /**
     * Set once by the constructor; in every method, case 0 and the default branch run identical
     * code.
     */
    public final int $r8$classId;

    @Override
    public final boolean add(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                offer(obj);
                break;
            default:
                offer(obj);
                break;
        }
        return true;
    }

    @Override
    public final int drainTo(Collection collection) {
        switch (this.$r8$classId) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.$r8$classId) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean offer(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Insert and signal both happen while holding the lock; the signal wakes one
                // waiting taker, which rechecks emptiness after it reacquires the lock.
                ReentrantLock reentrantLock = this.lock;
                reentrantLock.lock();
                try {
                    this.queue.offer(obj);
                    this.notEmpty.signal();
                    // Unlocked here on success and in the catch on failure, so an exception from
                    // PriorityQueue.offer, such as for a null or incomparable element, still
                    // releases the lock.
                    reentrantLock.unlock();
                    break;
                } catch (Throwable th) {
                    reentrantLock.unlock();
                    throw th;
                }
            default:
                ReentrantLock reentrantLock2 = this.lock;
                reentrantLock2.lock();
                try {
                    this.queue.offer(obj);
                    this.notEmpty.signal();
                    reentrantLock2.unlock();
                    break;
                } catch (Throwable th2) {
                    reentrantLock2.unlock();
                    throw th2;
                }
        }
        return true;
    }

    @Override
    public final int remainingCapacity() {
        switch (this.$r8$classId) {
            case 0:
                return Integer.MAX_VALUE;
            default:
                return Integer.MAX_VALUE;
        }
    }

    @Override
    public final Object take() throws InterruptedException {
        switch (this.$r8$classId) {
            case 0:
                PriorityQueue priorityQueue = this.queue;
                ReentrantLock reentrantLock = this.lock;
                // lockInterruptibly lets an interrupt end even the wait for the lock with
                // InterruptedException.
                reentrantLock.lockInterruptibly();
                try {
                    // A loop rather than an if, because await can return on a spurious wakeup or
                    // after another consumer already took the element.
                    while (priorityQueue.isEmpty()) {
                        this.notEmpty.await();
                    }
                    return priorityQueue.poll();
                } finally {
                    reentrantLock.unlock();
                }
            default:
                PriorityQueue priorityQueue2 = this.queue;
                ReentrantLock reentrantLock2 = this.lock;
                reentrantLock2.lockInterruptibly();
                try {
                    while (priorityQueue2.isEmpty()) {
                        this.notEmpty.await();
                    }
                    return priorityQueue2.poll();
                } finally {
                    reentrantLock2.unlock();
                }
        }
    }

    @Override
    public final Object poll() {
        switch (this.$r8$classId) {
            case 0:
                ReentrantLock reentrantLock = this.lock;
                reentrantLock.lock();
                try {
                    return this.queue.poll();
                } finally {
                    reentrantLock.unlock();
                }
            default:
                ReentrantLock reentrantLock2 = this.lock;
                reentrantLock2.lock();
                try {
                    return this.queue.poll();
                } finally {
                    reentrantLock2.unlock();
                }
        }
    }

    @Override
    public final Object peek() {
        switch (this.$r8$classId) {
            case 0:
                ReentrantLock reentrantLock = this.lock;
                reentrantLock.lock();
                try {
                    return this.queue.peek();
                } finally {
                    reentrantLock.unlock();
                }
            default:
                ReentrantLock reentrantLock2 = this.lock;
                reentrantLock2.lock();
                try {
                    return this.queue.peek();
                } finally {
                    reentrantLock2.unlock();
                }
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ReentrantLock reentrantLock = this.lock;
                reentrantLock.lock();
                try {
                    return this.queue.remove(obj);
                } finally {
                    reentrantLock.unlock();
                }
            default:
                ReentrantLock reentrantLock2 = this.lock;
                reentrantLock2.lock();
                try {
                    return this.queue.remove(obj);
                } finally {
                    reentrantLock2.unlock();
                }
        }
    }

    @Override
    public final void put(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                offer(obj);
                return;
            default:
                offer(obj);
                return;
        }
    }

    @Override
    public final int size() {
        switch (this.$r8$classId) {
            case 0:
                ReentrantLock reentrantLock = this.lock;
                reentrantLock.lock();
                try {
                    return this.queue.size();
                } finally {
                    reentrantLock.unlock();
                }
            default:
                ReentrantLock reentrantLock2 = this.lock;
                reentrantLock2.lock();
                try {
                    return this.queue.size();
                } finally {
                    reentrantLock2.unlock();
                }
        }
    }

    @Override
    public final int drainTo(Collection collection, int i) {
        switch (this.$r8$classId) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Spliterator spliterator() {
        switch (this.$r8$classId) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean offer(Object obj, long j, TimeUnit timeUnit) {
        switch (this.$r8$classId) {
            case 0:
                offer(obj);
                break;
            default:
                offer(obj);
                break;
        }
        return true;
    }

    /**
     * Both branches store the given queue and create a fresh non-fair lock with its notEmpty
     * condition; i is kept only as $r8$classId.
     */
    public BatchBlockingQueue(PriorityQueue priorityQueue, int i) {
        super();
        this.$r8$classId = i;
        switch (i) {
            case 1:
                this.queue = priorityQueue;
                this.lock = new ReentrantLock();
                this.notEmpty = this.lock.newCondition();
                return;
            default:
                this.queue = priorityQueue;
                this.lock = new ReentrantLock();
                this.notEmpty = this.lock.newCondition();
                return;
        }
    }

    @Override
    public final Object poll(long j, TimeUnit timeUnit) throws InterruptedException {
        switch (this.$r8$classId) {
            case 0:
                PriorityQueue priorityQueue = this.queue;
                ReentrantLock reentrantLock = this.lock;
                reentrantLock.lockInterruptibly();
                try {
                    // Converted once to nanoseconds; for example, poll(50, MILLISECONDS) starts
                    // with 50,000,000, and each awaitNanos returns the time that remains.
                    long nanos = timeUnit.toNanos(j);
                    // A zero or negative timeout skips waiting entirely.
                    while (priorityQueue.isEmpty() && nanos > 0) {
                        nanos = this.notEmpty.awaitNanos(nanos);
                    }
                    // Null if time ran out with the queue still empty.
                    return priorityQueue.poll();
                } finally {
                    reentrantLock.unlock();
                }
            default:
                PriorityQueue priorityQueue2 = this.queue;
                ReentrantLock reentrantLock2 = this.lock;
                reentrantLock2.lockInterruptibly();
                try {
                    long nanos2 = timeUnit.toNanos(j);
                    while (priorityQueue2.isEmpty() && nanos2 > 0) {
                        nanos2 = this.notEmpty.awaitNanos(nanos2);
                    }
                    return priorityQueue2.poll();
                } finally {
                    reentrantLock2.unlock();
                }
        }
    }
}
