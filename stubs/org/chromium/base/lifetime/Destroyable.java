// Stand-in for the browser engine's Destroyable (its native library is not available).
package org.chromium.base.lifetime;

public interface Destroyable {
    public default Object getViewType() {
        return null;
    }

    public default void destroy() {
    }

    public default int getItemCount() {
        return 0;
    }

    public default long getItemId(int p0) {
        return 0L;
    }

    public default int getItemViewType(int p0) {
        return 0;
    }

    public default Object onCreateViewHolder(android.view.ViewGroup p0, int p1) {
        return null;
    }
}
