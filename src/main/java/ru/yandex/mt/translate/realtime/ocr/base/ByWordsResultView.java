package ru.yandex.mt.translate.realtime.ocr.base;

import ru.yandex.mt.core.Listenable;
import ru.yandex.mt.image_tracker.TrackerResultView;

/**
 * Adds no members of its own. It only combines TrackerResultView with a Listenable that takes a
 * WordSelectedListener.
 */
public interface ByWordsResultView extends TrackerResultView, Listenable<WordSelectedListener> {


}
