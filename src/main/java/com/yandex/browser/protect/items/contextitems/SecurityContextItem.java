/*
 * Page-info row describing connection security for the current page, driven by
 * mSecurityLevelHolder.mSecurityLevel. The title and description texts and their styles come from
 * the SecurityResourceManager entry matched for that level, filled in with the current URL, and
 * the icon is picked from the level and the theme. setEnabled does nothing, and shouldShow hides
 * the row on a secure HTTPS page or when the feature already uses this item as its context item.
 */
package com.yandex.browser.protect.items.contextitems;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.address.SecurityLevelHolder;
import com.yandex.browser.protect.feature.FeatureWithClickableIcon;
import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.holders.ContextSettingHolder;
import com.yandex.browser.protect.holders.InflateHolder;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.managers.SecurityResourceManager;

import com.yandex.browser.protect.managers.SecurityResourceManager$WhenMappings;
import com.yandex.browser.protect.managers.TextResourceWithStyle;
import com.yandex.yazeka.R;

import java.util.regex.Pattern;

public final class SecurityContextItem extends BaseItem {
    public final SecurityLevelHolder mSecurityLevelHolder;
    public final SecurityResourceManager mResourceManager;

    public SecurityContextItem(SecurityLevelHolder securityLevelHolder, SecurityResourceManager resourceManager) {
        super(ContextSettingHolder.class);
        this.mSecurityLevelHolder = securityLevelHolder;
        this.mResourceManager = resourceManager;
    }

    @Override
    public final String getIdentifier() {
        return "security";
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final boolean shouldShow(ProtectFeature feature) {
        String url = mResourceManager.getUrl();
        Pattern pattern = UrlUtils.IPV4_IPV6_PATTERN;
        // A null URL counts as not HTTPS.
        boolean isHttps = url != null && url.startsWith("https://");
        boolean isSecureHttps = mSecurityLevelHolder.mSecurityLevel == 2 && isHttps;
        // The feature must be a FeatureWithClickableIcon, or the cast throws ClassCastException.
        FeatureWithClickableIcon clickableIconFeature = (FeatureWithClickableIcon) feature;
        // All three must hold: this item is not the feature's context item, the feature has a
        // widget item, and the page is not secure HTTPS.
        return !equals(clickableIconFeature.getContextItem()) && clickableIconFeature.getWidgetItem() != null && !isSecureHttps;
    }

    @Override
    public final void bindHolder(InflateHolder holder) {
        ContextSettingHolder contextSettingHolder = (ContextSettingHolder) holder;
        int securityLevel = mSecurityLevelHolder.mSecurityLevel;
        SecurityResourceManager securityResourceManager = mResourceManager;
        // match is called twice for the same level, once for the title and once for the context
        // description, and both texts are built with the activity and the current URL.
        TextResourceWithStyle textResourceWithStyle = SecurityResourceManager.match(securityLevel).title;
        SecurityResourceManager.TextWithStyle textWithStyle2 = SecurityResourceManager.toTextWithStyle(textResourceWithStyle, securityResourceManager.activity, securityResourceManager.getUrl());
        String string = textWithStyle2.text;
        // The title takes the style first and the text second, the reverse of setDescription's
        // order below.
        contextSettingHolder.setTitle(textWithStyle2.textAppearance, string);

        SecurityResourceManager.TextWithStyle textWithStyle = SecurityResourceManager.toTextWithStyle(SecurityResourceManager.match(securityLevel).contextDescription, securityResourceManager.activity, securityResourceManager.getUrl());
        contextSettingHolder.setDescription(textWithStyle.text, textWithStyle.textAppearance);

        // The theme is always DEFAULT_THEME here, so the theme branch is the same on every bind;
        // only a mapped value of 1 selects white art.
        ColorTheme colorTheme = BaseItem.DEFAULT_THEME;
        // The gray "none" icon is the fallback kept for levels 0 to 5 and for unlisted levels when
        // the mapped theme value is not 1.
        int i = R.drawable.bro_page_info_security_none_gray;
        switch (securityLevel) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                switch (SecurityResourceManager$WhenMappings.$EnumSwitchMapping$0[colorTheme.ordinal()]) {
                    case 1:
                        i = R.drawable.bro_page_info_security_none_white;
                        break;
                }
                break;
            // Levels 6, 9 and 10 use the lock icon.
            case 6:
            case 9:
            case 10:
                switch (SecurityResourceManager$WhenMappings.$EnumSwitchMapping$0[colorTheme.ordinal()]) {
                    case 1:
                        i = R.drawable.bro_page_info_security_lock_white;
                        break;
                    default:
                        i = R.drawable.bro_page_info_security_lock_gray;
                        break;
                }
                break;
            // Levels 7, 11, 13 and 15 use the open icon.
            case 7:
            case 11:
            case 13:
            case 15:
                switch (SecurityResourceManager$WhenMappings.$EnumSwitchMapping$0[colorTheme.ordinal()]) {
                    case 1:
                        i = R.drawable.bro_page_info_security_open_white;
                        break;
                    default:
                        i = R.drawable.bro_page_info_security_open_gray;
                        break;
                }
                break;
            // Levels 8, 12 and 14 use the not-lock icon.
            case 8:
            case 12:
            case 14:
                switch (SecurityResourceManager$WhenMappings.$EnumSwitchMapping$0[colorTheme.ordinal()]) {
                    case 1:
                        i = R.drawable.bro_page_info_security_not_lock_white;
                        break;
                    default:
                        i = R.drawable.bro_page_info_security_not_lock_gray;
                        break;
                }
                break;
            default:
                switch (SecurityResourceManager$WhenMappings.$EnumSwitchMapping$0[colorTheme.ordinal()]) {
                    case 1:
                        i = R.drawable.bro_page_info_security_none_white;
                        break;
                }
        }
        contextSettingHolder.setIconResource(i);
    }
}
