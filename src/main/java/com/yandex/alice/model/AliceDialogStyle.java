/*
 * Parses and holds the color scheme of a dialog screen from a JSON object. from() reads the logo
 * name and two Oknyx color arrays as required keys, then each single color through parseColor,
 * which turns a missing key into 0. colorArrayFromJson maps each array entry to a color, using 0
 * for empty or unparsable strings. The result keeps every value in final fields, with colors as
 * Android ARGB ints.
 */
package com.yandex.alice.model;

import android.graphics.Color;
import android.text.TextUtils;

import coil.util.DrawableUtilsApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AliceDialogStyle {
    public final String mOknyxLogo;
    public final int mSuggestBorderColor;
    public final int mSuggestTextColor;
    public final int mSuggestFillColor;
    /**
     * The constructor stores these arrays as given, without copying, one int per JSON entry in the
     * same order.
     */
    public final int[] mOknyxNormalColors;
    public final int[] mOknyxErrorColors;
    public final int mSkillBubbleTextColor;
    public final int mSkillBubbleFillColor;
    public final int mSkillActionsTextColor;
    public final int mStopButtonFillColor;
    public final int mStopButtonTextColor;
    public final int mUserBubbleTextColor;
    public final int mUserBubbleFillColor;
    public final int mTextFieldBorderColor;

    public AliceDialogStyle(final String oknyxLogo,
                            final int[] oknyxNormalColors,
                            final int[] oknyxErrorColors,
                            final int suggestBorderColor,
                            final int suggestTextColor,
                            final int suggestFillColor,
                            final int userBubbleTextColor,
                            final int userBubbleFillColor,
                            final int skillBubbleTextColor,
                            final int skillBubbleFillColor,
                            final int skillActionsTextColor,
                            final int stopButtonFillColor,
                            final int stopButtonTextColor,
                            final int textFieldBorderColor) {
        mOknyxLogo = oknyxLogo;
        mOknyxNormalColors = oknyxNormalColors;
        mOknyxErrorColors = oknyxErrorColors;
        mSuggestBorderColor = suggestBorderColor;
        mSuggestTextColor = suggestTextColor;
        mSuggestFillColor = suggestFillColor;
        mUserBubbleTextColor = userBubbleTextColor;
        mUserBubbleFillColor = userBubbleFillColor;
        mSkillBubbleTextColor = skillBubbleTextColor;
        mSkillBubbleFillColor = skillBubbleFillColor;
        mSkillActionsTextColor = skillActionsTextColor;
        mStopButtonFillColor = stopButtonFillColor;
        mStopButtonTextColor = stopButtonTextColor;
        mTextFieldBorderColor = textFieldBorderColor;
    }

    /**
     * Returns 0 when the key is missing, because getString throws JSONException and that is
     * caught. A present value that Color.parseColor cannot read throws IllegalArgumentException,
     * which is not caught here and reaches the caller of from(). Example: "#FF0000" gives
     * 0xFFFF0000.
     */
    public static int parseColor(final String colorName, final JSONObject source) {
        try {
            final String colorString = source.getString(colorName);
            return Color.parseColor(colorString);
        } catch (JSONException ignored) {
            return 0;
        }
    }

    /**
     * Only array access can throw JSONException here; color parse errors are absorbed per entry.
     */
    public static int[] colorArrayFromJson(final JSONArray array) throws JSONException {
        final int length = array.length();
        int[] colorArray = new int[length];
        for (int i = 0; i < length; ++i) {
            final String string = array.getString(i);
            Integer color = null;
            // Null or empty strings skip parsing and leave color null, which later maps to 0.
            if (!TextUtils.isEmpty(string)) {
                try {
                    color = DrawableUtilsApp.parseNonNullColor(string);
                } catch (IllegalArgumentException exception) {
                    // unparsable colors fall back to 0
                }
            }
            // The null check avoids unboxing a null Integer. Positions are kept, so an array of
            // three entries with an empty second entry yields three ints with 0 at index 1.
            colorArray[i] = color != null ? color : 0;
        }
        return colorArray;
    }

    /**
     * Returns null for a null source instead of throwing. oknyx_logo and both color arrays are
     * required, and a missing one throws JSONException, while the remaining colors may be absent
     * and become 0.
     */
    public static AliceDialogStyle from(final JSONObject source) throws JSONException {
        if (source == null) {
            return null;
        }

        // Argument order must follow the constructor, which takes the user bubble colors before
        // the skill bubble colors.
        return new AliceDialogStyle(source.getString("oknyx_logo"),
                                    colorArrayFromJson(source.getJSONArray(
                                            "oknyx_normal_colors")),
                                    colorArrayFromJson(source.getJSONArray(
                                            "oknyx_error_colors")),
                                    parseColor("suggest_border_color", source),
                                    parseColor("suggest_text_color", source),
                                    parseColor("suggest_fill_color", source),
                                    parseColor("user_bubble_text_color", source),
                                    parseColor("user_bubble_fill_color", source),
                                    parseColor("skill_bubble_text_color", source),
                                    parseColor("skill_bubble_fill_color", source),
                                    parseColor("skill_actions_text_color", source),
                                    parseColor("stop_button_fill_color", source),
                                    parseColor("stop_button_text_color", source),
                                    parseColor("text_field_border_color", source));
    }
}
