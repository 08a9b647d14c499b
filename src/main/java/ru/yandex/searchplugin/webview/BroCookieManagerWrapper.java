/*
 * Wraps a browser CookieHelper that may not exist yet. runTaskOrPostpone turns each cookie request
 * into a task: it queues the task in mPendingTasks while no helper is set, and otherwise posts it
 * to the UI thread to run against the helper. getCookie and setCookie block the calling thread on
 * the task's future. getCookieAsync returns at once and reports through callbacks on a given
 * executor.
 */
package ru.yandex.searchplugin.webview;

import android.os.Debug;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.async.SettableFuture;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.base.api.YPay;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;

import ru.yandex.searchplugin.cookie.ExtendedCookieManagerWrapper;

import ru.yandex.searchplugin.cookie.YandexCookiesCallback;

public final class BroCookieManagerWrapper implements ExtendedCookieManagerWrapper {
    /**
     * Volatile so that a helper set on another thread is seen by callers that read it without
     * taking the lock.
     */
    public volatile CookieHelper mCookieHelper;
    public final ArrayList mPendingTasks = new ArrayList();
    public final Lazy mCookieHelperFactory;

    public BroCookieManagerWrapper(Lazy cookieHelperFactory, BrowserLoadingController browserLoadingController) {
       this.mCookieHelperFactory = cookieHelperFactory;
       // Registers the loading listener on the UI thread, and the listener is given this wrapper.
       YPay.runOnUiThread(() -> browserLoadingController.addLoadingListener(new BroCookieManagerWrapper$BrowserLoadingListener(this)));
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String getCookie(String str) {
       BroCookieManagerWrapper$FutureCookieTask task = new BroCookieManagerWrapper$GetCookieTask(str);
       runTaskOrPostpone(task);
       try {
          boolean debuggerConnected = Debug.isDebuggerConnected();
          SettableFuture settableFuture = task.mFuture;
          // Waits at most 20 seconds, or without limit when a debugger is attached, so time spent
          // paused at breakpoints does not become a timeout.
          return (String) (debuggerConnected ? settableFuture.get() : settableFuture.get(20L, TimeUnit.SECONDS));
       } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return null;
       } catch (TimeoutException | ExecutionException e) {
          // A timeout or a failed task gives a null cookie, the same result an interrupt gives.
          return null;
       }
    }

    @Override
    public final void getCookieAsync(String str, YandexCookiesCallback resultCallback, Runnable accountUserInfo, Executor executor) {
       runTaskOrPostpone(new BroCookieManagerWrapper$$ExternalSyntheticLambda0(this, str, executor, resultCallback, accountUserInfo));
    }

    public final void runTaskOrPostpone(BroCookieManagerWrapper$CookieTask task) {
       synchronized (this.mPendingTasks) {
          if (this.mCookieHelper == null) {
             this.mPendingTasks.add(task);
             return;
          }
       }
       // The field is read again outside the lock into a local, so the posted lambda captures one
       // fixed helper instance.
       CookieHelper cookieHelper = this.mCookieHelper;
       UtilsKt.assertNotNull(cookieHelper, "Cookie helper mist be initialized here");
       // Helper calls are always made on the UI thread, whatever thread made the request.
       YPay.runOnUiThread(() -> task.run(cookieHelper));
    }

    @Override
    public final void setCookie(String str, String str2) {
       BroCookieManagerWrapper$FutureCookieTask task = new BroCookieManagerWrapper$SetCookieTask(str, str2);
       runTaskOrPostpone(task);
       try {
          boolean debuggerConnected = Debug.isDebuggerConnected();
          SettableFuture settableFuture = task.mFuture;
          if (debuggerConnected) {
             settableFuture.get();
          } else {
             // Waits for the write the same way getCookie does, but a timeout, failure or
             // interrupt is dropped without telling the caller.
             settableFuture.get(20L, TimeUnit.SECONDS);
          }
       } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
       } catch (TimeoutException | ExecutionException e) {
       }
    }
}
