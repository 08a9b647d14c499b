/*
 * Runs a call from JavaScript in one of two modes fixed at construction: opening the media control
 * screen for a device, or sharing a URL through the system chooser. The mode number picks both the
 * codec handed to the base class and the branch in handle that casts the decoded payload, and the
 * stored activity starts either screen.
 */
package com.yandex.iot.media.control.js;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.yandex.iot.general.domain.js.handlers.SaveFileJsHandlerCodec;
import com.yandex.iot.general.domain.js.handlers.ShareDataJsHandlerShareData;
import com.yandex.iot.js.AbstractVoidJsHandler;
import com.yandex.iot.media.control.ui.activity.MediaControlActivity;

import kotlin.Pair;

public final class MediaControlJsHandler extends AbstractVoidJsHandler {
    public final int classId;
    public final Activity activity;

    // classId 1 shares a URL, any other value opens the media control screen
    public MediaControlJsHandler(Activity activity, int i) {
        // Mode 1 gets the share-data codec and every other mode gets the media control codec.
        super(i != 1 ? MediaControlJsApiModule.INSTANCE : SaveFileJsHandlerCodec.instanceShareData, 0);
        this.classId = i;
        this.activity = activity;
    }

    @Override
    public final void handle(Object obj) {
        switch (this.classId) {
            case 0:
                // This cast holds only because mode 0 was built with the media control codec.
                MediaControlData mediaControlData = (MediaControlData) obj;
                Activity activity = this.activity;
                Bundle bundleOf = BundleKt.bundleOf(new Pair("DeviceSpec.deviceId", mediaControlData.getDeviceId()), new Pair("DeviceSpec.platform", mediaControlData.getPlatform()));
                Intent intent = new Intent(activity, MediaControlActivity.class);
                // replaceExtras makes the device id and platform bundle the intent's entire set of
                // extras.
                intent.replaceExtras(bundleOf);
                activity.startActivity(intent);
                return;
            default:
                String str = ((ShareDataJsHandlerShareData) obj).getUrl();
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.TEXT", str);
                intent2.setType("text/plain");
                // A null title leaves the chooser's heading to the system default.
                this.activity.startActivity(Intent.createChooser(intent2, null));
                return;
        }
    }
}
