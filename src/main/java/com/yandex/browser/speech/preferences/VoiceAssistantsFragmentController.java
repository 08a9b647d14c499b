/*
 * Keeps static tables mapping voice assistant ids (0 disabled, 1 Alice, 2 voice search) to title
 * and description string resources. Instances only store the activity, preferences manager and
 * mVoicePreferencesProvider passed to the constructor, alongside a fresh change listener and an
 * empty view list.
 */
package com.yandex.browser.speech.preferences;

import android.app.Activity;
import android.util.SparseIntArray;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.camera.CameraApi;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class VoiceAssistantsFragmentController {
    public static final SparseIntArray ASSISTANTS_DESCRIPTIONS;
    public static final SparseIntArray ASSISTANTS_TITLES;
    /**
     * Not final, so it can be replaced after construction; the constructor installs a new
     * VoiceAssistantsFragmentController$1.
     */
    public PreferenceHolder$ChangeListener mVoiceAssistantChangeListener;
    /**
     * Starts empty in the constructor, and nothing in this class adds to it.
     */
    public final ArrayList mAssitantsViews;
    public final Activity mActivity;
    public final PreferencesManager mPreferencesManager;
    public final CameraApi mVoicePreferencesProvider;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ASSISTANTS_TITLES = sparseIntArray;
        // Id 0 gets no description; SparseIntArray.get on a missing key returns 0, so reading
        // ASSISTANTS_DESCRIPTIONS for id 0 yields 0 rather than a resource id.
        ASSISTANTS_DESCRIPTIONS = new SparseIntArray();
        sparseIntArray.put(0, R.string.bro_settings_voice_assistants_list_disabled);
        sparseIntArray.put(1, R.string.bro_settings_voice_assistants_list_alice);
        sparseIntArray.put(2, R.string.bro_settings_voice_assistants_list_voice_search);
        SparseIntArray sparseIntArray2 = ASSISTANTS_DESCRIPTIONS;
        sparseIntArray2.put(1, R.string.bro_settings_voice_assistants_list_alice_descr);
        sparseIntArray2.put(2, R.string.bro_settings_voice_assistants_list_voice_search_descr);
    }

    public VoiceAssistantsFragmentController(Activity activity, PreferencesManager preferencesManager, CameraApi cameraApi) {
        this.mVoiceAssistantChangeListener = new VoiceAssistantsFragmentController$1();
        this.mActivity = activity;
        this.mPreferencesManager = preferencesManager;
        this.mVoicePreferencesProvider = cameraApi;
        this.mAssitantsViews = new ArrayList();
    }

    // getAvailableAssistants/givenOrDefaultAssistant moved to com.yandex.browser.config.VoiceAssistants.
}
