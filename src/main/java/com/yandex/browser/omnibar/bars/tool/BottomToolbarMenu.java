package com.yandex.browser.omnibar.bars.tool;

/**
 * The bottom toolbar's menu button and what it needs, the toolbar-menu role of the merged
 * newfavorites.WebView. Field names are the ones its readers use: factory the activity,
 * delayedClose the ToolbarViewProvider, loadingTask the PowerSavingModeController,
 * activityCallbackDispatcher the activity's dispatcher, reporter the DefaultMenuController's
 * provider, delegate the ToolbarOrientationController, controller the optional
 * ImportGoogleDataBinder, container the menu button view (set when the toolbar is shown), callbacks
 * the drawer callbacks handed to the menu controller.
 */
public final class BottomToolbarMenu {
    public Object factory;
    public Object delayedClose;
    public Object loadingTask;
    public Object activityCallbackDispatcher;
    public Object reporter;
    public Object delegate;
    public Object controller;
    public Object container;
    public Object callbacks;
}
