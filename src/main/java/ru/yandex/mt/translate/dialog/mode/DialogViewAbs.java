/*
 * Hosts a two-language spoken dialog translation screen as an abstract FrameLayout whose services
 * come from abstract provide* methods that a subclass implements. On attach it builds a
 * DialogPresenterImpl from those services, inflates the layout under a theme wrapper, looks up and
 * wires the child views, and marks readyHandler ready after the first layout pass. Clicks on the
 * language and microphone buttons arrive through the listener interfaces and drive the presenter
 * and its model. On detach it destroys the model, unhooks listeners and nulls every view
 * reference, so presenter-dependent calls work only while attached.
 */
package ru.yandex.mt.translate.dialog.mode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.personalinfo.list.DiffCallback;
import com.yandex.yazeka.R;

import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLoggerImpl;

import io.noties.markwon.MarkwonVisitorImpl;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.mt.asr.logger.AsrReporter;
import ru.yandex.mt.asr.logger.AsrReporterImpl;
import ru.yandex.mt.core.ReadyHandler;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.permissions.PermissionManager;
import ru.yandex.mt.permissions.PermissionManagerImpl;
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizer;
import ru.yandex.mt.text_translator.TextTranslator;
import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLogger;
import ru.yandex.mt.translate.dialog.mode.views.MtDialogMicrophoneView;
import ru.yandex.mt.translate.dialog.mode.views.PermissionErrorView;
import ru.yandex.mt.translate.dialog.mode.views.WelcomeLayout;
import ru.yandex.mt.translate.dialog.mode.views.MtDialogMicrophoneView$LangClickListener;
import ru.yandex.mt.translate.dialog.mode.views.PermissionErrorView$PermissionErrorListener;
import ru.yandex.mt.translate.lang.chooser.LangChooserItem;
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository;
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator;
import ru.yandex.mt.translate.ocr.ui.OcrLangBottomDialog;
import ru.yandex.mt.ui.MtUiMenuItemSwitch;
import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter;
import ru.yandex.mt.views.ViewLayoutObserver;
import ru.yandex.mt.views.ViewUtils;
import ru.yandex.mt.voice_recognizer.VoiceRecognizer;
import ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer;
import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;

public abstract class DialogViewAbs
        extends FrameLayout
        implements MtDialogMicrophoneView$LangClickListener, PermissionErrorView$PermissionErrorListener, DialogToolbarListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Both language/mic buttons are looked up in setupView and nulled in onDetachedFromWindow, so
     * they are null before attach and after detach; the identity of the pressed button decides the
     * left/right direction in the click handlers.
     */
    @Nullable
    public MtDialogMicrophoneView leftButton;
    @Nullable
    public MtDialogMicrophoneView rightButton;
    @Nullable
    public LinearLayout editorLayout;
    @Nullable
    public EditText editText;
    @Nullable
    public View editButton;
    @Nullable
    public View editDivider;
    @Nullable
    public DialogToolbar toolbar;
    @Nullable
    public WelcomeLayout welcomeLayout;
    @Nullable
    public RecyclerView dialogList;
    @Nullable
    public MtUiAbbrAdapter adapter;
    @Nullable
    public OcrLangBottomDialog settingsDialog;
    @Nullable
    public DialogOnItemTouchListener onItemTouchListener;
    @Nullable
    public PermissionErrorView permissionErrorView;
    @Nullable
    public DialogPresenterImpl presenter;
    @Nullable
    public ErrorToast errorToast;
    /**
     * Set to ready after the first layout pass following attach and back to not ready at the start
     * of detach; onVisibilityChanged checks isReady, and permission results are posted through it.
     */
    @NonNull
    public final ReadyHandler readyHandler = new ReadyHandler();

    public DialogViewAbs(@NonNull final Context context) {
        this(context, null);
    }

    public DialogViewAbs(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the language currently shown on the left button; null when the button is not set up
     * yet or has no language chosen, which makes both click handlers do nothing.
     */
    @Nullable
    private String getLeftLangCode() {
        if (leftButton != null) {
            final LangChooserItem lang = leftButton.getLang();
            if (lang != null) {
                return lang.langCode;
            }
        }
        return null;
    }

    @Nullable
    private String getRightLangCode() {
        if (rightButton != null) {
            final LangChooserItem lang = rightButton.getLang();
            if (lang != null) {
                return lang.langCode;
            }
        }
        return null;
    }

    /**
     * Must run after the layout is inflated into this view, since every lookup targets ids of
     * mt_dialog_layout; an id missing from that layout gives a NullPointerException at the
     * listener calls below.
     */
    private void setupView(@NonNull final Context context) {
        toolbar = findViewById(R.id.mt_dialog_toolbar);
        toolbar.setListener(this);
        welcomeLayout = findViewById(R.id.mt_dialog_welcome);
        leftButton = findViewById(R.id.mt_dialog_lang_left);
        leftButton.setListener(this);
        rightButton = findViewById(R.id.mt_dialog_lang_right);
        rightButton.setListener(this);
        editorLayout = findViewById(R.id.mt_dialog_editor);
        editText = findViewById(R.id.mt_dialog_input);
        editButton = findViewById(R.id.mt_dialog_input_button);
        editDivider = findViewById(R.id.mt_dialog_divider);
        permissionErrorView = findViewById(R.id.mt_dialog_permission_error);
        permissionErrorView.setListener(this);

        // The adapter keeps a reference back to this view; onDetachedFromWindow clears it again
        // before dropping the adapter.
        adapter = new MtUiAbbrAdapter(5);
        adapter.abbrItems = this;
        dialogList = findViewById(R.id.mt_dialog_list);
        dialogList.setAdapter(adapter);
        dialogList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps the newest dialog items anchored at the bottom of the list,
        // so it fills upward like a chat.
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        dialogList.setLayoutManager(layoutManager);
        // The touch listener is tied to this list; onDetachedFromWindow removes it from the list
        // and recycles its velocity tracker.
        onItemTouchListener = new DialogOnItemTouchListener(dialogList, this);

        final ViewGroup toastPlaceholder = findViewById(R.id.toast_container);
        // The toast is placed at the top with a vertical offset of the toolbar height, so it shows
        // just below the toolbar.
        errorToast = new ErrorToast(context, toastPlaceholder, getResources().getDimensionPixelSize(R.dimen.mt_ui_toolbar_height));

        // The settings dialog keeps this view as its language controller; it is destroyed on
        // detach.
        settingsDialog = new OcrLangBottomDialog(context);
        settingsDialog.langController = this;
    }

    /**
     * Runs on every attach: the presenter is built first, while every view field is still null,
     * and only then is the layout inflated and wired.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Context context = getContext();
        provideClientId();
        presenter = new DialogPresenterImpl(
                this,
                3,
                provideLifecycle(),
                provideTextTranslator(),
                provideVoiceRecognizer(),
                provideSpeechSynthesizer(),
                provideLangProvider(),
                provideLangValidator(),
                provideLangsRepository(),
                new MarkwonVisitorImpl(context),
                provideTranslateDialogLogger(),
                provideSpeakingStrategy(),
                provideAsrReporter(),
                DialogTopicProviderStub.INSTANCE
        );
        provideThemeId();
        // The layout, the error toast and the settings dialog are all created from this themed
        // wrapper rather than the plain context.
        final Context contextWrapper = new ContextThemeWrapper(context, R.style.Ytr_Theme_Tr);
        inflate(contextWrapper, R.layout.mt_dialog_layout, this);
        setupView(contextWrapper);
        // Readiness is set only once layout has happened; if the view is not visible yet,
        // onViewDidAppear is left to onVisibilityChanged when it becomes visible.
        ViewLayoutObserver.observe(this, (view, observer) -> {
            readyHandler.setReady(true);
            if (ViewUtils.isVisible(DialogViewAbs.this)) {
                requirePresenter().onViewDidAppear();
            }
        });
    }

    @NonNull
    public abstract VoiceRecognizer provideVoiceRecognizer();

    @NonNull
    public abstract SpeechSynthesizer provideSpeechSynthesizer();

    @NonNull
    public abstract TextTranslator provideTextTranslator();

    /**
     * Called during attach before the presenter is built; its return value is not kept here.
     */
    public abstract int provideClientId();

    @NonNull
    public abstract LangChooserValidator provideLangValidator();

    @NonNull
    public abstract LangChooserRepository provideLangsRepository();

    @NonNull
    public abstract Lifecycle provideLifecycle();

    @NonNull
    public abstract DialogLangProvider provideLangProvider();

    @NonNull
    public abstract TranslateDialogLogger provideTranslateDialogLogger();

    @NonNull
    public abstract SpeakingStrategy provideSpeakingStrategy();

    @NonNull
    public abstract AsrReporter provideAsrReporter();

    /**
     * Called during attach after the presenter is built; its return value is not kept here.
     */
    @StyleRes
    public abstract int provideThemeId();

    /**
     * Clearing readiness first stops onVisibilityChanged from calling into the presenter during
     * teardown. requirePresenter throws IllegalStateException here if attach never built a
     * presenter.
     */
    @Override
    public final void onDetachedFromWindow() {
        readyHandler.setReady(false);
        final DialogPresenterImpl dialogPresenter = requirePresenter();
        // The model is destroyed and the presenter stops observing the lifecycle before any view
        // is released.
        dialogPresenter.model.destroy();
        dialogPresenter.lifecycle.removeObserver(dialogPresenter);
        if (adapter != null) {
            adapter.abbrItems = null;
            adapter = null;
        }
        if (toolbar != null) {
            toolbar.setListener(null);
            toolbar = null;
        }
        if (editButton != null) {
            editButton.setOnClickListener(null);
            editButton = null;
        }
        if (dialogList != null) {
            dialogList.setAdapter(null);
            dialogList.setLayoutManager(null);
            dialogList = null;
        }
        // The button's inner views keep their own click listeners, so each is cleared separately
        // besides the button's listener field.
        if (leftButton != null) {
            leftButton.listener = null;
            leftButton.langView.setOnClickListener(null);
            leftButton.arrowView.setOnClickListener(null);
            leftButton.buttonView.setOnClickListener(null);
            leftButton = null;
        }
        if (rightButton != null) {
            rightButton.listener = null;
            rightButton.langView.setOnClickListener(null);
            rightButton.arrowView.setOnClickListener(null);
            rightButton.buttonView.setOnClickListener(null);
            rightButton = null;
        }
        if (settingsDialog != null) {
            settingsDialog.destroy();
            settingsDialog = null;
        }
        if (onItemTouchListener != null) {
            // Recycling the velocity tracker makes the touch listener unusable, so it is removed
            // from the list and the reference dropped right after.
            onItemTouchListener.velocityTracker.recycle();
            onItemTouchListener.dialogSwipeableCallback = null;
            onItemTouchListener.dialogSwipeableProvider = null;
            onItemTouchListener.recyclerView.removeOnItemTouchListener(onItemTouchListener);
            onItemTouchListener = null;
        }
        if (permissionErrorView != null) {
            permissionErrorView.setListener(null);
            permissionErrorView = null;
        }
        // Removing all children lets the next attach inflate the layout again into an empty view
        // instead of on top of the old one.
        ViewUtils.removeAllViews(this);
        // After this requirePresenter throws until the next attach.
        presenter = null;
        super.onDetachedFromWindow();
    }

    public abstract void onCloseSelf();

    /**
     * Only the request code is forwarded; the permission names and grant results are not passed
     * on, and the call goes through readyHandler.
     */
    @Override
    public final void onRequestPermissionsResult(
            final int requestCode,
            @NonNull final String[] permissions,
            @NonNull final int[] grantResults) {
        readyHandler.postAction(() -> requirePresenter().onPermissionsResult(requestCode));
    }

    /**
     * When the toast is already on screen only its text changes, so repeated errors replace the
     * message instead of queueing new toasts; before setupView or after detach nothing happens.
     */
    public final void showErrorMessage(@StringRes final int resId) {
        final ErrorToast toast = errorToast;
        if (toast != null) {
            toast.textView.setText(resId);
            if (!toast.getView().isShown()) {
                toast.show();
            }
        }
    }

    /**
     * Nothing happens unless both buttons show a language. Otherwise recognition is stopped, the
     * open of the language selector is logged, and onLangsOpen is told whether the clicked button
     * is the left one.
     */
    @Override
    public final void onLangClick(@Nullable final MtDialogMicrophoneView button) {
        final String leftLangCode = getLeftLangCode();
        final String rightLangCode = getRightLangCode();
        if (leftLangCode != null && rightLangCode != null) {
            final boolean leftButton = button == this.leftButton;
            final DialogModelImpl model = requirePresenter().model;
            model.stopRecognition();
            final LangChooserItem leftLang = model.getLeftLang();
            final String sourceLang = leftLang != null ? leftLang.langCode : null;
            final LangChooserItem rightLang = model.getRightLang();
            final String targetLang = rightLang != null ? rightLang.langCode : null;
            if (sourceLang != null && targetLang != null) {
                // The logged languages come from the model, not the buttons; the casts assume the
                // concrete logger and transport types and throw ClassCastException otherwise.
                final UnifiedLogger unifiedLogger = ((TranslateDialogLoggerImpl) model.logger).logger;
                final ArrayMap params = new ArrayMap(0);
                params.put("sid", unifiedLogger.env.value);
                params.put("source_lang", sourceLang);
                params.put("target_lang", targetLang);
                ((UnifiedLoggerTransport) unifiedLogger.transport).send("dialog_langselect_open", params);
            }
            onLangsOpen(leftLangCode, rightLangCode, leftButton);
        }
    }

    /**
     * Direction follows the pressed button: with "en" on the left and "ru" on the right, the left
     * button gives source "en" and target "ru", the right button the reverse. Both button
     * languages and both model languages must be present, or the press is ignored.
     */
    @Override
    public final void onMicClick(@Nullable final View button) {
        final String leftLangCode = getLeftLangCode();
        final String rightLangCode = getRightLangCode();
        if (leftLangCode != null && rightLangCode != null) {
            final boolean leftButton = button == this.leftButton;
            final DialogPresenterImpl presenter = requirePresenter();
            final DialogViewAbs view = presenter.view;
            final DialogModelImpl model = presenter.model;
            final LangChooserItem leftLang = model.getLeftLang();
            if (leftLang == null || leftLang.langCode == null) {
                return;
            }
            final String leftCode = leftLang.langCode;
            final LangChooserItem rightLang = model.getRightLang();
            if (rightLang == null || rightLang.langCode == null) {
                return;
            }
            final String rightCode = rightLang.langCode;
            final String sourceLang = leftButton ? leftCode : rightCode;
            final String targetLang = leftButton ? rightCode : leftCode;
            ((AsrReporterImpl) presenter.asrReporter).default_.onMicPressed();
            // While isLeftMicRunning is set, a press on either button stops recognition and
            // reports with the left language code; otherwise recording starts.
            if (!presenter.isLeftMicRunning) {
                // Without the audio permission nothing is started; only the mic press has already
                // been reported above.
                if (((PermissionManagerImpl) view.providePermissionManager()).isGranted("android.permission.RECORD_AUDIO")) {
                    // The pressed button animates and the other is disabled, so only one side
                    // records at a time.
                    if (view.leftButton != null && view.rightButton != null) {
                        if (leftButton) {
                            view.leftButton.startRippleAnimation();
                            view.rightButton.disable();
                        } else {
                            view.rightButton.startRippleAnimation();
                            view.leftButton.disable();
                        }
                    }
                    presenter.isLeftMicRunning = true;
                    presenter.resetSwipe();
                    if (view.onItemTouchListener != null) {
                        // Swiping items is turned off while recording.
                        view.onItemTouchListener.swipeDisabled = true;
                    }
                    // A new placeholder item gets the next id and side 0 for left or 1 for right,
                    // with both texts null, and the list is scrolled toward it.
                    final int itemId = ++model.maxItemId;
                    model.items.add(new DialogItem(itemId, leftButton ? 0 : 1, null, null, sourceLang, targetLang));
                    view.setData(model.getDialogItems());
                    presenter.scrollToPositionIfNeeded(model.getDialogItems().size() - 1);
                    model.stopSpeaking();
                    final YandexVoiceRecognizer recognizer = (YandexVoiceRecognizer) model.recognizer;
                    // Recognition is started only when the recognizer has no active recognizer
                    // object, so a second start is skipped.
                    if (recognizer.recognizer == null) {
                        recognizer.startRecognition(new RequestId(sourceLang, false, 5), model.clientId);
                    }
                    model.reportMicTapEvent(sourceLang, true);
                }
            } else {
                model.stopRecognition();
                model.reportMicTapEvent(leftCode, false);
            }
        }
    }

    /**
     * Reacts only to this view's own visibility and only once ready. Becoming visible notifies the
     * presenter; becoming hidden stops it observing the lifecycle and stops speech output and
     * recognition.
     */
    @Override
    public final void onVisibilityChanged(@NonNull final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == DialogViewAbs.this) {
            if (readyHandler.isReady) {
                if (ViewUtils.isVisible(DialogViewAbs.this)) {
                    requirePresenter().onViewDidAppear();
                } else {
                    final DialogPresenterImpl presenter = requirePresenter();
                    presenter.lifecycle.removeObserver(presenter);
                    final DialogModelImpl model = presenter.model;
                    model.stopSpeaking();
                    model.stopRecognition();
                }
            }
        }
    }

    /**
     * The diff must be computed before the shared list is cleared, because the callback compares
     * the old contents still in it with the new items. The list held by the adapter is then
     * refilled in place and the changes dispatched. Afterwards an empty list fades in the welcome
     * layout, any items fade in the dialog list.
     */
    public void setData(@NonNull final List<? extends DialogItem> dialogItems) {
        if (adapter != null) {
            final ArrayList items = (ArrayList) adapter.itemViewHolderFactory;
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(2, items, dialogItems), true);
            items.clear();
            items.addAll(dialogItems);
            diffResult.dispatchUpdatesTo(adapter);
            if (adapter != null) {
                if (((ArrayList) adapter.itemViewHolderFactory).size() == 0) {
                    ViewUtils.fadeOut(dialogList);
                    ViewUtils.fadeIn(welcomeLayout);
                } else {
                    ViewUtils.fadeOut(welcomeLayout);
                    ViewUtils.fadeIn(dialogList);
                }
            }
        }
    }

    /**
     * Non-null only between onAttachedToWindow and onDetachedFromWindow; calling it outside that
     * window throws IllegalStateException.
     */
    @NonNull
    public final DialogPresenterImpl requirePresenter() {
        if (presenter != null) {
            return presenter;
        } else {
            throw new IllegalStateException("Presenter is not initialized!");
        }
    }

    /**
     * Updates the autoplay switch held by the settings dialog; does nothing when the dialog or
     * switch is not there.
     */
    public void setAutoplayOn(final boolean isOn) {
        if (settingsDialog != null) {
            final MtUiMenuItemSwitch autoplaySwitch = (MtUiMenuItemSwitch) settingsDialog.dependencyProvider;
            if (autoplaySwitch != null) {
                autoplaySwitch.setChecked(isOn);
            }
        }
    }

    /**
     * Called from onLangClick with both current language codes and whether the left button was the
     * one clicked.
     */
    public abstract void onLangsOpen(final String leftLangCode, final String rightLangCode, final boolean isFromLeft);

    /**
     * onMicClick casts the result to PermissionManagerImpl to check the record-audio permission.
     */
    @NonNull
    public abstract PermissionManager providePermissionManager();

    public abstract void provideAudioPermissionCode();

    /**
     * The toast is created with the application context but its view is inflated with the given
     * context into the placeholder; because inflate attaches to the placeholder, the returned view
     * is the placeholder itself, where the error text view is found. It shows for the long
     * duration at the top, offset by topValue pixels.
     */
    public static final class ErrorToast extends Toast {

        @NonNull
        public final TextView textView;

        public ErrorToast(Context context, ViewGroup placeholder, int topValue) {
            super(context.getApplicationContext());
            final View view = LayoutInflater.from(context).inflate(R.layout.mt_dialog_error_toast, placeholder);
            textView = view.findViewById(R.id.error_text);
            setDuration(Toast.LENGTH_LONG);
            setView(view);
            setGravity(Gravity.TOP, 0, topValue);
        }
    }
}
