package com.yandex.suggest.richview.adapters.holders;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.adapter.SuggestsAttrsProvider;
import com.yandex.suggest.image.SuggestImage;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.utils.ViewUtils;
import com.yandex.yazeka.R;

/**
 * Basic functionality for view holders that use separate image view to show suggest icons.
 * By default this image view has {@link android.widget.ImageView.ScaleType#CENTER_INSIDE} scale type
 * and zero background color.<br>
 * Use {@link #onSuggestImageFinished(com.yandex.suggest.image.SuggestImage)} to set specific styling
 * for suggest images (target image view can be accessed via {@link #mNetworkImageView})
 */
public abstract class BaseSingleViewHolderWithNetworkIcon<T extends BaseSuggest> extends BaseSingleViewHolder<T> {

    /**
     * Applied by onSuggestImageLoadStart, so every load begins with this scale type until the
     * loaded image supplies its own.
     */
    public static final ImageView.ScaleType DEFAULT_ICON_VIEW_SCALE_TYPE = ImageView.ScaleType.CENTER_INSIDE;

    public ImageView mNetworkImageView;

    @Override
    public void init(LayoutInflater inflater, SuggestsAttrsProvider suggestsAttrsProvider, ViewGroup parentView, SuggestViewActionListener actionListener) {
        super.init(inflater, suggestsAttrsProvider, parentView, actionListener);
        // Called after super.init, because the lookup reads mRootView.
        mNetworkImageView = provideNetworkImageView();
    }

    @Override
    public void onSuggestImageFinished(@NonNull final SuggestImage suggestImage) {
        final int backgroundColor = suggestImage.mBackgroundColor;
        // A value of -1 leaves the background as it is, which is transparent after
        // onSuggestImageLoadStart. Opaque white is also -1 (0xFFFFFFFF), so it is never applied
        // here.
        if (backgroundColor != -1) {
            mNetworkImageView.setBackgroundColor(backgroundColor);
        }
        final ImageView.ScaleType scaleType = suggestImage.mScaleType;
        // A null scale type keeps the CENTER_INSIDE set at load start.
        if (scaleType != null) {
            mNetworkImageView.setScaleType(scaleType);
        }

        updateImageSize(suggestImage);
    }


    /**
     * Resets the background, scale type and size that an earlier image may have set on this reused
     * view. The layout params are changed in place, so requestLayout is needed for them to take
     * effect.
     */
    @Override
    public void onSuggestImageLoadStart() {
        mNetworkImageView.setBackgroundColor(Color.TRANSPARENT);
        mNetworkImageView.setScaleType(DEFAULT_ICON_VIEW_SCALE_TYPE);
        final ViewGroup.LayoutParams lp = mNetworkImageView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mNetworkImageView.requestLayout();
    }

    /**
     * Provides the image view used to show suggest icons.
     */
    public ImageView provideNetworkImageView() {
        return (ImageView) ViewUtils.findViewById(R.id.suggest_richview_icon, mRootView);
    }

    /**
     * Update image view size according to suggest image sizes.
     *
     * @param suggestImage suggest image that should be used to determine view size.
     */
    public void updateImageSize(SuggestImage suggestImage) {
        // Each dimension set to -1 keeps its current value. For example, mWidth 48 and mHeight -1
        // give a width of 48 px, and the height stays MATCH_PARENT from load start.
        ViewGroup.LayoutParams lp = mNetworkImageView.getLayoutParams();
        boolean needLayout = false;
        int suggestImageWidth = suggestImage.mWidth;
        if (suggestImageWidth != -1) {
            needLayout = true;
            lp.width = suggestImageWidth;
        }
        int suggestImageHeight = suggestImage.mHeight;
        if (suggestImageHeight != -1) {
            needLayout = true;
            lp.height = suggestImageHeight;
        }
        // Layout is requested only if at least one dimension changed.
        if (needLayout) {
            mNetworkImageView.requestLayout();
        }
    }
}
