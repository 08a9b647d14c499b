// Stand-in for the AppMetrica push SDK (a push service that sends nothing here): what a tapped push notification action carries.
package io.appmetrica.analytics.push.intent;

import android.os.Parcel;
import android.os.Parcelable;

public final class NotificationActionInfo implements Parcelable {
    public final String pushId;
    public final String actionId;
    public final String notificationTag;
    public final int notificationId;
    public final boolean dismissOnAdditionalAction;
    public final boolean hideQuickControlPanel;

    public NotificationActionInfo(String pushId, String actionId, String notificationTag, int notificationId,
            boolean dismissOnAdditionalAction, boolean hideQuickControlPanel) {
        this.pushId = pushId;
        this.actionId = actionId;
        this.notificationTag = notificationTag;
        this.notificationId = notificationId;
        this.dismissOnAdditionalAction = dismissOnAdditionalAction;
        this.hideQuickControlPanel = hideQuickControlPanel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushId);
        dest.writeString(actionId);
        dest.writeString(notificationTag);
        dest.writeInt(notificationId);
        dest.writeInt(dismissOnAdditionalAction ? 1 : 0);
        dest.writeInt(hideQuickControlPanel ? 1 : 0);
    }

    public static final Creator<NotificationActionInfo> CREATOR = new Creator<NotificationActionInfo>() {
        @Override
        public NotificationActionInfo createFromParcel(Parcel source) {
            return new NotificationActionInfo(source.readString(), source.readString(), source.readString(),
                    source.readInt(), source.readInt() != 0, source.readInt() != 0);
        }

        @Override
        public NotificationActionInfo[] newArray(int size) {
            return new NotificationActionInfo[size];
        }
    };
}
