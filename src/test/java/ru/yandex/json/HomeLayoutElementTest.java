/*
 * Checks how HomeLayoutElement parses and prints a stored layout part made of a type, an id and an
 * optional third part, joined by slashes. Only two or three parts give an element, only the word
 * heavy sets the heavy flag, and equality does not depend on that flag.
 */
package ru.yandex.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class HomeLayoutElementTest {

    @Test
    public void aHomeCardIsReadFromItsStoredLayoutPart() {
        HomeLayoutElement news = HomeLayoutElement.fromString("div/news/heavy");

        assertEquals("div", news.type);
        assertEquals("news", news.id);
        assertTrue(news.heavy);
        assertEquals("div/news/heavy", news.toString());
        // A two-part string prints back as two parts; heavy adds the third part only when it is
        // set.
        assertEquals("div/news", HomeLayoutElement.fromString("div/news").toString());
    }

    @Test
    public void onlyTwoOrThreePartsAreACardAndOnlyHeavyMarksItHeavy() {
        assertNull(HomeLayoutElement.fromString(null));
        assertNull(HomeLayoutElement.fromString(""));
        assertNull(HomeLayoutElement.fromString("news"));
        // Four parts are too many, so null, just as one part is too few.
        assertNull(HomeLayoutElement.fromString("div/news/heavy/x"));

        HomeLayoutElement light = HomeLayoutElement.fromString("div/news/light");
        assertFalse(light.heavy);
        // Equal although one is heavy and the other is not: the flag takes no part in equality.
        assertEquals(HomeLayoutElement.fromString("div/news/heavy"), light);
        // Swapping type and id gives a different element.
        assertFalse(light.equals(HomeLayoutElement.fromString("news/div")));
    }
}
