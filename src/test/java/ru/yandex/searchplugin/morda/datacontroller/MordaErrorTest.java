package ru.yandex.searchplugin.morda.datacontroller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class MordaErrorTest {

    @Test
    public void eachErrorKindIsNamedAndAnUnnamedCodeIsUnknown() {
        assertEquals("MORDA_NO_ERROR", MordaError.codeToString(MordaError.MORDA_NO_ERROR));
        assertEquals("MORDA_NO_INTERNET", MordaError.codeToString(MordaError.MORDA_NO_INTERNET));
        assertEquals("TOO_MANY_REQUESTS", MordaError.codeToString(MordaError.TOO_MANY_REQUESTS));
        assertEquals("MORDA_REQUEST_EXCEPTION", MordaError.codeToString(MordaError.MORDA_REQUEST_EXCEPTION));
        assertEquals("MORDA_REQUEST_INTERRUPTED", MordaError.codeToString(MordaError.MORDA_REQUEST_INTERRUPTED));
        assertEquals("UNKNOWN:11", MordaError.codeToString(11));
        assertEquals("UNKNOWN:-2", MordaError.codeToString(-2));
    }
}
