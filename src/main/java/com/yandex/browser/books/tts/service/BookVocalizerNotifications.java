/*
 * Builds the parts a book-reading notification needs: four NotificationCompat actions (previous,
 * pause, play, next) and the system NotificationManager, each created only on first access. Every
 * action wraps a PendingIntent from actionIntent, which targets BookVocalizerService and carries a
 * numeric PLAYER_ACTION code, so a tap on a button reaches the service as that code.
 */
package com.yandex.browser.books.tts.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.yandex.yazeka.R;

import kotlin.LazyKt;

import org.chromium.base.Log;

import com.yandex.browser.books.lib.BooksDelegates;

public final class BookVocalizerNotifications {
    public final BooksDelegates delegates;
    public final Context context;
    public final Object prevAction$delegate;
    public final Object pauseAction$delegate;
    public final Object playAction$delegate;
    public final Object nextAction$delegate;
    public final Object notificationManager$delegate;

    public BookVocalizerNotifications(Context context, BooksDelegates delegates) {
        this.context = context;
        this.delegates = delegates;
        // LazyThreadSafetyMode.NONE adds no locking, so each value is built on first getValue()
        // and should be read from one thread; the lambdas call actionIntent only then, after the
        // constructor has set context.
        this.prevAction$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            return new NotificationCompat.Action(R.drawable.ic_bottom_bar_player_prev, this.context
                    .getString(R.string.bro_books_notifications_player_prev), actionIntent(16));
        });
        this.pauseAction$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            return new NotificationCompat.Action(R.drawable.ic_bottom_bar_player_pause, this.context
                    .getString(R.string.bro_books_notifications_player_pause), actionIntent(2));
        });
        this.playAction$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            return new NotificationCompat.Action(R.drawable.ic_bottom_bar_player_play, this.context
                    .getString(R.string.bro_books_notifications_player_play), actionIntent(4));
        });
        this.nextAction$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            return new NotificationCompat.Action(R.drawable.ic_bottom_bar_player_next, this.context
                    .getString(R.string.bro_books_notifications_player_next), actionIntent(32));
        });
        this.notificationManager$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            return (NotificationManager) this.context.getSystemService("notification");
        });
    }

    /**
     * Resolves the NotificationManager on first call through the lazy delegate and returns the
     * same instance afterwards.
     */
    public final NotificationManager getNotificationManager() {
        return (NotificationManager) ((kotlin.Lazy) this.notificationManager$delegate).getValue();
    }

    /**
     * The action code serves both as the intent extra and as the request code. Intents that differ
     * only in extras count as the same PendingIntent, so distinct codes such as 16 and 32 keep the
     * prev and next buttons from replacing each other.
     */
    public final PendingIntent actionIntent(long action) {
        Context context;
        Intent intent = new Intent(context = this.context, BookVocalizerService.class)
                .putExtra("PLAYER_ACTION", action);
        // Limits delivery to this app's own package in addition to the explicit service class.
        intent.setPackage(context.getPackageName());
        return PendingIntent.getService(context, (int) action, intent,
                Log.getPendingIntentMutabilityFlag(true) | 134217728);
    }
}
