/*
 * Holds two stall durations and, when built with both, renders them in toString as offline
 * timings; the no-argument constructor leaves them unset and falls back to Object's default text.
 */
package ru.yandex.video.player.impl.tracking;

public final class ExtraStalledInfoProviderImpl {

    // Selects which merged behaviour toString() uses
    public final int classId;

    /**
     * Boxed and may be null, in which case toString prints "null" for offlineDetectionTime.
     */
    public Long externalStalledDuration;

    public long extraInternalStalledDuration;

    public ExtraStalledInfoProviderImpl() {
        this.classId = 0;
    }

    public ExtraStalledInfoProviderImpl(long extraInternalStalledDuration, Long externalStalledDuration) {
        this.classId = 1;
        this.externalStalledDuration = externalStalledDuration;
        this.extraInternalStalledDuration = extraInternalStalledDuration;
    }

    @Override
    public String toString() {
        // classId is 0 from the no-argument constructor and 1 from the two-value one.
        switch (this.classId) {
            case 1:
                return "OfflineTimings{offlineDetectionTime=" + externalStalledDuration + ", offlineTotalTime="
                        + extraInternalStalledDuration + "}";
            default:
                return super.toString();
        }
    }
}
