/*
 * Declares the tab folder feature: its constructor registers seven named params with defaults, and
 * each public String field holds one of those names. Only the collapsed bottom-sheet flag has a
 * getter.
 */
package com.yandex.browser.config;

public final class TabFolderFeature extends Feature {
    public final String tutorialShowCountParam = "tutorial_show_count";
    public final String validateTabActionsParam = "validate_tab_actions";
    public final String validateDatabaseRestorationParam = "validate_database_restoration";
    public final String openFolderBottomSheetParam = "open_folder_bottom_sheet";
    public final String openFolderBottomSheetCollapsedParam = "open_folder_bottom_sheet_collapsed";
    public final String logInStartStatusParam = "log_in_start_status";
    public final String dragAndDropPopupPromoParam = "drag_and_drop_promo";

    /**
     * Reads the flag by the name in openFolderBottomSheetCollapsedParam, passing false as the
     * third argument, while the constructor declares it with default true.
     */
    public final boolean getOpenFolderBottomSheetCollapsed() {
        return ConfigCore.getParam_gJ3kvFI(this, this.openFolderBottomSheetCollapsedParam, false);
    }

    public TabFolderFeature() {
        super("tab_folders");
        // Every name here matches one of the name fields above. tutorial_show_count is the only
        // int param; the other six are booleans.
        setParams(new Feature$IntParam("tutorial_show_count", 3), new Feature$BooleanParam("validate_tab_actions", false), new Feature$BooleanParam("validate_database_restoration", true), new Feature$BooleanParam("open_folder_bottom_sheet", true), new Feature$BooleanParam("open_folder_bottom_sheet_collapsed", true), new Feature$BooleanParam("log_in_start_status", true), new Feature$BooleanParam("drag_and_drop_promo", true));
    }

}
