package com.yandex.browser.base.utils.executors;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ThrottledExecutorTest {

    private final List<String> ran = new ArrayList<>();

    private Runnable task(String name) {
        return () -> ran.add(name);
    }

    @Test
    public void theFirstPostOfABurstRunsAtOnceAndOnlyTheLatestOfTheRestWhenTheIntervalEnds() {
        ThrottledExecutor executor = new ThrottledExecutor(100, true);
        executor.post(task("a"));
        executor.post(task("b"));
        executor.post(task("c"));
        ShadowLooper.idleMainLooper(99, TimeUnit.MILLISECONDS);
        assertEquals(List.of("a"), ran);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("a", "c"), ran);
        executor.post(task("d"));
        assertEquals(List.of("a", "c", "d"), ran);

        ThrottledExecutor waiting = new ThrottledExecutor(100, false);
        waiting.post(task("e"));
        assertEquals(3, ran.size());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of("a", "c", "d", "e"), ran);
    }

    @Test
    public void cancelDropsTheWaitingTaskAndLetsTheNextPostRunAtOnce() {
        ThrottledExecutor executor = new ThrottledExecutor(100, true);
        executor.post(task("a"));
        executor.post(task("b"));
        executor.cancel();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(List.of("a"), ran);
        executor.post(task("c"));
        assertEquals(List.of("a", "c"), ran);
    }
}
