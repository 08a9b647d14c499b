package ru.yandex.searchplugin.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.chromium.base.Log;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.yandex.searchplugin.idle.IdleTask;
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskScheduler;

@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PortalCookiesProviderImplTest {

    private final List<Runnable> idleTasks = new ArrayList<>();

    private final MordaAwareIdleTaskScheduler scheduler = new MordaAwareIdleTaskScheduler() {
        @Override public void addTaskWithDeadline(Runnable runnable, long deadline) { idleTasks.add(runnable); }
        @Override public void addTaskWithDeadline(IdleTask task, long deadline) { }
        @Override public void addTaskWithDelay(IdleTask task) { }
        @Override public void cancelTask(IdleTask task) { }
    };

    private PortalCookiesProviderImpl provider(String... cookiesPerPortal) {
        List<String> perPortal = new ArrayList<>(Arrays.asList(cookiesPerPortal));
        ExtendedCookieManagerWrapper cookies = new ExtendedCookieManagerWrapper() {
            @Override public void setCookie(String url, String value) { }
            @Override public String getCookie(String url) { return perPortal.remove(0); }
            @Override public void getCookieAsync(String url, YandexCookiesCallback callback, Runnable uid, Executor executor) { }
            @Override public void flush() { }
        };
        Executor direct = Runnable::run;
        return new PortalCookiesProviderImpl(() -> cookies, new CommonPreferencesWrapperImpl(), scheduler, () -> direct);
    }

    @Test
    public void cookiesReadWhenIdleAreServedByNameAndKeptForTheNextStart() {
        Log.sApplicationContext = RuntimeEnvironment.getApplication();
        PortalCookiesProviderImpl provider = provider("a=1; ab=2", null, "c=3");
        assertNull(provider.getPortalCookies());

        idleTasks.get(0).run();

        assertEquals("a=1; ab=2; c=3", provider.getPortalCookies());
        assertEquals("a=1; c=3", provider.getPortalCookies("a", "c"));
        assertEquals("a=1; ab=2; c=3", provider("", "", "").getPortalCookies());
    }
}
