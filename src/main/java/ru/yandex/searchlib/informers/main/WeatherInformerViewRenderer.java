/*
 * Fills the weather part of a RemoteViews layout. show writes the temperature text, the icon and,
 * when asked, the description, all taken from the optional data given at construction. drawIcon
 * picks a loading path from the icon URI. An http or https URI goes to a BlobLoader built over the
 * static image file cache. A drawable URI yields a resource id from its query. Any other URI is
 * opened through the content resolver and decoded to a bitmap. Subclasses can override the text
 * color, the icon variant and the temperature formatting.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yandex.yazeka.R;

import jason.statham.core.Cursor;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashSet;

import ru.yandex.searchlib.informers.BaseInformerViewRenderer;
import ru.yandex.searchlib.network.BlobLoader;
import ru.yandex.searchlib.util.ResUrlHelper;
import ru.yandex.searchlib.util.Utils;

public class WeatherInformerViewRenderer extends BaseInformerViewRenderer {
    /**
     * Null when the context-only constructor is used. show then renders a dash, the error icon and
     * no description.
     */
    public final BaseWeatherInformerData mWeatherInformerData;
    public final BlobLoader mBlobLoader;

    public WeatherInformerViewRenderer(@NonNull final Context context,
                                       @NonNull final BaseWeatherInformerData weatherInformerData) {
        mWeatherInformerData = weatherInformerData;
        mBlobLoader = new BlobLoader(BlobLoader.createStaticImagesFileCache(context));
    }

    public WeatherInformerViewRenderer(@NonNull final Context context) {
        mWeatherInformerData = null;
        mBlobLoader = new BlobLoader(BlobLoader.createStaticImagesFileCache(context));
    }

    public int getTextColorRes() {
        return R.color.searchlib_bar_text;
    }

    /**
     * The color is resolved through getTextColorRes on every call, so overriding that one method
     * recolors every text this renderer writes.
     */
    public void applyTextColor(final int viewId, final Context context,
                                final RemoteViews views) {
        views.setTextColor(viewId, ContextCompat.getColor(context, getTextColorRes()));
    }

    /**
     * Used as the key into the data's icons map, so it must match one of the variant names the
     * data was stored under.
     */
    public String getIconType() {
        return "light";
    }

    public String getTemperatureString(@NonNull final Context context,
                                          @Nullable final Integer temperature) {
        // A null temperature renders as an em dash.
        if (temperature == null) {
            return "\u2014";
        }

        // Zero gets its own string instead of the mask. Any other value, for example 21 or -5, is
        // formatted into the mask.
        if (temperature == 0) {
            return context.getString(R.string.searchlib_weather_temperature_zero);
        }

        return context.getString(R.string.searchlib_weather_temperature_mask, temperature);
    }

    @Override
    public void show(@NonNull final Context context,
                     @NonNull final RemoteViews views,
                     boolean showDescription) {
        final Integer temperature = mWeatherInformerData != null ? mWeatherInformerData.mTemperature : null;
        views.setViewVisibility(R.id.yandex_bar_weather_temperature, View.VISIBLE);
        views.setTextViewText(R.id.yandex_bar_weather_temperature, getTemperatureString(context, temperature));
        applyTextColor(R.id.yandex_bar_weather_temperature, context, views);

        final String iconUrl = mWeatherInformerData != null ?
                (String) mWeatherInformerData.mIcons.get(getIconType()) : null;
        drawIcon(context, views, iconUrl, R.id.yandex_bar_weather_icon,
                R.drawable.searchlib_informer_weather_invalid);

        final String description = mWeatherInformerData != null ? mWeatherInformerData.mDescription : null;
        // TextUtils.isEmpty treats null and "" alike. The right divider is shown only when no
        // description is shown, so exactly one of the two is visible.
        if (showDescription && !TextUtils.isEmpty(description)) {
            views.setViewVisibility(R.id.yandex_bar_weather_description, View.VISIBLE);
            views.setTextViewText(R.id.yandex_bar_weather_description, description);
            applyTextColor(R.id.yandex_bar_weather_description, context, views);
            views.setViewVisibility(R.id.yandex_bar_weather_right_divider, View.GONE);
        } else {
            views.setViewVisibility(R.id.yandex_bar_weather_right_divider, View.VISIBLE);
        }
    }

    public void drawIcon(@NonNull final Context context,
                                  @NonNull final RemoteViews views,
                                  @Nullable final String iconUrl,
                                  final int imageViewId,
                                  final int errorDrawableResId) {
        // Reading the field makes sure that MainInformers is initialized.
        final HashSet<?> informerIds = MainInformers.INFORMER_IDS;

        // A null URL goes straight to the error drawable in the else branch at the end.
        if (iconUrl != null) {
            final Uri iconUri = Uri.parse(iconUrl);
            final String scheme = iconUri.getScheme();
            // The scheme comparison ignores case, so "HTTPS" also takes the remote path. A URI
            // with no scheme gives null here and falls through to the local branches.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                // Remote icons are loaded through the blob cache straight into the view.
                mBlobLoader.loadFromCache(iconUrl,
                        new Cursor(views, imageViewId, errorDrawableResId, 19));
            } else {
                if (ResUrlHelper.isDrawableUri(iconUri)) {
                    int resId = 0;

                    if (ResUrlHelper.isDrawableUri(iconUri)) {
                        try {
                            // The resource id is the URI query read as a decimal int. A query that
                            // is missing or not numeric throws NumberFormatException, which leaves
                            // resId at 0.
                            resId = Integer.parseInt(iconUri.getQuery());
                        } catch (NumberFormatException ignored) { }
                    }

                    views.setViewVisibility(imageViewId, View.VISIBLE);
                    views.setImageViewResource(imageViewId, resId);
                } else {
                    Bitmap bitmap = null;
                    FileInputStream fis = null;

                    try {
                        // The descriptor is opened read-only. bitmap stays null if the descriptor
                        // is null, if opening throws, if decoding runs out of memory, or if
                        // decodeStream cannot decode the data.
                        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(iconUri, "r");
                        if (descriptor != null) {
                            fis = new FileInputStream(descriptor.getFileDescriptor());
                            bitmap = BitmapFactory.decodeStream(fis);
                        }
                    } catch (IOException | OutOfMemoryError ioException) {
                        // falls back to the error drawable below
                    } finally {
                        // Closing in finally releases the stream even when decoding throws.
                        Utils.closeSilently(fis);
                    }
                    views.setViewVisibility(imageViewId, View.VISIBLE);
                    // Any path that leaves bitmap null shows the error drawable instead.
                    if (bitmap != null) {
                        views.setImageViewBitmap(imageViewId, bitmap);
                    } else {
                        views.setViewVisibility(imageViewId, View.VISIBLE);
                        views.setImageViewResource(imageViewId, errorDrawableResId);
                    }
                }
            }
        } else {
            views.setViewVisibility(imageViewId, View.VISIBLE);
            views.setImageViewResource(imageViewId, errorDrawableResId);
        }
    }
}
