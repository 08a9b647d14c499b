/*
 * Holds the data for one library-list banner and picks its drawable icon from kind.
 */
package com.yandex.browser.books.library.list.banner;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.yandex.browser.books.theme.BooksTheme;
import com.yandex.yazeka.R;

public final class AliceLibraryBanner {
    // 0 selects the Alice icon, any other value the theme's services icon
    public final int kind;
    public final Context context;
    public final int type;
    public final int textId;
    public final int descriptionId;

    /**
     * The constructor takes kind last even though it is declared first, so call sites must pass it
     * after descriptionId.
     */
    public AliceLibraryBanner(@NonNull Context context, int type, int textId, int descriptionId, int kind) {
        this.kind = kind;
        this.context = context;
        this.type = type;
        this.textId = textId;
        this.descriptionId = descriptionId;
    }

    /**
     * Returns a drawable resource id; theme is read only when kind is non-zero, so a null theme
     * with kind 0 still works.
     */
    @DrawableRes
    public final int icon(@NonNull BooksTheme theme) {
        switch (kind) {
            case 0:
                return R.drawable.ic_library_banner_alice;
            default:
                return theme.getLibraryBannerServicesIcon();
        }
    }
}
