/*
 * Checks that StorageReusingHybridBinarizer binarizes a crop of a wider luminance plane well
 * enough for ZXing's QRCodeReader to decode it. The helper draws a QR code into a padded plane and
 * points an InplacePlanarYuvLuminanceSource at the crop by setting its data, stride and offsets
 * directly. The test then decodes through the binarizer and checks that repeated black-matrix
 * calls return the same object.
 */
package com.yandex.qrscanner.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class StorageReusingHybridBinarizerTest {

    /** A camera frame's luminance plane, stride wider than the crop, with a QR code inside the crop. */
    private static InplacePlanarYuvLuminanceSource frameWithCode(String text) throws Exception {
        // The plane is 240 wide, and the 160-pixel code starts 30 columns and 20 rows in, so using
        // the crop width as the row step, or ignoring the offsets, reads the wrong pixels.
        int stride = 240, left = 30, top = 20, size = 160;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // Ten spare rows below the code make the plane larger than the crop in both directions:
        // 240 * 190 bytes.
        byte[] plane = new byte[stride * (top + size + 10)];
        // A flat background value that differs from both module values, so the edges of the crop
        // stand out from the surrounding plane.
        Arrays.fill(plane, (byte) 0x30);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Each code pixel goes to row top + y at that row's stride offset, plus left + x;
                // set modules are 10 and clear ones 230. For x = 0 and y = 0 the index is 20 * 240
                // + 30 = 4830.
                plane[(top + y) * stride + left + x] = code.get(x, y) ? (byte) 10 : (byte) 230;
            }
        }
        // Built with only the crop size; the fields set below supply the backing plane and the
        // crop's place in it.
        InplacePlanarYuvLuminanceSource source = new InplacePlanarYuvLuminanceSource(size, size);
        source.mData = plane;
        source.mDataStride = stride;
        source.mLeft = left;
        source.mTop = top;
        return source;
    }

    @Test
    public void readsAQrCodeFromACroppedCameraFrame() throws Exception {
        InplacePlanarYuvLuminanceSource source = frameWithCode("https://example.com/qr?id=42");
        StorageReusingHybridBinarizer binarizer = new StorageReusingHybridBinarizer(source);

        String text = new QRCodeReader().decode(new BinaryBitmap(binarizer)).getText();

        assertEquals("https://example.com/qr?id=42", text);
        // The same instance is returned twice, so the black matrix is kept between calls instead
        // of being rebuilt.
        assertSame(binarizer.getBlackMatrix(), binarizer.getBlackMatrix());
    }
}
