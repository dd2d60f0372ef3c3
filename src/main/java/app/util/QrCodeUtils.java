/*
 * Renders text as a QR code bitmap. ZXing encodes it into a BitMatrix at the requested size using
 * UTF-8, and each module then becomes an opaque black or white ARGB pixel.
 */
package app.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public abstract class QrCodeUtils  {


    // 将文本编码为二维码位图；内容为空或编码失败时返回null
    public  static Bitmap createQrBitmap(String userData, int qrWidth, int qrHeight) {
        try {
            if (userData == null || "".equals(userData) || userData.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            BitMatrix matrix = new MultiFormatWriter().encode(userData, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hst);  //參数顺次为：要转换的内容，格式，宽，高。-----编码

            int width = qrWidth;
            int height = qrHeight;
            // Pixels are stored row-major, so (x, y) sits at y*width + x; with width 200, point
            // (3, 2) is index 403.
            int[] pixels = new int[width * height];
            //逐行扫描  点染颜色
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            //生成图片
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride of width copies the whole array row by row, starting at the top-left
            // corner.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);//将像素设置到Bitmap上

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
