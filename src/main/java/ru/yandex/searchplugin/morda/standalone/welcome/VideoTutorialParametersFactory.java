/*
 * Builds the video tutorial parameters for the search app from activity resources, feature flags
 * and the app language. createVideoTutorialData delegates to the search-app builder. That builder
 * gathers the page title, button text, license notice and colors, and picks a video file by
 * language. It then passes all of these, together with fixed layout values, to the
 * VideoTutorialParameters constructor.
 */
package ru.yandex.searchplugin.morda.standalone.welcome;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.tutorial.video.PageInfo;
import com.yandex.browser.tutorial.video.VideoTutorialParameters;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.List;

import ru.yandex.searchplugin.utils.LanguageUtils;

public final class VideoTutorialParametersFactory {
    public final FragmentActivity activity;

    public VideoTutorialParametersFactory(YandexBrowserMainActivity activity) {
        this.activity = activity;
    }

    public final VideoTutorialParameters createVideoTutorialData() {
        Config.isSearchApp();
        return createParametersForSearchApp();
    }

    private VideoTutorialParameters createParametersForSearchApp() {
        Resources resources = activity.getResources();
        // Creates a single page in an immutable one-element list, titled from string resources,
        // with 0 as its second argument.
        List<PageInfo> pages = Collections.singletonList(
                new PageInfo(resources.getString(R.string.video_welcome_screen_title_22_92_1), 0));
        String actionText = resources.getString(R.string.bro_video_tutorial_start_button);
        // Flags value 0 parses the notice in legacy HTML mode, so its markup becomes styled spans.
        Spanned licenseText = Html.fromHtml(resources.getString(R.string.video_welcome_license_notice), 0);
        int licenseTextColor = ContextCompat.getColor(activity, R.color.welcome_licence_text_gray_color);
        // Each of the three feature booleans is true only when the VIDEO_TUTORIAL feature is
        // enabled and its named parameter is true. A disabled feature forces false without the
        // parameter being read.
        boolean licenseLink = Features.VIDEO_TUTORIAL.isEnabled() && Features.VIDEO_TUTORIAL.getBooleanParam("license");
        String videoPath;
        // Language codes ru, uk and kk all get video_welcome_ru.mp4. Any other code, for example
        // en, falls through to video_welcome_en.mp4.
        switch (LanguageUtils.getLanguage(activity)) {
            case "ru":
                videoPath = "video_welcome_ru.mp4";
                break;
            case "uk":
                videoPath = "video_welcome_ru.mp4";
                break;
            case "kk":
                videoPath = "video_welcome_ru.mp4";
                break;
            default:
                videoPath = "video_welcome_en.mp4";
                break;
        }
        boolean showVideoProgress = Features.VIDEO_TUTORIAL.isEnabled() && Features.VIDEO_TUTORIAL.getBooleanParam("progress_on_video");
        boolean showCloseButton = Features.VIDEO_TUTORIAL.isEnabled() && Features.VIDEO_TUTORIAL.getBooleanParam("close_button");
        // Width and height read the same dimension resource, so the video area is square.
        int videoWidth = activity.getResources().getDimensionPixelSize(R.dimen.searchapp_welcome_default_page_size);
        int videoHeight = activity.getResources().getDimensionPixelSize(R.dimen.searchapp_welcome_default_page_size);
        int pageTitleTextColor = ContextCompat.getColor(activity, R.color.bro_tutorial_page_title_text_color_black);
        return new VideoTutorialParameters(pages, actionText, licenseText, licenseTextColor, licenseLink,
                showVideoProgress, showCloseButton, videoPath, videoWidth, videoHeight, 2, pageTitleTextColor, 933888);
    }
}
