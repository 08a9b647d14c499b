/*
 * Keeps promo display state in a private SharedPreferences file named smartcamera_promo_storage:
 * the set of shown promo ids under shown_promo and a long counter under starts_after_promo. The
 * preferences, the in-memory shown set and the date format are each created lazily on first access
 * and then reused. storePromoShown updates the in-memory set and writes both keys back.
 */
package com.yandex.smartcamera.promo.impl;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class PromoStorageImpl {
    public final Lazy prefs$delegate;

    public final Lazy shownPromoSet$delegate;

    public final Lazy dateFormat$delegate;
    public final Context context;

    /**
     * The lazy initializers read context only when first invoked, so assigning it last works as
     * long as nothing reads them inside the constructor.
     */
    public PromoStorageImpl(Context context) {
        this.prefs$delegate = LazyKt.lazy(new Function0<SharedPreferences>() {
            @Override
            public final SharedPreferences invoke() {
                return PromoStorageImpl.this.context.getSharedPreferences("smartcamera_promo_storage", 0);
            }
        });
        this.shownPromoSet$delegate = LazyKt.lazy(new Function0<Set<String>>() {
            @Override
            public final Set<String> invoke() {
                SharedPreferences prefs = getPrefs();
                Set<String> stringSet = prefs.getStringSet("shown_promo", null);
                if (stringSet != null) {
                    // The set returned by getStringSet must not be modified, so it is copied into
                    // a LinkedHashSet that storePromoShown can add to.
                    LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
                    linkedHashSet.addAll(stringSet);
                    return linkedHashSet;
                }
                return new LinkedHashSet<>();
            }
        });
        // Formats the stored last show date; only this class's readers and writers use it.
        this.dateFormat$delegate = LazyKt.lazy(() -> new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US));
        this.context = context;
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs$delegate.getValue();
    }

    public final Set<String> getShownPromoSet() {
        return (Set<String>) this.shownPromoSet$delegate.getValue();
    }

    public final SimpleDateFormat getDateFormat() {
        return (SimpleDateFormat) this.dateFormat$delegate.getValue();
    }

    public final void storePromoShown(String id) {
        Lazy shownPromoSet = this.shownPromoSet$delegate;
        ((Set) shownPromoSet.getValue()).add(id);
        // Each write uses its own editor and apply, so both are asynchronous, and the counter
        // reset is a separate commit from the set update.
        getPrefs().edit().putStringSet("shown_promo", (Set) shownPromoSet.getValue()).apply();
        getPrefs().edit().putLong("starts_after_promo", 0L).apply();
    }
}
