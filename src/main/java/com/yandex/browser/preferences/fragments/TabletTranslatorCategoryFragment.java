/*
 * Builds the translator settings screen for the fragment from a dependency-injection component
 * that it resolves lazily. On the first call, onCreatePreferences reads feature flags and picks a
 * set of switch behaviours: one is always present and the rest depend on flags. It orders them
 * into a list, wraps that list in a PreferenceScreenFactory and stores the factory on the
 * component. Later calls on the same component reuse the stored factory and only build the screen
 * again. The component is the shared state: it holds the cached flags, behaviours, preference
 * holders and the factory.
 */
package com.yandex.browser.preferences.fragments;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceFragmentCompat;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTranslatorCategoryComponentImpl;
import com.yandex.browser.preferences.PreferenceScreenFactory;
import com.yandex.browser.config.Features;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.common.AutoUpdatePreferenceController;
import com.yandex.browser.preferences.behavior.other.CachePagesPreferenceAppearance;
import com.yandex.browser.preferences.behavior.other.TabGroupNewCloudyPreferenceAppearance;
import com.yandex.browser.preferences.behavior.translator.OfferPageTranslationPreferenceController;
import com.yandex.browser.preferences.behavior.translator.ShowSubtitlesOnNonTranslatableVideoPreferenceAppearance;
import com.yandex.browser.preferences.behavior.translator.VideoTranslatePreferenceAppearance;
import com.yandex.browser.report.reporter.TranslatorSettingsReporter;
import com.yandex.experiments.StudyLazySupplier;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import ru.yandex.searchplugin.modernsettings.behaviors.alice.CheaperPreferenceController;

public class TabletTranslatorCategoryFragment extends PreferenceFragmentCompat {

    /**
     * Resolved only on the first get(); every later get() on this fragment returns that same
     * component, so everything cached on it lasts as long as the fragment instance.
     */
    public final LazyProvider mComponent =
            LazyProvider.lazy(new StudyLazySupplier(this, 6));

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The cast ties this fragment to the tablet translator subcomponent; a supplier that
        // returned any other component type would throw ClassCastException here.
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTranslatorCategoryComponentImpl component =
                (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTranslatorCategoryComponentImpl) mComponent.get();
        Optional optional;
        Optional optional2;
        Optional optional3;
        Optional optional4;
        Optional empty;
        // Parent components supply the activity (for Resources) and app-wide singletons such as
        // the preferences manager and the settings reporter.
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl appSettingsActivitySubcomponentImpl = component.mAppSettingsActivitySubcomponent;
        Yatagan$YazekaAppMainApplicationComponent yatagan$YazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        PreferenceScreenFactory createInstance = component.mPreferenceScreenFactoryInstance;
        // Null only on the first pass; afterwards the whole behaviour selection is skipped, so
        // flag changes made later do not alter an existing screen.
        if (createInstance == null) {
            // The manager comes from the fragment stored on the component, not from this, so the
            // component must have been built for this fragment.
            PreferenceManager fragmentPreferenceManager = component.mFragment.getPreferenceManager();
            // Cached feature flags: 0 = not yet read, 1 = enabled, 2 = disabled.
            if (component.mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == 0) {
                // Features is asked only while the byte is 0; once it holds 1 or 2 the result is
                // reused.
                component.mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled = Features.TRANSLATE_OMNIBOX_REDESIGN.isEnabled() ? (byte) 1 : (byte) 2;
            }
            // With the omnibox redesign enabled, the auto-translation row is left out (Empty);
            // with it disabled, the row is built once and cached on the component.
            if (component.mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == 1) {
                optional = Optional.Empty;
            } else {
                SwitchPreferenceBehaviour switchPreferenceBehaviour = component.mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance;
                if (switchPreferenceBehaviour == null) {
                    // The appearance and the controller get different holders: the appearance gets
                    // the offer-page-translation holder and the controller gets the
                    // enableAutotranslation holder.
                    switchPreferenceBehaviour = new SwitchPreferenceBehaviour(new TabGroupNewCloudyPreferenceAppearance(appSettingsActivitySubcomponentImpl.mActivity.getResources(), component.cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean(), 1), new OfferPageTranslationPreferenceController(component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(), yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager().enableAutotranslation, yatagan$YazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter(), 1));
                    component.mJavaxInjectNamedValueTRANSLATORAUTOTRANSLATIONPreferenceBehaviorInstance = switchPreferenceBehaviour;
                }
                optional = new Optional(switchPreferenceBehaviour);
            }
            // This row has no flag and no component cache, so it is always in the list and is
            // recreated each time a new factory is built.
            CachePagesPreferenceAppearance cachePagesPreferenceAppearance = new CachePagesPreferenceAppearance(appSettingsActivitySubcomponentImpl.mActivity.getResources(), 3);
            SwitchPreferenceBehaviour switchPreferenceBehaviour2 = new SwitchPreferenceBehaviour(cachePagesPreferenceAppearance, new OfferPageTranslationPreferenceController(component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(), component.cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean(), yatagan$YazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter(), 0));
            // Unlike the byte flags, the word-translation and subtitle flags are plain booleans
            // read straight from the component, and the video flag from the app component.
            if (component.mFeaturesWORD_TRANSLATION_isEnabled) {
                SwitchPreferenceBehaviour switchPreferenceBehaviour3 = component.mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance;
                if (switchPreferenceBehaviour3 == null) {
                    switchPreferenceBehaviour3 = new SwitchPreferenceBehaviour(new CachePagesPreferenceAppearance(appSettingsActivitySubcomponentImpl.mActivity.getResources(), 4), new CheaperPreferenceController(5, component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(), yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager().mWordTranslationEnabled));
                    component.mJavaxInjectNamedValueWORDTRANSLATIONPreferenceBehaviorInstance = switchPreferenceBehaviour3;
                }
                optional2 = new Optional(switchPreferenceBehaviour3);
            } else {
                optional2 = Optional.Empty;
            }
            if (yatagan$YazekaAppMainApplicationComponent.mFeaturesVIDEO_TRANSLATION_isEnabled) {
                SwitchPreferenceBehaviour switchPreferenceBehaviour4 = component.mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance;
                if (switchPreferenceBehaviour4 == null) {
                    VideoTranslatePreferenceAppearance videoTranslatePreferenceAppearance = new VideoTranslatePreferenceAppearance(appSettingsActivitySubcomponentImpl.mActivity.getResources());
                    Lifecycle cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle = component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
                    // The video-translation holder is cached on the component because the
                    // subtitles row below needs the same instance; whichever row is built first
                    // stores it.
                    PreferenceHolder preferenceHolder = component.mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance;
                    if (preferenceHolder == null) {
                        preferenceHolder = yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager().videoTranslateEnabled;
                        component.mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance = preferenceHolder;
                    }
                    // The controller gets both the video-translation holder and the subtitles
                    // holder, so this switch is linked to the subtitle preference as well as its
                    // own.
                    switchPreferenceBehaviour4 = new SwitchPreferenceBehaviour(videoTranslatePreferenceAppearance, new AutoUpdatePreferenceController(cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle, preferenceHolder, yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager().videoSubtitlesEnabled, 2));
                    component.mJavaxInjectNamedValueVIDEOTRANSLATIONPreferenceBehaviorInstance = switchPreferenceBehaviour4;
                }
                optional3 = new Optional(switchPreferenceBehaviour4);
            } else {
                optional3 = Optional.Empty;
            }
            // The first check in this branch already stored 1 or 2, so this check never calls
            // Features again; the same redesign flag hides both the auto-translation row and the
            // image row.
            if (component.mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == 0) {
                component.mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled = Features.TRANSLATE_OMNIBOX_REDESIGN.isEnabled() ? (byte) 1 : (byte) 2;
            }
            if (component.mFeaturesTRANSLATE_OMNIBOX_REDESIGN_isEnabled == 1) {
                optional4 = Optional.Empty;
            } else {
                // Image translation is checked only when the redesign is off, so with the redesign
                // on the IMAGE_TRANSLATOR byte may stay 0, unread.
                if (component.mFeaturesIMAGE_TRANSLATOR_isEnabled == 0) {
                    component.mFeaturesIMAGE_TRANSLATOR_isEnabled = Features.IMAGE_TRANSLATOR.isEnabled() ? (byte) 1 : (byte) 2;
                }
                if (component.mFeaturesIMAGE_TRANSLATOR_isEnabled == 1) {
                    SwitchPreferenceBehaviour switchPreferenceBehaviour5 = component.mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance;
                    if (switchPreferenceBehaviour5 == null) {
                        // As with the text auto-translation row, the appearance gets the
                        // offer-page holder, while the controller gets the image-auto-translation
                        // holder.
                        switchPreferenceBehaviour5 = new SwitchPreferenceBehaviour(new TabGroupNewCloudyPreferenceAppearance(appSettingsActivitySubcomponentImpl.mActivity.getResources(), component.cacheJavaxInjectNamedValuePREFHOLDEROFFERPAGETRANSLATIONPreferenceHolderBoolean(), 2), new OfferPageTranslationPreferenceController(component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle(), yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager().enableImagesAutotranslation, yatagan$YazekaAppMainApplicationComponent.cacheTranslatorSettingsReporter(), 2));
                        component.mJavaxInjectNamedValueTRANSLATORIMAGESAUTOTRANSLATIONPreferenceBehaviorInstance = switchPreferenceBehaviour5;
                    }
                    optional4 = new Optional(switchPreferenceBehaviour5);
                } else {
                    optional4 = Optional.Empty;
                }
            }
            if (component.mFeaturesSHOW_SUBTITLES_ON_NON_TRANSLATABLE_VIDEO_isEnabled) {
                SwitchPreferenceBehaviour switchPreferenceBehaviour6 = component.mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance;
                if (switchPreferenceBehaviour6 == null) {
                    Resources resources = appSettingsActivitySubcomponentImpl.mActivity.getResources();
                    // The same lazy cache as in the video branch, so both rows share one
                    // PreferenceHolder even when only this flag is enabled.
                    PreferenceHolder videoTranslateHolder = component.mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance;
                    if (videoTranslateHolder == null) {
                        videoTranslateHolder = yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager().videoTranslateEnabled;
                        component.mJavaxInjectNamedValuePREFHOLDERENABLEVIDEOTRANSLATIONPreferenceHolderBooleanInstance = videoTranslateHolder;
                    }
                    // The appearance gets the video-translation holder along with Resources, while
                    // the controller below gets the separate showSubtitlesOnNonTranslatableVideo
                    // holder.
                    ShowSubtitlesOnNonTranslatableVideoPreferenceAppearance showSubtitlesOnNonTranslatableVideoPreferenceAppearance = new ShowSubtitlesOnNonTranslatableVideoPreferenceAppearance(resources, videoTranslateHolder);
                    Lifecycle cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle2 = component.cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle();
                    switchPreferenceBehaviour6 = new SwitchPreferenceBehaviour(showSubtitlesOnNonTranslatableVideoPreferenceAppearance, new CheaperPreferenceController(4, cacheJavaxInjectNamedValueFRAGMENTLIFECYCLELifecycle2, yatagan$YazekaAppMainApplicationComponent.cachePreferencesManager().showSubtitlesOnNonTranslatableVideo));
                    component.mJavaxInjectNamedValueSHOWSUBTITLESONNONTRANSLATABLEVIDEOPreferenceBehaviorInstance = switchPreferenceBehaviour6;
                }
                empty = new Optional(switchPreferenceBehaviour6);
            } else {
                empty = Optional.Empty;
            }
            // Order of the list: text auto-translation, image auto-translation, the always-present
            // row, word translation, video translation, subtitles. Example: redesign off, images
            // on, word off, video on, subtitles off gives four entries [auto, images,
            // always-present, video]. With the redesign on and every other flag off, only the
            // always-present row remains, so the list is never empty.
            ArrayList arrayList = new ArrayList();
            // An Empty optional has a null value, so each optional row is added only when its flag
            // chose to build it.
            Object obj = optional.value;
            if (obj != null) {
                arrayList.add((PreferenceBehavior) obj);
            }
            Object obj2 = optional4.value;
            if (obj2 != null) {
                arrayList.add((PreferenceBehavior) obj2);
            }
            // Added without a check, between the image row and the word-translation row.
            arrayList.add(switchPreferenceBehaviour2);
            Object obj3 = optional2.value;
            if (obj3 != null) {
                arrayList.add((PreferenceBehavior) obj3);
            }
            Object obj4 = optional3.value;
            if (obj4 != null) {
                arrayList.add((PreferenceBehavior) obj4);
            }
            Object obj5 = empty.value;
            if (obj5 != null) {
                arrayList.add((PreferenceBehavior) obj5);
            }
            // The factory receives the same list object and the fragment's PreferenceManager; it
            // is built once per component.
            createInstance = new PreferenceScreenFactory(fragmentPreferenceManager, arrayList);
            // Caching here is what makes later calls skip the selection above.
            component.mPreferenceScreenFactoryInstance = createInstance;
        }
        // Runs on every call, cached or not, so each call builds a new screen from the same
        // behaviours.
        setPreferenceScreen(createInstance.buildPreferenceScreen());
    }
}
