package ru.yandex.searchlib.widget.ext.preferences.informersorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.yandex.searchlib.widget.ext.elements.CompositeWidgetElement;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InformersOrderPreviewSettingsTest {

    private static InformersOrderPreviewSettings settings(int activeCount) {
        ArrayList<Object> items = new ArrayList<>();
        for (String id : new String[] {"weather", "traffic", "rates"}) {
            items.add(new CompositeWidgetElement(id, id, new ArrayList(), 0));
        }
        return new InformersOrderPreviewSettings(items, 2, activeCount, 3, 50, false, false, true, true);
    }

    @Test
    public void reorderedActiveItemsReportTheLine() {
        InformersOrderPreviewSettings settings = settings(2);
        Collections.swap(settings.mItems, 0, 1);

        Pair changed = settings.getChangedPrefs();
        assertEquals(Arrays.asList("ELEMENTS"), changed.first);
        assertEquals(2, ((Bundle) changed.second).getInt("elementsLineNumber"));
        assertEquals(Arrays.asList("traffic", "weather", "rates"), settings.getEnabledElementIds(null, 2));
        assertTrue(settings.getEnabledElementIds(null, 1).isEmpty());
    }

    @Test
    public void reorderBeyondActiveItemsIsNoChange() {
        InformersOrderPreviewSettings settings = settings(1);
        Collections.swap(settings.mItems, 1, 2);
        // Items are matched by id, so an equal element in place of the first is no change either.
        settings.mItems.set(0, new CompositeWidgetElement("weather", "", new ArrayList(), 0));

        Pair changed = settings.getChangedPrefs();
        assertTrue(((List) changed.first).isEmpty());
        assertNull(changed.second);
    }
}
