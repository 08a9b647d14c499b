/*
 * Maps numeric menu item codes to the icon and the label that an omnibar menu shows. Both methods
 * read the shared MenuIconSettings. When its isColored flag is off, getDrawable hands every code
 * to the settings' MenuResourceProvider and getString uses only its base table. When the flag is
 * on, each method first checks a colored-style table, and several of its entries also depend on
 * one-character useColoredIcon keys, remote feature parameters or the incognito state. Whichever
 * resource id is chosen is then resolved through the activity given at construction. Both fields
 * are set once in the constructor, and the methods need no particular call order.
 */
package com.yandex.browser.omnibar.menu;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import yads.ErrorReporter;

/**
 * Has no setters and caches nothing between calls, so every lookup recomputes its answer from the
 * settings and the feature flags as they are at that moment.
 */
public final class OmnibarMenuResourceProvider {
    /**
     * Read on every call rather than copied here. getDrawable uses its isColored flag,
     * useColoredIcon checks, menuResourceProvider fallback and pilotServiceProvider; getString
     * uses only isColored.
     */
    public final MenuIconSettings mResourceProvider;
    /**
     * Stored as a plain Activity although the constructor takes the main activity type. It is used
     * only to turn resource ids into a Drawable or a String.
     */
    public final Activity mActivity;

    public OmnibarMenuResourceProvider(YandexBrowserMainActivity activity, MenuIconSettings menuIconSettings) {
        mActivity = activity;
        mResourceProvider = menuIconSettings;
    }

    /**
     * Returns the icon for menu code i. With isColored off, the whole decision is delegated. With
     * it on, a nested chain of if/else and switch blocks picks one of three things: a fixed
     * drawable, a colored-or-mono pair chosen by useColoredIcon with a letter key, or a variant
     * that depends on a flag. Any code not listed still falls through to
     * menuResourceProvider.getDrawableId(i). For example, colored code 19 gives the find-in-page
     * icon, while colored code 3 reaches the innermost default and is delegated.
     */
    public final Drawable getDrawable(int i) {
        int drawableId;
        MenuIconSettings menuIconSettings = mResourceProvider;
        MenuResourceProvider menuResourceProvider = menuIconSettings.menuResourceProvider;
        boolean isColored = menuIconSettings.isColored;
        // Non-colored mode skips every special case below, so icons come only from the provider.
        // An icon added only to the colored table below has no effect in this mode.
        if (!isColored) {
            drawableId = menuResourceProvider.getDrawableId(i);
        } else if (i != 4) {
            if (i != 5) {
                if (i != 9) {
                    if (i != 10) {
                        if (i != 18) {
                            if (i == 19) {
                                drawableId = R.drawable.bro_common_menu_find_in_page;
                            } else if (i == 62) {
                                // Codes 62 and 63 each choose between a colored icon and a night
                                // or mono variant by calling useColoredIcon with a one-character
                                // key. The keys are passed as they stand, and what each key means
                                // is decided inside MenuIconSettings.
                                drawableId = menuIconSettings.useColoredIcon("2") ? R.drawable.bro_common_menu_theme : R.drawable.bro_common_menu_theme_night;
                            } else if (i == 63) {
                                drawableId = menuIconSettings.useColoredIcon("n") ? R.drawable.bro_common_menu_personal_data : R.drawable.bro_common_menu_personal_data_mono;
                            } else if (i == 7) {
                                drawableId = R.drawable.bro_common_menu_close_all_tabs;
                            } else if (i == 32) {
                                // Code 32 changes its icon according to the SUMMARIZATION_2
                                // parameter neuromenu_enabled, which defaults to false, so without
                                // that parameter the older translate icon is used. Codes 84 and 92
                                // read the same parameter to choose their icons.
                                TabletFeature feature = Features.SUMMARIZATION_2;
                                drawableId = ConfigCore.getParam_gJ3kvFI(feature, "neuromenu_enabled", false) ? R.drawable.bro_omnibox_translate_default : R.drawable.bro_common_menu_translate;
                            } else if (i == 35) {
                                drawableId = R.drawable.bro_common_menu_refresh;
                            } else if (i != 38) {
                                if (i != 52) {
                                    if (i == 56) {
                                        drawableId = R.drawable.bro_common_menu_filter;
                                    } else if (i == 65) {
                                        drawableId = R.drawable.bro_common_menu_open_in_app;
                                    } else if (i != 84) {
                                        // Remaining codes drop through a cascade of switch
                                        // statements, each default opening the next. A code
                                        // matches at most one case, and only the last default
                                        // delegates to the provider, so the order of the switches
                                        // does not change the result.
                                        switch (i) {
                                            case 12:
                                                drawableId = R.drawable.bro_common_menu_remove_from_dashboard;
                                                break;
                                            case 13:
                                                drawableId = R.drawable.bro_common_menu_dashboard_full;
                                                break;
                                            case 14:
                                                drawableId = R.drawable.bro_common_menu_add_to_dashboard;
                                                break;
                                            case 15:
                                                // The exit icon for code 15 has three outcomes. With
                                                // key v off it is the mono icon. With key v on it is
                                                // the incognito variant when the incognito helper
                                                // reports incognito, and otherwise the plain exit
                                                // icon. The plain icon is assigned before the
                                                // incognito test, so the break after the if keeps it
                                                // when the test fails.
                                                if (menuIconSettings.useColoredIcon("v")) {
                                                    // The incognito state is fetched on each call
                                                    // through the pilot service provider held by the
                                                    // settings, so the icon reflects the state at the
                                                    // moment the menu asks. The casts assume that
                                                    // provider, and the object it returns, are these
                                                    // concrete types; a different implementation would
                                                    // throw ClassCastException here.
                                                    boolean isIncognito = ((IncognitoStateHelperImpl) ((Lazy) menuIconSettings.pilotServiceProvider).get()).isIncognito();
                                                    drawableId = R.drawable.bro_common_menu_exit;
                                                    if (isIncognito) {
                                                        drawableId = R.drawable.bro_common_menu_exit_incognito;
                                                        break;
                                                    }
                                                } else {
                                                    drawableId = R.drawable.bro_common_menu_exit_mono;
                                                    break;
                                                }
                                                break;
                                            case 16:
                                                drawableId = R.drawable.bro_common_menu_extensions;
                                                break;
                                            default:
                                                switch (i) {
                                                    case 21:
                                                        drawableId = R.drawable.bro_common_menu_full_site_on;
                                                        break;
                                                    case 22:
                                                        drawableId = R.drawable.bro_common_menu_full_site_off;
                                                        break;
                                                    case 23:
                                                        // Codes 23, 24 and 28 follow the same
                                                        // colored-or-mono pattern with keys b, a and l, and
                                                        // each always has a local drawable in both cases.
                                                        drawableId = menuIconSettings.useColoredIcon("b") ? R.drawable.bro_common_menu_incognito : R.drawable.bro_common_menu_incognito_mono;
                                                        break;
                                                    case 24:
                                                        drawableId = menuIconSettings.useColoredIcon("a") ? R.drawable.bro_common_menu_new_tab : R.drawable.bro_common_menu_new_tab_mono;
                                                        break;
                                                    case 25:
                                                        drawableId = R.drawable.bro_common_menu_print;
                                                        break;
                                                    default:
                                                        switch (i) {
                                                            case 27:
                                                                drawableId = R.drawable.bro_common_menu_set_default;
                                                                break;
                                                            case 28:
                                                                drawableId = menuIconSettings.useColoredIcon("l") ? R.drawable.bro_common_menu_settings : R.drawable.bro_common_menu_settings_mono;
                                                                break;
                                                            case 29:
                                                                drawableId = R.drawable.bro_common_menu_share;
                                                                break;
                                                            case 30:
                                                                drawableId = R.drawable.bro_common_menu_add_shortcut;
                                                                break;
                                                            default:
                                                                switch (i) {
                                                                    case 40:
                                                                        // Unlike the colored-or-mono pairs above, codes 40,
                                                                        // 41 and 42 have no local mono icon. When the key
                                                                        // check fails they fall back to the provider's
                                                                        // drawable for the same code. Codes 41 and 42 share
                                                                        // one icon and key q, and code 40 uses key n, the
                                                                        // same key as code 63.
                                                                        drawableId = menuIconSettings.useColoredIcon("n") ? R.drawable.bro_common_menu_passman : menuResourceProvider.getDrawableId(i);
                                                                        break;
                                                                    case 41:
                                                                    case 42:
                                                                        drawableId = menuIconSettings.useColoredIcon("q") ? R.drawable.bro_common_menu_messenger : menuResourceProvider.getDrawableId(i);
                                                                        break;
                                                                    default:
                                                                        switch (i) {
                                                                            // The braces give this case its own scope for a
                                                                            // local feature variable, which sibling branches of
                                                                            // the method also declare under the same name.
                                                                            case 92: {
                                                                                TabletFeature feature = Features.SUMMARIZATION_2;
                                                                                drawableId = ConfigCore.getParam_gJ3kvFI(feature, "neuromenu_enabled", false) ? R.drawable.bro_summarization_icon_stage2_default : R.drawable.bro_summarization_icon;
                                                                                break;
                                                                            }
                                                                            // Codes 93 to 95 always return promo icons without
                                                                            // checking any flag, unlike 32, 84 and 92, which
                                                                            // depend on neuromenu_enabled.
                                                                            case 93:
                                                                                drawableId = R.drawable.bro_summarization_icon_stage2_promo;
                                                                                break;
                                                                            case 94:
                                                                                drawableId = R.drawable.bro_omnibox_translate_promo;
                                                                                break;
                                                                            case 95:
                                                                                drawableId = R.drawable.bro_omnibox_alice_reader_promo;
                                                                                break;
                                                                            default:
                                                                                switch (i) {
                                                                                    // Codes 1121 to 1125 are the one range whose numbers
                                                                                    // getString also handles, where they map to the
                                                                                    // yazeka menu item texts. Elsewhere the two methods
                                                                                    // do not share codes: for example, getDrawable maps
                                                                                    // 4 to the bug icon, while getString maps 6 to the
                                                                                    // report-bug text.
                                                                                    case 1121:
                                                                                        drawableId = R.drawable.yazeka_ic_copy_link_16_dp;
                                                                                        break;
                                                                                    case 1122:
                                                                                        drawableId = R.drawable.yazeka_ic_share_16_dp;
                                                                                        break;
                                                                                    case 1123:
                                                                                        drawableId = R.drawable.yazeka_ic_translate_20_dp;
                                                                                        break;
                                                                                    case 1124:
                                                                                        drawableId = R.drawable.yazeka_ic_text_search_20_dp;
                                                                                        break;
                                                                                    case 1125:
                                                                                        drawableId = R.drawable.yazeka_ic_print_24_dp;
                                                                                        break;
                                                                                    default:
                                                                                        // Any code not listed above, including an unknown
                                                                                        // one, is delegated even in colored mode, so this
                                                                                        // method never reports or rejects a code itself.
                                                                                        drawableId = menuResourceProvider.getDrawableId(i);
                                                                                        break;
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                    } else {
                                        // Code 84: when neuromenu_enabled is true the default
                                        // read-page icon is used, otherwise the menu read-page
                                        // icon. The parameter defaults to false.
                                        TabletFeature feature = Features.SUMMARIZATION_2;
                                        drawableId = ConfigCore.getParam_gJ3kvFI(feature, "neuromenu_enabled", false) ? R.drawable.bro_omnibox_alice_reader_default : R.drawable.bro_menu_alice_read_page;
                                    }
                                } else {
                                    // Code 52 has no local mono icon, so when key o is off the
                                    // provider decides its drawable.
                                    drawableId = menuIconSettings.useColoredIcon("o") ? R.drawable.bro_common_menu_cardman : menuResourceProvider.getDrawableId(i);
                                }
                            } else {
                                // Code 38 always has a local icon, the colored one when key p is
                                // on and the mono one otherwise.
                                drawableId = menuIconSettings.useColoredIcon("p") ? R.drawable.bro_common_menu_downloads : R.drawable.bro_common_menu_downloads_mono;
                            }
                        } else {
                            drawableId = R.drawable.bro_common_menu_extensions;
                        }
                    } else {
                        drawableId = R.drawable.bro_common_menu_block_ad_off;
                    }
                } else {
                    drawableId = R.drawable.bro_common_menu_block_ad_on;
                }
            } else {
                drawableId = R.drawable.bro_common_menu_change_background;
            }
        } else {
            drawableId = R.drawable.bro_common_menu_bug;
        }
        // Every branch above ends here, so the chosen id is always resolved against the activity
        // passed to the constructor.
        return ContextCompat.getDrawable(mActivity, drawableId);
    }

    /**
     * Returns the label for menu code i, or null after reporting an error when the code is
     * unknown. It works in two passes. In colored mode, a short table first overrides the labels
     * of codes 8, 36, 40, 47, 1003, 1006, 1008 and 1091. Any code whose id is still 0 then goes
     * through the base table. For example, code 36 in colored mode yields the common find-in-page
     * text, while in plain mode it yields the omnimenu one.
     */
    public final String getString(int i) {
        // Zero means no label has been chosen yet. The second pass runs only while i2 is still 0,
        // so a non-zero override from the first pass is final.
        int i2 = 0;
        MenuIconSettings menuIconSettings = mResourceProvider;
        if (menuIconSettings.isColored) {
            // As in getDrawable, the codes tested by inequality get their labels in the else
            // blocks at the end of this chain. Code 8 gives change background, 47 print, 1003
            // messenger, 1006 theme settings and 1008 open in external app.
            if (i != 8) {
                if (i == 36) {
                    i2 = R.string.bro_common_menu_find_in_page;
                } else if (i == 40) {
                    i2 = R.string.bro_common_menu_desktop_version;
                } else if (i != 47) {
                    if (i != 1003) {
                        if (i != 1006) {
                            if (i != 1008) {
                                // In colored mode, any code outside the override set leaves i2 at
                                // 0, which is how it reaches the base table. Code 1006 maps to the
                                // same theme-settings string in both passes.
                                if (i == 1091) {
                                    i2 = R.string.bro_turboapp_menu_refresh;
                                }
                            } else {
                                i2 = R.string.bro_common_menu_open_in_external_app;
                            }
                        } else {
                            i2 = R.string.bro_menu_item_theme_settings;
                        }
                    } else {
                        i2 = R.string.bro_menu_messenger;
                    }
                } else {
                    i2 = R.string.bro_common_menu_print;
                }
            } else {
                i2 = R.string.bro_common_menu_change_background;
            }
        }
        if (i2 == 0) {
            // The base table starts with codes checked by inequality, whose labels are in the else
            // blocks below the switches: 4 add to favorites, 6 report bug, 110 favourite sources,
            // 111 protect, 1097 go to main, 1098 complain, 1100 add shortcut and 1101 shortcut
            // already added.
            if (i != 4) {
                if (i != 6) {
                    if (i != 110) {
                        if (i != 111) {
                            if (i != 1097) {
                                if (i != 1098) {
                                    if (i != 1100) {
                                        if (i != 1101) {
                                            // Every other code runs through nested switches, each
                                            // default opening the next range. The codes are spread
                                            // out, so gaps such as 44 or 46 fall all the way to
                                            // the last default and are reported as unsupported.
                                            switch (i) {
                                                case 6:
                                                    i2 = R.string.bro_omnimenu_report_bug;
                                                    break;
                                                case 8:
                                                    i2 = R.string.bro_omnimenu_change_background;
                                                    break;
                                                case 24:
                                                    Config.isBrowser();
                                                    i2 = R.string.searchapp_omnimenu_remove_dashboard;
                                                    break;
                                                case 26:
                                                    Config.isBrowser();
                                                    i2 = R.string.searchapp_omnimenu_dashboard_is_full;
                                                    break;
                                                case 28:
                                                    Config.isBrowser();
                                                    i2 = R.string.searchapp_omnimenu_add_on_tableau;
                                                    break;
                                                case 30:
                                                    i2 = R.string.bro_omnimenu_exit;
                                                    break;
                                                case 32:
                                                    i2 = R.string.bro_omnimenu_extensions;
                                                    break;
                                                case 36:
                                                    i2 = R.string.bro_omnimenu_find_in_page;
                                                    break;
                                                case 38:
                                                    i2 = R.string.bro_omnimenu_forward;
                                                    break;
                                                case 40:
                                                    i2 = R.string.bro_omnimenu_desktop_version;
                                                    break;
                                                default:
                                                    switch (i) {
                                                        case 43:
                                                            i2 = R.string.bro_omnimenu_incognito_tab;
                                                            break;
                                                        case 45:
                                                            i2 = R.string.bro_omnimenu_new_tab;
                                                            break;
                                                        case 47:
                                                            i2 = R.string.bro_omnimenu_print;
                                                            break;
                                                        default:
                                                            switch (i) {
                                                                case 1103:
                                                                    i2 = R.string.bro_menu_close_all_tabs;
                                                                    break;
                                                                case 1105:
                                                                    i2 = R.string.bro_menu_books_tab;
                                                                    break;
                                                                default:
                                                                    switch (i) {
                                                                        case 53:
                                                                            i2 = R.string.bro_popup_setdefault_menu_item;
                                                                            break;
                                                                        case 55:
                                                                            i2 = R.string.bro_omnimenu_settings;
                                                                            break;
                                                                        case 57:
                                                                            i2 = R.string.bro_omnimenu_share;
                                                                            break;
                                                                        case 59:
                                                                            i2 = R.string.bro_chinese_menu_add_shortcut;
                                                                            break;
                                                                        case 61:
                                                                            i2 = R.string.bro_omnimenu_translator;
                                                                            break;
                                                                        default:
                                                                            switch (i) {
                                                                                case 63:
                                                                                    i2 = R.string.bro_omnimenu_translator_off;
                                                                                    break;
                                                                                case 64:
                                                                                    i2 = R.string.yazeka_omnimenu_translator_on;
                                                                                    break;
                                                                                case 65:
                                                                                    i2 = R.string.yazeka_omnimenu_translator_off;
                                                                                    break;
                                                                                case 66:
                                                                                    i2 = R.string.bro_omnimenu_mobile_version;
                                                                                    break;
                                                                                default:
                                                                                    switch (i) {
                                                                                        case 75:
                                                                                            i2 = R.string.bro_omnimenu_update_bookmark;
                                                                                            break;
                                                                                        case 78:
                                                                                            i2 = R.string.bro_omnimenu_downloads;
                                                                                            break;
                                                                                        case 80:
                                                                                            i2 = R.string.bro_omnimenu_anti_ad;
                                                                                            break;
                                                                                        default:
                                                                                            switch (i) {
                                                                                                case 84:
                                                                                                    // Code 84 has three possible labels. It shows the
                                                                                                    // smart-camera text when SMART_CAMERA is enabled and
                                                                                                    // INTERNATIONAL_APP does not hide it. Otherwise it
                                                                                                    // shows the camera-text variant only if
                                                                                                    // ALICE_CAMERA_IN_OMNIBOX is enabled and its
                                                                                                    // new_camera_text boolean parameter is true, and the
                                                                                                    // plain image-search text in all other cases.
                                                                                                    if (!Features.SMART_CAMERA.isEnabled() || Features.INTERNATIONAL_APP.isHideSmartCamera()) {
                                                                                                        Feature feature = Features.ALICE_CAMERA_IN_OMNIBOX;
                                                                                                        // The && short-circuits, so new_camera_text is not
                                                                                                        // read while ALICE_CAMERA_IN_OMNIBOX is disabled,
                                                                                                        // and a disabled feature always gives the plain
                                                                                                        // text.
                                                                                                        boolean useCameraText = feature.isEnabled() && feature.getBooleanParam("new_camera_text");
                                                                                                        i2 = !useCameraText ? R.string.bro_omnimenu_image_search : R.string.bro_omnimenu_image_search_camera_text;
                                                                                                        break;
                                                                                                    } else {
                                                                                                        i2 = R.string.bro_omnimenu_smart_camera;
                                                                                                        break;
                                                                                                    }
                                                                                                default:
                                                                                                    switch (i) {
                                                                                                        case 91:
                                                                                                            i2 = R.string.bro_omnimenu_favorites_edit;
                                                                                                            break;
                                                                                                        case 92:
                                                                                                            i2 = R.string.bro_omnimenu_favorites_delete;
                                                                                                            break;
                                                                                                        // Codes 93 to 100 and 102 all share the protect
                                                                                                        // label, as does 111 above, so these entries all
                                                                                                        // show the same text. Code 101 in the middle of the
                                                                                                        // range has its own label.
                                                                                                        case 93:
                                                                                                        case 94:
                                                                                                        case 95:
                                                                                                        case 96:
                                                                                                        case 97:
                                                                                                        case 98:
                                                                                                        case 99:
                                                                                                        case 100:
                                                                                                            i2 = R.string.bro_omnimenu_protect;
                                                                                                            break;
                                                                                                        case 101:
                                                                                                            i2 = R.string.bro_menu_credit_cards_list;
                                                                                                            break;
                                                                                                        case 102:
                                                                                                            i2 = R.string.bro_omnimenu_protect;
                                                                                                            break;
                                                                                                        default:
                                                                                                            switch (i) {
                                                                                                                case 86:
                                                                                                                    i2 = R.string.bro_omnimenu_password_manager;
                                                                                                                    break;
                                                                                                                case 90:
                                                                                                                    i2 = R.string.bro_omnimenu_add_to_favorites;
                                                                                                                    break;
                                                                                                                default:
                                                                                                                    switch (i) {
                                                                                                                        case 1001:
                                                                                                                            i2 = R.string.bro_omnimenu_alice;
                                                                                                                            break;
                                                                                                                        case 1002:
                                                                                                                            i2 = R.string.bro_omnimenu_voice_search;
                                                                                                                            break;
                                                                                                                        case 1003:
                                                                                                                            // In plain mode the messenger label depends on
                                                                                                                            // MESSENGER_LAUNCH. In colored mode, code 1003 was
                                                                                                                            // already set to the menu messenger string in the
                                                                                                                            // first pass, so this case is never reached.
                                                                                                                            i2 = Features.MESSENGER_LAUNCH.isEnabled() ? R.string.bro_omnimenu_messenger_new : R.string.bro_omnimenu_messenger;
                                                                                                                            break;
                                                                                                                        case 1004:
                                                                                                                            i2 = R.string.bro_omnimenu_favorites;
                                                                                                                            break;
                                                                                                                        case 1005:
                                                                                                                            i2 = R.string.bro_omnimenu_history;
                                                                                                                            break;
                                                                                                                        case 1006:
                                                                                                                            i2 = R.string.bro_menu_item_theme_settings;
                                                                                                                            break;
                                                                                                                        case 1007:
                                                                                                                            i2 = R.string.bro_omnimenu_personal_data;
                                                                                                                            break;
                                                                                                                        case 1008:
                                                                                                                            i2 = R.string.bro_omnimenu_open_in_external_app;
                                                                                                                            break;
                                                                                                                        default:
                                                                                                                            switch (i) {
                                                                                                                                case 1091:
                                                                                                                                    i2 = R.string.bro_menu_reload;
                                                                                                                                    break;
                                                                                                                                case 1092:
                                                                                                                                    i2 = R.string.bro_history_copy_link;
                                                                                                                                    break;
                                                                                                                                case 1093:
                                                                                                                                    i2 = R.string.alias_menu_open_in_browser;
                                                                                                                                    break;
                                                                                                                                case 1094:
                                                                                                                                    i2 = R.string.bro_menu_turbo_app_showcase;
                                                                                                                                    break;
                                                                                                                                default:
                                                                                                                                    switch (i) {
                                                                                                                                        case 1107:
                                                                                                                                            i2 = R.string.bro_menu_screenshot;
                                                                                                                                            break;
                                                                                                                                        case 1108:
                                                                                                                                            i2 = R.string.bro_menu_newfavorites;
                                                                                                                                            break;
                                                                                                                                        case 1109:
                                                                                                                                            i2 = R.string.bro_menu_newfavorites_add;
                                                                                                                                            break;
                                                                                                                                        case 1110:
                                                                                                                                            i2 = R.string.bro_menu_newfavorites_remove;
                                                                                                                                            break;
                                                                                                                                        case 1111:
                                                                                                                                            i2 = R.string.bro_omnimenu_alice_read_page;
                                                                                                                                            break;
                                                                                                                                        case 1112:
                                                                                                                                            i2 = R.string.bro_omnimenu_alice_stop_read_page;
                                                                                                                                            break;
                                                                                                                                        case 1113:
                                                                                                                                            i2 = R.string.bro_omnimenu_whocalls;
                                                                                                                                            break;
                                                                                                                                        case 1114:
                                                                                                                                            i2 = R.string.bro_menu_site_dark_mode;
                                                                                                                                            break;
                                                                                                                                        case 1115:
                                                                                                                                            i2 = R.string.bro_menu_site_disable_dark_mode;
                                                                                                                                            break;
                                                                                                                                        case 1116:
                                                                                                                                            i2 = R.string.bro_menu_readability_mode;
                                                                                                                                            break;
                                                                                                                                        case 1117:
                                                                                                                                            i2 = R.string.bro_menu_revert_readability_mode;
                                                                                                                                            break;
                                                                                                                                        case 1118:
                                                                                                                                            i2 = R.string.tab_group_menu_move_tab;
                                                                                                                                            break;
                                                                                                                                        case 1119:
                                                                                                                                            i2 = R.string.bro_neuromenu_summarization;
                                                                                                                                            break;
                                                                                                                                        default:
                                                                                                                                            switch (i) {
                                                                                                                                                case 1121:
                                                                                                                                                    i2 = R.string.yazeka_copy_link_menu_item_text;
                                                                                                                                                    break;
                                                                                                                                                case 1122:
                                                                                                                                                    i2 = R.string.yazeka_share_link_menu_item_text;
                                                                                                                                                    break;
                                                                                                                                                case 1123:
                                                                                                                                                    i2 = R.string.yazeka_translate_menu_item_text;
                                                                                                                                                    break;
                                                                                                                                                case 1124:
                                                                                                                                                    i2 = R.string.yazeka_text_search_menu_item_text;
                                                                                                                                                    break;
                                                                                                                                                case 1125:
                                                                                                                                                    i2 = R.string.yazeka_print_menu_item_text;
                                                                                                                                                    break;
                                                                                                                                                default:
                                                                                                                                                    // An unknown code is reported through ErrorReporter
                                                                                                                                                    // and returns null instead of throwing, so callers
                                                                                                                                                    // must handle a null label. Because of this return,
                                                                                                                                                    // the lookup below never sees an id of 0.
                                                                                                                                                    ErrorReporter.report("Unsupported string");
                                                                                                                                                    return null;
                                                                                                                                            }
                                                                                                                                    }
                                                                                                                            }
                                                                                                                    }
                                                                                                            }
                                                                                                    }
                                                                                            }
                                                                                    }
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                        } else {
                                            i2 = R.string.bro_turboapp_shortcut_already_added;
                                        }
                                    } else {
                                        i2 = R.string.bro_turboapp_add_shortcut;
                                    }
                                } else {
                                    i2 = R.string.bro_turboapp_menu_complain;
                                }
                            } else {
                                i2 = R.string.bro_common_menu_go_to_main;
                            }
                        } else {
                            i2 = R.string.bro_omnimenu_protect;
                        }
                    } else {
                        i2 = R.string.bro_menu_zen_favorite_sources;
                    }
                } else {
                    i2 = R.string.bro_omnimenu_report_bug;
                }
            } else {
                i2 = R.string.bro_omnimenu_add_to_favorites;
            }
        }
        // Reached only with a non-zero id from one of the tables. The activity's current resources
        // decide the final text, including its language.
        return mActivity.getString(i2);
    }
}
