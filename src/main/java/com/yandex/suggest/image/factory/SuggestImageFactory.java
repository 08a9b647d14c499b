package com.yandex.suggest.image.factory;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.image.SuggestImage;
import com.yandex.suggest.image.SuggestImageBuilder;
import com.yandex.suggest.image.SuggestImageNetwork;
import com.yandex.suggest.utils.Size;

import java.util.Objects;

/**
 * This class creates SuggestImage from provided data.
 */
public final class SuggestImageFactory {

    /**
     * Collects the optional attributes. Fields no setter touches keep the builder's own defaults.
     */
    @NonNull
    public final SuggestImageBuilder mSuggestImageBuilder = new SuggestImageBuilder();

    public SuggestImageFactory(@NonNull SuggestImageNetwork suggestImageNetwork) {
    }

    /**
     * Creates SuggestImage from SuggestImageNetwork data and a Drawable.
     * BackgroundColor and ScaleType are applied when {@code suggestImageNetwork} provides them.
     * Size is applied only if {@code isUseNetworkImageSize} is {@code true}: it is derived from
     * {@code suggestImageNetwork} and scaled by the display density.
     *
     * @param suggestImageNetwork {@link SuggestImageNetwork}
     * @param drawable {@link Drawable} to set to result image
     * @param isUseNetworkImageSize - if {@code true} size is taken from suggestImageNetwork
     */
    @NonNull
    public static SuggestImage fromNetwork(@NonNull SuggestImageNetwork suggestImageNetwork,
                                           @NonNull Drawable drawable,
                                           boolean isUseNetworkImageSize) {
        final SuggestImageFactory suggestImageFactory = new SuggestImageFactory(suggestImageNetwork);

        // Without a hex colour the builder's default background is kept.
        if (suggestImageNetwork.mBackgroundColorHex != null) {
            suggestImageFactory.setBackgroundColorHex(suggestImageNetwork.mBackgroundColorHex);
        }

        final ImageView.ScaleType scaleType;
        // Only codes 1 and 2 map to a scale type. Any other code leaves the builder's default.
        switch (suggestImageNetwork.mScaleType) {
            case 1:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case 2:
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            default:
                scaleType = null;
                break;
        }
        if (scaleType != null) {
            suggestImageFactory.setScaleType(scaleType);
        }

        // When this is false, width and height stay at the builder's defaults whatever the network
        // data says.
        if (isUseNetworkImageSize) {
            final Size size = getNetworkSize(suggestImageNetwork.mSizeCode, suggestImageNetwork.mAspect);
            Objects.toString(size);
            suggestImageFactory.setSize(size);
        }

        final SuggestImageBuilder builder = suggestImageFactory.mSuggestImageBuilder;
        // Reads the builder fields directly, so only attributes set above differ from the
        // defaults.
        return new SuggestImage(drawable, builder.mWidth, builder.mHeight,
                builder.mScaleType, builder.mBackgroundColor);
    }

    /**
     * Size codes go from -1 (xxs) to 4 (xl); any other code has no size.
     */
    @Nullable
    private static Size getNetworkSize(int sizeCode, int aspect) {
        // Only codes -1 to 4 have their own factory. Every other code goes to ERROR_FACTORY.
        switch (sizeCode) {
            case -1:
                return new SuggestImageSizeFactory.XxsFactory().getSize(aspect);
            case 0:
                return new SuggestImageSizeFactory.XsFactory().getSize(aspect);
            case 1:
                return new SuggestImageSizeFactory.SFactory().getSize(aspect);
            case 2:
                return new SuggestImageSizeFactory.MFactory().getSize(aspect);
            case 3:
                return new SuggestImageSizeFactory.LFactory().getSize(aspect);
            case 4:
                return new SuggestImageSizeFactory.XlFactory().getSize(aspect);
            default:
                return SuggestImageSizeFactory.ERROR_FACTORY.getSize(aspect);
        }
    }

    private void setBackgroundColorHex(@NonNull String backgroundColorHex) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. That
        // aborts the whole fromNetwork call.
        setBackgroundColor(Color.parseColor(backgroundColorHex));
    }

    private void setBackgroundColor(int backgroundColor) {
        mSuggestImageBuilder.mBackgroundColor = backgroundColor;
    }

    private void setSize(@Nullable Size size) {
        // A null size leaves width and height unchanged.
        if (size != null) {
            // Uses the system display density, not the density of any activity context. For
            // example, 40x30 at density 2.75 gives 110x82.5, which floor turns into 110x82.
            final float density = Resources.getSystem().getDisplayMetrics().density;
            mSuggestImageBuilder.mWidth = (int) Math.floor(size.mWidth * density);
            mSuggestImageBuilder.mHeight = (int) Math.floor(density * size.mHeight);
        }
    }

    private void setScaleType(@NonNull ImageView.ScaleType scaleType) {
        mSuggestImageBuilder.mScaleType = scaleType;
    }
}
