package com.yandex.browser.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    @Test
    public void aSavedPasswordsOriginIsMatchedByItsSecondLevelDomain() {
        assertEquals("yandex.ru", UrlUtils.getDomain(" https://www.mail.yandex.ru/inbox?a=b.c "));
        assertEquals("example.com", UrlUtils.getDomain("http://example.com/"));
        assertEquals("localhost", UrlUtils.getDomain("localhost"));
        assertEquals("https://a.example/p", UrlUtils.cleanUrlForLogging("https://a.example/p?token=1#x", false));
        assertEquals("incognito", UrlUtils.cleanUrlForLogging("https://a.example/p", true));
    }

    @Test
    public void hostsShownToAPersonLoseWwwUnlessTheyCouldSpoofAnother() {
        assertEquals("example.com", UrlUtils.trimWwwFromHostForUi("www.example.com"));
        assertEquals("www.wwww.example.com", UrlUtils.trimWwwFromHostForUi("www.wwww.example.com"));
        assertEquals("www.", UrlUtils.trimWwwFromHostForUi("www."));
    }
}
