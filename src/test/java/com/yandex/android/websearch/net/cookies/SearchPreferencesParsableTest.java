/*
 * Checks, under Robolectric, how SearchPreferencesParsable reads and edits the family level in a
 * cookie part made of name:value items. The helpers keep a fixed order: ensureParsed before
 * reading, then prepareForEdit before changing, on the part and on its family value alike. After
 * that, getValueAsString gives the new text. The cases cover normal, empty, odd-length, unreadable
 * and repeated pairs.
 */
package com.yandex.android.websearch.net.cookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class SearchPreferencesParsableTest {

    /** The family filter level the cookie carries, as the content filtration sync reads it. */
    private static Integer family(SearchPreferencesParsable sp) {
        sp.ensureParsed();
        IntegerLazyParsable family = sp.getFamilyParsable();
        // With no family pair there is no level, so null is returned.
        if (family == null) {
            return null;
        }
        family.ensureParsed();
        return family.mValue;
    }

    /** Sets the level in the cookie's sp part the way the content filtration sync writes it. */
    private static String setFamily(SearchPreferencesParsable sp, int level) {
        sp.ensureParsed();
        sp.prepareForEdit();
        // A missing family pair is first added with an empty value, so that there is a parsable to
        // set.
        if (sp.getFamilyParsable() == null) {
            sp.addSubCookie("family", "");
        }
        IntegerLazyParsable family = sp.getFamilyParsable();
        family.ensureParsed();
        family.prepareForEdit();
        family.mValue = level;
        return sp.getValueAsString();
    }

    @Test
    public void theSearchFamilyFilterIsReadAndChangedInTheCookie() {
        SearchPreferencesParsable sp = new SearchPreferencesParsable("lang:ru:family:2:lr:213");
        assertEquals(Integer.valueOf(2), family(sp));
        // Changing the level keeps the other pairs and their order.
        assertEquals("lang:ru:family:0:lr:213", setFamily(sp, 0));
        // A null cookie starts empty, so the result holds only the added pair.
        assertEquals("family:3", setFamily(new SearchPreferencesParsable(null), 3));
    }

    @Test
    public void oddBrokenAndRepeatedPairs() {
        // With an odd number of items no pair is read, so family is null even though it appears.
        assertNull(family(new SearchPreferencesParsable("family:2:lang")));
        // A new pair is appended after the existing ones.
        assertEquals("lang:en:family:2", setFamily(new SearchPreferencesParsable("lang:en"), 2));
        // Here the odd count again yields no pairs, so the edit writes only the new one and x:1 is
        // gone.
        assertEquals("family:2", setFamily(new SearchPreferencesParsable("x:1:family"), 2));

        SearchPreferencesParsable unreadable = new SearchPreferencesParsable("family:strict");
        // A level that is not a number reads as null, yet the pair stays in mValues and is written
        // back unchanged after prepareForEdit.
        assertNull(family(unreadable));
        assertEquals(1, unreadable.mValues.size());
        unreadable.prepareForEdit();
        assertEquals("family:strict", unreadable.getValueAsString());

        SearchPreferencesParsable twice = new SearchPreferencesParsable("family:1:family:2");
        // With a repeated name the last pair's value is read, and setFamily changes only that pair
        // and keeps the first.
        assertEquals(Integer.valueOf(2), family(twice));
        assertEquals("family:1:family:0", setFamily(twice, 0));
    }
}
