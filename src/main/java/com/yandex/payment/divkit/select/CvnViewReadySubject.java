package com.yandex.payment.divkit.select;

import kotlin.jvm.functions.Function1;

public final class CvnViewReadySubject {
    /**
     * Starts as null by default; nothing in this class assigns it.
     */
    public Function1 readyListener;
}
