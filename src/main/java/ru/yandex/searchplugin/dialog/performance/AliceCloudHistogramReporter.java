package ru.yandex.searchplugin.dialog.performance;

/**
 * The Alice cloud's histogram reporter: the holder that a HistogramMetricsObserver of classId 1
 * reads its recorder from. The cloud component sets its fields before the observer joins the
 * startup monitor; d is the AliceLib configuration's histogram recorder.
 */
public final class AliceCloudHistogramReporter {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public HistogramMetricsObserver e;
    public AliceStartupMonitor f;
}
