package ru.yandex.mt.translate.dialog.mode.langs;

import static org.junit.Assert.assertEquals;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.yandex.mt.strings.LangUtils;
import ru.yandex.mt.translate.lang.chooser.LangChooserItem;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class DialogLangChooserRepositoryTest {

    private static List<String> codes(List<LangChooserItem> items) {
        List<String> codes = new ArrayList<>();
        for (LangChooserItem item : items) {
            codes.add(item.langCode);
        }
        return codes;
    }

    @Test
    public void theTranslatorOffersTheLanguagesOfItsArrayInOrder() {
        DialogLangChooserRepository repository = new DialogLangChooserRepository(
                RuntimeEnvironment.getApplication(), R.array.mt_yandex_text_translator_langs);

        ArrayList<LangChooserItem> items = repository.getLangItems();
        assertEquals(List.of("en", "ru"), codes(items));
        assertEquals(LangUtils.getLangTitle("ru"), items.get(1).lang);

        // A caller that filters its list leaves the next caller's list whole.
        items.clear();
        assertEquals(List.of("en", "ru"), codes(repository.getLangItems()));
    }
}
