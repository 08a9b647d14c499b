package com.yandex.browser.omnibar.bars.address;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ThrottledValueTest {
    private int changes;
    private final ThrottledValue value = new ThrottledValue("0", 100, () -> changes++);

    @Test
    public void setAppliesOnlyTheLatestValueAtTheNextSlot() {
        value.set("a");
        value.set("b");
        assertEquals("0", value.mValue);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("b", value.mValue);
        assertEquals(1, changes);
    }

    @Test
    public void setImmediatelyAppliesAtOnceAndDropsTheWaitingValue() {
        value.set("a");
        value.setImmediately("b");
        assertEquals("b", value.mValue);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("b", value.mValue);
        assertEquals(1, changes);
    }
}
