/*
 * Checks, under Robolectric, the form body and content type that UrlEncodedPayload writes.
 */
package com.yandex.android.websearch.net;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class UrlEncodedPayloadTest {

    @Test
    public void writesTheNamesAndValuesAsAnEncodedForm() throws Exception {
        // The list alternates names and values, giving the pairs text and lang.
        UrlEncodedPayload payload = new UrlEncodedPayload(
                new ArrayList<>(Arrays.asList("text", "a b&c", "lang", "ru")));
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        payload.write(out);

        // A space is written as %20 rather than +, and an & inside a value becomes %26; pairs are
        // joined by & with = between name and value.
        assertEquals("text=a%20b%26c&lang=ru", out.toString("ISO-8859-1"));
        assertEquals("application/x-www-form-urlencoded", payload.getContentType());
    }
}
