/*
 * Page-info row for one site permission picked by mType: 4 location, 6 notifications, 18
 * microphone and 19 camera, as the titles and icons in bindHolder show. It reads the current state
 * through a PermissionViewState built for the same type, shows a title, icon, description and
 * switch, and remembers the bound holder so tryUpdatePermission can apply one change. Changes
 * either ask the PermissionResolver for the Android permissions behind the setting, or start
 * reload tracking and pass the active WebContents, the type and 1 or 2 to N.MFypmQSb.
 */
package com.yandex.browser.protect.items.contextitems;

import J.N;

import android.content.Context;
import android.content.res.Resources;
import android.text.style.TextAppearanceSpan;

import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.protect.PermissionManager;
import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.holders.ContextSettingHolder;
import com.yandex.browser.protect.holders.InflateHolder;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.managers.PermissionResourceManager;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.ui.ExtendedSpannableStringBuilder;
import com.yandex.yazeka.R;

import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import org.chromium.components.infobars.ConfirmInfoBar$1;
import org.chromium.components.permissions.PermissionUtil;
import org.chromium.content_public.browser.WebContents;

public class PermissionContextItem extends BaseItem {
    public final Context mContext;
    public final Navigator mNavigator;
    public final PermissionManager mPermissionManager;
    public final PermissionViewState mPermissionViewState;
    public final PermissionResolver mPermissionResolver;
    public final int mType;
    public final PermissionResourceManager mResourceManager;

    /**
     * Holder from the latest bind; tryUpdatePermission uses it once and then clears it, so a
     * second call before the next bind does nothing.
     */
    public ContextSettingHolder mLastContextSettingHolder;

    public PermissionContextItem(
            Context context,
            ActiveWebContents activeWebContents,
            Navigator navigator,
            PermissionManager permissionManager,
            PermissionResourceManager resourceManager,
            PermissionResolver permissionResolver,
            int type
    ) {
        super(ContextSettingHolder.class);
        this.mContext = context;
        this.mPermissionManager = permissionManager;
        this.mResourceManager = resourceManager;
        this.mPermissionResolver = permissionResolver;
        this.mType = type;
        this.mNavigator = navigator;

        // Shares this item's type and permission manager, so state reads match the setting that
        // setEnabled changes.
        mPermissionViewState = new PermissionViewState(activeWebContents, permissionManager, type);
    }

    @Override
    public final String getIdentifier() {
        // Every permission type, including the location and notifications subclasses, reports this
        // same identifier.
        return "permission";
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        int type = this.mType;

        // The resolver path runs only when enabling, the current state is -1 and a resolver
        // exists; for example, NotificationPermissionContextItemForO has no resolver, so it always
        // takes the else branch.
        if (enabled && mPermissionViewState.getCurrentPermissionState() == -1 && this.mPermissionResolver != null) {
            ActivitiesInit callback = new ActivitiesInit(this);
            // Requests the Android permissions required for this content-setting type, with the
            // result going to an ActivitiesInit callback built around this item.
            List<String> asList = Arrays.asList(PermissionUtil.getRequiredAndroidPermissionsForContentSetting(type));
            PermissionResolver resolver = mPermissionResolver;
            resolver.requestPermissions(new JvmNetwork(callback), asList);
        } else {
            // Reload tracking starts before the WebContents check, so it runs even when no page is
            // active and nothing else is changed.
            mPermissionViewState.startListeningForReload();
            WebContents activeWebContents = mPermissionManager.mActiveWebContents.getActiveWebContents();
            if (activeWebContents == null) {
                return;
            }
            // 1 is passed when enabling and 2 when disabling.
            N.MFypmQSb(activeWebContents, type, enabled ? 1 : 2);
        }
    }

    @Override
    public final boolean shouldShow(ProtectFeature feature) {
        PermissionManager permissionManager = mPermissionManager;
        WebContents activeWebContents = permissionManager.mActiveWebContents.getActiveWebContents();
        // The row appears only when the permission manager returns a non-null entry for this type
        // on the active WebContents.
        return permissionManager.getPermission(mType, activeWebContents) != null;
    }

    @Override
    public void bindHolder(InflateHolder holder) {
        bindHolder((ContextSettingHolder) holder);
    }

    public void bindHolder(ContextSettingHolder holder) {
        this.mLastContextSettingHolder = holder;

        Resources resources = this.mResourceManager.mResources;
        int type = this.mType;
        // Types other than 4, 6, 18 and 19 get a null title.
        holder.setTitle(null, type != 4 ? type != 6 ? type != 18 ? type != 19 ? null : resources.getString(R.string.bro_page_info_permission_camera_title) : resources.getString(R.string.bro_page_info_permission_mic_title) : resources.getString(R.string.bro_page_info_permission_notifications_title) : resources.getString(R.string.bro_page_info_permission_location_title));

        PermissionViewState permissionViewState = mPermissionViewState;
        int currentPermissionState = permissionViewState.getCurrentPermissionState();
        // Only state 1 counts as enabled; it drives the icon variant, the switch and the plain
        // description.
        boolean enabled = currentPermissionState == 1;
        int intValue = Integer.valueOf(type);
        // Picks enabled or disabled art for each type; other types get resource 0.
        holder.setIconResource(intValue != 4 ? intValue != 6 ? intValue != 18 ? intValue != 19 ? 0 : enabled ? R.drawable.bro_page_info_permission_camera_enabled : R.drawable.bro_page_info_permission_camera_disabled : enabled ? R.drawable.bro_page_info_permission_mic_enabled : R.drawable.bro_page_info_permission_mic_disabled : enabled ? R.drawable.bro_page_info_permission_notifications_enabled : R.drawable.bro_page_info_permission_notifications_disabled : enabled ? R.drawable.bro_page_info_permission_location_enabled : R.drawable.bro_page_info_permission_location_disabled);

        WeakHashMap weakHashMap = mPermissionViewState.mStatesOnListen;
        // -2 marks that mStatesOnListen has no recorded state for the active WebContents.
        int permission = -2;
        WebContents activeWebContents = permissionViewState.mActiveWebContents.getActiveWebContents();
        if (activeWebContents != null && weakHashMap.containsKey(activeWebContents)) {
            permission = (Integer) weakHashMap.get(activeWebContents);
        }

        Context context = this.mContext;
        // When a recorded state exists and differs from the current one, for example recorded 2
        // and now 1, the description becomes a styled reload link, a space and the refresh-page
        // text; otherwise it shows the enabled or disabled text.
        if (permission != -2 && permission != currentPermissionState) {
            ExtendedSpannableStringBuilder extendedSpannableStringBuilder = new ExtendedSpannableStringBuilder();
            String string = context.getString(R.string.bro_page_info_permission_reload);
            extendedSpannableStringBuilder.appendWithSpans(string, new TextAppearanceSpan(context, R.style.bro_page_info_widget_link), new ConfirmInfoBar$1(this, 5));
            extendedSpannableStringBuilder.append(" ");
            extendedSpannableStringBuilder.append(context.getString(R.string.bro_page_info_permission_refresh_page));

            holder.setDescription(extendedSpannableStringBuilder, null);
        } else {
            holder.setDescription(context.getString(enabled ? R.string.bro_page_info_permission_enabled : R.string.bro_page_info_permission_disabled), null);
        }

        holder.setSwitchVisibility(true);
        holder.setSwitchChecked(enabled);

        // With a resolver, the switch stays enabled even at state -1, because setEnabled then
        // requests Android permissions; with no resolver, state -1 gives an unchecked, disabled
        // switch.
        if (mPermissionResolver == null) {
            holder.setSwitchEnabled(!(currentPermissionState == -1));
        } else {
            holder.setSwitchEnabled(true);
        }
    }

    /**
     * Applies a switch change only if a holder is remembered: it checks the switch, forgets the
     * holder and then, unlike setEnabled, never goes through the resolver.
     */
    public void tryUpdatePermission(boolean state) {
        ContextSettingHolder settingHolder = this.mLastContextSettingHolder;
        if (settingHolder == null) {
            return;
        }
        settingHolder.setSwitchChecked(state);
        this.mLastContextSettingHolder = null;

        PermissionViewState viewState = this.mPermissionViewState;
        viewState.startListeningForReload();
        WebContents activeWebContents = this.mPermissionManager.mActiveWebContents.getActiveWebContents();
        if (activeWebContents == null) {
            return;
        }
        // Uses the same 1 for on and 2 for off as setEnabled.
        N.MFypmQSb(activeWebContents, this.mType, state ? 1 : 2);
    }
}
