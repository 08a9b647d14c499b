/*
 * Inflates the downloads screen layout, checks that its five required child views exist and wraps
 * them in a binding, then wires the list and screen state to collaborators taken from the
 * builder's fields. The builder supplies the list adapter and decoration, the owning activity, the
 * view model and the accessibility controller, each cast to its expected type. Status text and
 * active category changes are observed for the activity's lifetime, and two lifecycle observers
 * are added. If any required view is missing, construction fails with an exception that names the
 * missing resource.
 */
package com.yandex.browser.download.manager.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.ComponentRegistry;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.base.lazy.StandaloneLazyProvider;
import com.yandex.browser.books.data.db.BookDao_Impl$$ExternalSyntheticLambda4;
import com.yandex.browser.books.databinding.LibraryBannerBinding;
import com.yandex.browser.download.manager.DownloadsActivity;
import com.yandex.browser.download.manager.DownloadsViewModel;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.browser.payment.BlinkTimersObserver;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;

import yads.Failures$$ExternalSyntheticLambda0;

public final class DownloadsViewProvider {

    /**
     * Holds the root linear layout plus the empty-results text, the two header stubs, the recycler
     * view and the floating button, in the order they were looked up.
     */
    public final LibraryBannerBinding binding;

    /**
     * Built on first request by lambda variant 1 bound to this provider, so nothing is created
     * until it is asked for.
     */
    public final LazyProvider n21HeaderLazy;

    public DownloadsViewProvider(final DownloadsActivity activity, final ComponentRegistry.Builder builder) {
        final View inflate = activity.getLayoutInflater().inflate(R.layout.download_content_view, null, false);
        // Holds the ID being checked so that the error at the end can name whichever view was
        // missing first.
        int i = R.id.downloads_empty_find_results;
        final TextView textView = (TextView) Icons.findChildViewById(R.id.downloads_empty_find_results, inflate);
        if (textView != null) {
            i = R.id.downloads_header;
            final ViewStub viewStub = (ViewStub) Icons.findChildViewById(R.id.downloads_header, inflate);
            if (viewStub != null) {
                i = R.id.downloads_recycler_view;
                final RecyclerView recyclerView = (RecyclerView) Icons.findChildViewById(R.id.downloads_recycler_view, inflate);
                if (recyclerView != null) {
                    i = R.id.fab;
                    final FloatingActionButton floatingActionButton = (FloatingActionButton) Icons.findChildViewById(R.id.fab, inflate);
                    if (floatingActionButton != null) {
                        i = R.id.n21_downloads_header;
                        final ViewStub viewStub2 = (ViewStub) Icons.findChildViewById(R.id.n21_downloads_header, inflate);
                        if (viewStub2 != null) {
                            // This cast succeeds only if the layout's root is a LinearLayout;
                            // otherwise a ClassCastException ends construction.
                            final LinearLayout linearLayout = (LinearLayout) inflate;
                            binding = new LibraryBannerBinding(linearLayout, textView, viewStub, recyclerView, floatingActionButton, viewStub2);
                            new StandaloneLazyProvider(new DownloadsViewProvider$$ExternalSyntheticLambda0(this, 0), 0);
                            this.n21HeaderLazy = new StandaloneLazyProvider(new DownloadsViewProvider$$ExternalSyntheticLambda0(this, 1), 0);
                            recyclerView.setAdapter((DownloadsAdapter) builder.mappers);
                            // With no item animator, list updates are applied without add, remove
                            // or change animations.
                            recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
                            // Declares that adapter content changes never resize the list view
                            // itself, letting it skip measuring itself again.
                            recyclerView.setHasFixedSize(true);
                            recyclerView.addItemDecoration((DownloadsDecoration) builder.keyers);
                            final DownloadsActivity downloadsActivity = (DownloadsActivity) builder.interceptors;
                            downloadsActivity.getLifecycle().addObserver(new DownloadViewControllerLifecycleObserver(recyclerView, 0));
                            final DownloadsViewModel viewModel = (DownloadsViewModel) builder.fetcherFactories;
                            // Both observers are tied to the activity's lifecycle, so they receive
                            // updates only while it is started and are removed when it is
                            // destroyed.
                            viewModel.statusTextRes.observe(downloadsActivity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(new BookDao_Impl$$ExternalSyntheticLambda4(25, binding, builder), 11));
                            viewModel.activeCategory.observe(downloadsActivity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(new GdprPopupFactoryLambda0(binding, 20), 11));
                            ((AccessibilityManagerController) builder.decoderFactories).addView(linearLayout, ViewGroupType.DOWNLOAD_MANAGER);
                            downloadsActivity.getLifecycle().addObserver(new BlinkTimersObserver(builder, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the trailing throw keeps the constructor from
        // completing normally if the helper returns.
        Failures$$ExternalSyntheticLambda0.throwWithMessage("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }
}
