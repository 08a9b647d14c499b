package com.yandex.browser.tabs.navigation;

/**
 * Why a tab went to the background, handed to TabModelObserver.onBackgroundUpdate. The reasons
 * themselves are named in no file of the tree, so none is listed here.
 */
public enum TabBackgroundedReason {
}
