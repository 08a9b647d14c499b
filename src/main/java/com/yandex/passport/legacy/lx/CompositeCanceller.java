package com.yandex.passport.legacy.lx;

import java.util.ArrayList;
import java.util.List;

/** Collects the cancellers of started tasks, so that all of them are cancelled at once. */
public final class CompositeCanceller {
    public final List<TaskCanceller> cancellers = new ArrayList<>();

    /** Cancels every collected task and forgets them. */
    public void clear() {
        for (TaskCanceller canceller : cancellers) {
            canceller.cancel();
        }
        cancellers.clear();
    }
}
