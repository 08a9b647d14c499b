/*
 * Builds styled example text into a caller's SpannableStringBuilder from a string whose
 * highlighted fragments sit in angle brackets. replaceValues walks the matches in order. It
 * appends the gaps between matches with the main text size and a color span, and each fragment,
 * without its brackets, with a background color span.
 */
package ru.yandex.mt.ui.dict.examples.text;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.collection.ArrayMap;

import com.yandex.yazeka.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.yandex.mt.text.StringUtils;
import ru.yandex.mt.ui.a11y.LocaleSpanHelper;
import ru.yandex.mt.ui.dict.MtUiDictBackgroundColorSpan;

import melvirix.parser.util.SizeUtilsKt;

import yads.ValueChecks$$ExternalSyntheticLambda0;

public final class MtUiDictExamplesTextFactoryIml {

    /**
     * The lazy group stops at the first closing bracket, so "<a> and <b>" gives two matches, "a"
     * and "b".
     */
    public static final Pattern EXAMPLE_PATTERN = Pattern.compile("<(.+?)>");

    public final Context context;

    public MtUiDictExamplesTextFactoryIml(Context context) {
        this.context = context;
    }

    /**
     * Null or empty text leaves the builder untouched; colorAttr is a theme attribute used for
     * both text and highlight color.
     */
    public final void replaceValues(SpannableStringBuilder builder, String text, int colorAttr) {
        if (text == null || text.length() == 0) return;

        Matcher matcher = EXAMPLE_PATTERN.matcher(text);
        int lastEnd = 0;
        String value;

        while (matcher.find()) {
            int start = matcher.start();
            value = matcher.group(1);
            // The gap before the match, "I " in "I <run> fast", gets the size and color spans.
            StringUtils.appendWithSpans(
                builder,
                text.substring(lastEnd, start),
                SizeUtilsKt.createSizeSpan(context, R.dimen.mt_ui_dict_block_main_text_size),
                SizeUtilsKt.createColorSpan(context, colorAttr)
            );
            if (value == null) {
                ValueChecks$$ExternalSyntheticLambda0.failRequired("Required value was null.");
                return;
            }
            // The captured fragment, "run" here, is highlighted with colorAttr's color over the
            // ghost control background.
            StringUtils.appendWithSpans(
                builder,
                value,
                new MtUiDictBackgroundColorSpan(
                    SizeUtilsKt.getAttrColor(context, colorAttr),
                    SizeUtilsKt.getAttrColor(context, R.attr.mt_ui_control_ghost_bg)
                )
            );
            lastEnd = matcher.end();
        }

        // A match is at least three characters, so lastEnd is positive only after one. Text
        // without brackets appends nothing, while the tail " fast" gets the plain spans.
        if (lastEnd > 0) {
            StringUtils.appendWithSpans(
                builder,
                text.substring(lastEnd),
                SizeUtilsKt.createSizeSpan(context, R.dimen.mt_ui_dict_block_main_text_size),
                SizeUtilsKt.createColorSpan(context, colorAttr)
            );
        }
        // Touches the locale span cache so LocaleSpanHelper is initialized.
        ArrayMap localeSpanCache = LocaleSpanHelper.localeSpanCache;
        builder.setSpan(null, 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }
}
