package ru.yandex.searchlib.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class CombinedUrlDecoratorTest {

    private static UrlDecorator param(String name, String value) {
        return uri -> uri.buildUpon().appendQueryParameter(name, value).build();
    }

    @Test
    public void decoratorsRunInListOrderSkippingNullsOnACopiedList() {
        List<UrlDecorator> list = new ArrayList<>(Arrays.asList(param("a", "1"), null, UrlDecorator.FAKE, param("b", "2")));
        CombinedUrlDecorator combined = new CombinedUrlDecorator(list);
        list.add(param("c", "3"));

        assertEquals("https://ya.ru/?a=1&b=2", combined.decorate(Uri.parse("https://ya.ru/")).toString());
    }

    @Test
    public void anEmptyChainReturnsTheUrlItself() {
        Uri uri = Uri.parse("https://ya.ru/");

        assertSame(uri, new CombinedUrlDecorator(Collections.emptyList()).decorate(uri));
    }
}
