/*
 * Turns a text string into a QR code Bitmap using the ZXing QRCodeWriter. The short overload fills
 * in UTF-8, error-correction level H, a margin of 2 and black-on-white colours, then delegates to
 * the full version. The full version builds an encode-hint table and asks ZXing for a BitMatrix of
 * the requested size. It maps each set or clear module to one of two colours in a row-major int
 * array, then copies that array into an ARGB_8888 Bitmap. Empty content, a negative size or a
 * WriterException all yield null.
 */
package com.ixvafen.callme.wheel;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix) {
        return createQRCodeBitmap(content, widthPix, heightPix, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码 Bitmap
     *
     * @param content       内容
     * @param widthPix      图片宽度
     * @param heightPix     图片高度
     * @param character_set 编码方式（一般用UTF-8）
     * @param errorCorrect  容错率 (L：7% M：15% Q：25% H：35%)
     * @param margin        空白边距 (可修改，要与布局背景颜色匹配)
     * @param color_black   黑色色块
     * @param color_white   白色色块
     * @return BitMap
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, @Nullable String character_set, @Nullable String errorCorrect, @Nullable String margin,
                                            @ColorInt int color_black, @ColorInt int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // There is nothing to encode, so callers get null rather than an empty image.
            return null;
        }
        // 宽和高>=0
        if (widthPix >= 0 && heightPix >= 0) {
            // Encoding is reached only when both sizes are zero or above; otherwise control falls
            // through to the final null return.
            try {
                /** 1.设置二维码相关配置 */
                Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
                // 字符转码格式设置
                if (!TextUtils.isEmpty(character_set)) {
                    // Each hint is added only when its string is non-empty, so passing null or an
                    // empty string leaves ZXing's own default for that setting.
                    hints.put(EncodeHintType.CHARACTER_SET, character_set);
                }
                // 容错率设置
                if (!TextUtils.isEmpty(errorCorrect)) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrect);
                }
                // 空白边距设置
                if (!TextUtils.isEmpty(margin)) {
                    hints.put(EncodeHintType.MARGIN, margin);
                }
                /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
                BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
                /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
                int[] pixels = new int[widthPix * heightPix];
                // The fill is row-major: pixel (x, y) lands at y * widthPix + x, so with widthPix
                // 200 the pixel (3, 2) is index 403, matching the stride passed to setPixels
                // below.
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < widthPix; x++) {
                        //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                        if (bitMatrix.get(x, y)) {
                            pixels[y * widthPix + x] = color_black;//黑色色块像素设置
                        } else {
                            pixels[y * widthPix + x] = color_white;// 白色色块像素设置
                        }
                    }
                }
                /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
                Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
                return bitmap;
            } catch (WriterException e) {
                // Encoding failures are only logged, and the method then returns null below.
                e.printStackTrace();
            }
        }
        return null;

    }
}
