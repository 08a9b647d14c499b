package com.yandex.pulse.histogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SampleMapIteratorTest {

    @Test
    public void walksNonEmptyValuesInOrder() {
        SparseIntArray counts = new SparseIntArray();
        counts.put(3, 0);
        counts.put(40, 2);
        counts.put(7, 5);
        counts.put(90, 0);

        SampleMapIterator it = new SampleMapIterator(counts);
        StringBuilder walked = new StringBuilder();
        for (; !it.done(); it.next()) {
            walked.append(it.getSample()).append('-').append(it.getMax()).append('x').append(it.getCount()).append(' ');
        }
        assertEquals("7-8x5 40-41x2 ", walked.toString());
        assertTrue(new SampleMapIterator(new SparseIntArray()).done());
    }
}
