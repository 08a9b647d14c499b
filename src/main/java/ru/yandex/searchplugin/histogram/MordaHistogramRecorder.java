/*
 * Tags a histogram name as cold on its first use and hot afterwards.
 */
package ru.yandex.searchplugin.histogram;

import java.util.concurrent.CopyOnWriteArraySet;

import ru.yandex.searchplugin.morda.MordaHistogramRecorderDelegate;

public final class MordaHistogramRecorder {
    public final CopyOnWriteArraySet recordedHistograms;
    public final MordaHistogramRecorderDelegate recorderDelegate;

    public MordaHistogramRecorder(final MordaHistogramRecorderDelegate recorderDelegate) {
        this.recorderDelegate = recorderDelegate;
        this.recordedHistograms = new CopyOnWriteArraySet<>();
    }

    /**
     * For "Foo" the first call returns "Foo.Cold" and later calls return "Foo.Hot". The
     * copy-on-write set's add is atomic, so among concurrent first callers only one gets Cold.
     */
    public final String getFullHistogramName(final String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(".");
        boolean add = recordedHistograms.add(s);
        String s2 = "Hot";
        if (add) {
            s2 = "Cold";
        }
        sb.append(s2);
        return sb.toString();
    }
}
