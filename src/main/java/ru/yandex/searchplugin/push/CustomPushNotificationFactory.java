/*
 * Fills a NotificationCompat.Builder for a push in one of three ways, chosen by the factory type
 * fixed at construction. The two custom layouts build RemoteViews with the header, the message,
 * the current time and an icon. The button layout also wires one or two buttons through
 * setupButtons, which picks downloaded or built-in icons for all buttons together and attaches a
 * click PendingIntent to each. The other path uses the standard title and text with a big-picture
 * style when the image loads, or big-text style otherwise. fillLayout returns false only from the
 * button layout, and then leaves the builder's content unset.
 */
package ru.yandex.searchplugin.push;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.os.BundleAppKt;

import com.yandex.android.common.logger.Log;
import com.yandex.android.websearch.util.SmallTimeExecutorModule$2;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.smartcamera.textcore.TextCoreModeFacade;
import com.yandex.yazeka.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlinx.json.utils.MapConverterKt;

import org.threeten.bp.jdk8.Jdk8MethodsApp;

import ru.yandex.searchplugin.images.ImageUtils;
import ru.yandex.searchplugin.push.data.PushCustomData;
import ru.yandex.searchplugin.push.data.PushCustomData$Button;
import ru.yandex.searchplugin.utils.LanguageUtils;

public class CustomPushNotificationFactory extends TextCoreModeFacade {

    // 0 - simple layout, 1 - layout with buttons, otherwise - big picture
    public final int mFactoryType;

    /**
     * Passes every dependency to the base class and keeps the factory type, so one instance takes
     * the same fillLayout branch for its whole life.
     */
    public CustomPushNotificationFactory(@NonNull Lazy pushSoundManager,
                          @NonNull Lazy pushPreferencesWrapper,
                          @NonNull Lazy pushNotificationTagsHistory,
                          @NonNull Lazy pushNotificationPendingIntentsHistory,
                          @NonNull SmallTimeExecutorModule$2 notificationHolder,
                          @NonNull RedirLogReporterWrapper redirLogReporterWrapper,
                          int factoryType) {
        super(pushSoundManager, pushPreferencesWrapper, pushNotificationTagsHistory,
                pushNotificationPendingIntentsHistory, notificationHolder, redirLogReporterWrapper);
        mFactoryType = factoryType;
    }

    // Base class fields: lifecycle is the date format, parentView is the handler and
    // trackingView is the provider used to load images.
    @Override
    public boolean fillLayout(@NonNull final Context context, @NonNull final PushData pushData,
                              @NonNull final NotificationCompat.Builder builder) {
        switch (mFactoryType) {
            case 0: {
                // Only a non-empty message is parsed as HTML; a null or empty message passes
                // through unchanged, so null stays null.
                final CharSequence htmlMessage = TextUtils.isEmpty(pushData.mMessage)
                        ? pushData.mMessage : Html.fromHtml(pushData.mMessage);
                if ((htmlMessage == null ? 0 : htmlMessage.length()) >= 0) {
                    loadCustomIconAndHeader(context, pushData);

                    // The layout is named by the app's package so that the process drawing the
                    // notification can inflate it.
                    final RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.push_notification_layout);
                    TextCoreModeFacade.setTextViewText(contentView, pushData.mHeader, R.id.push_notification_title);
                    TextCoreModeFacade.setTextViewText(contentView, pushData.mMessage, R.id.push_notification_message);

                    // The time shown is when the notification is built, formatted with the base
                    // class's date format, not when the push arrived.
                    contentView.setTextViewText(R.id.push_notification_date_time,
                            ((SimpleDateFormat) lifecycle).format(System.currentTimeMillis()));
                    // Without a custom bitmap the layout shows a built-in icon, so the icon slot
                    // is never left empty on this path.
                    if (pushData.mCustomIconBitmap == null) {
                        contentView.setImageViewResource(R.id.icon, R.drawable.ic_action_assist);
                    } else {
                        contentView.setImageViewBitmap(R.id.icon, pushData.mCustomIconBitmap);
                    }

                    // Custom content replaces the standard title and text views for this
                    // notification.
                    builder.setContent(contentView);
                } else {
                    // Notification with big picture.
                    loadCustomIconAndHeader(context, pushData);
                    pushData.mBitmap = MapConverterKt.tryToLoadBitmapFromInternet(pushData.mBigImageUrl,
                            (Lazy) trackingView, (Handler) parentView);

                    builder.setContentTitle(TextUtils.isEmpty(pushData.mHeader) ? pushData.mHeader : Html.fromHtml(pushData.mHeader));
                    builder.setContentText(htmlMessage);
                    builder.setWhen(System.currentTimeMillis());

                    NotificationCompat.Style style;
                    if (pushData.mBitmap != null) {
                        style = new NotificationCompat.BigPictureStyle()
                                .bigPicture(pushData.mBitmap)
                                .setSummaryText(htmlMessage);
                    } else {
                        style = new NotificationCompat.BigTextStyle()
                                .bigText(htmlMessage);
                    }
                    builder.setStyle(style);

                    if (pushData.mCustomIconBitmap != null) {
                        builder.setLargeIcon(pushData.mCustomIconBitmap);
                    }
                }
                return true;
            }
            case 1: {
                // Called before the custom icon and header fields of pushData are read below.
                loadCustomIconAndHeader(context, pushData);

                final RemoteViews contentView = new RemoteViews(context.getPackageName(),
                        R.layout.push_notification_buttons_layout);

                TextCoreModeFacade.setTextViewText(contentView, pushData.mHeader, R.id.push_notification_title);
                TextCoreModeFacade.setTextViewText(contentView, pushData.mMessage, R.id.push_notification_message);
                contentView.setTextViewText(R.id.push_notification_date_time,
                        ((SimpleDateFormat) lifecycle).format(System.currentTimeMillis()));

                if (pushData.mCustomIconBitmap == null) {
                    final int iconResId;
                    // Maps the UI language to a status icon: "be", "et", "kk", "lv", "ru" and "uk"
                    // get the ru icon, and any other code, such as "de", gets the en icon.
                    switch (LanguageUtils.getLanguage(context)) {
                        case "be": // fallthrough
                        case "et": // fallthrough
                        case "kk": // fallthrough
                        case "lv": // fallthrough
                        case "ru": // fallthrough
                        case "uk":
                            iconResId = R.drawable.push_status_icon_ru;
                            break;
                        default:
                            iconResId = R.drawable.push_status_icon_en;
                            break;
                    }
                    // If the drawable can't be resolved, the icon view is left as the layout
                    // defines it.
                    Drawable iconDrawable = BundleAppKt.getDrawable(context, iconResId);
                    if (iconDrawable != null) {
                        // The push may set its own tint; otherwise the red button color is read
                        // from resources with the current theme.
                        final int iconBackgroundColor = pushData.mIconBackgroundColor != null
                                ? pushData.mIconBackgroundColor
                                : context.getResources().getColor(R.color.button_color_red, context.getTheme());
                        iconDrawable.setTint(iconBackgroundColor);
                        // RemoteViews can't hold a tinted Drawable, so it is drawn into a bitmap
                        // first.
                        contentView.setImageViewBitmap(R.id.push_notification_icon,
                                ImageUtils.drawableToBitmapForceDraw(iconDrawable));

                    }
                } else {
                    contentView.setImageViewBitmap(R.id.push_notification_icon, pushData.mCustomIconBitmap);
                }

                // The custom data is dereferenced without a null check, so a push handled by this
                // factory type must carry it.
                final PushCustomData customData = pushData.mPushCustomData;
                boolean buttonsSetupSuccess = false;
                List<PushCustomData$Button> buttons = customData.mButtons;
                // A null or empty button list leaves buttonsSetupSuccess false, so the push is
                // rejected.
                if (buttons != null && !buttons.isEmpty()) {
                    // A single button goes into the second slot. Any larger list is offered both
                    // slots, and setupButtons rejects a count mismatch, so three buttons fail.
                    if (buttons.size() == 1) {
                        buttonsSetupSuccess = setupButtons(context, contentView, customData,
                                new int[]{R.id.push_button_2}, buttons);
                    } else {
                        buttonsSetupSuccess = setupButtons(context, contentView, customData,
                                new int[]{R.id.push_button_1, R.id.push_button_2}, buttons);
                    }
                }
                // The layout is applied only on success, so a false return leaves the builder
                // without custom content.
                if (buttonsSetupSuccess) {
                    builder.setContent(contentView);
                }
                return buttonsSetupSuccess;
            }
            default: {
                loadCustomIconAndHeader(context, pushData);
                // The downloaded image is kept in pushData.mBitmap and decides the style below; a
                // failed load leaves it null.
                pushData.mBitmap = MapConverterKt.tryToLoadBitmapFromInternet(pushData.mBigImageUrl,
                        (Lazy) trackingView, (Handler) parentView);

                final CharSequence htmlMessage = TextUtils.isEmpty(pushData.mMessage)
                        ? pushData.mMessage : Html.fromHtml(pushData.mMessage);

                builder.setContentTitle(TextUtils.isEmpty(pushData.mHeader)
                        ? pushData.mHeader : Html.fromHtml(pushData.mHeader));
                builder.setContentText(htmlMessage);
                builder.setWhen(System.currentTimeMillis());

                NotificationCompat.Style style;
                // With an image the message becomes the picture's summary; without one, big-text
                // style lets the whole message show when expanded.
                if (pushData.mBitmap != null) {
                    style = new NotificationCompat.BigPictureStyle()
                            .bigPicture(pushData.mBitmap)
                            .setSummaryText(htmlMessage);
                } else {
                    style = new NotificationCompat.BigTextStyle()
                            .bigText(htmlMessage);
                }
                builder.setStyle(style);

                // The large icon is set only when a custom icon was loaded; otherwise the
                // builder's default is kept.
                if (pushData.mCustomIconBitmap != null) {
                    builder.setLargeIcon(pushData.mCustomIconBitmap);
                }
                return true;
            }
        }
    }

    /**
     * Needs exactly one view id per button. Icons are all-or-nothing: if every button's URL icon
     * downloads, all use bitmaps; otherwise all switch to built-in drawables, and the first button
     * without one makes the method return false.
     */
    public boolean setupButtons(@NonNull Context context, @NonNull RemoteViews contentView,
                                @NonNull PushCustomData customData, @NonNull int[] buttonIds,
                                @NonNull List<PushCustomData$Button> buttons) {
        // Fails before any icon is resolved or downloaded, e.g. three buttons against two view
        // ids.
        if (buttonIds.length != buttons.size()) {
            return false;
        }
        final List<CustomPushButtonsNotificationFactory$ButtonIcon> buttonIcons = new ArrayList<>(buttons.size());
        for (PushCustomData$Button button : buttons) {
            // Each button gets a drawable id resolved by name in the app package, or 0 when there
            // is no name or no such resource, plus a bitmap loaded from its icon URL, or from null
            // when it has no URL.
            final CustomPushButtonsNotificationFactory$ButtonIcon buttonIcon = new CustomPushButtonsNotificationFactory$ButtonIcon(
                    button.mIconDrawable != null
                            ? context.getResources().getIdentifier(button.mIconDrawable,
                            "drawable", context.getPackageName())
                            : 0,
                    MapConverterKt.tryToLoadBitmapFromInternet(button.mIconUrl != null
                                    ? button.mIconUrl.toString()
                                    : null,
                            (Lazy) trackingView,
                            (Handler) parentView)
            );
            buttonIcons.add(buttonIcon);
        }
        // One failed download turns off bitmap icons for every button, so the buttons never mix
        // the two kinds.
        boolean hasBitmapIcons = true;
        for (int i = 0; i < buttonIcons.size(); ++i) {
            final CustomPushButtonsNotificationFactory$ButtonIcon buttonIcon = buttonIcons.get(i);
            if (buttonIcon.mIconBitmap == null) {
                if (Log.isEnabled()) {
                    Objects.toString(buttons.get(i).mIconUrl);
                }
                hasBitmapIcons = false;
                break;
            }
        }
        if (hasBitmapIcons) {
            // Use downloaded icons
            for (int i = 0; i < buttonIcons.size(); ++i) {
                contentView.setImageViewBitmap(buttonIds[i], buttonIcons.get(i).mIconBitmap);
                // Request codes 1002 and 1003 differ per button, so the two PendingIntents are not
                // merged into one. The final flag records that a downloaded icon was used.
                setButtonClickPendingIntent(context, contentView, customData, buttons.get(i), buttonIds[i], i + 1002, true);
            }
        } else {
            // Try to use built-in icons. If one of them is missing, fail.
            for (CustomPushButtonsNotificationFactory$ButtonIcon buttonIcon : buttonIcons) {
                // Downloaded bitmaps are dropped so that only built-in resources are used from
                // here on.
                buttonIcon.mIconBitmap = null;
            }
            for (int i = 0; i < buttonIcons.size(); ++i) {
                final CustomPushButtonsNotificationFactory$ButtonIcon buttonIcon = buttonIcons.get(i);
                if (buttonIcon.mIconDrawableId == 0) {
                    if (Log.isEnabled()) {
                        Objects.toString(buttons.get(i).mIconDrawable);
                    }
                    // Earlier buttons may already be set on contentView, but the caller discards
                    // the view when this returns false.
                    return false;
                }
                contentView.setImageViewResource(buttonIds[i], buttonIcon.mIconDrawableId);
                // Same request codes as the bitmap path, with the flag false to mark a built-in
                // icon.
                setButtonClickPendingIntent(context, contentView, customData, buttons.get(i), buttonIds[i], i + 1002, false);
            }
        }
        return true;
    }

    private void setButtonClickPendingIntent(@NonNull Context context, @NonNull RemoteViews contentView,
                                             @NonNull PushCustomData customData, @NonNull PushCustomData$Button button,
                                             int viewId, int requestCode, boolean isBitmapIcon) {
        getMessageId();
        // A button slot is made visible only once it has an icon and a click intent; slots left
        // unused keep the layout's own visibility.
        contentView.setViewVisibility(viewId, View.VISIBLE);
        contentView.setOnClickPendingIntent(viewId,
                Jdk8MethodsApp.createButtonPendingIntent(context, customData, button, requestCode, "custom_buttons", isBitmapIcon));
    }
}
