/*
 * Stands for every known popup as one class and tells them apart by an integer classId. Thirty
 * shared constants are built with ids 0 to 29. getId and isPromo each switch on that id to give
 * the popup's string id and whether it counts as a promo. Code that takes a PopupIdentity can
 * compare ids or check promo status without knowing which constant it holds.
 */
package com.yandex.onboarding;

public final class PopupIdentity$Gdpr implements PopupIdentity {
    /**
     * The constants are listed roughly by name, not by id, so ALL_SYNC is id 1 while INSTANCE,
     * declared further down, is id 0.
     */
    public static final PopupIdentity$Gdpr ALL_SYNC = new PopupIdentity$Gdpr(1);
    public static final PopupIdentity$Gdpr PERMISSION_GEOLOCATION = new PopupIdentity$Gdpr(2);
    public static final PopupIdentity$Gdpr CLONING_TRANSLATE_VIDEO = new PopupIdentity$Gdpr(3);
    public static final PopupIdentity$Gdpr CLOSE_UNUSED_TABS = new PopupIdentity$Gdpr(4);
    public static final PopupIdentity$Gdpr DEFAULT = new PopupIdentity$Gdpr(5);
    public static final PopupIdentity$Gdpr DISABLE_PROTECTION_POPUP = new PopupIdentity$Gdpr(6);
    public static final PopupIdentity$Gdpr EXIT_INCOGNITO_CONFIRMATION_POPUP = new PopupIdentity$Gdpr(7);
    /**
     * Id 0 is the one whose getId result is "gdpr".
     */
    public static final PopupIdentity$Gdpr INSTANCE = new PopupIdentity$Gdpr(0);
    public static final PopupIdentity$Gdpr GROUP_SYNC = new PopupIdentity$Gdpr(8);
    public static final PopupIdentity$Gdpr HISTORY_DELETE = new PopupIdentity$Gdpr(9);
    public static final PopupIdentity$Gdpr IMAGE_CAPTIONING_PROMO_POPUP = new PopupIdentity$Gdpr(10);
    public static final PopupIdentity$Gdpr NEOPHONISH = new PopupIdentity$Gdpr(11);
    public static final PopupIdentity$Gdpr PROFILE_LOGIN_RELOGIN_POPUP = new PopupIdentity$Gdpr(12);
    public static final PopupIdentity$Gdpr PROFILE_LOGIN_SIGNIN_PROMO_POPUP = new PopupIdentity$Gdpr(13);
    public static final PopupIdentity$Gdpr SEARCH_APP_DARK = new PopupIdentity$Gdpr(14);
    public static final PopupIdentity$Gdpr SEARCH_APP_DARK_OPT_OUT = new PopupIdentity$Gdpr(15);
    public static final PopupIdentity$Gdpr SITE_DATA_CLEANER_POPUP = new PopupIdentity$Gdpr(16);
    public static final PopupIdentity$Gdpr SUMMARIZATION_PROMO_POPUP = new PopupIdentity$Gdpr(17);
    public static final PopupIdentity$Gdpr VIDEO_SUMMARIZATION_PROMO_POPUP = new PopupIdentity$Gdpr(18);
    public static final PopupIdentity$Gdpr MAKE_LOCAL = new PopupIdentity$Gdpr(19);
    public static final PopupIdentity$Gdpr TAB_GRID_DRAG_AND_DROP = new PopupIdentity$Gdpr(20);
    public static final PopupIdentity$Gdpr TAB_LIST_CLOSE_ALL_TABS = new PopupIdentity$Gdpr(21);
    public static final PopupIdentity$Gdpr TAB_LIST_CLOSE_TABS = new PopupIdentity$Gdpr(22);
    public static final PopupIdentity$Gdpr TAB_READABILITY_CONTROLLER_SHOW_READABILITY_FAILED_POPUP_ID = new PopupIdentity$Gdpr(23);
    public static final PopupIdentity$Gdpr TOTAL_SYNC = new PopupIdentity$Gdpr(24);
    public static final PopupIdentity$Gdpr TRANSLATE_IMAGES = new PopupIdentity$Gdpr(25);
    public static final PopupIdentity$Gdpr TRANSLATE_STREAM = new PopupIdentity$Gdpr(26);
    public static final PopupIdentity$Gdpr TRANSLATE_VIDEO = new PopupIdentity$Gdpr(27);
    public static final PopupIdentity$Gdpr VIDEO_TRANSLATE_ADD_TO_TABLO = new PopupIdentity$Gdpr(28);
    public static final PopupIdentity$Gdpr WIDGET_PROMOTER = new PopupIdentity$Gdpr(29);

    // Selects which popup identity this instance represents.
    public final int classId;

    /**
     * Any int is accepted. An id outside 0 to 28 falls into the default branch of both switches,
     * so it acts like WIDGET_PROMOTER: id "widget_promoter" and promo true.
     */
    public PopupIdentity$Gdpr(int classId) {
        this.classId = classId;
    }

    @Override // com.yandex.onboarding.PopupIdentity
    public final String getId() {
        // Each case returns a fixed string literal, so two instances built with the same classId
        // give equal ids.
        switch (this.classId) {
            case 0:
                return "gdpr";
            case 1:
                return "all_sync";
            case 2:
                return "permission_geolocation";
            case 3:
                return "cloning_translate_video";
            case 4:
                return "close_unused_tabs";
            // "default" is also the only entry in PopupPromoLimiterKt.PRODUCT_CRITICAL_POPUPS, so
            // DEFAULT is the one identity whose id appears there.
            case 5:
                return "default";
            case 6:
                return "disable_protection_popup";
            case 7:
                // This id is returned in upper case, unlike most others, and must be matched
                // exactly as written.
                return "EXIT_INCOGNITO_CONFIRMATION_POPUP";
            case 8:
                return "group_sync";
            case 9:
                return "history_delete";
            case 10:
                return "image_captioning_promo_popup";
            case 11:
                return "neophonish";
            case 12:
                return "profile_login_relogin_popup";
            case 13:
                return "profile_login_signin_promo_popup";
            case 14:
                return "search_app_dark";
            case 15:
                return "search_app_dark_opt_out";
            case 16:
                return "site_data_cleaner_popup";
            case 17:
                return "summarization_promo_popup";
            case 18:
                return "video_summarization_promo_popup";
            case 19:
                return "make_local";
            case 20:
                return "tab_grid_drag_and_drop";
            case 21:
                return "tab_list_close_all_tabs";
            case 22:
                return "tab_list_close_tabs";
            case 23:
                return "tab_readability_controller_show_readability_failed_popup_id";
            case 24:
                return "total_sync";
            case 25:
                return "translate_images";
            case 26:
                return "translate_stream";
            case 27:
                return "translate_video";
            case 28:
                // This id mixes lower and upper case, so any code comparing it must use the exact
                // form returned here.
                return "video_translate_ADD_TO_TABLO";
            // Covers id 29 (WIDGET_PROMOTER) and any other value not listed above.
            default:
                return "widget_promoter";
        }
    }

    @Override // com.yandex.onboarding.PopupIdentity
    public final boolean isPromo() {
        // Ids 2, 3, 5, 10, 11, 13, 14, 17, 18, 20 and 24 to 28 return true. So does the default
        // branch for 29 and any unlisted value. Ids 0, 1, 4, 6 to 9, 12, 15, 16, 19 and 21 to 23
        // return false. For example HISTORY_DELETE (id 9) is not a promo, while TRANSLATE_VIDEO
        // (id 27) is.
        switch (this.classId) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return false;
            case 5:
                return true;
            case 6:
                return false;
            case 7:
                return false;
            case 8:
                return false;
            case 9:
                return false;
            case 10:
                return true;
            case 11:
                return true;
            case 12:
                return false;
            case 13:
                return true;
            case 14:
                return true;
            case 15:
                return false;
            case 16:
                return false;
            case 17:
                return true;
            case 18:
                return true;
            case 19:
                return false;
            case 20:
                return true;
            case 21:
                return false;
            case 22:
                return false;
            case 23:
                return false;
            case 24:
                return true;
            case 25:
                return true;
            case 26:
                return true;
            case 27:
                return true;
            case 28:
                return true;
            // Reached by WIDGET_PROMOTER (id 29) and by any unlisted id, all of which count as
            // promos.
            default:
                return true;
        }
    }
}
