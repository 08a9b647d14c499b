/*
 * Holds voice assistant settings state. Static tables map assistant ids to title and description
 * string resources, and id 0 has a title but no description. Static helpers list the ids on offer,
 * depending on the Alice feature flag and config, and check a stored id against that list. An
 * instance keeps the activity, the preferences manager, a provider object, a list for assistant
 * views and a replaceable change listener.
 */
package com.yandex.browser.speech.preferences;

import android.app.Activity;
import android.util.SparseIntArray;

import com.yandex.alice.AliceFeatureCore;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.camera.CameraApi;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class VoiceAssistantsFragmentController {
    public static final SparseIntArray ASSISTANTS_DESCRIPTIONS;
    public static final SparseIntArray ASSISTANTS_TITLES;
    public PreferenceHolder$ChangeListener mVoiceAssistantChangeListener;
    public final ArrayList mAssitantsViews;
    public final Activity mActivity;
    public final PreferencesManager mPreferencesManager;
    public final CameraApi mVoicePreferencesProvider;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ASSISTANTS_TITLES = sparseIntArray;
        ASSISTANTS_DESCRIPTIONS = new SparseIntArray();
        sparseIntArray.put(0, R.string.bro_settings_voice_assistants_list_disabled);
        sparseIntArray.put(1, R.string.bro_settings_voice_assistants_list_alice);
        sparseIntArray.put(2, R.string.bro_settings_voice_assistants_list_voice_search);
        SparseIntArray sparseIntArray2 = ASSISTANTS_DESCRIPTIONS;
        sparseIntArray2.put(1, R.string.bro_settings_voice_assistants_list_alice_descr);
        sparseIntArray2.put(2, R.string.bro_settings_voice_assistants_list_voice_search_descr);
    }

    public VoiceAssistantsFragmentController(Activity activity, PreferencesManager preferencesManager, CameraApi cameraApi) {
        // Starts as a listener that ignores changes, and the field is not final, so it can be
        // replaced later.
        this.mVoiceAssistantChangeListener = new VoiceAssistantsFragmentController$1();
        this.mActivity = activity;
        this.mPreferencesManager = preferencesManager;
        this.mVoicePreferencesProvider = cameraApi;
        this.mAssitantsViews = new ArrayList();
    }

    public static Integer[] getAvailableAssistants() {
        AliceFeatureCore.getInstance().getClass();
        // Alice (1) is offered, and listed first, only when its feature is enabled and
        // Config.isYandexAuto() is false. The first entry becomes the default.
        if (Features.ALICE.isEnabled() && !Config.isYandexAuto()) {
            return new Integer[]{1, 2, 0};
        }
        return new Integer[]{2, 0};
    }

    public static int givenOrDefaultAssistant(Integer num) {
        if (num != null) {
            Integer[] availableAssistants = getAvailableAssistants();
            for (int i = 0; i < availableAssistants.length; i++) {
                if (availableAssistants[i] == num) {
                    return num.intValue();
                }
            }
        }
        // Example: null, or an id not on the list such as 5, returns 1 when Alice is offered and 2
        // otherwise.
        return getAvailableAssistants()[0].intValue();
    }
}
