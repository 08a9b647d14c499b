/*
 * Shows the recognizer dialog's error screen and lets the user retry. The message comes from the
 * Error stored in the arguments or from a string id given to the other factory. Retry works by
 * tapping either the retry hint or the activity's content container, or by saying a phrase caught
 * by a PhraseSpotter when the config supplies a retry model. onCreateView sets the text, builds
 * and prepares the spotter and wires the click listeners. onResume plays the error earcon, logs
 * and starts the spotter, and onPause stops it. Each retry path replaces this fragment with a new
 * BaseSpeakFragment through FragmentUtils.
 */
package ru.yandex.speechkit.gui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yandex.yazeka.R;

import ru.yandex.speechkit.Error;
import ru.yandex.speechkit.PhraseSpotter;
import ru.yandex.speechkit.PhraseSpotterListener;
import ru.yandex.speechkit.gui.util.ConfigUtils;
import ru.yandex.speechkit.internal.SKLog;
import ru.yandex.speechkit.util.AudioHelper;

public final class ErrorFragment extends Fragment {

    static final String TAG = ErrorFragment.class.getName();

    /**
     * Only the Error factory sets this key, so for a fragment made from a string id, getError
     * reads null.
     */
    private static final String ERROR_BUNDLE_KEY = "ERROR_BUNDLE_KEY";

    /**
     * Only the string-id factory sets this key, so for a fragment made from an Error, getMessageId
     * reads 0.
     */
    private static final String MESSAGE_STRING_ID_BUNDLE_KEY = "MESSAGE_STRING_ID_BUNDLE_KEY";

    /**
     * Set true in onCreateView and cleared on the first click, so a second tap before the replace
     * lands neither logs nor replaces again.
     */
    boolean retryViewIsClickable;

    /**
     * SparseIntArray.get returns 0 for a code with no entry, and getErrorMessage treats 0 as no
     * mapping. Codes 7 and 8 share one string, and code 8 can be overridden there.
     */
    private final SparseIntArray errorMessagesByCodes = new SparseIntArray() {{
        put(7, R.string.ysk_gui_connection_error);
        put(8, R.string.ysk_gui_connection_error);
        put(9, R.string.ysk_gui_no_voice_detected);
        put(4, R.string.ysk_gui_cant_use_microphone);
    }};

    /**
     * No Error is stored, so no create-view event is logged for this fragment.
     */
    public static ErrorFragment newInstance(final @StringRes int messageStringId) {
        final Bundle bundle = new Bundle();
        bundle.putInt(MESSAGE_STRING_ID_BUNDLE_KEY, messageStringId);

        final ErrorFragment errorFragment = new ErrorFragment();
        errorFragment.setArguments(bundle);

        return errorFragment;
    }

    /**
     * One instance is shared by the retry hint and the content container, so both go through the
     * same clickable flag.
     */
    @NonNull private View.OnClickListener createOnRepeatClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (retryViewIsClickable) {
                    retryViewIsClickable = false;
                    EventLoggerRegister.onErrorFragmentRepeatClick();
                    // The spotter is stopped first, so it is not left listening and replacing the
                    // fragment again after this retry.
                    stopPhraseSpotter();
                    FragmentUtils.replace(getActivity(), BaseSpeakFragment.newInstance(true), BaseSpeakFragment.TAG);
                }
            }
        };
    }

    /**
     * Falls back in order: error-specific id, then the argument id, then the default. Code 8 with
     * music recognition on gives the music string, and with it off gives the connection string. An
     * unmapped code such as 5 yields 0, then the argument id (also 0 for an Error-built fragment),
     * so the default message is shown.
     */
    @NonNull
    private String getErrorMessage(final Error error) {
        @StringRes int messageId = 0;

        if (error != null) {
            if (error.getCode() == 8 && ConfigUtils.getInstance().isEnabledMusicRecognition()) {
                messageId = R.string.ysk_gui_music_error;
            } else {
                messageId = errorMessagesByCodes.get(error.getCode());
            }
        }

        if (messageId == 0) {
            messageId = getMessageId();
        }

        if (messageId == 0) {
            messageId = R.string.ysk_gui_default_error;
        }

        return getString(messageId);
    }

    /**
     * Returns 0 when there are no arguments or the key is absent, since Bundle.getInt defaults to
     * 0.
     */
    private int getMessageId() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments.getInt(MESSAGE_STRING_ID_BUNDLE_KEY);

        }
        return 0;
    }

    /**
     * Throws ClassCastException if the host activity is not a RecognizerActivity.
     */
    private RecognizerActivity getRecognizerDialogActivity() {
        return (RecognizerActivity)getActivity();
    }

    public static ErrorFragment newInstance(final @NonNull Error error) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(ERROR_BUNDLE_KEY, error);

        final ErrorFragment errorFragment = new ErrorFragment();
        errorFragment.setArguments(bundle);

        return errorFragment;
    }

    /**
     * getView is null before onCreateView and after onDestroyView, and the spotter error callback
     * can arrive at either time.
     */
    private void safeKeepScreenOn(final boolean flag) {
        final View root = getView();

        if (root != null) {
            root.setKeepScreenOn(flag);
        }
    }

    /**
     * Does nothing when no retry model is configured. Listening needs RECORD_AUDIO, but the screen
     * is kept on either way.
     */
    private void startPhraseSpotter() {
        if (phraseSpotter == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            phraseSpotter.start();
        }
        safeKeepScreenOn(true);
    }

    private void stopPhraseSpotter() {
        if (phraseSpotter != null) {
            phraseSpotter.stop();
        }
    }

    public Error getError() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            return (Error) arguments.getSerializable(ERROR_BUNDLE_KEY);
        }

        return null;
    }

    /**
     * Set in onCreateView only when a retry model exists, and nulled in onDestroyView. That is why
     * start and stop both check for null.
     */
    PhraseSpotter phraseSpotter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.ysk_fragment_error, container, false);
        final TextView errorText = (TextView) root.findViewById(R.id.error_text);
        final Error error = getError();

        errorText.setText(getErrorMessage(error));

        // A null model means no spotter, so retry is only possible by tapping.
        final String retryModel = ConfigUtils.getInstance().getRetryModel();

        if (retryModel != null) {
            phraseSpotter = new PhraseSpotter.Builder(retryModel, new PhraseSpotterListener() {
                @Override
                public void onPhraseSpotted(@NonNull PhraseSpotter phraseSpotter, @NonNull String phrase, int channel) {
                    SKLog.logMethod(phrase, channel);
                    FragmentUtils.replace(getActivity(), BaseSpeakFragment.newInstance(true), BaseSpeakFragment.TAG);
                }

                @Override
                public void onPhraseSpotterStarted(@NonNull PhraseSpotter phraseSpotter) {
                }

                @Override
                public void onPhraseSpotterError(@NonNull PhraseSpotter phraseSpotter, @NonNull Error error) {
                    SKLog.logMethod(error.toString());
                    // Drops the keep-screen-on flag that startPhraseSpotter set.
                    safeKeepScreenOn(false);
                }
            }).build();
            // The spotter is prepared here and only started later in onResume.
            phraseSpotter.prepare();
        }

        if (error != null) {
            EventLoggerRegister.onErrorFragmentCreateView(error);
        }
        final View.OnClickListener onRepeatClickListener = createOnRepeatClickListener();
        final View retryHintView = root.findViewById(R.id.retry_text);
        // Reset on every view creation, so a recreated view accepts one retry click again.
        retryViewIsClickable = true;
        retryHintView.setOnClickListener(onRepeatClickListener);
        getRecognizerDialogActivity().getContentContainer().setOnClickListener(onRepeatClickListener);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        phraseSpotter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here pairs with the start in onResume, so the spotter only listens while the
        // fragment is resumed.
        stopPhraseSpotter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ConfigUtils.getInstance().isAllowSoundsPlaying()) {
            AudioHelper.getInstance().playSound(getRecognizerDialogActivity().getEarcons().getErrorEarcon());
        }
        EventLoggerRegister.onResumeErrorFragment();
        startPhraseSpotter();
    }
}
