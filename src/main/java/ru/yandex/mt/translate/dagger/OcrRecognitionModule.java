/*
 * Holds shared static state. This is a nullable data store and six factory instances that differ
 * only in their int constructor argument.
 */
package ru.yandex.mt.translate.dagger;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.yandex.smartcam.screen.menu.MenuIsNewEvaluatorV2_Factory;

public abstract class OcrRecognitionModule {
    /**
     * A mutable static field with no initializer, so it is null until something assigns it.
     */
    public static DataStore<Preferences> feedbackPromoDataStore;
    /**
     * The six instances get consecutive arguments, 11 through 16, one each.
     */
    public static final MenuIsNewEvaluatorV2_Factory INSTANCE = new MenuIsNewEvaluatorV2_Factory(11);
    public static final MenuIsNewEvaluatorV2_Factory EXAMPLES_TRANSLATION_SOURCE = new MenuIsNewEvaluatorV2_Factory(12);
    public static final MenuIsNewEvaluatorV2_Factory EXAMPLES_MAPPER = new MenuIsNewEvaluatorV2_Factory(13);
    public static final MenuIsNewEvaluatorV2_Factory EXAMPLES_TAB_SOURCE = new MenuIsNewEvaluatorV2_Factory(14);
    public static final MenuIsNewEvaluatorV2_Factory WORD_EXAMPLES_DATA_FACTORY = new MenuIsNewEvaluatorV2_Factory(15);
    public static final MenuIsNewEvaluatorV2_Factory WORD_INFLECTION_STATE_DELEGATE = new MenuIsNewEvaluatorV2_Factory(16);
}
