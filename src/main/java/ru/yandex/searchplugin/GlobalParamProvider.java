/*
 * Static, process-wide request parameters built once at class load. One holds version code
 * 25120711, build number 251207113 and the version name from the build config; the other is a
 * DeviceInfoBrick. The class is abstract and only holds these values.
 */
package ru.yandex.searchplugin;

import com.yandex.android.websearch.net.AppVersionBrick;
import com.yandex.android.websearch.net.DeviceInfoBrick;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;

public abstract class GlobalParamProvider {
    public static final AppVersionBrick APP_VERSION_BRICK;
    public static final DeviceInfoBrick DEVICE_INFO_BRICK;

    static {
        APP_VERSION_BRICK = new AppVersionBrick(25120711, 251207113, AppBridges.INSTANCE.mBuildConfig.getVersionName());
        DEVICE_INFO_BRICK = new DeviceInfoBrick();
    }
}
