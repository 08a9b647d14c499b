/*
 * Orders chooser items alphabetically by their localized language titles, using the given
 * Collator.
 */
package ru.yandex.mt.translate.lang.chooser;

import android.content.Context;

import androidx.annotation.NonNull;

import java.text.Collator;
import java.util.Comparator;

import ru.yandex.mt.file_repository.UnpackComponentsTask;
import ru.yandex.mt.text.StringUtils;

public final class LangChooserItemComparator implements Comparator<LangChooserItem> {

    @NonNull
    public final UnpackComponentsTask task;

    @NonNull
    public final Collator collator;


    public LangChooserItemComparator(@NonNull UnpackComponentsTask task, @NonNull Collator collator) {
        this.task = task;
        this.collator = collator;
    }


    @Override
    public int compare(LangChooserItem o1, LangChooserItem o2) {
        // The context used for string lookups is taken from the unpack task's
        // fileComponentMetaRepository field, so that field must hold a Context.
        Context context = (Context) task.fileComponentMetaRepository;

        String l1 = context.getString(o1.lang);
        String l2 = context.getString(o2.lang);

        // An empty title on either side makes the pair compare equal, so a stable sort leaves such
        // items in their incoming order relative to each other.
        if (StringUtils.isEmpty(l1) || StringUtils.isEmpty(l2)) {
            return 0;
        }

        return collator.compare(l1, l2);
    }

}
