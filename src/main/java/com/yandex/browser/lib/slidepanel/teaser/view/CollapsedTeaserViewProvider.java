/*
 * A view provider whose doCreate builds one of three unrelated views, picked by classId, which
 * each constructor sets to a fixed value. The four Object fields hold different types per case,
 * and doCreate casts them to match. Case 0 finds or creates a tagged container holding a Div2View
 * inside the bottom bar. Case 1 inflates the fortune promo layout with a gradient background and
 * two button listeners. Case 2 inflates a tutorial page filled from a TutorialPage. A field must
 * therefore only be read in the case whose constructor filled it.
 */
package com.yandex.browser.lib.slidepanel.teaser.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleAppKt;
import androidx.core.view.ViewGroupKtApp;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.lib.slidepanel.div.context.SovetnikDivContextProvider;
import com.yandex.browser.personaldata.ui.view.FieldViewClickListener;
import com.yandex.browser.tabs.search2bro.Search2BroCollapsedBottomBarViewProvider;
import com.yandex.browser.tutorial.TutorialFinalizer;
import com.yandex.browser.tutorial.fullscreen.FullscreenTutorialFortunePromoViewProvider$$ExternalSyntheticLambda0;
import com.yandex.browser.tutorial.pages.page.TutorialPage;
import com.yandex.browser.tutorial.reporter.TutorialReporter;
import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.view2.Div2View;
import com.yandex.imagesearch.utils.PositionGradientDrawable;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.sequences.SequencesKt;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.standalone.welcome.SearchAppTutorialUrlOpener;

public final class CollapsedTeaserViewProvider extends BaseViewProvider {
    // Selects which view doCreate builds: 0 collapsed teaser, 1 fortune promo, 2 tutorial page
    public final int classId;
    /**
     * Holds a yatagan Lazy of the div context provider in case 0, a TutorialReporter in case 1 and
     * a TutorialPage in case 2.
     */
    public final Object divContextProvider;
    /**
     * Holds an ExternalOptional of the collapsed bottom bar provider in case 0, and a
     * TutorialFinalizer in cases 1 and 2.
     */
    public final Object bottomBarViewProvider;
    /**
     * Holds a PhoneRootLayout in case 0 and a plain Context in cases 1 and 2, which doCreate uses
     * to inflate layouts.
     */
    public final Object rootLayoutHolder;
    /**
     * Not final because case 0 assigns the Div2View in doCreate. Cases 1 and 2 instead store a
     * SearchAppTutorialUrlOpener or the morda lambda here at construction.
     */
    public Object divView;

    public CollapsedTeaserViewProvider(Context context, TutorialPage tutorialPage, TutorialFinalizer tutorialFinalizer, TutorialReporter tutorialReporter, MordaConfigModule$$ExternalSyntheticLambda3 mordaConfigModule$$ExternalSyntheticLambda3) {
        this.classId = 2;
        this.rootLayoutHolder = context;
        this.divContextProvider = tutorialPage;
        this.bottomBarViewProvider = tutorialFinalizer;
        this.divView = mordaConfigModule$$ExternalSyntheticLambda3;
    }

    public CollapsedTeaserViewProvider(PhoneRootLayout rootLayoutHolder, com.yandex.yatagan.Lazy sovetnikDivContextProvider, ExternalOptional optionalOfBottomBarViewProvider) {
        this.classId = 0;
        this.rootLayoutHolder = rootLayoutHolder;
        this.divContextProvider = sovetnikDivContextProvider;
        this.bottomBarViewProvider = optionalOfBottomBarViewProvider;
    }

    public CollapsedTeaserViewProvider(Context context, TutorialReporter provider, TutorialFinalizer provider2, SearchAppTutorialUrlOpener searchAppTutorialUrlOpener) {
        this.classId = 1;
        this.rootLayoutHolder = context;
        this.divContextProvider = provider;
        this.bottomBarViewProvider = provider2;
        this.divView = searchAppTutorialUrlOpener;
    }

    /**
     * Builds a four-stop gradient that is transparent at both ends and passes through two colours
     * at 0.54 and 0.86 of its length.
     */
    public static final PositionGradientDrawable _access$createBackgroundGradientDrawable(CollapsedTeaserViewProvider provider) {
        int[] colors = {Color.parseColor("#00000000"), Color.parseColor("#F8604A"), Color.parseColor("#7239FF"), Color.parseColor("#00000000")};
        float[] positions = {0.0f, 0.54f, 0.86f, 1.0f};
        return new PositionGradientDrawable(colors, positions, 1);
    }

    @Override
    public View doCreate() {
        View view;
        switch (this.classId) {
            case 0:
                // Calls get on the optional directly, so case 0 expects the collapsed bottom bar
                // provider to be present.
                ViewGroup bottomBar = (ViewGroup) ((Search2BroCollapsedBottomBarViewProvider) ((ExternalOptional) this.bottomBarViewProvider).optional.get()).getView();
                // The tag lookup lets a repeated doCreate reuse the container already in the
                // bottom bar instead of adding a second one.
                ViewGroup viewGroup = (ViewGroup) bottomBar.findViewWithTag("sovetnik_collapsed_container");
                if (viewGroup != null) {
                    view = viewGroup;
                    // Takes the container's first child as the Div2View. Kotlin's first throws if
                    // the container has no children, and the cast fails if that child is another
                    // view type.
                    this.divView = (Div2View) SequencesKt.first(ViewGroupKtApp.getChildren(viewGroup));
                } else {
                    FrameLayout frameLayout = new FrameLayout(((RootLayoutHolder) this.rootLayoutHolder).getViewGroup().getContext());
                    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, height from content.
                    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                    frameLayout.setTag("sovetnik_collapsed_container");
                    Div2View div2View = new Div2View((Div2Context) ((Lazy) ((SovetnikDivContextProvider) ((com.yandex.yatagan.Lazy) this.divContextProvider).get())
                            .teaserDivContext$delegate).getValue(), null, 0);
                    div2View.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                    this.divView = div2View;
                    frameLayout.addView(div2View);
                    // Index 0 puts the teaser container before the bottom bar's existing children.
                    bottomBar.addView(frameLayout, 0);
                    view = frameLayout;
                }
                return view;
            case 1:
                view = LayoutInflater.from((Context) this.rootLayoutHolder).inflate(R.layout.tutorial_fortune_promo_fragment_layout, null);
                View findViewById = view.findViewById(R.id.fortune_promo_background_gradient_view);
                // The gradient is applied only once the view has a settled layout. Until then a
                // layout listener holding this provider is attached instead.
                if (!findViewById.isLaidOut() || findViewById.isLayoutRequested()) {
                    findViewById.addOnLayoutChangeListener(new CollapsedTeaserViewProvider$BackgroundLayoutListener(this));
                } else {
                    // Applies the same colours and stops as the static helper, then shows the
                    // gradient at 30% opacity.
                    findViewById.setBackground(new PositionGradientDrawable(new int[]{Color.parseColor("#00000000"), Color.parseColor("#F8604A"), Color.parseColor("#7239FF"), Color.parseColor("#00000000")}, new float[]{0.0f, 0.54f, 0.86f, 1.0f}, 1));
                    findViewById.setAlpha(0.3f);
                }
                // The integer argument, 0 here and 1 below, makes one lambda class serve both the
                // close and continue buttons.
                view.findViewById(R.id.tutorial_close_button).setOnClickListener(new FullscreenTutorialFortunePromoViewProvider$$ExternalSyntheticLambda0(this, 0));
                view.findViewById(R.id.fortune_promo_continue_button).setOnClickListener(new FullscreenTutorialFortunePromoViewProvider$$ExternalSyntheticLambda0(this, 1));
                return view;
            default:
                view = LayoutInflater.from((Context) this.rootLayoutHolder).inflate(R.layout.tutorial_fullscreen_page_layout, null);
                TutorialPage page = (TutorialPage) this.divContextProvider;
                // Background, image and title come from resource ids supplied by the TutorialPage.
                view.setBackgroundResource(page.getBackground());
                ((ImageView) view.findViewById(R.id.tutorial_page_image)).setImageDrawable(BundleAppKt.getDrawable(view.getContext(), page.getImage()));
                TextView textView = (TextView) view.findViewById(R.id.tutorial_page_title);
                CharSequence spannableTitle = page.getSpannableTitle();
                // A spannable title is preferred. Only when it is null is the plain title resource
                // looked up as a string.
                textView.setText(spannableTitle == null ? view.getContext().getString(page.getTitle()) : spannableTitle);
                Button button = (Button) view.findViewById(R.id.tutorial_action_button);
                // Visibility 0 (VISIBLE) is set explicitly before the label and click listener are
                // applied.
                button.setVisibility(0);
                button.setText(page.getButtonText());
                button.setOnClickListener(new FieldViewClickListener(26, this, view));
                return view;
        }
    }
}
