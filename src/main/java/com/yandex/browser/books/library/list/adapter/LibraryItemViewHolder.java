/*
 * Turns library list items into views for a RecyclerView. The abstract base holds the theme
 * LiveData and lifecycle owner, and four nested holders each fill their bound views in bind. bind
 * fills content for one item, and updateTheme repaints colours and drawables for a BooksTheme.
 * themeObserver forwards each theme value to updateTheme. Every bind override that reads its item
 * casts it to one LibraryItem subtype without checking, so each holder must be given the matching
 * item. Clicks and long clicks go to the listener passed in at construction.
 */
package com.yandex.browser.books.library.list.adapter;

import com.yandex.browser.books.theme.BooksTheme$Light;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabaseAppKt;

import coil.util._Collections;

import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.browser.books.databinding.LibraryBannerBinding;
import com.yandex.browser.books.databinding.LibraryBookBinding;
import com.yandex.browser.books.library.list.BooksPreviewLoader;
import com.yandex.browser.books.library.list.LibraryBook;
import com.yandex.browser.books.library.list.banner.AliceLibraryBanner;
import com.yandex.browser.books.theme.BooksTheme;
import com.yandex.div.DivDataTag;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.view2.Div2View;
import com.yandex.pay.base.databinding.YpayActivityBinding;
import com.yandex.pay.base.databinding.YpayViewCardInputBinding;

import io.ktor.http.URLBuilderAppKt;

import java.util.List;
import java.util.UUID;

public abstract class LibraryItemViewHolder extends RecyclerView.ViewHolder {
  public final LiveData<BooksTheme> theme;
  public final LifecycleOwner lifecycleOwner;
  /**
   * Bound to this holder's updateTheme, so every value theme emits through it repaints this
   * holder's views.
   */
  public final Observer<BooksTheme> themeObserver = this::updateTheme;

  public LibraryItemViewHolder(View view,
                               LiveData<BooksTheme> theme,
                               LifecycleOwner lifecycleOwner) {
    super(view);
    this.theme = theme;
    this.lifecycleOwner = lifecycleOwner;
  }

  /**
   * Default does nothing; subclasses override it to fill views from the item.
   */
  public void bind(LibraryItem item) {
  }

  /**
   * Default does nothing; subclasses override it to repaint for the given theme.
   */
  public void updateTheme(BooksTheme theme) {
  }

  public static final class BannerFooter extends LibraryItemViewHolder {
    public final zza listener;
    /**
     * bind reads this field to pick the icon variant for the current theme.
     */
    public final LiveData<BooksTheme> theme;

    public final LibraryBannerBinding views;

    /**
     * Last banner bound, or null; updateTheme reuses it to rebuild the body text with the icon for
     * the new theme.
     */
    public AliceLibraryBanner banner;

    public BannerFooter(LibraryBannerBinding views,
                        zza listener,
                        LiveData<BooksTheme> theme,
                        LifecycleOwner lifecycleOwner) {
      super(views.getRoot(), theme, lifecycleOwner);
      this.views = views;
      this.listener = listener;
      this.theme = theme;
    }

    @Override
    public final void bind(LibraryItem item) {
      // Stored even when null, so a later updateTheme skips the text rebuild for a hidden footer.
      final AliceLibraryBanner banner = ((LibraryItem.BannerFooter) item).banner;
      this.banner = banner;

      if (banner != null) {
        final Context context = banner.context;
        ConstraintLayout bannerRoot = (ConstraintLayout) views.bannerRoot;
        // Made visible explicitly because a recycled holder may have been hidden by the null
        // branch of an earlier bind.
        bannerRoot.setVisibility(View.VISIBLE);

        ImageButton buttonClose = (ImageButton) views.bannerClose;
        // The lambda captures the local banner, so the click reports the banner bound at this
        // time, not whatever the field holds later.
        buttonClose.setOnClickListener(view -> listener.onAliceLibraryBannerHidePerm(view, banner));

        TextView body = (TextView) views.bannerBody;

        final BooksTheme theme = this.theme.getValue();
        // Until the LiveData has a value, the light theme is used so the icon still resolves; a
        // null getValue() gives the light icon.
        BooksTheme btheme = theme != null ? theme : BooksTheme$Light.INSTANCE;
        body.setText(URLBuilderAppKt.getTextWithIcon(context, banner.textId, banner.icon(btheme), 0, null));
        // Screen readers get the plain description string instead of the text with an inline icon.
        body.setContentDescription(context.getString(banner.descriptionId));
      } else {
        ConstraintLayout bannerRoot = (ConstraintLayout) views.bannerRoot;
        _Collections.gone(bannerRoot);
      }
    }

    @Override
    public final void updateTheme(BooksTheme theme) {
      ConstraintLayout bannerRoot = (ConstraintLayout) views.bannerRoot;
      // Colours and drawables are applied as resource ids taken from the theme.
      _Collections.setBackgroundDrawableRes(bannerRoot, theme.getLibraryBannerBackground());

      TextView lead = (TextView) views.bannerHeader;
      _Collections.setTextColorRes(lead, theme.getTextIconPrimary());

      TextView body = (TextView) views.bannerBody;
      _Collections.setTextColorRes(body, theme.getTextIconPrimary());

      ImageButton buttonClose = (ImageButton) views.bannerClose;
      _Collections.setImageDrawableRes(buttonClose, theme.getLibraryBannerCloseImage());
      // The text must be rebuilt because the icon embedded in it depends on the theme; with no
      // banner bound, only the colours change.
      if (banner != null) {
        final Context context = banner.context;
        body.setText(URLBuilderAppKt.getTextWithIcon(context, banner.textId, banner.icon(theme), 0, null));
      }
    }
  }

  public static final class Book extends LibraryItemViewHolder {
    public final AccessibilityDelegateCompat accessibilityDelegate;
    public final BooksPreviewLoader previewLoader;
    public final zza listener;

    public final LibraryBookBinding views;
    public final YpayViewCardInputBinding readingProgress;

    public Book(LibraryBookBinding views,
                BooksPreviewLoader previewLoader,
                zza listener,
                AccessibilityDelegateCompat accessibilityDelegate,
                LiveData<BooksTheme> theme,
                LifecycleOwner lifecycleOwner) {
      super(views.getRoot(), theme, lifecycleOwner);

      this.views = views;
      this.previewLoader = previewLoader;
      this.listener = listener;
      this.accessibilityDelegate = accessibilityDelegate;
      // A second binding over the same root view gives access to the progress label that
      // updateTheme recolours.
      readingProgress = YpayViewCardInputBinding.bind((ConstraintLayout) views.getRoot());
    }

    @Override
    public final void bind(LibraryItem item) {
      final LibraryBook book = ((LibraryItem.Book) item).data;

      RoomDatabaseAppKt.setProgress(readingProgress, book.getReadingProgress());

      // The loader receives the preview image and the title and author text views, so it can fill
      // all three for this book.
      previewLoader.loadPreview(book,
          (ImageView) views.preview, (TextView) views.previewTitle, (TextView) views.previewAuthor);

      ((ImageView) views.preview).setContentDescription(book.getTitle());

      ConstraintLayout rootView = views.getRoot();
      // Listeners are set again on every bind, so a recycled holder reports the newly bound book.
      rootView.setOnClickListener(view -> listener.onBookOpen(book));
      rootView.setOnLongClickListener(view -> {
        listener.onBookLongClick(book);
        // Returning true consumes the long press, so no click is fired after it.
        return true;
      });
      ViewCompat.setAccessibilityDelegate(rootView, accessibilityDelegate);
    }

    @Override
    public final void updateTheme(BooksTheme theme) {
      // Only the progress label follows the theme here; the preview and its texts are left to the
      // preview loader.
      final TextView progress = (TextView) readingProgress.ypayCardBindingLayout;
      _Collections.setTextColorRes(progress, theme.getTextIconPrimary());
      _Collections.setBackgroundDrawableRes(progress, theme.getReadingProgressBackground());
    }
  }

  /**
   * One class serves three row kinds, chosen by which constructor ran; kind then steers both bind
   * and updateTheme.
   */
  public static final class DivBanner extends LibraryItemViewHolder {

    // 0 - div banner, 1 - themed text, 2 - recent books header
    public final int kind;
    // The theme LiveData for kind 0, the view binding otherwise
    public final Object theme;

    // The byte parameter only tells this constructor apart from the next one
    public DivBanner(YpayActivityBinding views,
                     LiveData<BooksTheme> theme,
                     LifecycleOwner lifecycleOwner,
                     byte recentBooksHeader) {
      // The root is a FrameLayout here, and the TextView inside it, ypayContainer, is what bind
      // shows or hides.
      super((FrameLayout) views.rootView, theme, lifecycleOwner);
      kind = 2;
      this.theme = views;
    }

    public DivBanner(YpayActivityBinding views,
                     LiveData<BooksTheme> theme,
                     LifecycleOwner lifecycleOwner) {
      // Here the root itself is the TextView. bind leaves this kind untouched, and only
      // updateTheme recolours its ypayContainer text view.
      super((TextView) views.rootView, theme, lifecycleOwner);
      kind = 1;
      this.theme = views;
    }

    public DivBanner(Div2Context div2Context,
                     LiveData<BooksTheme> theme,
                     LifecycleOwner lifecycleOwner) {
      // Creates its own Div2View as the item view instead of taking one from a binding.
      super(new Div2View(div2Context), theme, lifecycleOwner);
      kind = 0;
      this.theme = theme;
    }

    @Override
    public void bind(LibraryItem item) {
      switch (kind) {
        case 0: {
          final LibraryItem.DivBanner divItem = (LibraryItem.DivBanner) item;
          final Div2View itemView = (Div2View) this.itemView;
          final BooksTheme theme = (BooksTheme) ((LiveData<?>) this.theme).getValue();
          // The div layout gets a "theme" variable: a dark BooksTheme sets "dark", and a null or
          // light theme sets "light".
          itemView.setVariable("theme", theme != null && theme.isDark() ? "dark" : "light");
          // A new random tag is created on every bind, so no two binds pass the same tag to
          // setData.
          DivDataTag dataTag = new DivDataTag(UUID.randomUUID().toString());
          itemView.setData(dataTag, divItem.divData);
          return;
        }
        case 2: {
          // With shown false the header becomes GONE, not INVISIBLE, so it takes no space in the
          // list.
          final LibraryItem.RecentBooksHeader header = (LibraryItem.RecentBooksHeader) item;
          ((TextView) ((YpayActivityBinding) theme).ypayContainer)
              .setVisibility(header.shown ? View.VISIBLE : View.GONE);
          return;
        }
        // Kind 1 has nothing to bind; only its text colour follows the theme.
        default:
          return;
      }
    }

    @Override
    public final void updateTheme(BooksTheme theme) {
      switch (kind) {
        case 0: {
          final Div2View itemView = (Div2View) this.itemView;
          // Unlike the other two kinds, this branch accepts a null theme, which gives "light".
          itemView.setVariable("theme", theme != null && theme.isDark() ? "dark" : "light");
          return;
        }
        case 1:
          _Collections.setTextColorRes((TextView) ((YpayActivityBinding) this.theme).ypayContainer,
              theme.getTextIconPrimary());
          return;
        // Kind 2 recolours its header the same way as kind 1.
        default:
          _Collections.setTextColorRes((TextView) ((YpayActivityBinding) this.theme).ypayContainer,
              theme.getTextIconPrimary());
          return;
      }
    }
  }

  public static final class RecentBooks extends LibraryItemViewHolder {
    public final RecentBooksAdapter adapter;

    public final YpayActivityBinding views;

    public RecentBooks(YpayActivityBinding views,
                       RecentBooksAdapter adapter,
                       LiveData<BooksTheme> theme,
                       LifecycleOwner lifecycleOwner) {
      super((RecyclerView) views.rootView, theme, lifecycleOwner);
      this.views = views;
      this.adapter = adapter;

      // The nested list is set up once in the constructor, so each bind only submits a new list to
      // the same adapter.
      RecyclerView rv = (RecyclerView) views.ypayContainer;
      RoomDatabaseAppKt.disableChangeAnimations(rv);
      rv.setAdapter(adapter);
    }


    @Override
    public final void bind(LibraryItem item) {
      final LibraryItem.RecentBooks recent = (LibraryItem.RecentBooks) item;
      final List data = recent.data;

      RecyclerView rv = (RecyclerView) views.ypayContainer;

      // An empty list hides the whole nested row; zero recent books gives GONE.
      rv.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);

      // requestLayout is passed as the callback to submitList, so the row is measured again once
      // the new list is applied.
      adapter.submitList(data, rv::requestLayout);
    }


  }
}
