// Stand-in for the build's API outline in the pdf library's PdfView: the platform's S extension level.
package androidx.pdf.view;

public final class PdfView$$ExternalSyntheticApiModelOutline0 {
    private PdfView$$ExternalSyntheticApiModelOutline0() {
    }

    /** The SDK extension level for S; the pdf editing and content APIs need 13 or more. */
    public static int m$7() {
        return android.os.ext.SdkExtensions.getExtensionVersion(android.os.Build.VERSION_CODES.S);
    }
}
