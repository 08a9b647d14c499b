/*
 * Menu widget that offers login: it can display only while the login facade holds no login info.
 * bindToView must run first. It creates the view holder, attaches click and accessibility
 * handling, registers a theme listener built around this widget, and stores the context and the
 * text color for the yellow background. Before that, update changes nothing on screen. Once bound,
 * update rebuilds the yellow filter from the theme and tints the background, title and avatar
 * either yellow or from theme defaults, depending on the yellow-login-button state. It then picks
 * the hint text from a config flag.
 */
package com.yandex.browser.commonmenu.widgets.login;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.tracing.TraceApp;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.commonmenu.widgets.Widget;
import com.yandex.browser.commonmenu.widgets.Widgets;
import com.yandex.browser.commonmenu.widgets.WidgetsController$1;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.browser.kotlin.SingletonCoroutineScope;
import com.yandex.browser.omnibar.menu.widgets.MenuYellowLoginButtonStateImpl;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.omnibarmenu.MenuThemeController;
import com.yandex.omnibarmenu.widgets.onelogin.LoginFacade;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class LoginWidget implements Widget {
    /**
     * Null until bindToView; update checks it to decide whether to build the yellow filter.
     */
    public Context context;
    /**
     * Null until bindToView; while it is null, update skips all view work.
     */
    public LoginWidgetViewHolder holder;
    public final LoginFacade loginFacade;
    public final MenuFacade menuFacade;
    public final MenuYellowLoginButtonStateImpl menuYellowLoginButtonState;
    public final Optional profileLoginAuthFlowController;
    public final SingletonCoroutineScope singletonCoroutineScope;
    public final MenuThemeController themeController;
    /**
     * Rebuilt on every update after binding from the theme's current login button color. SRC_IN
     * paints the background in that one color while keeping the drawable's alpha.
     */
    public PorterDuffColorFilter yellowColorFilter;
    /**
     * Resolved once in bindToView, unlike the filter, which is refreshed on every update.
     */
    public int yellowBackgroundTextColor;

    public LoginWidget(LoginFacade loginFacade, MenuFacade menuFacade, MenuYellowLoginButtonStateImpl menuYellowLoginButtonState, MenuThemeController themeController, Optional profileLoginAuthFlowController, SingletonCoroutineScope singletonCoroutineScope) {
        this.loginFacade = loginFacade;
        this.menuFacade = menuFacade;
        this.menuYellowLoginButtonState = menuYellowLoginButtonState;
        this.themeController = themeController;
        this.profileLoginAuthFlowController = profileLoginAuthFlowController;
        this.singletonCoroutineScope = singletonCoroutineScope;
    }

    @Override
    public final void bindToView(ViewGroup localViewGroup, boolean isShort) {
        // Each call registers another listener with the theme controller.
        WidgetsController$1 updateThemeListener = new WidgetsController$1(this, 4);
        this.themeController.addThemeListener(updateThemeListener);
        LoginWidgetViewHolder localLoginWidgetViewHolder = new LoginWidgetViewHolder(localViewGroup);
        localViewGroup.setOnClickListener(new LoginWidget$ClickListener(this));
        // Gives the root an accessibility click action labelled with the login info string,
        // matching the click listener set just above.
        AccessibilityUtils.setNewAccessibilityAction(localViewGroup, R.string.bro_menu_login_info, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(localLoginWidgetViewHolder.title, false);
        this.holder = localLoginWidgetViewHolder;
        this.context = localViewGroup.getContext();
        this.yellowBackgroundTextColor = TraceApp.getColor(this.context, R.color.color_text_and_icon_specific_black_secondary);
    }

    @Override
    public final boolean canDisplayNow() {
        return this.loginFacade.getLoginInfo().getValue() == null;
    }

    @Override
    public final Widgets getWidgetType() {
        return Widgets.LOGIN;
    }

    @Override
    public final int rootLayoutId() {
        return R.layout.bro_common_menu_login_widget;
    }

    @Override
    public final void update() {
        // holder and context are both set in bindToView, so whenever the holder branch below runs,
        // this filter has already been built.
        if (this.context != null) {
            this.yellowColorFilter = new PorterDuffColorFilter(this.themeController.getLoginWidgetButtonColor(), PorterDuff.Mode.SRC_IN);
        }
        LoginWidgetViewHolder localLoginWidgetViewHolder = this.holder;
        if (localLoginWidgetViewHolder != null) {
            ImageView localImageView = localLoginWidgetViewHolder.icon;
            View localView = (ViewGroup) localLoginWidgetViewHolder.parser;
            TextView localTextView = localLoginWidgetViewHolder.title;
            // The title color and base background filter are reset first on every update. That
            // way, turning the yellow state off brings back the theme colors that the yellow
            // branch overwrote.
            this.themeController.updateMenuItemTitleColor(localTextView);
            localView.getBackground().setColorFilter(this.themeController.getIconBackgroundColorFilter());
            // The cast value is auto-unboxed, so a null state throws NullPointerException; the
            // state must hold a value before update.
            Boolean enabled = (Boolean)menuYellowLoginButtonState.enabledState.getValue();
            if (enabled) {
                // Replaces the icon background filter applied just above.
                localView.getBackground().setColorFilter(this.yellowColorFilter);
                localTextView.setTextColor(this.yellowBackgroundTextColor);
                localImageView.setImageResource(R.drawable.bro_login_widget_avatar_yellow);
            } else {
                // The title keeps the theme color set above; only the avatar comes from the theme
                // here.
                localImageView.setImageResource(this.themeController.getOneLoginAvatarPlaceholder());
            }
            localTextView.setVisibility(View.VISIBLE);
            SectionsFeature feature = Features.SEARCHAPP_PROFILE_LOGIN;
            // The page_menu_redesign parameter of SEARCHAPP_PROFILE_LOGIN defaults to false. When
            // true it selects the profile-login hint; otherwise the common menu hint is used.
            boolean pageMenuRedesign = ConfigCore.getParam_gJ3kvFI(feature, "page_menu_redesign", false);
            int localStringId;
            if (pageMenuRedesign) {
                localStringId = R.string.profile_login_page_menu_login_widget_hint;
            } else {
                localStringId = R.string.bro_common_menu_login_hint;
            }
            localTextView.setText(localStringId);
        }
    }
}
