package jason.statham.core;

import java.util.Arrays;

/**
 * A list that is cleared by setting {@code size} to 0: old entries stay in {@code container}
 * until they are overwritten, so it is reused without new allocations.
 */
public final class DirtyList<T> {
    public Object[] container = new Object[8];
    public int size;

    public void add(T value) {
        if (size == container.length) {
            container = Arrays.copyOf(container, size * 2);
        }
        container[size++] = value;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        return (T) container[index];
    }

    public void clear() {
        size = 0;
    }
}
