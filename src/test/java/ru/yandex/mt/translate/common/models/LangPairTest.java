/*
 * Checks LangPair.create, which splits a name such as en-ru into source and target codes.
 * Surrounding spaces are trimmed and the split is at the first dash. A name with no dash gives
 * null, and a pair with an empty side is made but is not correct.
 */
package ru.yandex.mt.translate.common.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class LangPairTest {

    @Test
    public void anOfflinePackageNameGivesItsLanguagePair() {
        // The spaces around the name are trimmed before the split.
        LangPair pair = LangPair.create(" en-ru ");

        assertEquals("en", pair.source.code);
        assertEquals("ru", pair.getTargetCode());
        assertTrue(pair.isCorrect());
        assertEquals("en-ru", pair.getStr());
        // Equality and hash code follow the two codes, and their order matters.
        assertEquals(new LangPair("en", "ru"), pair);
        assertEquals(new LangPair("en", "ru").hashCode(), pair.hashCode());
        assertNotEquals(new LangPair("ru", "en"), pair);
    }

    @Test
    public void namesWithoutADashOrWithAnEmptySideAreNotPairs() {
        assertNull(LangPair.create("enru"));
        // The split is at the first dash, so the target keeps the rest, dash included.
        assertEquals("Hant-en", LangPair.create("zh-Hant-en").getTargetCode());
        assertFalse(LangPair.create("-ru").isCorrect());
        assertFalse(LangPair.create("en-").isCorrect());
        // Two incorrect pairs are not equal even when made from the same text.
        assertNotEquals(LangPair.create("-ru"), LangPair.create("-ru"));
    }
}
