/*
 * Picks the icon shown at the start of the menu header's description text from the active tab's
 * site rating and review counts. updateDescView first clears any icon and sets the title color.
 * Then, only for trigger point 0 and a tab that is not incognito, it reads the rating from
 * WebsiteReviewsController and the positive and negative counts from its InsideFacade data. The
 * reviews drawable, bubble drawable and padding are each built lazily on first use. addObserver
 * and removeObserver keep Function0 callbacks in an ObserverList.
 */
package com.yandex.browser.omnibar.menu.widgets.header;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.commonmenu.widgets.header.HeaderViewController;
import com.yandex.browser.inside.InsideFacade;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.newfavorites.WebViewLambda4;
import com.yandex.browser.pdf.ui.PdfViewerFragmentDispatch;
import com.yandex.browser.tabs.TabIconHelper;
import com.yandex.browser.website.reviews.ModernRatingArtist;
import com.yandex.browser.website.reviews.WebsiteReviewsController;
import com.yandex.browser.website.reviews.WebsiteReviewsDrawable;
import com.yandex.browser.website.reviews.WebsiteReviewsDrawable$Artist;
import com.yandex.browser.website.reviews.WebsiteReviewsDrawable$ReviewsArtist;
import com.yandex.feedback.dialog.FeedbackFormViewProvider$$ExternalSyntheticLambda0;
import com.yandex.images.ImagesLogger;
import com.yandex.omnibarmenu.MenuThemeController;
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList;

import ru.rustore.sdk.appupdate.e0;
import kotlin.LazyThreadSafetyMode;

public final class MobileMenuHeaderWithRemoteIconViewController implements HeaderViewController {

    public final MenuTabProvider menuTabProvider;
    public final MenuTriggerPointController menuTriggerPointController;

    public final WebsiteReviewsController websiteReviewsController;
    public final e0 remoteRatingIcon;

    /**
     * Holds the Function0 callbacks added through addObserver; the casts in addObserver and
     * removeObserver throw ClassCastException for any other type.
     */
    public final ObserverList observers = new ObserverList();

    /**
     * Each of these three fields holds a kotlin Lazy made with LazyThreadSafetyMode.NONE, so its
     * value is built on the first getValue with no locking; readers cast back to Lazy first.
     */
    public final Object remoteDrawable;
    public final Object bubbleDrawable;
    public final Object iconPadding;

    public MobileMenuHeaderWithRemoteIconViewController(
            YandexBrowserMainActivity activity, BrowserMenuTabProvider menuTabProvider, MenuTriggerPointController menuTriggerPointController, WebsiteReviewsController websiteReviewsController, e0 remoteRatingIcon, TabIconHelper tabIconHelper
    ) {
        this.menuTabProvider = menuTabProvider;
        this.menuTriggerPointController = menuTriggerPointController;
        this.websiteReviewsController = websiteReviewsController;
        this.remoteRatingIcon = remoteRatingIcon;

        remoteDrawable = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WebViewLambda4(7, activity, this));

        bubbleDrawable = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedbackFormViewProvider$$ExternalSyntheticLambda0(activity, 8));
        iconPadding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeedbackFormViewProvider$$ExternalSyntheticLambda0(activity, 9));

        // Registers with tabIconHelper's observer list at construction, passing this controller.
        tabIconHelper.observers.add(new PdfViewerFragmentDispatch(this, 3));

    }

    @Override
    public final void addObserver(Object observer) {
        observers.addObserver((Function0) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        observers.removeObserver((Function0) observer);
    }

    /**
     * Puts the icon at the start edge (left in LTR, right in RTL) at its intrinsic size; a null
     * icon gets zero padding so no gap is left, otherwise the lazy iconPadding value is read, and
     * is first computed here.
     */
    public final void setIcon(TextView descView, Drawable icon) {
        descView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        descView.setCompoundDrawablePadding((icon == null) ? 0 : ((Number) ((Lazy) iconPadding).getValue()).intValue());
    }

    @Override
    public final void updateDescView(TextView descView, MenuThemeController controller) {
        // Clearing first means every early return, and the case with no rating and no reviews,
        // leaves the view with no icon and zero padding.
        setIcon(descView, null);
        controller.updateMenuItemTitleColor(descView);

        // Any trigger point other than 0 keeps the cleared, recolored text with no icon.
        if (menuTriggerPointController.triggerPoint == 0) {
            BrowserMenuTabController tab = menuTabProvider.getActiveTabForMenu();
            // Incognito tabs never get a rating icon; a null tab is not treated as incognito and
            // falls through.
            if (tab != null && tab.isIncognito()) {
                return;
            }

            int reviewsCount;
            float rating = 0.0F;
            int positiveReviewsCount;
            int negativeReviewsCount;
            boolean canRemoteRating;

            WebsiteReviewsController reviewsController = websiteReviewsController;
            Float realtimeRating = reviewsController.getRating();
            InsideFacade facade = reviewsController.inside;

            // A null rating leaves rating at 0, which later rules out the rating branch.
            if (realtimeRating != null) {
                rating = realtimeRating;
            }

            // Missing inside data or a null count is read as zero reviews.
            InsideData data = facade.getCurrentData();
            Integer positive = (data != null
                ? data.positiveReviewsCount
                : null
            );

            if (positive != null) {
                positiveReviewsCount = positive;
            }
            else {
                positiveReviewsCount = 0;
            }

            data = facade.getCurrentData();
            Integer negative = (data != null
                ? data.negativeReviewsCount
                : null
            );

            if (negative != null) {
                negativeReviewsCount = negative;
            }
            else {
                negativeReviewsCount = 0;
            }

            // Example: 7 positive and 4 negative give 11, enough for the counts branch when there
            // is no usable rating.
            reviewsCount = (positiveReviewsCount + negativeReviewsCount);

            Float realRating = reviewsController.getRating();
            // getRating is called a second time; the branch needs that reading to be non-null and
            // the first one above zero, so a rating of 0.0 falls through to the count branches.
            canRemoteRating = ((realRating != null) && (rating > 0.0F));

            if (canRemoteRating) {

                // Switches the single lazy drawable to its rating artist and, unless it shows only
                // the icon, formats the rating to one decimal in the allowed locale (4.66 becomes
                // "4.7", or "4,7" with a comma separator) and measures its text bounds; then it
                // reapplies the theme and invalidates so it redraws.
                WebsiteReviewsDrawable drawable = (WebsiteReviewsDrawable) ((Lazy) remoteDrawable).getValue();
                drawable.mArtist = (WebsiteReviewsDrawable$Artist) drawable.mRatingArtist.get();
                if (!drawable.mShowOnlyIcon) {
                    ModernRatingArtist artist = (ModernRatingArtist) drawable.mRatingArtist.get();
                    String value = String.format(ImagesLogger.getAllowedLocale(), "%.1f", Float.valueOf(rating));
                    artist.mValue = value;
                    artist.mValuePaint.getTextBounds(value, 0, value.length(), artist.mValueRect);
                }
                drawable.mArtist.setTheme(drawable.mTheme);
                drawable.invalidateSelf();
                setIcon(descView, drawable);
            }
            else if (reviewsCount >= 10) {

                // Same drawable instance switched to its reviews artist with both counts, so
                // whichever branch ran last decides which artist it draws with.
                WebsiteReviewsDrawable drawable = (WebsiteReviewsDrawable) ((Lazy) remoteDrawable).getValue();
                drawable.mArtist = (WebsiteReviewsDrawable$Artist) drawable.mReviewsArtist.get();
                ((WebsiteReviewsDrawable$ReviewsArtist) drawable.mReviewsArtist.get()).setCount(positiveReviewsCount, negativeReviewsCount);
                drawable.mArtist.setTheme(drawable.mTheme);
                drawable.invalidateSelf();
                setIcon(descView, drawable);
            }
            else if (reviewsCount > 0) {
                setIcon(descView, (Drawable) ((Lazy) bubbleDrawable).getValue());
            }
        }
    }

}
