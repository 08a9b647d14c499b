package ru.yandex.searchplugin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import coil.util._Collections;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.alice.model.DivContent;
import com.yandex.android.websearch.util.Safe;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.PhoneFeature;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.imagesearch.ControlsViewHolder$$ExternalSyntheticLambda0;
import com.yandex.promopopup.pages.PromoPopupAdapter$$ExternalSyntheticLambda1;
import com.yandex.yazeka.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;

import ru.yandex.json.HomeMapperUtils;
import ru.yandex.searchplugin.browser.SkinMode;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.utils.LanguageUtils;
import ru.yandex.searchplugin.yabrowser.BrowserFragmentIntentBuilder;
import ru.yandex.searchplugin.yabrowser.LocalHtmlArgs;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped before attaching, so the activity works with the wrapped
        // context; SplitCompat then makes installed split modules' code and resources reachable
        // from this activity.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase));
        SplitCompat.installActivity(this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Each key event is passed to AsmOnClick.onBackClicked before normal dispatch; the value
        // returned is still the superclass's.
        AsmOnClick.onBackClicked(this, event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onClick(View v) {
        // One listener serves every row; the clicked view's id picks the branch, and an id
        // matching none of them does nothing.
        int id = v.getId();
        if (id == R.id.btn_help) {
            Device.openLink(this, getString(R.string.yazeka_help_link), null, 10);
        } else if (id == R.id.btn_license) {
            Config.isSearchApp();
            Device.openLink(
                    this, getString(R.string.license_link_searchapp), null, 10);
        } else if (id == R.id.btn_other_apps) {
            DaggerKt.openYandexAppsMarketPage(this);
        } else if (id == R.id.btn_private_police) {
            Device.openLink(this, getString(R.string.privacy_policy_link), null, 10);
        } else if (id == R.id.btn_send_feedback) {
            // Feedback is a VIEW intent with a feedback-scheme URI, sent explicitly to the main
            // browser activity through setClass, with the same source value 10 used by the link
            // branches.
            Intent feedbackIntent =
                    new Intent(Intent.ACTION_VIEW, Uri.fromParts("feedback", "", null)).setClass(
                            this, YandexBrowserMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_URI_HANDLER_FROM", 10);
            feedbackIntent.putExtras(bundle);
            Device.startActivity(this, feedbackIntent);
        } else if (id == R.id.btn_open_source_license) {
            openLicenseHtmlPage(R.string.about_open_source_license,
                    "open_source_license.html");
        } else if (id == R.id.btn_open_source_browser_license) {
            openLicenseHtmlPage(R.string.about_open_source_browser_license,
                    "yandex/yabroview_licenses.notice");
        } else if (id == R.id.btn_recommendations_disclaimer) {
            PhoneFeature phoneFeature = Features.RECOMMENDATIONS_DISCLAIMER_FEATURE;
            // The disclaimer URL is the feature's "url" parameter, falling back to an empty string
            // when it is unset.
            Device.openLink(this, ConfigCore.getParam_ErsxzFM(phoneFeature, "url", ""), null, 10);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getApplicationContext();

        // Locks the screen to portrait (1 is SCREEN_ORIENTATION_PORTRAIT).
        setRequestedOrientation(1);

        ((ViewStub) Safe.findViewAndCast(this, R.id.about_n21_toolbar_stub)).inflate();
        AboutActivityFunction onBackListener = new AboutActivityFunction(this, 0);

        SearchAppOmniboxView header = (SearchAppOmniboxView) Safe.findViewAndCast(this, R.id.n21_header_root);
        TextView headerTitle = (TextView) header.findViewById(R.id.n21_header);
        ImageButton backButton = (ImageButton) header.findViewById(R.id.n21_header_button_start);
        ImageButton endFirstButton = (ImageButton) header.findViewById(R.id.n21_header_button_end_first);
        ImageButton endSecondButton = (ImageButton) header.findViewById(R.id.n21_header_button_end_second);
        TextView textStartButton = (TextView) header.findViewById(R.id.n21_text_button_start);
        TextView textEndButton = (TextView) header.findViewById(R.id.n21_text_button_end);
        ImageButton menuButton = (ImageButton) header.findViewById(R.id.n21_header_menu_button);
        // Every header control is first hidden (8 is View.GONE); only the back button is then
        // given an icon, a description and a listener, and made visible again (0 is View.VISIBLE).
        backButton.setVisibility(8);
        endFirstButton.setVisibility(8);
        endSecondButton.setVisibility(8);
        textStartButton.setVisibility(8);
        textEndButton.setVisibility(8);
        menuButton.setVisibility(8);
        headerTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        backButton.setImageResource(R.drawable.n21_navigate_back);
        _Collections.setContentDescription(R.string.bro_n21_header_back_description, backButton);
        // The back button runs onBackListener, whose id 0 makes invoke call onBackPressed.
        backButton.setOnClickListener(new PromoPopupAdapter$$ExternalSyntheticLambda1(onBackListener, 6));
        backButton.setVisibility(0);
        headerTitle.setText(R.string.about_activity_label);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(1770928098977L);
        TextView textView = (TextView) findViewById(R.id.text_version);
        Object[] versionArgs = new Object[3];
        Locale locale = new Locale(LanguageUtils.getLanguage(
                getApplicationContext()));
        // The date is formatted as day, short month name and four-digit year in a locale built
        // from the app language given by LanguageUtils, not in the default locale.
        String buildDate = new SimpleDateFormat("dd MMM yyyy", locale).format(Long.valueOf(1770928098977L));
        versionArgs[0] = AppBridges.INSTANCE.mBuildConfig.getVersionName();
        versionArgs[1] = buildDate;
        versionArgs[2] = String.valueOf(251207113);
        // about_version receives three format arguments, in this order: version name, build date,
        // build number.
        textView.setText(getString(R.string.about_version, versionArgs));
        View otherAppsButton = findViewById(R.id.btn_other_apps);
        if (Features.INTERTECHSERVICES_BRAND.isEnabled()) {
            otherAppsButton.setVisibility(8);
            findViewById(R.id.divider_other_apps).setVisibility(8);
            findViewById(R.id.btn_send_feedback).setVisibility(8);
            findViewById(R.id.divider_btn_send_feedback).setVisibility(8);
            findViewById(R.id.text_copyright).setVisibility(8);
            findViewById(R.id.btn_help).setVisibility(8);
            findViewById(R.id.divider_btn_help).setVisibility(8);
        } else {
            // In this flavor help is shown and other apps is hidden; otherwise help is hidden and
            // other apps stays visible.
            if (Config.isYazekaApp()) {
                otherAppsButton.setVisibility(8);
                findViewById(R.id.divider_other_apps).setVisibility(8);
                findViewById(R.id.btn_help).setOnClickListener(AsmOnClick.wrapClickListener(this));
            } else {
                findViewById(R.id.btn_help).setVisibility(8);
                findViewById(R.id.divider_btn_help).setVisibility(8);
            }
            ((TextView) findViewById(R.id.text_copyright)).setText(
                    getString(R.string.about_copyright, String.valueOf(calendar.get(1))));
            // Visible rows get this activity as listener, wrapped through AsmOnClick before
            // onClick runs.
            otherAppsButton.setOnClickListener(AsmOnClick.wrapClickListener(this));
            findViewById(R.id.btn_send_feedback).setOnClickListener(AsmOnClick.wrapClickListener(this));
        }
        findViewById(R.id.btn_license).setOnClickListener(AsmOnClick.wrapClickListener(this));
        findViewById(R.id.btn_open_source_license).setOnClickListener(AsmOnClick.wrapClickListener(this));
        findViewById(R.id.btn_private_police).setOnClickListener(AsmOnClick.wrapClickListener(this));
        // The browser open-source license row and its divider are hidden in every flavor.
        findViewById(R.id.btn_open_source_browser_license).setVisibility(8);
        findViewById(R.id.divider_browser_open_source_license).setVisibility(8);
        // The disclaimer row is clickable only while its feature is on; otherwise the row and its
        // divider are removed.
        if (Features.RECOMMENDATIONS_DISCLAIMER_FEATURE.isEnabled()) {
            findViewById(R.id.btn_recommendations_disclaimer).setOnClickListener(AsmOnClick.wrapClickListener(this));
        } else {
            findViewById(R.id.btn_recommendations_disclaimer).setVisibility(8);
            findViewById(R.id.divider_btn_recommendations_disclaimer).setVisibility(8);
        }
        ImageView aboutIcon = (ImageView) findViewById(R.id.image_about_icon);
        // Touches on the icon may open the build info dialog
        DivContent iconTapHandler = new DivContent(this, aboutIcon, new AboutActivityFunction(this, 1));
        // DivContent gets the icon and AboutActivityFunction with id 1, which selects the dialog
        // branch of invoke; touches reach it through the wrapper lambda.
        aboutIcon.setOnTouchListener(new ControlsViewHolder$$ExternalSyntheticLambda0(iconTapHandler, 12));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here: it goes back and reports handled. Any other
        // item keeps the superclass's result. Either way the item is passed to AsmOnClick after
        // handling.
        if (item.getItemId() != android.R.id.home) {
            boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
            AsmOnClick.onOptionsItemSelected(this, item);
            return onOptionsItemSelected;
        }
        onBackPressed();
        AsmOnClick.onOptionsItemSelected(this, item);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, with "ABOUT" as the screen tag.
        HomeMapperUtils.logAndUpdateOrientationIfNeeded(getApplicationContext(), "ABOUT");
    }

    /**
     * Builds a browser-fragment intent for an asset HTML page with mPtrDisabled set and the yellow
     * skin. It does not start that intent directly: it nests it as EXTRA_TARGET_INTENT inside an
     * ACTION_MORDA intent to the main browser activity and starts that instead.
     */
    public final void openLicenseHtmlPage(int titleId, String htmlPathInAssets) {
        BrowserFragmentIntentBuilder intentBuilder = new BrowserFragmentIntentBuilder();
        intentBuilder.mPtrDisabled = true;
        String title = getString(titleId);
        intentBuilder.mHtmlArgs = new LocalHtmlArgs(title, htmlPathInAssets);
        intentBuilder.mSkinMode = SkinMode.YELLOW;
        Intent intent = intentBuilder.build(this);
        Intent buildYazekaBroMordaIntent = new Intent(
                this, YandexBrowserMainActivity.class);
        // The source extra and the action tell the main activity how it was launched; the data
        // bundle extra is set explicitly to null.
        buildYazekaBroMordaIntent.putExtra("ybma_intent_source", "SearchAppHost_LaunchIntent");
        buildYazekaBroMordaIntent.setAction("ru.yandex.searchplugin.ACTION_MORDA");
        buildYazekaBroMordaIntent.putExtra("EXTRA_TARGET_INTENT",
                intent);
        buildYazekaBroMordaIntent.putExtra("EXTRA_MORDA_DATA_BUNDLE", (Bundle) null);
        Device.startActivity(this, buildYazekaBroMordaIntent);
    }
}
