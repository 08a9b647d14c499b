package jason.statham.core;

import java.util.Arrays;

/**
 * A stack that is cleared by setting {@code size} to 0, reusing its array.
 */
public final class DirtyStack {
    public Object[] container;
    public int size;
    /**
     * Used as a listener list ({@code ListenerList$1}, CacheRequestsQueue): the count of entries in
     * {@link #container}, while {@link #size} counts the passes running over it.
     */
    public int capacity;

    public DirtyStack() {
        this(8);
    }

    public DirtyStack(int initialCapacity) {
        container = new Object[Math.max(1, initialCapacity)];
    }

    public void push(Object value) {
        if (size == container.length) {
            container = Arrays.copyOf(container, size * 2);
        }
        container[size++] = value;
    }

    public Object pop() {
        if (size == 0) throw new IllegalStateException("Stack is empty");
        Object value = container[--size];
        container[size] = null;
        return value;
    }

    public Object peek() {
        if (size == 0) throw new IllegalStateException("Stack is empty");
        return container[size - 1];
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
