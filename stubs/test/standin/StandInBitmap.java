// Stands in for the phone's bitmap memory where Robolectric's default (legacy) graphics stop
// short on an RGB_565 bitmap, which the NV image conversion draws into and reads back: drawing a
// picture into it (Drawing, the canvas side) and copyPixelsToBuffer, where each pixel goes out as
// the 16-bit 5-6-5 word, low byte first, as a little-endian phone stores it.
package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowLegacyCanvas;

@Implements(Bitmap.class)
public class StandInBitmap extends ShadowLegacyBitmap {
    @RealObject private Bitmap bitmap;

    @Override
    @Implementation
    protected void copyPixelsToBuffer(Buffer dst) {
        if (bitmap.getConfig() != Bitmap.Config.RGB_565) {
            super.copyPixelsToBuffer(dst);
            return;
        }
        ByteBuffer out = (ByteBuffer) dst;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                int word = ((c >> 8) & 0xF800) | ((c >> 5) & 0x07E0) | ((c >> 3) & 0x001F);
                out.put((byte) word);
                out.put((byte) (word >> 8));
            }
        }
    }

    /** Copies a drawn picture pixel by pixel into an RGB_565 target. */
    @Implements(Canvas.class)
    public static class Drawing extends ShadowLegacyCanvas {
        private Bitmap target;

        @Override
        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            super.setBitmap(bitmap);
            target = bitmap;
        }

        @Override
        @Implementation
        protected void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            if (target == null || target.getConfig() != Bitmap.Config.RGB_565) {
                super.drawBitmap(bitmap, left, top, paint);
                return;
            }
            for (int y = 0; y < bitmap.getHeight() && y + (int) top < target.getHeight(); y++)
                for (int x = 0; x < bitmap.getWidth() && x + (int) left < target.getWidth(); x++)
                    target.setPixel(x + (int) left, y + (int) top, bitmap.getPixel(x, y));
        }
    }
}
