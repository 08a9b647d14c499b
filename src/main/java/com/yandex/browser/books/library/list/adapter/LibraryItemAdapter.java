package com.yandex.browser.books.library.list.adapter;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtilApp;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.google.android.material.textfield.TextInputLayout$2;
import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl;
import com.yandex.browser.books.databinding.LibraryBannerBinding;
import com.yandex.browser.books.databinding.LibraryBookBinding;
import com.yandex.browser.books.library.list.BooksPreviewLoader;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.books.div.BooksDivContextFactory;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.DivConfiguration;
import com.yandex.div.core.DivConfiguration$Builder;
import com.yandex.div.imageloader.DefaultDivImageLoader;
import com.yandex.pay.base.databinding.YpayActivityBinding;
import com.yandex.payment.divkit.DivTypeFace;
import com.yandex.util.Icons;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import yads.ErrorReporter;
import yads.ViewTypeHelper;

/**
 * Adapter for the library screen, where each LibraryItem gets a view type taken from the ordinal
 * of its type and onCreateViewHolder turns that number back into a layout and a
 * LibraryItemViewHolder subclass. Every holder gets the same theme LiveData and lifecycle owner,
 * and it watches the theme only while its view is attached.
 */
public final class LibraryItemAdapter extends ListAdapter {
    /**
     * Unwrapped only when a holder for ordinal 5 is created, where it supplies the
     * BooksDivContextFactory used to build a Div2Context.
     */
    public final Optional div2Context;
    /**
     * One instance is shared by the Book holders made here and by recentBooksAdapter.
     */
    public final AccessibilityDelegateCompat booksAccessibilityDelegate;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Passed on to the BannerFooter and Book holders and to recentBooksAdapter.
     */
    public final zza listener;
    public final BooksPreviewLoader previewLoader;
    /**
     * Built once in the constructor and handed to every RecentBooks holder, so all of those
     * holders show the same nested adapter.
     */
    public final RecentBooksAdapter recentBooksAdapter;
    /**
     * Each holder observes this between onViewAttachedToWindow and onViewDetachedFromWindow.
     */
    public final LiveData theme;

    public LibraryItemAdapter(BooksPreviewLoader booksPreviewLoader, zza listener, MediatorLiveData mediatorLiveData, LifecycleOwner lifecycleOwner, Optional optional) {
        // ListAdapter uses LibraryItemDiffCallback to work out the changes whenever a new list is
        // submitted.
        super(new LibraryItemDiffCallback());
        this.previewLoader = booksPreviewLoader;
        this.listener = listener;
        this.theme = mediatorLiveData;
        this.lifecycleOwner = lifecycleOwner;
        this.div2Context = optional;
        // Built before recentBooksAdapter so that the nested adapter and this adapter's Book
        // holders share one delegate object.
        TextInputLayout$2 booksAccessibilityDelegate = new TextInputLayout$2(10);
        this.booksAccessibilityDelegate = booksAccessibilityDelegate;
        // The nested adapter gets the same loader, listener, delegate, theme and owner as this
        // adapter.
        this.recentBooksAdapter = new RecentBooksAdapter(booksPreviewLoader, listener, booksAccessibilityDelegate, mediatorLiveData, lifecycleOwner);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // onCreateViewHolder reverses this with values(6)[i], so the two mappings must stay in
        // step. For example, an item whose type has ordinal 3 gets view type 3, which then selects
        // the library_book layout.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(((LibraryItem) getItem(i)).type);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((LibraryItemViewHolder) viewHolder).bind((LibraryItem) getItem(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is used as an index into values(6), and the chosen value is turned back
        // into an ordinal that picks a branch below.
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(ZoomStateImpl$$ExternalSyntheticOutline0.values(6)[i]);
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        LiveData liveData = this.theme;
        // Ordinal 0 is recent_books_header, 1 is recent_books_list, 2 is books_list_header, 3 is
        // library_book, 4 is library_banner and 5 is the div banner. Each branch returns either a
        // holder or null.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                // Each ordinal-5 holder gets a new DivConfiguration and
                                // Div2Context, built from the parts held by the factory.
                                BooksDivContextFactory booksDivContextFactory = (BooksDivContextFactory) DaggerKt.unwrap(this.div2Context);
                                Context context = viewGroup.getContext();
                                Lazy imageManager = booksDivContextFactory.imageManager;
                                DivConfiguration$Builder builder = new DivConfiguration$Builder(new DefaultDivImageLoader(imageManager, null, 14));
                                builder.mDiv2Logger = booksDivContextFactory.booksDivLogger;
                                builder.mActionHandler = booksDivContextFactory.actionHandler;
                                Application application = booksDivContextFactory.application;
                                // The default typeface provider and the extra provider under the
                                // key "display" are both DivTypeFace instances for the
                                // application, made with different arguments.
                                builder.mTypefaceProvider = new DivTypeFace(application, 2);
                                DivTypeFace displayFace = new DivTypeFace(application, 1);
                                builder.mAdditionalTypefaceProviders = MapsKt.mapOf(new Pair<>("display", displayFace));
                                // The feature flag is read when the holder is created, so a later
                                // change reaches only holders created afterwards.
                                builder.mAccessibilityEnabled = Features.DIV_ACCESSIBILITY.isEnabled();
                                Config.isDebugPanelEnabled();
                                // Visual errors are turned off and hyphenation is turned on for
                                // every div banner.
                                builder.mVisualErrors = false;
                                builder.mSupportHyphenation = true;
                                Object reporterFactory = booksDivContextFactory.divErrorsReporterFactory.value;
                                // The errors reporter is set, under the "books" tag, only when the
                                // factory holds a reporter factory. If it holds none, the builder
                                // keeps its own default.
                                if (reporterFactory != null) {
                                    builder.mDivErrorsReporter = ((Yatagan$YazekaAppMainApplicationComponent$DivErrorsReporterFactoryImpl) reporterFactory).create("books");
                                }
                                builder.mPermanentDebugPanelEnabled = Icons.isEnabled;
                                DivConfiguration configuration = builder.build();
                                Div2Context div2Context;
                                // Div2Context takes a ContextThemeWrapper. If the parent's context
                                // is not one, it is wrapped in R.style.Legacy_Theme after
                                // DBUtilApp.assertsAreIgnored() is called.
                                if (context instanceof ContextThemeWrapper) {
                                    div2Context = new Div2Context((ContextThemeWrapper) context, configuration, null, 12);
                                } else {
                                    DBUtilApp.assertsAreIgnored();
                                    div2Context = new Div2Context(new ContextThemeWrapper(context, R.style.Legacy_Theme), configuration, null, 12);
                                }
                                return new LibraryItemViewHolder.DivBanner(div2Context, liveData, lifecycleOwner);
                            }
                            // Reached only when the ordinal is none of 0 to 5.
                            ViewTypeHelper.m();
                            return null;
                        }
                        // Ordinal 4 builds its view from library_banner with the parent passed in
                        // and false as the last argument.
                        View view = LogLevel$EnumUnboxingLocalUtility.m(viewGroup, R.layout.library_banner, viewGroup, false);
                        // missingId moves forward before each lookup, so when a lookup fails it
                        // names that child. For example, if banner_body is found but banner_close
                        // is not, the message names banner_close.
                        int missingId = R.id.banner_body;
                        TextView textView = (TextView) Icons.findChildViewById(R.id.banner_body, view);
                        if (textView != null) {
                            missingId = R.id.banner_close;
                            ImageButton imageButton = (ImageButton) Icons.findChildViewById(R.id.banner_close, view);
                            if (imageButton != null) {
                                missingId = R.id.banner_header;
                                TextView textView2 = (TextView) Icons.findChildViewById(R.id.banner_header, view);
                                if (textView2 != null) {
                                    missingId = R.id.banner_root;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) Icons.findChildViewById(R.id.banner_root, view);
                                    if (constraintLayout != null) {
                                        // All four children were found. The root is cast to
                                        // FrameLayout, and the binding and listener go into a
                                        // BannerFooter holder.
                                        return new LibraryItemViewHolder.BannerFooter(new LibraryBannerBinding((FrameLayout) view, textView, imageButton, textView2, constraintLayout, 0), this.listener, liveData, lifecycleOwner);
                                    }
                                }
                            }
                        }
                        // The resource name of the first child that was not found goes into the
                        // message for ErrorReporter.m$1, and no holder is returned.
                        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                        ErrorReporter.m$1(message);
                        return null;
                    }
                    // Ordinal 3 uses library_book. The card child is checked only to see that it
                    // exists and is not kept in the binding, and the root itself is cast to
                    // ConstraintLayout.
                    View view = LogLevel$EnumUnboxingLocalUtility.m(viewGroup, R.layout.library_book, viewGroup, false);
                    int missingId = R.id.card;
                    if (((CardView) Icons.findChildViewById(R.id.card, view)) != null) {
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                        missingId = R.id.preview;
                        ImageView imageView = (ImageView) Icons.findChildViewById(R.id.preview, view);
                        if (imageView != null) {
                            missingId = R.id.preview_author;
                            TextView textView3 = (TextView) Icons.findChildViewById(R.id.preview_author, view);
                            if (textView3 != null) {
                                missingId = R.id.preview_title;
                                TextView textView4 = (TextView) Icons.findChildViewById(R.id.preview_title, view);
                                if (textView4 != null) {
                                    // Book holders get the preview loader, the listener and the
                                    // shared accessibility delegate, along with the theme and the
                                    // owner.
                                    return new LibraryItemViewHolder.Book(new LibraryBookBinding(constraintLayout2, imageView, textView3, textView4, 0), this.previewLoader, this.listener, this.booksAccessibilityDelegate, this.theme, lifecycleOwner);
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    ErrorReporter.m$1(message);
                    return null;
                }
                // For ordinal 2 the root view is itself the TextView, so it is passed as both
                // arguments of the binding.
                View view = LogLevel$EnumUnboxingLocalUtility.m(viewGroup, R.layout.books_list_header, viewGroup, false);
                if (view != null) {
                    TextView textView5 = (TextView) view;
                    return new LibraryItemViewHolder.DivBanner(new YpayActivityBinding(textView5, textView5, 1), liveData, lifecycleOwner);
                }
                // A null root gives "rootView" to ErrorReporter.m$1 and returns no holder. The
                // same happens in the ordinal 1 branch.
                ErrorReporter.m$1("rootView");
                return null;
            }
            // For ordinal 1 the root is a RecyclerView, which the RecentBooks holder pairs with
            // the shared recentBooksAdapter.
            View view = LogLevel$EnumUnboxingLocalUtility.m(viewGroup, R.layout.recent_books_list, viewGroup, false);
            if (view != null) {
                RecyclerView recyclerView = (RecyclerView) view;
                return new LibraryItemViewHolder.RecentBooks(new YpayActivityBinding(recyclerView, recyclerView, 4), this.recentBooksAdapter, liveData, lifecycleOwner);
            }
            ErrorReporter.m$1("rootView");
            return null;
        }
        // Ordinal 0 needs only the recent_books_header TextView inside the FrameLayout root.
        View view = LogLevel$EnumUnboxingLocalUtility.m(viewGroup, R.layout.recent_books_header, viewGroup, false);
        int missingId = R.id.recent_books_header;
        TextView textView6 = (TextView) Icons.findChildViewById(R.id.recent_books_header, view);
        if (textView6 != null) {
            // The extra (byte) 0 argument picks a different DivBanner constructor from the one
            // used for ordinals 2 and 5.
            return new LibraryItemViewHolder.DivBanner(new YpayActivityBinding((FrameLayout) view, textView6, 3), liveData, lifecycleOwner, (byte) 0);
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        ErrorReporter.m$1(message);
        return null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        LibraryItemViewHolder libraryItemViewHolder = (LibraryItemViewHolder) viewHolder;
        // Observation starts here with the holder's own owner and observer, so only holders whose
        // views are attached react to theme changes.
        libraryItemViewHolder.theme.observe(libraryItemViewHolder.lifecycleOwner, libraryItemViewHolder.themeObserver);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        LibraryItemViewHolder libraryItemViewHolder = (LibraryItemViewHolder) viewHolder;
        // This pairs with the observe call on attach. Without it, a detached or recycled holder
        // would keep getting theme updates until its owner's lifecycle is destroyed.
        libraryItemViewHolder.theme.removeObserver(libraryItemViewHolder.themeObserver);
    }
}
