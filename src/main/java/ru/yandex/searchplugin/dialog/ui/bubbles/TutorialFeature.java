package ru.yandex.searchplugin.dialog.ui.bubbles;

import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;

/**
 * The id string is what gets logged for bubble events, for example "BUBBLE_LONGTAP".
 */
public enum TutorialFeature {
    HELP(R.string.alice_tutorial_help, "help"),
    IMAGE_RECOGNIZER(R.string.alice_tutorial_image_recognizer, "image_recognizer"),
    KEYBOARD(R.string.alice_tutorial_keyboard, "keyboard"),
    MODULE(R.string.alice_tutorial_module, "module"),
    OKNYX(R.string.alice_tutorial_oknyx, "oknyx"),
    SHARE_SCREENSHOT(R.string.alice_tutorial_screenshot, "share_screenshot"),
    SKILL_STORE(R.string.alice_tutorial_skillstore, "skill_store"),
    /**
     * This is the only constant using the full constructor. It has custom colors, does not handle
     * long clicks, and uses text gravity 1.
     */
    ALICE_V2_PRO_DISCLAIMER("alice_v2_pro_disclaimer", R.string.alice_trial_requests_disclaimer_info,
            R.color.alicekit_palette_tooltip_color, R.color.alicekit_palette_background_color_v2,
            false, 1);

    public final String id;
    public final int defaultBackgroundColor;
    public final int defaultTextColor;
    public final int defaultMessage;
    public final int textGravity;
    public final boolean handleLongClick;
    /**
     * A weak reference, so this process-wide enum constant does not keep an anchor view alive.
     */
    public WeakReference anchorRef;

    /**
     * @param id                     identifier of tutorial tip
     * @param defaultMessage         default message string resource
     * @param defaultBackgroundColor default background color resource
     * @param defaultTextColor       default text color resource
     * @param handleLongClick        whether long clicks on the anchor view are handled
     * @param textGravity            gravity of the text
     */
    TutorialFeature(String id, int defaultMessage, int defaultBackgroundColor,
                    int defaultTextColor, boolean handleLongClick, int textGravity) {
        this.id = id;
        this.defaultMessage = defaultMessage;
        this.defaultBackgroundColor = defaultBackgroundColor;
        this.defaultTextColor = defaultTextColor;
        this.handleLongClick = handleLongClick;
        this.textGravity = textGravity;
    }

    /**
     * @param defaultMessage        default message string resource
     * @param id                    identifier of tutorial tip
     */
    TutorialFeature(int defaultMessage, String id) {
        // Note the argument order: this constructor takes message then id, while the full one
        // takes id then message. It defaults to the bubble colors, long-click handling and text
        // gravity 0.
        this(id, defaultMessage, R.color.dialog_tutorial_bubbles_color, R.color.bubble_action_text_color, true, 0);
    }
}
