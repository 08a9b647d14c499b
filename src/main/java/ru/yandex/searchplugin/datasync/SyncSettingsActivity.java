/*
 * Hosts the sync settings screen. In onCreate it inflates a toolbar stub and strips that toolbar
 * down to a single back button. It then hands the progress bar, the fragment container and the
 * application component to the shared callbacks object. Finally it adds a SyncSettingsFragment,
 * forwarding a "target" string from the launching intent when there is one. That same callbacks
 * object is what get(), the ParentCallbacksProvider method, returns.
 */
package ru.yandex.searchplugin.datasync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import coil.util._Collections;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.android.websearch.util.Safe;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.music.view.ButtonAnimationController;
import com.yandex.promopopup.pages.PromoPopupAdapter$$ExternalSyntheticLambda1;
import com.yandex.yazeka.R;

import kotlin.TuplesAppKt;
import kotlin.collections.AbstractMap$$ExternalSyntheticLambda0;

import ru.yandex.searchplugin.datasync.ui.ParentCallbacksProvider;
import ru.yandex.searchplugin.datasync.ui.SyncSettingsFragment;

public class SyncSettingsActivity extends AppCompatActivity implements ParentCallbacksProvider {

    /**
     * Created together with the activity, but initialize is called on it only in onCreate, after
     * the views it receives have been looked up.
     */
    public final ButtonAnimationController mParentCallbacks = new ButtonAnimationController(this);

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped before it is attached. SplitCompat.installActivity runs
        // afterwards because it works on the activity's attached context.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase));
        SplitCompat.installActivity(this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is reported to AsmOnClick.onBackClicked first. The return value still
        // comes only from the superclass, so that call does not change how the event is
        // dispatched.
        AsmOnClick.onBackClicked(this, event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final ButtonAnimationController get() {
        return mParentCallbacks;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it happens ahead of any fragment restoration done there.
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_settings);

        ((ViewStub) Safe.findViewAndCast(this, R.id.sync_settings_n21_toolbar_stub)).inflate();

        // The stub is inflated just above so that this lookup, and the header lookups below, can
        // find the toolbar views.
        final SearchAppOmniboxView toolbar = (SearchAppOmniboxView) Safe.findViewAndCast(this, R.id.n21_header_root);

        // Built from this activity; the start button's listener below wraps it.
        final AbstractMap$$ExternalSyntheticLambda0 onBackClick = new AbstractMap$$ExternalSyntheticLambda0(this, 23);

        final TextView header = (TextView) toolbar.findViewById(R.id.n21_header);
        final ImageButton startButton = (ImageButton) toolbar.findViewById(R.id.n21_header_button_start);
        final ImageButton endFirstButton = (ImageButton) toolbar.findViewById(R.id.n21_header_button_end_first);
        final ImageButton endSecondButton = (ImageButton) toolbar.findViewById(R.id.n21_header_button_end_second);
        final TextView startTextButton = (TextView) toolbar.findViewById(R.id.n21_text_button_start);
        final TextView endTextButton = (TextView) toolbar.findViewById(R.id.n21_text_button_end);
        final ImageButton menuButton = (ImageButton) toolbar.findViewById(R.id.n21_header_menu_button);
        // Hide all toolbar buttons, then show only the back button.
        startButton.setVisibility(View.GONE);
        endFirstButton.setVisibility(View.GONE);
        endSecondButton.setVisibility(View.GONE);
        startTextButton.setVisibility(View.GONE);
        endTextButton.setVisibility(View.GONE);
        menuButton.setVisibility(View.GONE);
        // Resource id 0 means no drawable, so this clears any icon on all four sides of the header
        // text.
        header.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        startButton.setImageResource(R.drawable.n21_navigate_back);
        _Collections.setContentDescription(R.string.bro_n21_header_back_description, startButton);
        startButton.setOnClickListener(new PromoPopupAdapter$$ExternalSyntheticLambda1(onBackClick, 6));
        // The button is made visible only after its image, description and listener are set, so it
        // never shows without a click handler.
        startButton.setVisibility(View.VISIBLE);

        final View progressBar = Safe.findViewAndCast(this, R.id.sync_settings_progress_bar);
        final View fragmentContainer = Safe.findViewAndCast(this, R.id.settings_activity_container);
        mParentCallbacks.initialize(progressBar, fragmentContainer, TuplesAppKt.getApplicationComponent());

        // A new fragment is built on every onCreate, including recreation, but it is used only
        // when the container is still empty.
        final Fragment fragment = new SyncSettingsFragment();

        final Intent intent = getIntent();
        if (intent != null) {
            // Only a non-null "target" extra is forwarded. Without it the fragment gets no
            // arguments bundle at all, rather than an empty one.
            final String target = intent.getStringExtra("target");
            if (target != null) {
                final Bundle args = new Bundle();
                args.putString("target", target);
                fragment.setArguments(args);
            }
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change or process restore, the fragment manager has already put
        // the earlier fragment back into the container. Adding again would stack a duplicate, so
        // in that case the freshly built fragment is simply dropped.
        if (fragmentManager.findFragmentById(R.id.settings_activity_container) == null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.settings_activity_container, fragment, null);
            // The commit is asynchronous; the fragment attaches when the manager runs its pending
            // transactions.
            transaction.commit();
        }
    }
}
