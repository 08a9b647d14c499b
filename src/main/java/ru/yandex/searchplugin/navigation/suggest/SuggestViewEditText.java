package ru.yandex.searchplugin.navigation.suggest;

import com.yandex.alicekit.core.views.EditViewController;
import com.yandex.suggest.omnibox.customfeature.ToggleOmniboxCustomFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.smartcamera.SmartCameraAttachImageCustomFeature;

/**
 * Query-field contract used by the suggest views. It adds focus, selection and text access,
 * back-press and query-text listeners, getters for the reasoning and smart-camera omnibox
 * features and a setter for the latter on top of EditViewController.
 */
public interface SuggestViewEditText extends EditViewController {
    void clearFocus();

    ToggleOmniboxCustomFeature getReasoningFeature();

    int getSelectionEnd();

    int getSelectionStart();

    SmartCameraAttachImageCustomFeature getSmartCameraAttachImageCustomFeature();

    void setSmartCameraAttachImageCustomFeature(SmartCameraAttachImageCustomFeature feature);

    CharSequence getText();

    boolean requestFocus();

    void selectEnd();

    void setFocusableInTouchMode(boolean focusable);

    void setOnBackPressedListener(SuggestViewEditText$OnBackPressedListener onBackPressedListener);

    void setQueryTextListener(SuggestViewEditText$QueryTextListener queryTextListener);

    void setText(CharSequence text);

    void setupStopVoiceSearchCallback(Function0<Unit> stopVoiceSearchCallback);
}
