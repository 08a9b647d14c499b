package jason.statham.core;

import java.util.Arrays;

/**
 * A growable run of characters that the script reader fills one character at a time. Equal to
 * another buffer with the same characters.
 */
public final class CharBuffer {
    public char[] array = new char[32];
    public int capacity = 32;
    public int size;
    public int hash;

    public void append(char c) {
        if (size == capacity) {
            capacity *= 2;
            array = Arrays.copyOf(array, capacity);
        }
        array[size++] = c;
        hash = 0;
    }

    /** The character at {@code index}, or '\0' past the end. */
    public char opt(int index) {
        return index >= 0 && index < size ? array[index] : '\0';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CharBuffer)) return false;
        CharBuffer other = (CharBuffer) o;
        return size == other.size && Arrays.equals(array, 0, size, other.array, 0, size);
    }

    @Override
    public int hashCode() {
        int h = hash;
        if (h == 0 && size > 0) {
            for (int i = 0; i < size; i++) {
                h = 31 * h + array[i];
            }
            hash = h;
        }
        return h;
    }

    @Override
    public String toString() {
        return new String(array, 0, size);
    }
}
