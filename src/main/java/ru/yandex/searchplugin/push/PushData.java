/*
 * Converts an incoming push message into the values the notification factories read. The payload
 * is parsed into custom data, and the values in the notification part are then merged into that
 * custom data: buttons, filters, icon id, push id, open URI, tag and channel. Without a
 * notification part, the message is marked invalid and its display fields are left null or false.
 * The header, icon bitmap, big image bitmap and subtext stay writable so later steps can fill
 * them.
 */
package ru.yandex.searchplugin.push;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.syrilor.commons.geo.GeoPoint;

import io.appmetrica.analytics.push.model.AdditionalAction;
import io.appmetrica.analytics.push.model.Coordinates;
import io.appmetrica.analytics.push.model.Filters;
import io.appmetrica.analytics.push.model.LedLights;
import io.appmetrica.analytics.push.model.PushMessage;
import io.appmetrica.analytics.push.model.PushNotification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.yandex.mt.image_recognizer.ImageRecognizerResult;
import ru.yandex.searchplugin.push.data.PushCustomData;
import ru.yandex.searchplugin.push.data.PushCustomData$Button;
import ru.yandex.searchplugin.push.data.PushCustomData$Filters;
import ru.yandex.searchplugin.push.data.PushCustomDataParser;

final public class PushData {
    public final boolean mSilent;
    public final PushCustomData mPushCustomData;
    public final Bundle mExtras;
    /**
     * True only when the message carried a notification part.
     */
    public final boolean mIsValid;

    public final String mMessage;
    public String mHeader;
    public final String mTicker;
    public final Integer mIconBackgroundColor;
    public final boolean mVibration;
    /**
     * 0 when sound is enabled and 1 when it is disabled; a message without a notification also
     * gets 0.
     */
    public final int mSoundType;

    public final String mCustomIconUrl;
    public Bitmap mCustomIconBitmap;

    public final Integer mCustomIconResId;
    public final String mBigImageUrl;
    /**
     * Assigned by the notification factory once the big image download has been tried; null until
     * then or on failure.
     */
    public Bitmap mBitmap;

    public final int mLedColor;
    /**
     * 2 when the notification supplied an LED colour, otherwise 0, with the colour set to white.
     */
    public final int mLedType;
    
    public String mSubText;

    public PushData(PushMessage pushMessage) {
        PushCustomData pushCustomData;
        // An unreadable payload does not abort construction: on IOException an empty custom data
        // object is used.
        try {
            pushCustomData = PushCustomDataParser.read(pushMessage.getPayload());
        } catch (IOException e) {
            pushCustomData = PushCustomData.empty();
        }
        mSilent = pushMessage.isSilent();
        mPushCustomData = pushCustomData;
        mExtras = pushMessage.getBundle();
        LedLights ledLights = null;
        
        PushNotification pushNotification = pushMessage.getNotification();
        if (pushNotification != null) {
            mIsValid = true;
            mMessage = pushNotification.getContentText();
            mHeader = pushNotification.getContentTitle();
            mTicker = pushNotification.getTicker();
            mIconBackgroundColor = pushNotification.getColor();
            final long[] vibrate = pushNotification.getVibrate();
            // Vibration is on only for a non-null, non-empty pattern.
            mVibration = vibrate!= null && vibrate.length > 0;
            ledLights = pushNotification.getLedLights();
            mSoundType = pushNotification.isSoundEnabled() ? 0 : 1;

            final AdditionalAction[] additionalActions = pushNotification.getAdditionalActions();
            // Whenever the notification has actions, its buttons replace any parsed from the
            // payload, even if every action is filtered out and the list ends up empty.
            if (additionalActions != null && additionalActions.length > 0) {
                final List<PushCustomData$Button> buttons = new ArrayList<>(additionalActions.length);
                for (AdditionalAction additionalAction : additionalActions) {
                    // An action becomes a button only with a non-empty id and title; an empty
                    // action URL becomes null, the icon resource id is passed as text in the
                    // drawable-name slot, and no icon URL is set.
                    if (!TextUtils.isEmpty(additionalAction.getId())
                            && !TextUtils.isEmpty(additionalAction.getTitle())) {
                        buttons.add(new PushCustomData$Button(
                                additionalAction.getId(),
                                additionalAction.getTitle(),
                                TextUtils.isEmpty(additionalAction.getActionUrl())
                                        ? null
                                        : Uri.parse(additionalAction.getActionUrl()),
                                String.valueOf(additionalAction.getIconResId()),
                                null
                        ));
                    }
                }
                pushCustomData.mButtons = buttons;
            }

            final Filters filters = pushMessage.getFilters();
            if (filters != null) {
                ImageRecognizerResult.Color targetLocation = null;
                final Coordinates coordinates = filters.getCoordinates();
                // A location filter is built only when both points and radius are present, with
                // each Location reduced to a latitude and longitude point.
                if (coordinates != null && coordinates.getPoints() != null && coordinates.getRadius() != null) {
                    List<GeoPoint> points = new ArrayList<>(coordinates.getPoints().size());
                    for (Location location : coordinates.getPoints()) {
                        points.add(GeoPoint.valueOf(location.getLatitude(), location.getLongitude()));
                    }
                    targetLocation = new ImageRecognizerResult.Color(points, coordinates.getRadius());
                }
                // Missing values fall back to a minimum recency of 24 * 60 * 60 = 86400, a minimum
                // accuracy of 500 and passive location turned on.
                final long minRecency = filters.getMinRecency() == null
                        ? 24 * 60 * 60
                        : filters.getMinRecency();
                final int minAccuracy = filters.getMinAccuracy() == null
                        ? 500
                        : filters.getMinAccuracy();
                final boolean passiveLocation = filters.getPassiveLocation() != null
                        ? filters.getPassiveLocation()
                        : true;
                // The slots passed as null are filled from nothing in the notification; the
                // remaining limits are copied as given.
                pushCustomData.mFilters = new PushCustomData$Filters(
                        null,
                        null,
                        filters.getPassportUid(),
                        targetLocation,
                        minRecency,
                        minAccuracy,
                        passiveLocation,
                        null,
                        null,
                        filters.getMinAndroidApiLevel(),
                        filters.getMaxAndroidApiLevel(),
                        filters.getMaxPushPerDay(),
                        filters.getOnePushPerPeriodMinutes()
                );
            }

            mBigImageUrl = pushNotification.getLargeBitmapUrl();
            mCustomIconUrl = pushNotification.getLargeIconUrl();
            Integer customIconResId = pushNotification.getLargeIconResId();
            // Falls back to the payload's mIconId, which is read here before the next lines may
            // overwrite it with the notification's small icon id.
            customIconResId = (customIconResId != null) ? customIconResId : Integer.valueOf(pushCustomData.mIconId);
            mCustomIconResId = customIconResId;
            Integer iconDrawable = pushNotification.getIconResId();
            if (iconDrawable != null) {
                pushCustomData.mIconId = iconDrawable;
            }
            final Integer notificationId = pushNotification.getNotificationId();
            // The notification id becomes the push id only when the payload did not provide one.
            if (notificationId != null && TextUtils.isEmpty(pushCustomData.mPushId)) {
                pushCustomData.mPushId = String.valueOf(notificationId);
            }
            final String openActionUrl = pushNotification.getOpenActionUrl();
            // Non-empty open URL, tag and channel values from the notification override those
            // parsed from the payload.
            if (!TextUtils.isEmpty(openActionUrl)) {
                pushCustomData.mUri = openActionUrl;
            }
            final String notificationTag = pushNotification.getNotificationTag();
            if (!TextUtils.isEmpty(notificationTag)) {
                pushCustomData.mTag = notificationTag;
            }
            final String pushNotificationChannelId = pushNotification.getChannelId();
            if (!TextUtils.isEmpty(pushNotificationChannelId)) {
                pushCustomData.mTopicPush = pushNotificationChannelId;
            }
            final String contentSubText = pushNotification.getContentSubtext();
            if (!TextUtils.isEmpty(contentSubText)) {
                mSubText = contentSubText;
            }

        } else {
            // Without a notification, the custom data is kept exactly as parsed, and the subtext
            // and bitmaps stay null.
            mIsValid = false;
            mMessage = null;
            mHeader = null;
            mTicker = null;
            mIconBackgroundColor = null;
            mVibration = false;
            mSoundType = 0;
            mCustomIconUrl = null;
            mCustomIconResId = null;
            mBigImageUrl = null;
        }
        // ledLights is set only in the notification branch, so an invalid message always gets
        // white with type 0.
        if (ledLights != null && ledLights.getColor() != null) {
            mLedColor = ledLights.getColor();
            mLedType = 2;
        } else {
            mLedColor = Color.WHITE;
            mLedType = 0;
        }
    }
}
