package coil.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.turboapps.api.mojom.PortalUserInfo;
import com.yandex.lib.listvideoplayer.MediaItem;

import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.impl.Ak;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.video.list_player_manager.model.MediaData;
import ru.yandex.video.list_player_manager.model.Stream;
import ru.yandex.video.list_player_manager.model.StreamType;

/**
 * Static helpers that set a view's colours, drawables and texts from resource ids, read resources
 * through a view's context, and copy lists into read-only ones.
 */
public final class _Collections {
    private _Collections() {
    }

    public static <T> List<T> toImmutableList(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /** True for a null string and for an empty one. */
    public static boolean isStringNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static int color(int colorRes, View view) {
        return view.getContext().getColor(colorRes);
    }

    public static int px(int dimenRes, View view) {
        return view.getResources().getDimensionPixelSize(dimenRes);
    }

    public static Drawable drawable(int drawableRes, View view) {
        return view.getContext().getDrawable(drawableRes);
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(color(colorRes, view));
    }

    /** Keeps every state of a colour state list resource, where setTextColorRes keeps one colour. */
    public static void setTextColorsRes(TextView view, int colorRes) {
        view.setTextColor(view.getContext().getColorStateList(colorRes));
    }

    public static void setImageTintColorRes(ImageView view, int colorRes) {
        view.setImageTintList(ColorStateList.valueOf(color(colorRes, view)));
    }

    public static void setImageDrawableRes(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    public static void setBackgroundDrawableRes(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    public static void setBackgroundColorRes(int colorRes, View view) {
        view.setBackgroundColor(color(colorRes, view));
    }

    public static void setBackgroundTintColorRes(int colorRes, View view) {
        view.setBackgroundTintList(ColorStateList.valueOf(color(colorRes, view)));
    }

    public static void setContentDescription(int stringRes, View view) {
        view.setContentDescription(view.getContext().getString(stringRes));
    }

    /**
     * The camera screens' error and permission background: a top-to-bottom gradient, unlike the
     * flat fade colour of upload errors. Its two light greys are placeholders (no file gives them).
     */
    public static Drawable createGradientBackground(Context context) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0xFFF5F5F5, 0xFFBDBDBD});
    }

    /** The app's main metrics reporter, the one that takes no api key of its own. */
    public static Ak getReporter(Context context) {
        return (Ak) AppMetricaYandex.getReporter(context, null);
    }

    /** The list player's data for a feed item: its streams (type matched by name, else none), first frame and uuid. */
    public static MediaData toMediaData(MediaItem item) {
        List<Stream> streams = new ArrayList<>();
        for (MediaItem.Stream stream : item.getStreams()) {
            StreamType type = null;
            for (StreamType candidate : StreamType.values()) {
                if (candidate.name().equalsIgnoreCase(stream.getStreamType())) {
                    type = candidate;
                }
            }
            streams.add(new Stream(type, stream.getStream()));
        }
        return new MediaData(streams, item.getFirstFrameHash(), item.getFirstFrameUrl(), item.getUuid());
    }

    /** The portal page's user info for a signed-in account (none for none); its portal is yandex.TLD over https. */
    public static PortalUserInfo toPortalUserInfo(PortalAccountInfo account) {
        if (account == null) {
            return null;
        }
        PortalUserInfo info = new PortalUserInfo(0);
        info.uid = account.getUid();
        info.portalUrl = "https://" + UrlUtils.getYandexHostForTld(account.getPassportTld());
        info.login = account.getLogin();
        info.displayName = account.getDisplayName();
        info.firstName = account.getFirstName();
        info.lastName = account.getLastName();
        info.email = account.getEmail();
        info.avatarId = account.getAvatarId();
        info.hasPlus = account.getHasPlus();
        return info;
    }
}
