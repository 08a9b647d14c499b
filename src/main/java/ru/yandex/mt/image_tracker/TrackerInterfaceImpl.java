/*
 * Drives NativeTrackerInterface one call at a time and reports progress. getHomography and
 * setAnchor are synchronized, and they pin the image with use() and release() around the native
 * call and the listener callback. Both move an integer state that starts at 1: it is 3 while a
 * frame is processed and 4 while an anchor is extracted. It then becomes 2 on success, or 1 after
 * a failed anchor or a reset, and each real change fires onStateUpdated.
 */
package ru.yandex.mt.image_tracker;

import java.util.concurrent.atomic.AtomicInteger;

import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.core.Listenable;
import ru.yandex.mt.core.Resetable;

public final class TrackerInterfaceImpl implements Listenable, Resetable {

    public final NativeTrackerInterface tracker;

    /**
     * Read once into a local in each method, so a concurrent change cannot make it null between
     * the check and the call.
     */
    public volatile BaseListenerHost listener;

    @Override
    public final void setListener(Object listener) {
        // Always fails with a NullPointerException
        throw null;
    }

    public final AtomicInteger state;

    public TrackerInterfaceImpl(NativeTrackerInterface tracker) {
        super();

        this.tracker = tracker;
        state = new AtomicInteger(1);
    }

    /**
     * getAndSet swaps the value atomically, and onStateUpdated fires only when the value actually
     * changes, so two calls with 2 in a row notify once.
     */
    public final void updateState(int newState) {
        int oldState = state.getAndSet(newState);
        if (oldState != newState) {
            TrackerListener listener = (TrackerListener) this.listener;
            if (listener != null) {
                listener.onStateUpdated();
            }
        }
    }

    public final synchronized void getHomography(TrackerImage image, boolean useTrackedPoints) {
        image.use();

        // Processing frame
        updateState(3);

        // Do job
        HomographyMatrix homographyMatrix = useTrackedPoints
            ? tracker.getHomographyWithPoints(image)
            : tracker.getHomography(image);

        // Ready
        updateState(2);

        TrackerListener listener = (TrackerListener) this.listener;
        if (listener != null) {
            listener.onHomographyMatrixUpdated(image, homographyMatrix);
        }

        image.release();
    }

    public final synchronized void setAnchor(int x, int y, int width, int height, int rotation, HomographyMatrix lastHomographyMatrix, TrackerImage image) {
        image.use();

        // Extracting anchor
        updateState(4);

        // Update anchor
        boolean usePending;
        boolean success;
        // A previous homography selects the pending path; isPending tells the listener which path
        // was taken.
        if (lastHomographyMatrix != null) {
            success = tracker.setPendingAnchor(x, y, width, height, rotation, lastHomographyMatrix, image);
            usePending = true;
        } else {
            success = tracker.setAnchor(image, x, y, width, height, rotation);
            usePending = false;
        }

        if (success) {
            updateState(2);

            TrackerListener listener = (TrackerListener) this.listener;
            if (listener != null) {
                listener.onAnchorUpdated(image, usePending);
            }
        } else {
            updateState(1);

            TrackerListener listener = (TrackerListener) this.listener;
            if (listener != null) {
                listener.onAnchorFailed();
            }
        }

        image.release();
    }
    @Override
    public final synchronized void reset() {
        updateState(1);
    }
}
