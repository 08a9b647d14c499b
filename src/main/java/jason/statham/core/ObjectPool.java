package jason.statham.core;

import java.util.ArrayDeque;

/**
 * Keeps up to {@code capacity} spare instances for reuse. {@link #make} creates a new one when
 * none is spare; {@link #reset} clears one as it comes back.
 */
public abstract class ObjectPool {
    public final int capacity;
    private final ArrayDeque<Object> spare = new ArrayDeque<>();

    protected ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    public abstract Object make();

    public abstract void reset(Object instance);

    public Object acquire() {
        Object instance = spare.poll();
        return instance != null ? instance : make();
    }

    /** Clears the instance and keeps it, unless the pool is already full. */
    public void recycle(Object instance) {
        reset(instance);
        if (spare.size() < capacity) {
            spare.push(instance);
        }
    }
}
