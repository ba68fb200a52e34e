/*
 * Turns text into a barcode image: encode asks the ZXing MultiFormatWriter for a BitMatrix, and
 * toBitmap paints each set module black and each clear one white into an ARGB_8888 Android Bitmap
 * of the same size; encodeBitmap chains the two.
 */
package app.runtime;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public class BitMatrixBitmapConverter {


    /**
     * @param matrix 将二维码数据转换成Android bitmap位图
     */
    public Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major buffer, index y * width + x; for a 200-wide matrix, module (5, 2) lands at
        // 405.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width because the buffer has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }


    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        try {
            // Unchecked failures such as IllegalArgumentException are wrapped, so callers only
            // ever handle WriterException.
            return new MultiFormatWriter().encode(contents, format, width, height, hints);
        } catch (WriterException e) {
            // rethrow
            throw e;
        } catch (Exception e) {
            // wrap
            throw new WriterException(e);
        }
    }

    public Bitmap encodeBitmap(String contents, BarcodeFormat format, int width, int height,
                               Map<EncodeHintType, ?> hints) throws WriterException {
        BitMatrix matrix = encode(contents, format, width, height, hints);
        return toBitmap(matrix);
    }
}
