/*
 * Handles the result of the image search activity. With RESULT_OK and a non-null intent it reads
 * the ImageSearchResult parcelable under "intent.params.result" and passes it to the
 * ImageRecognizer's handleResult; any other outcome walks the recognizer's listener list instead.
 * During that walk, a listener whose class id is 0 finishes its AliceViewController's activity
 * when the dialog was opened for image search from the lockscreen or with a URI.
 */
package ru.yandex.searchplugin.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alice.AliceActivityResultLauncher$ActivityResultCallback;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.imagesearch.ImageSearchResult;

import java.util.ArrayList;

import ru.yandex.searchplugin.dialog.ui.AliceViewController;
import ru.yandex.searchplugin.dialog.ui.AliceViewController$ImageRecognizerListener;

import yads.Failures$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.dialog.ImageRecognizer;

public final class ImageRecognizer$ImageSearchResultCallback
        implements AliceActivityResultLauncher$ActivityResultCallback {

    @NonNull
    public final ImageRecognizer this$0;

    public ImageRecognizer$ImageSearchResultCallback(@NonNull ImageRecognizer imageRecognizer) {
        this.this$0 = imageRecognizer;
    }

    @Override
    public final void onActivityResult(int resultCode, @Nullable Intent data) {
        // RESULT_OK with a null intent falls to the else branch, so it is handled like a cancel;
        // RESULT_OK with an intent that lacks the extra does nothing at all.
        if (resultCode == Activity.RESULT_OK && data != null) {
            final ImageSearchResult searchResult =
                    data.getParcelableExtra("intent.params.result");
            if (searchResult != null) {
                this$0.handleResult(searchResult);
            }
        } else {
            // No result: notify the listeners, skipping removed (null) observers.
            final ObserverList listeners = (ObserverList) this$0.listeners;
            final ArrayList observers = listeners.mObservers;
            // Raising the iteration depth before the walk must be paired with one
            // decrementIterationDepthAndCompactIfNeeded call, and the compacted flag makes each
            // exit path make that call only once.
            listeners.mIterationDepth++;
            // The size is read once, so observers appended during this pass are not visited.
            final int size = observers.size();
            int index = 0;
            boolean compacted = false;
            while (true) {
                int next = index;
                while (next < size && observers.get(next) == null) {
                    next++;
                }
                if (next >= size) {
                    if (!compacted) {
                        ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(listeners);
                        compacted = true;
                    }
                    return;
                }
                while (index < size && observers.get(index) == null) {
                    index++;
                }
                if (index >= size) {
                    break;
                }
                final AliceViewController$ImageRecognizerListener listener =
                        (AliceViewController$ImageRecognizerListener) observers.get(index);
                index++;
                // Only class id 0 has behavior here; listeners of any other kind are passed over.
                switch (listener.$r8$classId) {
                    case 0: {
                        final AliceViewController controller = (AliceViewController) listener.this$0;
                        final DialogOpenMode openMode = controller.mInitialDialogOpenMode;
                        if (openMode == DialogOpenMode.IMAGE_SEARCH_FROM_LOCKSCREEN
                                || openMode == DialogOpenMode.IMAGE_SEARCH_WITH_URI) {
                            controller.mAliceNavigationHandler.mDelegate.mActivity.finish();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            if (!compacted) {
                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(listeners);
            }
            Failures$$ExternalSyntheticLambda0.noNextObserver();
        }
    }
}
