/*
 * Lets callers switch horizontal and vertical scrolling on or off separately.
 */
package just.adapter.scroll;

public interface ScrollControlLayoutManager {
    void setHorizontalScrollEnabled(boolean enabled);

    void setVerticalScrollEnabled(boolean enabled);
}
