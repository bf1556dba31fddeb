/*
 * Draws a string as a 512 by 512 QR code bitmap: ZXing encodes it, and each cell of the resulting
 * matrix becomes one pixel, black where set and white otherwise.
 */
package biz.mellavo.bnetwork.common

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

fun getQrCodeBitmap(
    qrCodeContent: String
): Bitmap {
    val size = 512
    val hints = HashMap<EncodeHintType, Int>()
    hints[EncodeHintType.MARGIN] = 1
    val writer = QRCodeWriter()
    val bitMatrix = writer.encode(qrCodeContent, BarcodeFormat.QR_CODE, size, size)
    // RGB_565 has no alpha channel, which is enough because only opaque black and white are
    // written.
    val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
    for (x in 0 until size) {
        for (y in 0 until size) {
            bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }
    return bmp
}
