/*
 * Supplies suggest icons in one of two modes chosen by kind. In feature mode, a FeatureSuggest
 * gets the drawable resource named by its feature icon, or a stub bitmap if that yields nothing or
 * runs out of memory. In chat mode, text suggests of type 3 or 20002 that have a server source get
 * an insertable icon, a generated first-letter bitmap for history sources, or a new-chat icon
 * otherwise. Any other suggest gets null.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.featuresuggest;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.yandex.android.utils.UiUtils;
import com.yandex.browser.suggest.SuggestSdkHelper;
import com.yandex.suggest.image.ssdk.drawable.SuggestImageLoaderDrawable;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.yazeka.R;

import java.util.Locale;

import kotlin.text.StringsKt;

import ru.yandex.searchplugin.images.DrawableProvider;

public final class FeatureSuggestImageLoader extends SuggestImageLoaderDrawable {
    /** 0 loads feature suggest icons; any other value loads icons for chat text suggests. */
    public final int kind;

    public final Context context;

    public FeatureSuggestImageLoader(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Drawable getDrawable(BaseSuggest suggest) {
        switch (kind) {
            case 0: {
                // In feature mode, a suggest of any other class gets no icon.
                FeatureSuggest suggestWithImage = suggest instanceof FeatureSuggest ? (FeatureSuggest) suggest : null;
                if (suggestWithImage != null) {
                    return resolveImageOrFallback(context, suggestWithImage.featureInfo.getIcon(), DrawableProvider.STUB_BITMAP);
                }
                return null;
            }
            default:
                return getChatSuggestDrawable(suggest);
        }
    }

    private Drawable getChatSuggestDrawable(BaseSuggest suggest) {
        String serverSrc = suggest.mServerSrc;
        int type = suggest.getType();
        // The insertable check comes before the history check, so a source that passes both gets
        // the insertable icon.
        if ((type == 3 || type == 20002) && serverSrc != null) {
            if (SuggestSdkHelper.isInsertableTextSuggest(serverSrc)) {
                // With no context, this branch falls through to the final null rather than trying
                // the other icons.
                if (context != null) {
                    return context.getDrawable(R.drawable.suggest_richview_ic_insertable_yazeka);
                }
            } else if (SuggestSdkHelper.isHistorySrc(serverSrc)) {
                return createLetterDrawable(suggest.mText);
            } else if (context != null) {
                return context.getDrawable(R.drawable.suggest_richview_ic_new_chat_yazeka);
            }
        }
        return null;
    }

    /** Draws the upper-cased first letter of the text as the icon. */
    private Drawable createLetterDrawable(String text) {
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return null;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return null;
        }
        // Empty text has no first character, so no drawable is made.
        Character firstChar = StringsKt.firstOrNull(text);
        String letter = firstChar != null ? String.valueOf(firstChar.charValue()).toUpperCase(Locale.ROOT) : null;
        if (letter == null) {
            return null;
        }
        // The bitmap is a 48 dp square, so at a size of 96 px the text is centred at 48.0 on both
        // axes.
        int size = UiUtils.dpToPx(48, displayMetrics);
        float center = size / 2.0F;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getColor(android.R.color.black));
        // Using sp lets the letter follow the user's font scale while the bitmap stays fixed in
        // dp.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, displayMetrics));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Ascent is negative and descent positive, so with ascent -22 and descent 6 the baseline
        // goes to center + 8.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Shift the baseline so the glyph is vertically centred.
        canvas.drawText(letter, center, center - (fontMetrics.ascent + fontMetrics.descent) / 2, paint);
        return new BitmapDrawable(resources, bitmap);
    }

    private static Drawable resolveImageOrFallback(Context context,
                                                   int imageId, final Bitmap bitmapFallback) {
        try {
            // A null result and an OutOfMemoryError both lead to the stub bitmap below.
            final Drawable drawable = context.getDrawable(imageId);
            if (drawable != null) {
                return drawable;
            }
        } catch (OutOfMemoryError err) {
            // Not enough memory to decode the icon; the stub is used instead
        }
        // The stub is wrapped with the context resources so it is drawn at the display density.
        return new BitmapDrawable(context.getResources(), bitmapFallback);
    }
}
