/*
 * One traffic reading: an int value, a semaphore colour and a description, with a role. The JSON
 * constructor takes these from a point shape and resolves the colour string through
 * Device.valueOfSafe, while the direct constructor takes a colour already resolved.
 */
package ru.yandex.searchplugin.viewport;

import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.viewport.TrafficJamCard$ResponseJson.PointResponseJson;

import yads.AnalyticsEvent2;

public final class TrafficJamBlock extends AnalyticsEvent2 {

    public TrafficJamBlock(String extendedDescription, TrafficJamBlock$SemaphoreColor semaphoreColor,
            int value, String role) {
        super(role, 16);
        this.mValue = value;
        this.mSemaphoreColor = semaphoreColor;
        this.mDescription = extendedDescription;
    }

    public TrafficJamBlock(PointResponseJson json) {
        super(json.mRole, 16);
        this.mValue = json.mValue;
        this.mSemaphoreColor = Device.valueOfSafe(TrafficJamBlock$SemaphoreColor.class, json.mSemaphore);
        this.mDescription = json.mDescription;
    }

    public final int mValue;
    public final TrafficJamBlock$SemaphoreColor mSemaphoreColor;
    public final String mDescription;
}
