/*
 * Click listener that opens the system app-details screen for one of two fixed packages, chosen by
 * the $r8$classId passed to the constructor together with the activity.
 */
package ru.yandex.searchplugin.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ru.yandex.searchplugin.utils.Device;

public final /* synthetic */ class PushSubscriptionSettingsFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ FragmentActivity f$0;

    public /* synthetic */ PushSubscriptionSettingsFragment$$ExternalSyntheticLambda0(FragmentActivity fragmentActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 targets the HMS package string; every other id, including 1, falls to the default
        // and targets the Google Play services package.
        switch (this.$r8$classId) {
            case 0:
                Device.requestSystemAppDetails(this.f$0, "com.huawei.hwid");
                return;
            default:
                Device.requestSystemAppDetails(this.f$0, "com.google.android.gms");
                return;
        }
    }
}
