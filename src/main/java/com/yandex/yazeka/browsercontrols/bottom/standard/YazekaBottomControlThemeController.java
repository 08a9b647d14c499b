/*
 * Colors the Yazeka bottom control panel for the current light or dark theme. applyTheme$1 gathers
 * the themed views from the view providers' bindings and from the lazy hint delegate. It picks one
 * palette of color resources based on DarkTheme.isEnabled and uses it to paint the root
 * background, two round buttons, the rounded address bar, the hint's gradient and the external
 * page title. Two helpers build ripple backgrounds whose mask has the same shape as the fill.
 * onTabDependenciesCreate only registers a listener, built around this controller, on the bottom
 * control view provider.
 */
package com.yandex.yazeka.browsercontrols.bottom.standard;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.views.GradientTextView;
import com.yandex.yazeka.R;

import kotlin.Lazy;

public final class YazekaBottomControlThemeController implements TabDependenciesCreate {
    /**
     * Serves as the Context for color resources and for the display metrics used to convert dp to
     * pixels.
     */
    public final Activity activity;
    public final DarkTheme darkTheme;
    public final YazekaBottomControlViewProvider viewProvider;
    public final YazekaAddressBarViewProvider addressBarViewProvider;
    public final YazekaExternalTitleViewProvider externalTitleViewProvider;

    public YazekaBottomControlThemeController(DarkTheme darkTheme, YandexBrowserMainActivity activity, YazekaBottomControlViewProvider viewProvider, YazekaAddressBarViewProvider addressBarViewProvider, YazekaExternalTitleViewProvider externalTitleViewProvider) {
        this.darkTheme = darkTheme;
        this.activity = activity;
        this.viewProvider = viewProvider;
        this.addressBarViewProvider = addressBarViewProvider;
        this.externalTitleViewProvider = externalTitleViewProvider;
    }

    /**
     * Shape 1 is GradientDrawable.OVAL, giving a circular fill. The mask is an oval of the same
     * shape, so the ripple is clipped to the circle rather than the view's rectangle; only the
     * mask's opaque alpha (-1 is opaque white) matters.
     */
    public static void applyButtonTheme(ImageView imageView, int backgroundColor, int rippleColor, int iconColor) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(1);
        background.setColor(backgroundColor);
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(1);
        mask.setColor(-1);
        imageView.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), background, mask));
        // SRC_IN keeps the icon's alpha and replaces its color, so any icon drawable is recolored
        // to iconColor.
        imageView.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Builds the same ripple as applyButtonTheme but with shape 0 (RECTANGLE) and rounded corners,
     * which gives a pill-shaped bar. It needs the activity's display metrics, so it is an instance
     * method.
     */
    public final void applyAddressBarTheme(LinearLayout linearLayout, int backgroundColor, int rippleColor) {
        // Unit 1 is COMPLEX_UNIT_DIP: on a screen with density 2.0, 28dp becomes 56px. Fill and
        // mask use the same radius, so the ripple follows the same corners.
        float px = TypedValue.applyDimension(1, 28.0f, this.activity.getResources().getDisplayMetrics());
        GradientDrawable background = new GradientDrawable();
        background.setShape(0);
        background.setCornerRadius(px);
        background.setColor(backgroundColor);
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(0);
        mask.setCornerRadius(px);
        mask.setColor(-1);
        linearLayout.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), background, mask));
    }

    /**
     * Can only run once the bindings exist and the hint view can be obtained; if the hint has not
     * been laid out yet, the gradient shader is not built.
     */
    public final void applyTheme$1() {
        LinearGradient linearGradient;
        LinearGradient linearGradient2;
        final Context ctx = this.activity;
        // Each binding field is used in the role its cast gives it: root layout, two ImageView
        // buttons, the LinearLayout address bar, and the page-title TextView.
        VisibilityObservableLinearLayout root = (VisibilityObservableLinearLayout) this.viewProvider.getBinding().rootView;
        ImageView preview = (ImageView) this.viewProvider.getBinding().preview;
        ImageView searchButton = (ImageView) this.viewProvider.getBinding().previewTitle;
        LinearLayout omniboxView = (LinearLayout) this.viewProvider.getBinding().previewAuthor;
        // getValue runs the delegate's initializer on first use and returns the same hint view on
        // later calls.
        GradientTextView yazekaAddressBarHint = (GradientTextView) ((Lazy) this.addressBarViewProvider.yazekaAddressbarHint$delegate).getValue();
        View titleBarView = this.externalTitleViewProvider.getView();
        TextView pageTitle = (TextView) this.externalTitleViewProvider.getBinding().ypayCardBindingLayout;
        // Both branches make the same calls in the same order, and only the color resources and
        // the title background drawable differ, so any newly themed view has to be added to both.
        if (this.darkTheme.isEnabled()) {
            int background = ctx.getColor(R.color.color_fill_alpha5_dark);
            int ripple = ctx.getColor(R.color.color_fill_alpha6_dark);
            int icon = ctx.getColor(R.color.color_text_and_icon_primary_dark);
            int rootBackground = ctx.getColor(R.color.color_background_primary_dark);
            int hintStart = ctx.getColor(R.color.yazeka_address_bar_hint_gradient_start_dark);
            int hintEnd = ctx.getColor(R.color.color_fill_alpha12_dark);
            int titleText = ctx.getColor(R.color.color_text_and_icon_primary_dark);
            root.setBackgroundColor(rootBackground);
            applyButtonTheme(preview, background, ripple, icon);
            applyButtonTheme(searchButton, background, ripple, icon);
            applyAddressBarTheme(omniboxView, background, ripple);
            yazekaAddressBarHint.startColor = hintStart;
            yazekaAddressBarHint.endColor = hintEnd;
            // A LinearGradient needs the view's width, and before layout the width is 0, so only
            // startColor and endColor are set. For example, at 300px wide the gradient runs
            // horizontally from x=0 to x=300, and CLAMP holds the end color past the edge.
            if (yazekaAddressBarHint.getWidth() > 0) {
                linearGradient = new LinearGradient(0.0f, 0.0f, yazekaAddressBarHint.getWidth(), 0.0f, yazekaAddressBarHint.startColor, yazekaAddressBarHint.endColor, Shader.TileMode.CLAMP);
                yazekaAddressBarHint.getPaint().setShader(linearGradient);
                // invalidate makes the view redraw so the new shader shows without waiting for
                // another change.
                yazekaAddressBarHint.invalidate();
            }
            pageTitle.setTextColor(titleText);
            titleBarView.setBackgroundResource(R.drawable.yazeka_external_page_title_background_dark);
        } else {
            int background = ctx.getColor(R.color.color_fill_alpha5_light);
            int ripple = ctx.getColor(R.color.color_fill_alpha6_light);
            int icon = ctx.getColor(R.color.color_text_and_icon_primary_light);
            int rootBackground = ctx.getColor(R.color.color_background_primary_light);
            int hintStart = ctx.getColor(R.color.yazeka_address_bar_hint_gradient_start_light);
            int hintEnd = ctx.getColor(R.color.color_fill_alpha12_light);
            int titleText = ctx.getColor(R.color.color_text_and_icon_primary_light);
            root.setBackgroundColor(rootBackground);
            applyButtonTheme(preview, background, ripple, icon);
            applyButtonTheme(searchButton, background, ripple, icon);
            applyAddressBarTheme(omniboxView, background, ripple);
            yazekaAddressBarHint.startColor = hintStart;
            yazekaAddressBarHint.endColor = hintEnd;
            if (yazekaAddressBarHint.getWidth() > 0) {
                linearGradient2 = new LinearGradient(0.0f, 0.0f, yazekaAddressBarHint.getWidth(), 0.0f, yazekaAddressBarHint.startColor, yazekaAddressBarHint.endColor, Shader.TileMode.CLAMP);
                yazekaAddressBarHint.getPaint().setShader(linearGradient2);
                yazekaAddressBarHint.invalidate();
            }
            pageTitle.setTextColor(titleText);
            titleBarView.setBackgroundResource(R.drawable.yazeka_external_page_title_background_lite);
        }
    }

    @Override
    public final void onTabDependenciesCreate() {
        // Each call builds and adds a new listener instance, so the theme wiring is attached only
        // once tab dependencies are created.
        YazekaExternalTitleViewProviderOnCreateListener theme =
                new YazekaExternalTitleViewProviderOnCreateListener(this, 2);
        this.viewProvider.addListener(theme);
    }
}
