package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InformerLinesPreviewSettingsTest {

    private static InformerLinesPreviewSettings settings() {
        ArrayList<List<WidgetElement>> lines = new ArrayList<>();
        lines.add(new ArrayList<>());
        lines.add(new ArrayList<>());
        return new InformerLinesPreviewSettings(lines, 2, 2, 30, true, false, true, true, null, 5);
    }

    @Test
    public void changedSettingsAreListedInFixedOrder() {
        InformerLinesPreviewSettings settings = settings();
        settings.mIsSearchLineEnabled = false;
        settings.mTransparency = 40;
        Collections.swap(settings.mItems, 0, 1);

        assertEquals(Arrays.asList("LINES", "TRANSPARENCY", "SEARCHLINE"), settings.getChangedPrefs().first);
    }
}
