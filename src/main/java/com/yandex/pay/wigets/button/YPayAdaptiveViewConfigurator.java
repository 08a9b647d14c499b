/*
 * Renders a pay button from a state object. It builds a layered, ripple-wrapped background, picks
 * a logo by locale code and dark flag, scales the content to the button's height, and chooses text
 * sizes and strings by its width. renderBackground and renderPay each read the state's host
 * configuration and personalization on their own, and both rely on isDarkScheme and the color
 * helpers at the end. renderPay also records the chosen width level in contentWidthLevel and
 * starts or cancels the shared rotation animator depending on the display mode. Sizes are read
 * from the views, so the width-dependent part only takes effect once the views have been measured.
 */
package com.yandex.pay.wigets.button;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.Html;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.core.LoggerApp;
import androidx.media3.ui.HtmlUtilsApp;

import com.yandex.pay.widgets.button.databinding.YpayViewButtonPayBinding;
import com.yandex.pay.wigets.button.design.drawable.YPayButtonBackgroundDrawable;
import com.yandex.pay.wigets.button.models.ContentWidthLevel;
import com.yandex.pay.wigets.button.properties.YPayButtonColorScheme;
import com.yandex.pay.wigets.button.properties.YPayButtonLocale;
import com.yandex.pay.wigets.button.properties.YPayButtonPersonalization;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class YPayAdaptiveViewConfigurator {
    /**
     * Reference height for scaling, taken from DimensionsKt.getDpToPx(52). A button exactly this
     * tall gets a scale factor of 1.
     */
    public static final int AVERAGE_SCALING_HEIGHT = DimensionsKt.getDpToPx(52);

    public final YpayViewButtonPayBinding binding;
    // Keys are (locale code, dark scheme) pairs
    public final Object logoPayImageResMap =
            MapsKt.mapOf(
                    new Pair(new Pair("ru", false), R.drawable.ypay_ic_logo_light_theme_ru),
                    new Pair(new Pair("en", false), R.drawable.ypay_ic_logo_light_theme_en),
                    new Pair(new Pair("ru", true), R.drawable.ypay_ic_logo_dark_theme_ru),
                    new Pair(new Pair("en", true), R.drawable.ypay_ic_logo_dark_theme_en)
            );
    /**
     * Uses the same keys as the pay logo map. It is consulted instead when the button shows split
     * without cashback.
     */
    public final Object logoSplitImageResMap =
            MapsKt.mapOf(
                    new Pair(new Pair("ru", false), R.drawable.ypay_ic_split_logo_light_theme_ru),
                    new Pair(new Pair("en", false), R.drawable.ypay_ic_split_logo_light_theme_en),
                    new Pair(new Pair("ru", true), R.drawable.ypay_ic_split_logo_dark_theme_ru),
                    new Pair(new Pair("en", true), R.drawable.ypay_ic_split_logo_dark_theme_en)
            );
    /**
     * A single animator is created once and reused across renders. It is started in loading mode
     * and cancelled in content and error modes, so repeated renders do not stack animations.
     */
    public final ObjectAnimator loadingAnimator;
    /**
     * Set by renderPay from the measured width and read back for the texts and error string. It
     * starts at MAX so it is never null before the first measured render.
     */
    public ContentWidthLevel contentWidthLevel;
    /**
     * Holds the default state built in the constructor. The render methods take their state as a
     * parameter rather than reading this field.
     */
    public volatile YPayButtonState lastState;

    public YPayAdaptiveViewConfigurator(YpayViewButtonPayBinding binding) {
        this.binding = binding;
        this.contentWidthLevel = ContentWidthLevel.MAX;
        // The default state has a personalization built from (null, false) and host settings with
        // SYSTEM color scheme, zero corner radius, outline enabled and SYSTEM locale.
        YPayButtonState state = new YPayButtonState();

        YPayButtonPersonalization defaultPersonalizationConfig = new YPayButtonPersonalization(null, false);
        YPayButtonState.HostConfiguration defaultHostConfiguration = new YPayButtonState.HostConfiguration(
                YPayButtonColorScheme.SYSTEM,
                0.0f,
                true,
                YPayButtonLocale.SYSTEM);

        state.personalizationConfig = defaultPersonalizationConfig;
        state.hostConfiguration = defaultHostConfiguration;

        this.lastState = state;

        // Rotates the progress image from 0 to 360 degrees once per second, forever. The linear
        // interpolator keeps the speed constant, so the restart at 360 shows no visible pause.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.progressLoading, "rotation", 0f, 360f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(1000L);
        animator.setInterpolator(new LinearInterpolator());
        this.loadingAnimator = animator;
    }

    public Context getContext() {
        return binding.rootView.getContext();
    }

    public void renderBackground(YPayButtonState state) {
        YPayButtonState.HostConfiguration hostConfiguration = state.hostConfiguration;
        YPayButtonPersonalization personalizationConfig = state.personalizationConfig;
        // Split without cashback is the only case that gets the green gradients. Every other
        // combination, including neither split nor cashback, uses the pay gradients.
        boolean isSplitOnly = personalizationConfig.getHasSplit() && personalizationConfig.getCashback() == null;
        boolean isDark = isDarkScheme(hostConfiguration.colorScheme);
        boolean hasOutline = hostConfiguration.hasOutline;
        YPayButtonBackgroundDrawable backgroundDrawable = new YPayButtonBackgroundDrawable(new Drawable[0]);

        List<Integer> layersId;

        // Dark schemes stack three gradient layers. Light schemes use a single layer, with the
        // outline variant when hasOutline is set.
        if (isSplitOnly) {
            if (isDark) {
                layersId = CollectionsKt.listOf(R.drawable.ypay_gradient_split_button_dark_green_dark, R.drawable.ypay_gradient_split_button_dark_green, R.drawable.ypay_gradient_split_button_dark_green_light);
            } else if (hasOutline) {
                layersId = Collections.singletonList(R.drawable.ypay_gradient_split_button_light_green_outline);
            } else {
                layersId = Collections.singletonList(R.drawable.ypay_gradient_split_button_light_green);
            }
        } else {
            if (isDark) {
                layersId = CollectionsKt.listOf(R.drawable.ypay_gradient_pay_button_dark_purple, R.drawable.ypay_gradient_pay_button_dark_pink, R.drawable.ypay_gradient_pay_button_dark_orange);
            } else if (hasOutline) {
                layersId = Collections.singletonList(R.drawable.ypay_gradient_pay_button_light_orange_outline);
            } else {
                layersId = Collections.singletonList(R.drawable.ypay_gradient_pay_button_light_orange);
            }
        }

        for (Number intValue : layersId) {
            backgroundDrawable.addLayer(HtmlUtilsApp.getCompatDrawable(getContext(), intValue.intValue()));
        }

        float f = hostConfiguration.cornerRadius;

        // mutate() is called before the corner radii are changed, so the changes are not shared
        // with other drawables loaded from the same resources.
        backgroundDrawable.mutate();
        int numberOfLayers = backgroundDrawable.getNumberOfLayers();
        for (int i = 0; i < numberOfLayers; i++) {
            Drawable layer = backgroundDrawable.getDrawable(i);
            // Only GradientDrawable layers receive the host corner radius; layers of any other
            // type keep their own shape.
            GradientDrawable gradientDrawable = layer instanceof GradientDrawable ? (GradientDrawable) layer : null;
            if (gradientDrawable != null) {
                gradientDrawable.setCornerRadius(f);
            }
        }

        ColorStateList color =
                ColorStateList.valueOf(getContext().getResources().getColor(R.color.ypay_payment_button_edge_effect, getContext().getTheme()));
        // The ripple color comes from the edge-effect color resource, and the layered background
        // is the ripple's content.
        binding.rootView.setBackground(new RippleDrawable(color, backgroundDrawable, null));
    }

    public void renderPay(YPayButtonState state) {
        final YPayButtonPersonalization personalizationConfig = state.personalizationConfig;
        final YPayButtonState.HostConfiguration hostConfiguration = state.hostConfiguration;

        YpayViewButtonPayBinding binding1 = this.binding;
        View backgroundView = binding1.rootView;
        TextView textError = binding1.textErrorMessage;
        View contentContainer = binding1.containerData;
        ImageView progressBar = binding1.progressLoading;
        TextView titleTextView = binding1.textTitle;
        View content = binding1.containerContent;
        YPayButtonColorScheme colorScheme = hostConfiguration.colorScheme;

        titleTextView.setTextColor(getContext().getColor(getTitleTextColorRes(state)));
        binding1.textSubtitle.setTextColor(getContext().getColor(getSubtitleTextColor(colorScheme)));

        final int imageRes;
        // Logo lookup key is (LoggerApp.getCode(locale), isDarkScheme). For example, ("en", true)
        // selects the dark English logo.
        if (personalizationConfig.getHasSplit() && personalizationConfig.getCashback() == null) {
            Integer splitImageRes = (Integer) ((Map) logoSplitImageResMap).get(
                    new Pair(LoggerApp.getCode(hostConfiguration.locale),
                            isDarkScheme(hostConfiguration.colorScheme)));
            if (splitImageRes != null) {
                imageRes = splitImageRes;
            } else {
                // Any key missing from the map, such as a locale code other than "ru" or "en",
                // falls back to an English logo chosen by HtmlUtilsApp.isDarkMode instead of the
                // color scheme.
                imageRes = HtmlUtilsApp.isDarkMode(getContext().getResources()) ? R.drawable.ypay_ic_split_logo_dark_theme_en : R.drawable.ypay_ic_split_logo_light_theme_en;
            }
        } else {
            Integer payImageRes =
                    (Integer) ((Map) logoPayImageResMap).get(
                            new Pair(LoggerApp.getCode(hostConfiguration.locale),
                                    isDarkScheme(hostConfiguration.colorScheme)));

            if (payImageRes != null) {
                imageRes = payImageRes;
            } else {
                imageRes = HtmlUtilsApp.isDarkMode(getContext().getResources()) ? R.drawable.ypay_ic_logo_dark_theme_en : R.drawable.ypay_ic_logo_light_theme_en;
            }
        }

        final ImageView imageLogo = binding.imageLogo;

        Drawable image = HtmlUtilsApp.getCompatDrawable(getContext(), imageRes);
        imageLogo.setImageDrawable(image);

        float f = 1.0f;

        // Проверка высоты контейнера
        if (content.getHeight() != 0) {
            // Scale factor is background height over AVERAGE_SCALING_HEIGHT. At 0.7 of the
            // reference height, f = 0.7, so the subtitle is hidden and f becomes 0.8, and the
            // content is scaled to 0.8. At 1.5 of the reference height, no scaling is applied, but
            // f = 1.5 still widens the width thresholds below.
            f = ((float) backgroundView.getHeight()) / ((float) AVERAGE_SCALING_HEIGHT);
            if (f <= 0.75f) {
                binding.textSubtitle.setVisibility(View.GONE);
                f += 0.1f;
            }
            if (f <= 1.3f) {
                content.setScaleX(f);
                content.setScaleY(f);
            }
        }

        // Проверка ширины контейнера
        if (content.getWidth() != 0) {
            // Width thresholds grow with the scale factor and are truncated to int. If the content
            // width is still 0, the steps below are skipped: the width level, texts and mode views
            // keep their previous values.
            int checkingMax = (int) (YPayButton.MAX_WIDTH * f);
            int checkingMedium = (int) (YPayButton.MEDIUM_WIDTH * f);
            int backgroundWidth = backgroundView.getWidth();
            ContentWidthLevel widthLevel;
            // With f = 1, a background exactly MAX_WIDTH wide lands in MAX, because equality
            // matches the first branch. A width between MEDIUM_WIDTH and MAX_WIDTH gives MEDIUM.
            if (checkingMax <= backgroundWidth && backgroundWidth <= Integer.MAX_VALUE) {
                binding.textTitle.setTextSize(18.0f);
                binding.textSubtitle.setTextSize(14.0f);
                widthLevel = ContentWidthLevel.MAX;
            } else if (checkingMedium <= backgroundWidth && backgroundWidth <= checkingMax) {
                binding.textTitle.setTextSize(16.0f);
                binding.textSubtitle.setTextSize(12.0f);
                widthLevel = ContentWidthLevel.MEDIUM;
            } else {
                // MIN leaves the text sizes as they were set by an earlier render.
                widthLevel = ContentWidthLevel.MIN;
            }

            this.contentWidthLevel = widthLevel;

            // 0 - content, 1 - loading, 2 - error
            int modeOrdinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(1);
            Object result;
            switch (modeOrdinal) {
                case 0:
                    String cashback = personalizationConfig.getCashback();
                    ContentWidthLevel contentWidthLevel = this.contentWidthLevel;
                    contentContainer.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    textError.setVisibility(View.INVISIBLE);
                    this.loadingAnimator.cancel();
                    // Each branch yields a pair of (subtitle resource, title resource) from the
                    // width level. With neither split nor cashback there is no subtitle, and the
                    // title reuses the cashback-and-split title.
                    if (personalizationConfig.getHasSplit() && cashback != null) {
                        result = new Pair(contentWidthLevel.cashbackAndSplitSubtitle, contentWidthLevel.cashbackAndSplitTitle);
                    } else if (personalizationConfig.getHasSplit() && cashback == null) {
                        result = new Pair(contentWidthLevel.splitOnlySubtitle, contentWidthLevel.splitOnlyTitle);
                    } else if (!personalizationConfig.getHasSplit() && cashback != null) {
                        result = new Pair(contentWidthLevel.cashbackOnlySubtitle, contentWidthLevel.cashbackOnlyTitle);
                    } else {
                        result = new Pair(null, contentWidthLevel.cashbackAndSplitTitle);
                    }
                    Integer subtitle = (Integer) ((Pair) result).component1();
                    Integer title = (Integer) ((Pair) result).component2();
                    if (subtitle != null) {
                        // The subtitle string is formatted with the cashback text, or an empty
                        // string when there is none, and then parsed as compact HTML. The image
                        // getter resolves embedded images by source name.
                        binding.textSubtitle.setText(Html.fromHtml(getContext().getString(subtitle.intValue(), cashback == null ? "" : cashback), Html.FROM_HTML_MODE_COMPACT, new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                Drawable drawable;
                                // Unknown or null image sources fall back to the plus logo, so the
                                // getter never returns a drawable chosen from outside this set.
                                if (source != null) {
                                    switch (source) {
                                        case "image_yandex_pay_ru":
                                            drawable = HtmlUtilsApp.getCompatDrawable(getContext(), R.drawable.ypay_ic_pay_logo_black_ru);
                                            break;
                                        case "image_yandex_pay_en":
                                            drawable = HtmlUtilsApp.getCompatDrawable(getContext(), R.drawable.ypay_ic_pay_logo_black_en);
                                            break;
                                        case "image_cashback":
                                            drawable = HtmlUtilsApp.getCompatDrawable(getContext(), R.drawable.ypay_container_plus_logo_black);
                                            break;
                                        case "image_split":
                                            drawable = HtmlUtilsApp.getCompatDrawable(getContext(), R.drawable.ypay_container_split_logo_black);
                                            break;
                                        default:
                                            drawable = HtmlUtilsApp.getCompatDrawable(getContext(), R.drawable.ypay_container_plus_logo_black);
                                    }
                                } else {
                                    drawable = HtmlUtilsApp.getCompatDrawable(getContext(), R.drawable.ypay_container_plus_logo_black);
                                }
                                // Images are tinted like the subtitle and scaled to the text
                                // height in pixels, keeping their aspect ratio. For example, with
                                // textSize 42 and an intrinsic size of 60×21, scale = 2, giving
                                // bounds of 120×42.
                                float textSize = binding.textSubtitle.getTextSize();
                                drawable.setTint(getContext().getColor(getSubtitleTextColor(colorScheme)));
                                float scale = textSize / drawable.getIntrinsicHeight();
                                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) textSize);
                                return drawable;
                            }
                        }, null));
                        // Visibility is set again here because the height scaling above may have
                        // hidden the subtitle.
                        binding.textSubtitle.setVisibility(View.VISIBLE);
                    } else {
                        binding.textSubtitle.setVisibility(View.GONE);
                    }
                    if (title != null) {
                        binding.textTitle.setText(getContext().getString(title.intValue()));
                        binding.textTitle.setVisibility(View.VISIBLE);
                    } else {
                        binding.textTitle.setVisibility(View.GONE);
                    }
                    return;
                case 1:
                    contentContainer.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    textError.setVisibility(View.INVISIBLE);
                    // The loading drawable is tinted with the title color so it matches the text
                    // in both schemes; a null drawable is still passed to the image view.
                    Drawable loadingDrawable = HtmlUtilsApp.getCompatDrawable(getContext(), R.drawable.ypay_ic_ellipse_loading);
                    if (loadingDrawable != null) {
                        loadingDrawable.setTint(getContext().getColor(getTitleTextColorRes(state)));
                    }
                    progressBar.setImageDrawable(loadingDrawable);
                    this.loadingAnimator.start();
                    return;
                case 2:
                    ContentWidthLevel contentWidthLevel2 = this.contentWidthLevel;
                    progressBar.setVisibility(View.INVISIBLE);
                    contentContainer.setVisibility(View.INVISIBLE);
                    textError.setVisibility(View.VISIBLE);
                    textError.setTextColor(getContext().getColor(getTitleTextColorRes(state)));
                    this.loadingAnimator.cancel();
                    // Ordinals 0, 1 and 2 of the width level pick three different error strings.
                    // Any other ordinal leaves the error text unchanged.
                    switch (contentWidthLevel2.ordinal()) {
                        case 0:
                            textError.setText(getContext().getString(R.string.ypay_something_went_wrong));
                            return;
                        case 1:
                            textError.setText(getContext().getString(R.string.ypay_something_wrong));
                            return;
                        case 2:
                            textError.setText(getContext().getString(R.string.ypay_error));
                            return;
                    }
                    return;
            }
        }
    }

    public boolean isDarkScheme(YPayButtonColorScheme scheme) {
        // Ordinal 0 yields the negation of HtmlUtilsApp.isDarkMode, ordinal 1 yields false and
        // ordinal 2 yields true. Any other ordinal also yields false.
        switch (scheme.ordinal()) {
            case 0:
                return !HtmlUtilsApp.isDarkMode(getContext().getResources());
            case 1:
                return false;
            case 2:
                return true;
        }
        return false;
    }
    /**
     * The color depends on whether the dark scheme flag and HtmlUtilsApp.isDarkMode agree. If both
     * are true or both are false, the result is ypay_default_900. If they differ, it is
     * ypay_default_0.
     */
    public int getTitleTextColorRes(YPayButtonState state) {
        if (isDarkScheme(state.hostConfiguration.colorScheme)) {return HtmlUtilsApp.isDarkMode(getContext().getResources()) ? R.color.ypay_default_900 : R.color.ypay_default_0;}
        return HtmlUtilsApp.isDarkMode(getContext().getResources()) ? R.color.ypay_default_0 : R.color.ypay_default_900;
    }
    /**
     * Follows the same agreement rule as the title color: ypay_default_600 when the dark flag and
     * HtmlUtilsApp.isDarkMode match, and ypay_default_200 when they differ.
     */
    public int getSubtitleTextColor(YPayButtonColorScheme scheme) {
        return isDarkScheme(scheme) ? (HtmlUtilsApp.isDarkMode(getContext().getResources()) ? R.color.ypay_default_600 : R.color.ypay_default_200) : (HtmlUtilsApp.isDarkMode(getContext().getResources()) ? R.color.ypay_default_200 : R.color.ypay_default_600);
    }
}
