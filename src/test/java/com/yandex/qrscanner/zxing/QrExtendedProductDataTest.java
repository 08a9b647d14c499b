/*
 * Checks QrExtendedProductData in its two uses: wrapping ZXing's ExpandedProductParsedResult from
 * a scan, and saving to and reading back from a JSONObject. A scan gives the (01) field as the
 * product id and the whole raw text as the description. The saved form must hold a non-empty id
 * and a non-empty name.
 */
package com.yandex.qrscanner.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ExpandedProductParsedResult;
import com.google.zxing.client.result.ResultParser;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class QrExtendedProductDataTest {

    // As ZxingQrData does: the scanned result is parsed by ZXing, and an expanded product is wrapped.
    private static QrExtendedProductData scanned(String text) {
        // ResultParser picks the result type from the text and format; for this expanded-barcode
        // text it returns an ExpandedProductParsedResult, which is why the cast holds.
        return new QrExtendedProductData((ExpandedProductParsedResult)
                ResultParser.parseResult(new Result(text, null, null, BarcodeFormat.RSS_EXPANDED)));
    }

    @Test
    public void aScannedExpandedBarcodeGivesItsProductIdAndRawText() {
        // The fields are written with bracketed identifiers, and only the (01) field is read as
        // the product id.
        QrExtendedProductData product = scanned("(01)98898765432106(3202)012345(15)991231");
        assertEquals("98898765432106", product.getProduct());
        assertEquals("(01)98898765432106(3202)012345(15)991231", product.getDescription());
        // Without a (01) field the product id is empty, not null.
        assertEquals("", scanned("(15)991231(3202)012345").getProduct());
    }

    @Test
    public void theSavedFormReadsBackAndAnEmptyOrMissingIdOrNameIsRefused() throws JSONException {
        // Round trip: the output of writeToJSON goes straight into the JSON constructor, so the
        // two must agree on key names.
        QrExtendedProductData read = new QrExtendedProductData(
                new QrExtendedProductData("A1", "Tea", 3).writeToJSON());
        assertEquals("A1", read.getProduct());
        // toString lists the id and the name, each followed by a separator; the third constructor
        // argument does not appear in it.
        assertEquals("id=A1; name=Tea; ", read.toString());
        // An empty id or name is refused just like a missing key, in every case with
        // JSONException.
        assertThrows(JSONException.class, () -> new QrExtendedProductData(new JSONObject("{\"id\":\"\",\"name\":\"Tea\"}")));
        assertThrows(JSONException.class, () -> new QrExtendedProductData(new JSONObject("{\"id\":\"A1\",\"name\":\"\"}")));
        assertThrows(JSONException.class, () -> new QrExtendedProductData(new JSONObject("{\"id\":\"A1\"}")));
    }
}
