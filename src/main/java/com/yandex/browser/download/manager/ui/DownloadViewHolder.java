/*
 * Holds the views and helpers that one row of the downloads list needs, and sets up the row's
 * visuals when the holder is created. The constructor keeps the binding, view model and helpers so
 * click listeners such as DownloadViewHolderClickListener can reach them through the holder. It
 * also builds an icon updater that refers back to this holder, a progress drawable, and a menu
 * opener tied to the binding's close button. The row background is a ripple whose content is the
 * progress drawable, so progress is painted behind the row's children.
 */
package com.yandex.browser.download.manager.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.books.databinding.LibraryBannerBinding;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.download.manager.DownloadsActivity;
import com.yandex.browser.download.manager.DownloadsViewModel;
import com.yandex.browser.download.manager.ui.icons.Initial;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.div.zoom.ZoomViewController;
import com.yandex.yazeka.R;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final LibraryBannerBinding viewBinding;
    public final KeyboardTeaser descriptionProvider;
    public final DownloadsViewModel viewModel;
    public final ExternalAppsHelper externalAppsHelper;
    public final CacheRequestsQueue snackbarHelper;
    public final DownloadsAdapter$$ExternalSyntheticLambda0 changeAccessibilityFocus;
    public final UpdatedTabFactory iconUpdater;
    public final DownloadProgressDrawable progressDrawable;
    public final DownloadMenuOpener menuOpener;

    public DownloadViewHolder(final DownloadsActivity activity, final LibraryBannerBinding viewBinding,
            final KeyboardTeaser descriptionProvider, final ZoomViewController turboAppDataProvider,
            final DownloadsViewModel viewModel, final ExternalAppsHelper externalAppsHelper,
            final CacheRequestsQueue snackbarHelper,
            final DownloadsAdapter$$ExternalSyntheticLambda0 changeAccessibilityFocus) {
        // The binding's root view must be a LinearLayout; any other type makes this cast throw.
        super((LinearLayout)viewBinding.rootView);
        this.viewBinding = viewBinding;
        this.descriptionProvider = descriptionProvider;
        this.viewModel = viewModel;
        this.externalAppsHelper = externalAppsHelper;
        this.snackbarHelper = snackbarHelper;
        this.changeAccessibilityFocus = changeAccessibilityFocus;

        // The icon updater holds this holder and the supplied turbo app data provider, and it
        // starts from the Initial.INSTANCE state.
        UpdatedTabFactory iconUpdater = new UpdatedTabFactory();
        iconUpdater.tabFactory = this;
        iconUpdater.turboAppDataProvider = turboAppDataProvider;
        iconUpdater.tabStatesFactory = Initial.INSTANCE;
        this.iconUpdater = iconUpdater;

        this.progressDrawable = new DownloadProgressDrawable(activity);
        this.menuOpener = new DownloadMenuOpener((Button)viewBinding.bannerClose);
        // The ripple is colored fill_gray, draws the progress drawable as its content and uses a
        // rectangle shape as its mask, which confines the touch ripple to the row's rectangular
        // bounds.
        itemView.setBackground(new RippleDrawable(ColorStateList.valueOf(ContextCompat.getColor(activity,
                R.color.fill_gray)), progressDrawable, new ShapeDrawable(new RectShape())));
    }
}
