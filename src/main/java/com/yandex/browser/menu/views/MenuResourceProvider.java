/*
 * Translates numeric menu ids into Android string and drawable resource ids. The two methods use
 * separate numberings, so the same number can mean different things: 4 gives the add-bookmark
 * title as a string but the bug icon as a drawable. A few entries are decided at call time from
 * feature flags, the default locale's direction or the camera icon held by the injected provider.
 * Ids without a case are reported through ErrorReporter and mapped to 0.
 */
package com.yandex.browser.menu.views;

import android.text.TextUtils;
import android.view.View;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.yazeka.R;

import yads.ErrorReporter;
import yads.ChainFetchSettings;
import java.util.Locale;

public final class MenuResourceProvider {
    /**
     * Read only for drawable id 39, whose icon id is taken from this object's cameraIconResId on
     * every call instead of from a fixed resource.
     */
    public final ChainFetchSettings mCameraIconProvider;

    public MenuResourceProvider(LibBroHost broHost, ChainFetchSettings cameraIconProvider) {
        mCameraIconProvider = cameraIconProvider;
    }

    /**
     * Most entries come in adjacent pairs, a title id followed by its description id; for example,
     * 10 gives the clear-history title and 11 its description. Several ids also share one string.
     */
    public final int getStringId(int id) {
        switch (id) {
            // Ids 4 and 90 share the add-bookmark title; 5 is its description.
            case 4:
            case 90:
                return R.string.bro_menu_add_bookmark;
            case 5:
                return R.string.descr_menu_bookmarks_add;
            case 6:
                return R.string.bro_menu_report_bug;
            case 7:
                return R.string.descr_menu_bug;
            case 8:
                return R.string.bro_menu_change_background;
            case 9:
                return R.string.descr_menu_change_background;
            case 10:
                return R.string.bro_menu_clear_history;
            case 11:
                return R.string.descr_menu_clear_history;
            case 12:
                return R.string.bro_menu_close_all_tabs;
            case 13:
                return R.string.descr_menu_close_all_tabs;
            case 14:
                return R.string.bro_menu_close_all_incognito_tabs;
            case 15:
                return R.string.descr_menu_close_all_incognito_tabs;
            // 16 to 19 cross two families: 16 pairs the ad-hiding "on" title with the filter "off"
            // description, and 18 pairs the "off" title with the filter "on" description.
            case 16:
                return R.string.bro_bad_ad_hiding_menu_item_on;
            case 17:
                return R.string.descr_menu_content_filter_off;
            case 18:
                return R.string.bro_bad_ad_hiding_menu_item_off;
            case 19:
                return R.string.descr_menu_content_filter_on;
            case 20:
                return R.string.bro_menu_content_filter_unblock_content;
            case 21:
                return R.string.descr_menu_content_filter_unblock_content;
            case 22:
                return R.string.bro_menu_content_filter_block_content;
            case 23:
                return R.string.descr_menu_content_filter_block_content;
            case 24:
                return R.string.bro_menu_remove_dashboard;
            case 25:
                return R.string.descr_menu_tablo_del;
            case 26:
                return R.string.bro_menu_dashboard_is_full;
            case 27:
                return R.string.descr_menu_tablo_full;
            case 28:
                return R.string.bro_menu_add_dashboard;
            case 29:
                return R.string.descr_menu_tablo_add;
            case 30:
                return R.string.bro_menu_exit;
            case 31:
                return R.string.descr_menu_exit;
            case 32:
                return R.string.bro_menu_extensions;
            case 33:
                return R.string.descr_menu_extensions;
            case 34:
                return R.string.bro_menu_extensions_more;
            case 35:
                return R.string.descr_menu_extensions_more;
            case 36:
                return R.string.bro_find_in_page;
            case 37:
                return R.string.descr_menu_find_in_page;
            case 38:
                return R.string.bro_menu_forward;
            case 39:
                return R.string.descr_menu_forward;
            // 40 has a single title, while 41 and 42 give its on and off descriptions, so titles
            // from 43 to 63 fall on odd ids.
            case 40:
                return R.string.bro_menu_desktop_version;
            case 41:
                return R.string.descr_menu_fullversion_on;
            case 42:
                return R.string.descr_menu_fullversion_off;
            case 43:
                return R.string.bro_menu_new_incognito_tab;
            case 44:
                return R.string.descr_menu_new_incognito_tab;
            case 45:
                return R.string.bro_menu_new_tab;
            case 46:
                return R.string.descr_menu_new_tab;
            case 47:
                return R.string.bro_menu_print;
            case 48:
                return R.string.descr_menu_print;
            case 53:
                return R.string.bro_popup_setdefault_menu_item;
            case 54:
                return R.string.descr_menu_setdefault;
            // 55 and 72 both resolve to the settings title; only 55 has a description, 56.
            case 55:
            case 72:
                return R.string.bro_menu_settings;
            case 56:
                return R.string.descr_menu_settings;
            case 57:
                return R.string.bro_menu_share;
            case 58:
                return R.string.descr_menu_share;
            case 59:
                return R.string.bro_menu_shortcut_install;
            case 60:
                return R.string.descr_menu_add_to_home_screen;
            case 61:
                return R.string.bro_menu_translator_mode_off;
            case 62:
                return R.string.descr_menu_translator_mode_off;
            case 63:
                return R.string.bro_menu_translator_mode_on;
            case 64:
                return R.string.descr_menu_translator_mode_on;
            // 65, 66 and 71 are titles with no description id.
            case 65:
                return R.string.bro_menu_zen_settings;
            case 66:
                return R.string.bro_menu_mobile_site;
            case 67:
                return R.string.bro_menu_stop;
            case 68:
                return R.string.descr_menu_stop;
            case 69:
                return R.string.bro_menu_reload;
            case 70:
                return R.string.descr_menu_reload;
            case 71:
                return R.string.alias_menu_open_in_browser;
            // 75 and 76 are the update-bookmark title and description, kept apart from the add
            // pair at 4 and 5.
            case 75:
                return R.string.bro_menu_update_bookmark;
            case 76:
                return R.string.descr_menu_bookmarks_update;
            // 77 is a description with no title id in this switch.
            case 77:
                return R.string.descr_menu_back;
            case 78:
                return R.string.bro_menu_downloads;
            case 79:
                return R.string.descr_menu_downloads;
            case 80:
                return R.string.bro_menu_anti_ad_without_ellipsis;
            case 81:
                return R.string.descr_menu_anti_ad;
            case 82:
                return R.string.bro_menu_anti_ad_complain;
            case 83:
                return R.string.descr_menu_anti_ad_complain;
            case 84:
                return R.string.bro_menu_image_search;
            case 85:
                return R.string.descr_menu_image_search;
            // 86 and 87 share the password manager title.
            case 86:
            case 87:
                return R.string.bro_menu_password_manager;
            case 88:
                // The flag is checked on every call, so the messenger or chats title follows
                // MESSENGER_LAUNCH as it stands at that moment; caching the returned id would miss
                // later flag changes.
                return Features.MESSENGER_LAUNCH.isEnabled() ?
                        R.string.bro_menu_messenger : R.string.bro_menu_chats;
            case 89:
                return R.string.bro_menu_power_saving_mode_settings;
            case 91:
                return R.string.bro_menu_delete_bookmark;
            case 92:
                return R.string.bro_menu_bottombar;
            case 93:
                return R.string.bro_dashboard_foreign_sessions;
            case 94:
            case 95:
                return R.string.bro_menu_credit_cards_list;
            // Eight ids (96 to 99, 102 to 104 and 112) all map to the same protect title.
            case 96:
            case 97:
            case 98:
            case 99:
            case 102:
            case 103:
            case 104:
            case 112:
                return R.string.bro_menu_protect;
            case 105:
                return R.string.bro_menu_item_theme_settings;
            case 106:
                return R.string.bro_omnimenu_open_in_external_app;
            case 107:
                return R.string.bro_omnimenu_personal_data;
            case 109:
                return R.string.alias_customtab_menu_open_in_browser;
            case 110:
                return R.string.bro_menu_zen_favorite_sources;
            case 111:
                return R.string.bro_menu_screenshot;
            case 113:
                return R.string.bro_omnimenu_whocalls;
            case 114:
                return R.string.bro_menu_history;
            case 115:
                return R.string.descr_menu_history;
            case 116:
                return R.string.bro_menu_bookmarks;
            case 117:
                return R.string.descr_menu_bookmarks;
            case 118:
                return R.string.bro_menu_foreign_sessions;
            case 119:
                return R.string.descr_menu_foreign_sessions;
            case 120:
                return R.string.tab_group_menu_move_tab;
            case 121:
                return R.string.bro_neuromenu_summarization;
            // Unlisted ids reach here: negatives, 0 to 3, 49 to 52, 73, 74, 100, 101, 108 and
            // anything above 121. The problem is reported rather than thrown, and 0 is returned,
            // which is not a valid resource id, so callers must check for it before using it in a
            // resource lookup.
            default:
                ErrorReporter.report("Unsupported string");
                return 0;
        }
    }

    /**
     * Uses its own numbering, unrelated to getStringId's. Most ids map to a fixed drawable, but
     * 17, 32, 39, 41 and 42 are resolved at call time.
     */
    public final int getDrawableId(int id) {
        switch (id) {
            case 0:
                return R.drawable.bro_menu_back;
            // 2 and 3 give the bookmark icon in its on and off states.
            case 2:
                return R.drawable.bro_custo_menu_bookmarks_on;
            case 3:
                return R.drawable.bro_custo_menu_bookmarks_off;
            case 4:
                return R.drawable.bro_custo_menu_bug;
            case 5:
                return R.drawable.bro_custo_menu_change_background;
            case 6:
                return R.drawable.menu_clear_history_icon;
            case 7:
                return R.drawable.bro_custo_menu_close_all_tabs;
            case 8:
                return R.drawable.bro_custo_menu_close_all_incognito_tabs;
            case 9:
                return R.drawable.bro_custo_menu_block_ads_on;
            case 10:
                return R.drawable.bro_custo_menu_block_ads;
            case 11:
                return R.drawable.bro_custo_menu_content;
            case 12:
                return R.drawable.bro_custo_menu_dashboard_delete;
            case 13:
                return R.drawable.bro_custo_menu_dashboard_full;
            case 14:
                return R.drawable.bro_menu_dashboard_add;
            case 15:
                return R.drawable.bro_custo_menu_exit;
            // 16 and 18 share the extensions icon.
            case 16:
            case 18:
                return R.drawable.bro_custo_menu_extensions;
            case 17:
                // The direction comes from the default locale, so in a right-to-left locale id 17
                // gets the mirrored submenu indicator and otherwise the plain one.
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    return R.drawable.bro_menu_submenu_indicator_rtl;
                } else {
                    return R.drawable.bro_menu_submenu_indicator;
                }
            case 19:
                return R.drawable.bro_custo_menu_find_in_page;
            case 20:
                return R.drawable.bro_custo_menu_forward;
            case 21:
                return R.drawable.bro_custo_menu_full_site_on;
            case 22:
                return R.drawable.bro_custo_menu_full_site_off;
            case 23:
                return R.drawable.bro_custo_menu_new_incognito_tab;
            case 24:
                return R.drawable.bro_custo_menu_newtab;
            case 25:
                return R.drawable.bro_custo_menu_print;
            // 27 and 69, and likewise 28 and 37, are alias pairs that resolve to the same icon.
            case 27:
            case 69:
                return R.drawable.bro_set_default_menu_item_ref;
            case 28:
            case 37:
                return R.drawable.bro_menu_settings;
            case 29:
                return R.drawable.bro_custo_menu_share;
            case 30:
                return R.drawable.bro_custo_menu_shortcut_add;
            // Unlike 17, id 31 returns the left-to-right indicator whatever the locale direction.
            case 31:
                return R.drawable.bro_menu_submenu_indicator;
            case 32:
                // Reads the boolean "old_menu_enabled" parameter of the SUMMARIZATION feature with
                // false as the default; true selects the v2 translator icon.
                if (ConfigCore.getParam_gJ3kvFI(Features.SUMMARIZATION, "old_menu_enabled", false)) {
                    return R.drawable.bro_menu_translator_v2;
                } else {
                    return R.drawable.bro_menu_translator;
                }
            case 33:
                return R.drawable.bro_zen_menu_item;
            case 34:
                return R.drawable.bro_menu_stop;
            case 35:
                return R.drawable.bro_menu_refresh;
            case 36:
            case 65:
                return R.drawable.bro_external_app_context_menu_item;
            case 38:
                return R.drawable.bro_menu_downloads;
            case 39:
                // Read from the provider on each call; if the constructor received a null
                // provider, this line throws NullPointerException.
                return mCameraIconProvider.cameraIconResId;
            case 40:
                return R.drawable.bro_menu_password_manager;
            case 41:
            // Both ids need MESSENGER_LAUNCH enabled and its "messenger_new_icon" parameter true
            // to get the new icon; if either is false they get the old one. Id 80 returns the new
            // icon without any check.
            case 42:
                return Features.MESSENGER_LAUNCH.isEnabled() && Features.MESSENGER_LAUNCH
                        .getBooleanParam("messenger_new_icon") ?
                        R.drawable.bro_menu_messenger_icon_new : R.drawable.bro_menu_messenger_icon;
            case 43:
                return R.drawable.bro_menu_power_saving_mode_settings;
            // 44 and 82 share the add-bookmark icon, and 45 and 83 share the remove icon.
            case 44:
            case 82:
                return R.drawable.bro_bookmark_add_icon;
            case 45:
            case 83:
                return R.drawable.bro_bookmark_remove_icon;
            case 47:
                return R.drawable.bro_menu_omni_alice;
            case 48:
                return R.drawable.bro_omnibox_bottom_bar_icon_voice_search;
            case 49:
                return R.drawable.bro_omnimenu_favorites;
            case 50:
                return R.drawable.bro_omnimenu_history;
            case 51:
                return R.drawable.bro_button_devices_menu_item;
            case 52:
                return R.drawable.bro_menu_credit_cards_list;
            // 53 and 57 share the neutral protect icon, while 54 to 56, 59, and 60 with 61 each
            // select another protect icon.
            case 53:
            case 57:
                return R.drawable.bro_menu_protect_neutral;
            case 54:
                return R.drawable.bro_menu_protect_open;
            case 55:
                return R.drawable.bro_menu_protect_non_lock;
            case 56:
                return R.drawable.bro_menu_protect_lock;
            case 59:
                return R.drawable.bro_menu_protect_offline;
            case 60:
            case 61:
                return R.drawable.bro_menu_protect_safe_browsing;
            case 62:
                return R.drawable.bro_menu_item_theme;
            case 63:
                return R.drawable.bro_menu_personal_data;
            case 64:
                return R.drawable.bro_menu_personal_data_vector_icon;
            case 67:
                return R.drawable.bro_copy_link_menu_item;
            case 71:
                return R.drawable.bro_common_menu_go_to_main;
            case 72:
                return R.drawable.bro_common_menu_complain;
            case 74:
                return R.drawable.bro_menu_personal_data_highlight;
            case 75:
                return R.drawable.bro_menu_zen_favorite_sources_item;
            case 78:
                return R.drawable.bro_books_menu_item;
            case 80:
                return R.drawable.bro_menu_messenger_icon_new;
            case 81:
                return R.drawable.bro_newfavorites_menu_item;
            case 84:
                return R.drawable.bro_menu_alice_read_page;
            case 85:
                return R.drawable.bro_menu_whocalls;
            case 86:
                return R.drawable.bro_menu_site_dark_mode;
            case 87:
                return R.drawable.bro_custo_menu_readability;
            case 88:
                return R.drawable.bro_menu_move_tab;
            case 89:
                return R.drawable.bro_button_history_facelift_black;
            case 90:
                return R.drawable.bro_button_bookmarks_facelift_black;
            case 91:
                return R.drawable.bro_button_foreign_sessions_facelift_black;
            case 92:
                return R.drawable.bro_menu_summarization;
            // Unlisted ids land here: 1, 26, 46, 58, 66, 68, 70, 73, 76, 77, 79, negatives and
            // anything above 92. As in getStringId, the problem is reported and 0 is returned
            // instead of throwing.
            default:
                ErrorReporter.report("Unsupported drawable");
                return 0;
        }
    }
}
