package ru.yandex.searchlib.widget.autoinstall;

/**
 * A backoff over fixed delays: one retry per delay, each after its delay in ms. For example
 * {250, 2000} checks again after 250 ms and then after 2 s, and then stops.
 */
public final class DelaysInstallCheckBackoff implements InstallationCheckBackoff {
    public final long[] mDelays;
    public int mIndex = -1;

    public DelaysInstallCheckBackoff(long[] delays) {
        mDelays = delays;
    }

    @Override
    public long nextDelay() {
        return mDelays[mIndex];
    }

    @Override
    public boolean needRetry() {
        if (mIndex + 1 < mDelays.length) {
            mIndex++;
            return true;
        }
        return false;
    }
}
