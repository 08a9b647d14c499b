package ru.yandex.searchplugin.navigation.suggest.sugsdk.featuresuggest;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.yandex.featuresuggest.dto.FeatureInfo;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class FeatureSuggestTest {

    @Test
    public void aFeatureOpensItsDeeplinkAndLogsUnderSourceAndFeature() {
        FeatureInfo scan = new FeatureInfo("scan", "app://scan", 0, "Scan a document",
                new SpannableString("camera"), false);

        FeatureSuggest suggest = new FeatureSuggest(scan, "Local", 0.5);

        assertEquals("app://scan", suggest.mUrl.toString());
        assertEquals("local_scan", suggest.mServerSrc);
        assertEquals("local_scan", suggest.mMeta.mType);
        assertEquals("Scan a document", suggest.mMeta.mSuggestion);
        assertEquals("local", suggest.mDataForLog.logType);
        assertEquals("scan", suggest.mDataForLog.logSubtype);
    }
}
