/*
 * Hands the SVG configuration and item callback factory straight to InfoListAdapter and adds no
 * behavior of its own.
 */
package com.yandex.smartcam.screen.mode.switcher;

import com.yandex.browser.personalinfo.list.InfoListAdapter;
import com.yandex.quark.oknyx.SvgConfig;

import yads.ItemCallbackFactory;

public final class SmartCameraModeSwitcherAdapterV2 extends InfoListAdapter {
    public SmartCameraModeSwitcherAdapterV2(SvgConfig svgConfig, ItemCallbackFactory itemCallbackFactory) {
        super(svgConfig, itemCallbackFactory);
    }
}
