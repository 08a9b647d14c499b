/*
 * Recycles equal-length byte arrays through a synchronized stack of up to five, allocating a new
 * array when none is stored.
 */
package ru.yandex.mt.core;

public final class FixedSizeByteBufferPool {
    private static final int CAPACITY = 5;

    public final int itemSize;
    public final byte[][] pool = new byte[CAPACITY][];

    public int size = 0;

    public FixedSizeByteBufferPool(int itemSize) {
        this.itemSize = itemSize;

        for (int i = 0; i < CAPACITY; i++) {
            pool[i] = new byte[0];
        }
    }

    public final synchronized byte[] nextBuffer() {
        // After two releases size is 2, so this returns pool[1].
        return size > 0 ? pool[--size] : new byte[itemSize];
    }

    public final synchronized void releaseBuffer(byte[] buffer) {
        // Arrays of another length, and releases into a full pool, are dropped.
        if (buffer.length != itemSize) {
            return;
        }

        if (size < CAPACITY) {
            pool[size++] = buffer;
        }
    }
}
