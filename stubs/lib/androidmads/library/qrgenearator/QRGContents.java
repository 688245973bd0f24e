// Stand-in for the QRGenerator library's androidmads.library.qrgenearator.QRGContents: that library is not
// served by Maven Central (com.github.androidmads:QRGenerator is not found there). The app uses only the
// plain-text type, as QRGContents.Type.TEXT and as the literal "TEXT_TYPE" (MerchantPanelActivity).
package androidmads.library.qrgenearator;

public final class QRGContents {

    private QRGContents() {
    }

    /**
     * Only TEXT is defined here; the library's Type has several more kinds.
     */
    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";

        private Type() {
        }
    }
}
