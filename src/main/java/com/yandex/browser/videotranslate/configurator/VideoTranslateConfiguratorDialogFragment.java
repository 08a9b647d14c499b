/*
 * Shows the video-translation configurator as a bottom sheet that opens fully expanded and hosts
 * its screens in a child fragment manager. onCreate installs a FragmentFactoryImpl built from the
 * three controllers. onCreateView then adds VideoTranslateConfiguratorFragment by class, which
 * goes through that factory, so the factory has to be set first. The sheet dismisses itself
 * whenever the fragment pauses.
 */
package com.yandex.browser.videotranslate.configurator;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.yandex.browser.videotranslate.VideoTranslationController;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;

import ru.yandex.mt.feedback.ui.FeedbackBottomDialog;

public final class VideoTranslateConfiguratorDialogFragment extends BottomSheetDialogFragment {
    /**
     * These three controllers are used only to build the FragmentFactoryImpl in onCreate.
     */
    public final VideoTranslationController videoTranslateDelegate;
    public final VideoTranslationController subtitlesDelegate;
    public final VideoTranslationController miscDelegate;

    public VideoTranslateConfiguratorDialogFragment(VideoTranslationController videoTranslateDelegate,
                                                    VideoTranslationController subtitlesDelegate,
                                                    VideoTranslationController miscDelegate) {
        this.videoTranslateDelegate = videoTranslateDelegate;
        this.subtitlesDelegate = subtitlesDelegate;
        this.miscDelegate = miscDelegate;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before onCreateDialog, which reads the theme back through getTheme.
        setStyle(STYLE_NORMAL, R.style.VideoTranslateConfigurator_Dialog_Theme);
        // A new factory, and with it new view model factories, is made each time this fragment is
        // created.
        getChildFragmentManager().setFragmentFactory(new FragmentFactoryImpl(videoTranslateDelegate, subtitlesDelegate, miscDelegate));
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FeedbackBottomDialog dialog = new FeedbackBottomDialog(this, requireContext(), getTheme());
        // Expanding on show stops the sheet from opening at its peek height, so the whole
        // configurator is visible at once.
        dialog.setOnShowListener(shownDialog -> {
            FeedbackBottomDialog feedbackDialog = (FeedbackBottomDialog) shownDialog;
            feedbackDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.root_fragment, container, false);
        // The layout must contain fragment_container; if it does not, the NullPointerException
        // below names the missing resource.
        if (Icons.findChildViewById(R.id.fragment_container, rootView) != null) {
            LinearLayout layout = (LinearLayout) rootView;
            // This runs only on first creation. After recreation the child manager restores its
            // own fragments, and a replace would swap the restored fragment for a fresh one.
            if (savedInstanceState == null) {
                // commitNow runs synchronously, so the configurator fragment exists before the
                // view is returned; such a commit can't be put on the back stack.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, VideoTranslateConfiguratorFragment.class, null)
                        .commitNow();
            }
            return layout;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(R.id.fragment_container)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // dismissAllowingStateLoss avoids the exception a plain dismiss can throw once state is
        // saved; the sheet never outlives a pause.
        dismissAllowingStateLoss();
    }
}
