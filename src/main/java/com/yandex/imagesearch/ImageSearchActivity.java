/*
 * Hosts a single ImageSearchFragment in a portrait-locked activity and forwards key events,
 * activity results, back presses and new intents to it. onCreate finds or adds the fragment, then
 * writes the intent parameters, a configuration and a delegate straight into its fields. Every
 * other callback reads mImageSearchFragment without a null check, so each one relies on onCreate
 * having set it. Back presses go first to the controller's current UI state, which may consume
 * them.
 */
package com.yandex.imagesearch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.feedsdk.FeedSdkDependencies$$ExternalSyntheticLambda0;
import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.dialog.music.MusicSdkUriHandler;

/**
 * Image search activity holding a single {@link ImageSearchFragment} instance.
 */
public class ImageSearchActivity extends AppCompatActivity {

    /**
     * Set in onCreate to the fragment the fragment manager restored, or else to a newly added one.
     */
    public ImageSearchFragment mImageSearchFragment;

    @Override
    public final void attachBaseContext(final Context newBase) {
        // The incoming context is wrapped before it reaches the superclass, then SplitCompat
        // installs split code and resources into this activity.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase));
        SplitCompat.installActivity(this);
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {
        AsmOnClick.onBackClicked(this, event);
        // The fragment gets the first chance at each key event, and a true result skips the
        // default dispatch.
        if (mImageSearchFragment.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mImageSearchFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // When a help controller exists, removeCallbacksAndMessages(null) on its animator drops
        // every pending callback and message before leaving.
        NavigationBarSystemState helpController = mImageSearchFragment.imageSearchHelpController;
        if (helpController != null) {
            ((Handler) helpController.animator).removeCallbacksAndMessages(null);
        }
        // The default back handling runs only when the current UI state returns false, meaning it
        // did not handle the press itself.
        if (!mImageSearchFragment.getController().mUiState.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_search);

        Toolbar toolbar = findViewById(R.id.image_search_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(null);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // After recreation the fragment manager restores the fragment on its own, so it is looked
        // up first; adding one unconditionally would put a second fragment in the container.
        mImageSearchFragment = (ImageSearchFragment)
                getSupportFragmentManager().findFragmentById(R.id.image_search_fragment_container);
        if (mImageSearchFragment == null) {
            mImageSearchFragment = new ImageSearchFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.image_search_fragment_container, mImageSearchFragment)
                    .commit();
        }
        ImageSearchIntentParameters parameters =
                ImageSearchIntentParameters.fromIntent(getIntent());
        ImageSearchConfiguration configuration;
        // Catching NoClassDefFoundError means a class missing at runtime leads to the
        // configuration built from default parts below, not a crash.
        try {
            configuration = new ImageSearchConfigurationProvider(this).getConfiguration();
        } catch (NoClassDefFoundError e) {
            // Fallback configuration when the launch configuration class is unavailable
            configuration = new ImageSearchConfiguration(null, new MusicSdkUriHandler(),
                    new ImageSearchConfiguration$Builder$3(), new SvgDecoder(), new ExperimentConfig(), null, null, null,
                    new FeedSdkDependencies$$ExternalSyntheticLambda0(18));
        }
        final SafeAudioTrackWrapper delegate = new SafeAudioTrackWrapper(this, 19);
        // The fields are set on the fragment object directly, so they are in place whether it was
        // restored or only just scheduled by commit().
        mImageSearchFragment.parametersUnsafe = parameters;
        mImageSearchFragment.configurationUnsafe = configuration;
        mImageSearchFragment.delegate = delegate;
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Only the parameters are replaced for a new intent, and the configuration and delegate
        // from onCreate stay.
        mImageSearchFragment.parametersUnsafe = ImageSearchIntentParameters.fromIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up button acts as back and is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            AsmOnClick.onOptionsItemSelected(this, item);
            return true;
        }
        // Other items get the default handling, and the click is reported in both branches.
        boolean result = super.onOptionsItemSelected(item);
        AsmOnClick.onOptionsItemSelected(this, item);
        return result;
    }
}
