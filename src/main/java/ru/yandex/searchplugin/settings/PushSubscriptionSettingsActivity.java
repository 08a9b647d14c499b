/*
 * Shows the push subscription settings screen under a header whose only visible control is a back
 * button. The layout's toolbar stub is inflated first so the header views exist, then every header
 * control is hidden before the back button is configured and shown again. The progress bar and
 * fragment container are handed to the parent callbacks object, which other screens obtain through
 * get(). A non-empty "topic" intent extra is passed to the layout's fragment as an argument and
 * then removed from the intent.
 */
package ru.yandex.searchplugin.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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

import ru.yandex.searchplugin.datasync.ui.ParentCallbacksProvider;


public class PushSubscriptionSettingsActivity extends AppCompatActivity implements ParentCallbacksProvider {
    /**
     * Created once per activity and shared with callers through get(). It is initialized in
     * onCreate, so it must not be used before that.
     */
    public final NotificationBarSettingsActivity.Callbacks mParentCallbacks;
    /**
     * Text view shown when the fragment container is not visible.
     */
    public TextView mEmpty;

    public PushSubscriptionSettingsActivity() {
        super();
        mParentCallbacks = new NotificationBarSettingsActivity.Callbacks(this, this, 1);
    }

    @Override
    public final void attachBaseContext(final Context context) {
        // The wrapped context is installed first, and SplitCompat then gives this activity access
        // to code and resources from installed split modules.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        SplitCompat.installActivity(this);
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {
        // Every key event is reported here before normal dispatch, and the return value always
        // comes from the default dispatch.
        AsmOnClick.onBackClicked(this, event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final ButtonAnimationController get() {
        return mParentCallbacks;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate, so it happens before any fragments are restored.
        ComponentsUsage.setComponentsUsed();
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_push_subscription_settings);
        ((ViewStub)Safe.findViewAndCast(this, R.id.push_subscription_n21_toolbar_stub)).inflate();
        final View viewById = (SearchAppOmniboxView)Safe.findViewAndCast(this, R.id.n21_header_root);
        final PushSubscriptionSettingsBackClickListener backClickHandler = new PushSubscriptionSettingsBackClickListener(this);
        final TextView textView = (TextView)viewById.findViewById(R.id.n21_header);
        final ImageButton imageButton = (ImageButton)viewById.findViewById(R.id.n21_header_button_start);
        final ImageButton button = (ImageButton)viewById.findViewById(R.id.n21_header_button_end_first);
        final ImageButton button2 = (ImageButton)viewById.findViewById(R.id.n21_header_button_end_second);
        final TextView textView2 = (TextView)viewById.findViewById(R.id.n21_text_button_start);
        final TextView textView3 = (TextView)viewById.findViewById(R.id.n21_text_button_end);
        final ImageButton imageButton2 = (ImageButton)viewById.findViewById(R.id.n21_header_menu_button);
        // All header controls are hidden first, so only the controls made visible again afterwards
        // appear, which here is just the start button.
        imageButton.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        textView3.setVisibility(View.GONE);
        imageButton2.setVisibility(View.GONE);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        imageButton.setImageResource(R.drawable.n21_navigate_back);
        _Collections.setContentDescription(R.string.bro_n21_header_back_description, imageButton);
        imageButton.setOnClickListener(new PromoPopupAdapter$$ExternalSyntheticLambda1(backClickHandler, 6));
        imageButton.setVisibility(View.VISIBLE);
        textView.setText(R.string.settings_title_push_subscription_screen);
        final View progressBar = Safe.findViewAndCast(this, R.id.push_subscription_settings_progress_bar);
        final View fragmentContainer = Safe.findViewAndCast(this, R.id.push_subscription_settings_fragment);
        final View view = Safe.findViewAndCast(this, R.id.push_subscription_settings_fragment);
        mEmpty = (TextView) Safe.findViewAndCast(this, R.id.push_subscription_settings_empty);
        // A visibility other than 0 (View.VISIBLE) means the fragment area is hidden, so the empty
        // text is shown in its place.
        if (view.getVisibility() != 0) {
            mEmpty.setVisibility(0);
        }
        mParentCallbacks.initialize(progressBar, fragmentContainer, TuplesAppKt.getApplicationComponent());
        final String stringExtra = this.getIntent().getStringExtra("topic");
        // Both a null and an empty extra are skipped, which leaves the fragment's arguments
        // unchanged.
        if (!TextUtils.isEmpty((CharSequence)stringExtra)) {
            final Fragment fragmentById = this.getSupportFragmentManager().findFragmentById(R.id.push_subscription_settings_fragment);
            if (fragmentById != null) {
                final Bundle arguments = new Bundle();
                arguments.putString("topic", stringExtra);
                fragmentById.setArguments(arguments);
            }
            // Removing the extra stops a recreated activity that reuses this intent from setting
            // the arguments again. The topic is also dropped when no fragment was found.
            this.getIntent().removeExtra("topic");
        }
    }
}
