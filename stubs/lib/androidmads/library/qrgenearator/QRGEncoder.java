// Stand-in for the QRGenerator library's androidmads.library.qrgenearator.QRGEncoder: that library is not
// served by Maven Central (com.github.androidmads:QRGenerator is not found there). The app calls
// new QRGEncoder(text, null, QRGContents.Type.TEXT or "TEXT_TYPE", 500).encodeAsBitmap() and catches
// WriterException. This one really encodes the text as a QR code with ZXing (com.google.zxing:core, in the
// build) and draws it into a square black-on-white Bitmap of that many pixels.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QRGEncoder {

    private final String contents;
    private final int dimension;

    /** bundle: extra data for structured types; the app passes null. Every type is encoded as its text. */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        // type is never read, so phone or email kinds lose the prefixes the library adds for them,
        // such as tel: before a phone number.
        this.contents = data;
        this.dimension = dimension;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        if (contents == null || contents.isEmpty()) {
            throw new WriterException("Nothing to encode");
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, dimension, dimension, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
