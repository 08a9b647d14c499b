/*
 * Creates the video-translation configurator's fragments, with their constructor arguments, when a
 * fragment manager asks for them by class name. The three StreamTranslateViewModelFactory objects
 * are built once per instance from the three controllers. They are handed out again on every
 * request, so all fragments made by one instance share the same factories. Any class name not
 * matched here is left to the default FragmentFactory behaviour.
 */
package com.yandex.browser.videotranslate.configurator;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.yandex.browser.videotranslate.VideoTranslationController;
import com.yandex.browser.videotranslate.configurator.misc.MiscBlockViewModel;
import com.yandex.browser.videotranslate.configurator.misc.MiscSettingsFragment;
import com.yandex.browser.videotranslate.configurator.subtitles.SelectSubtitlesLanguageFragment;
import com.yandex.browser.videotranslate.configurator.translate.SelectVideoTranslateLanguageFragment;
import com.yandex.browser.videotranslate.stream.StreamTranslateViewModelFactory;

import kotlin.jvm.internal.Reflection;

public final class FragmentFactoryImpl extends FragmentFactory {
    /**
     * Shared by the configurator fragment and the video-translate language picker.
     */
    @NonNull
    public final StreamTranslateViewModelFactory videoTranslateFactory;
    /**
     * Shared by the configurator fragment and the subtitles language picker.
     */
    @NonNull
    public final StreamTranslateViewModelFactory subtitlesFactory;
    /**
     * Only the configurator fragment receives this one; the misc settings branch never passes it
     * on.
     */
    @NonNull
    public final StreamTranslateViewModelFactory miscFactory;

    public FragmentFactoryImpl(@NonNull VideoTranslationController videoTranslateDelegate,
                        @NonNull VideoTranslationController subtitlesDelegate,
                        @NonNull VideoTranslationController miscDelegate) {
        // Each controller gets its own factory here, once, rather than one factory per created
        // fragment.
        this.videoTranslateFactory = new StreamTranslateViewModelFactory(videoTranslateDelegate, 3);
        this.subtitlesFactory = new StreamTranslateViewModelFactory(subtitlesDelegate, 2);
        this.miscFactory = new StreamTranslateViewModelFactory(miscDelegate, 1);
    }

    @NonNull
    @Override
    public final Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        // Matching uses the exact fully qualified name from Class.getName, so a subclass or any
        // other class falls through to super.instantiate.
        if (className.equals(VideoTranslateConfiguratorFragment.class.getName())) {
            return new VideoTranslateConfiguratorFragment(videoTranslateFactory, subtitlesFactory, miscFactory);
        } else if (className.equals(SelectSubtitlesLanguageFragment.class.getName())) {
            return new SelectSubtitlesLanguageFragment(subtitlesFactory);
        } else if (className.equals(SelectVideoTranslateLanguageFragment.class.getName())) {
            return new SelectVideoTranslateLanguageFragment(videoTranslateFactory);
        } else if (className.equals(MiscSettingsFragment.class.getName())) {
            // Variant 0 makes the fragment inflate its settings layout in onCreateView.
            MiscSettingsFragment fragment = new MiscSettingsFragment(0);
            // Sets up the fragment's lazily created MiscBlockViewModel.
            FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(fragment);
            // The view model owner is taken lazily from the producer, as the viewModels delegate does.
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
            Reflection.getOrCreateKotlinClass(MiscBlockViewModel.class);
            return fragment;
        }
        // The default instantiation needs a public no-argument constructor on the named class.
        return super.instantiate(classLoader, className);
    }
}
