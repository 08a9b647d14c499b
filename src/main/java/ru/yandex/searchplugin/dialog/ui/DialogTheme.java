/*
 * An immutable set of appearance settings for the dialog screen. It bundles a suggest theme, an
 * Oknyx theme and eight int color values for the user and skill bubbles, skill actions, the stop
 * button and the text field border. Every field is final and set once in the constructor, so a
 * changed look needs a new instance, which can be handed to any ThemedViewHolder.
 */
package ru.yandex.searchplugin.dialog.ui;

public final class DialogTheme {
    public final DialogSuggestTheme suggestTheme;
    public final DialogOknyxTheme oknyxTheme;
    public final int userBubbleTextColor;
    public final int userBubbleFillColor;
    public final int skillBubbleTextColor;
    public final int skillBubbleFillColor;
    public final int skillActionsTextColor;
    public final int stopButtonTextColor;
    public final int stopButtonFillColor;
    public final int textFieldBorderColor;

    /**
     * Arguments are copied straight into the fields of the same name with no validation, so null
     * sub-themes are stored as given.
     */
    public DialogTheme(DialogSuggestTheme suggestTheme, DialogOknyxTheme oknyxTheme, int userBubbleTextColor, int userBubbleFillColor, int skillBubbleTextColor, int skillBubbleFillColor, int skillActionsTextColor, int stopButtonTextColor, int stopButtonFillColor, int textFieldBorderColor) {
        this.suggestTheme = suggestTheme;
        this.oknyxTheme = oknyxTheme;
        this.userBubbleTextColor = userBubbleTextColor;
        this.userBubbleFillColor = userBubbleFillColor;
        this.skillBubbleTextColor = skillBubbleTextColor;
        this.skillBubbleFillColor = skillBubbleFillColor;
        this.skillActionsTextColor = skillActionsTextColor;
        this.stopButtonTextColor = stopButtonTextColor;
        this.stopButtonFillColor = stopButtonFillColor;
        this.textFieldBorderColor = textFieldBorderColor;
    }
}
