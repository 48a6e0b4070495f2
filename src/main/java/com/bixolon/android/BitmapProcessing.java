/*
 * Converts an Android Bitmap into monochrome printer data. bitmap2printerData drives the pipeline:
 * it scales the image to the printer width while keeping its aspect ratio, renders it onto white
 * as RGB_565, and expands each pixel to four RGBA bytes. It then converts to grey (optionally
 * histogram-equalised), error-diffuses to two or four grey levels, and finally thresholds the
 * result into either ESC * bit-image bands or packed raster rows. Every stage after bitmap2Bytes
 * works in place on the same width*height*4 byte array, so each step expects the layout the
 * previous step left. The class keeps no mutable state.
 */
package com.bixolon.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bixolon.android.printer.DefinePrinter;
import com.bixolon.android.utilities.Constants;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BitmapProcessing {
    private static final String TAG = "BXLBITMAP";

    private static final int R300_DOT_LENGTH = 384 * 3 / 2;

    /**
     * Unpacks the 5-bit red field of an RGB_565 word to 0..255; the +4 centres the value within
     * its 8-wide step, so white 0xFFFF gives 252.
     */
    private static int redOf(int word) {
        return ((0xf800 & word) >> 8) + 4;
    }

    /**
     * The 6-bit green field lands in steps of 4 and the +2 centres it, so white gives 254.
     */
    private static int greenOf(int word) {
        return ((word & 0x7e0 ) >> 3) + 2;
    }

    /**
     * The 5-bit blue field is shifted up into steps of 8 and centred by +4, so white gives 252.
     */
    private static int blueOf(int word) {
        return ((word & 0x1f) << 3) + 4;
    }

    /**
     * Each byte is masked before joining so a negative byte cannot sign-extend into the upper
     * bits.
     */
    private static int toWord(byte hi, byte lo) {
        return ((hi & 0xff) << 8 | (lo & 0xff));
    }

    /**
     * Height that keeps the aspect ratio once the width becomes printerWidth, truncated toward
     * zero: an 800x600 image at width 384 scales by 0.48 and yields 288.
     */
    public static int getBitmapHeight(Bitmap image, int printerWidth)
    {
        final int widthOfImage = image.getWidth();
        final int heightOfImage = image.getHeight();

        final double scale = (double)printerWidth / widthOfImage;

        return (int)(heightOfImage * scale);
    }


    /**
     * Returns the printer payload for the image; pageSize picks the ESC * band encoder for the two
     * ESC modes and headerless raster rows otherwise. Because all stages share one RGBA buffer,
     * the order scale, grey, diffuse, threshold must be kept.
     */
    public static byte[] bitmap2printerData(final Bitmap image, final int printerWidth, int iDarkness, final int pageSize)
    {
        boolean autoLevel = false;
        int  bitDepth;

        // Values of 10000 and above request auto-levelling with 1-bit diffusion
        if (iDarkness >= 10000)
        {
            autoLevel = true;
            // Example: 10050 leaves darkness 50 for the threshold stage.
            iDarkness = iDarkness - 10000;
            bitDepth = 1;
        } else {
            // Two-bit diffusion keeps four grey levels (32, 96, 160, 224) for the later threshold.
            bitDepth = 2;
        }

        // Raising 0 to 1 means makeMonoGsvData never takes its all-black branch for darkness 0;
        // darkness 1 gives it a threshold of 2.
        if(iDarkness == 0)
        {
            iDarkness = 1;
        }

        byte[] prn = null;
        final int heightOfImage = getBitmapHeight(image, printerWidth);

        // For the mobile model the packed 1-bit size must stay below 0xFFFF bytes; 384 wide by
        // 1366 high gives 65568 and returns the one-byte array {0} instead of image data.
        if( DefinePrinter.getInstance().getPrinterModelType() == "MOBILE" && ((printerWidth * heightOfImage) / 8 >= 0xFFFF)) {
            return new byte[]{ 0 };
        }

        prn = bitmap2Bytes(image, printerWidth, heightOfImage);

        convertToGray(prn, printerWidth, heightOfImage, autoLevel);

        makeDiffusionImageData(prn, printerWidth, heightOfImage, bitDepth);


        switch(pageSize) {
            case Constants.MODE_ESC_24DOT:
            case Constants.MODE_ESC_8DOT:
                prn = makeMonoImageData(prn, printerWidth, heightOfImage, iDarkness, pageSize);
                break;
            default:
                prn = makeMonoGsvData(prn, printerWidth, heightOfImage, iDarkness, false);
                break;
        }
        return prn;

    }

    /**
     * Scales the source to exactly printerWidth x printerHeight and returns its pixels as RGBA
     * bytes, four per pixel, via an intermediate RGB_565 bitmap.
     */
    private static byte[] bitmap2Bytes(final Bitmap image, final int printerWidth, final int printerHeight)
    {
        Bitmap resizeBitmap = Bitmap.createScaledBitmap(image, printerWidth, printerHeight, true);

        Bitmap printerBitmap = Bitmap.createBitmap(resizeBitmap.getWidth(), resizeBitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas;
        Paint paint = new Paint();
        Paint whitePaint = new Paint();

        paint.setDither(false);

        whitePaint.setColor(Color.WHITE);

        canvas = new Canvas();
        canvas.setBitmap(printerBitmap);
        // Filling white first makes transparent source areas print as paper rather than black,
        // because the RGB_565 target has no alpha.
        canvas.drawRect(0, 0, printerWidth, printerHeight, whitePaint);
        canvas.drawBitmap(resizeBitmap, 0, 0, paint);

        // createScaledBitmap can hand back the source itself when the size already matches; the
        // scaled bitmap is recycled only when its hash code differs from the source's, leaving the
        // caller's bitmap usable.
        if(resizeBitmap.hashCode() != image.hashCode()) {
            resizeBitmap.recycle();
        }

        // Two bytes per RGB_565 pixel.
        ByteBuffer byteBuffer = ByteBuffer.allocate(printerWidth * printerHeight * 2);
        printerBitmap.copyPixelsToBuffer(byteBuffer);
        printerBitmap.recycle();
        ((Buffer) byteBuffer).position(0);

        // The buffer was rewound to position 0, so remaining() equals the full width*height*2 byte
        // count.
        byte[] bytes = byteBuffer2Bytes(byteBuffer, byteBuffer.remaining(), printerWidth, printerHeight);
        ((Buffer) byteBuffer).clear();

        return bytes;
    }

    /**
     * Expands nSrcSize bytes of RGB_565 into RGBA with alpha 0xff; the output is sized from width
     * and height, so nSrcSize must be width*height*2.
     */
    static public byte[] byteBuffer2Bytes(ByteBuffer byteBuffer, final int nSrcSize,
                                   final int printerWidth, final int printerHeight)
    {
        int red, green, blue;
        byte[] bytes = new byte[printerWidth * printerHeight * 4];
        int index = 0;

        for(int i = 0; i < nSrcSize; i += 2) {
            // Each pixel's low byte sits at i and its high byte at i+1.
            final byte hi = byteBuffer.get(i+1);
            final byte lo = byteBuffer.get(i);

            int word = toWord(hi, lo);

            red   = BitmapProcessing.redOf(word);
            green = BitmapProcessing.greenOf(word);
            blue  = BitmapProcessing.blueOf(word);
            bytes[index++] = (byte)red;
            bytes[index++] = (byte)green;
            bytes[index++] = (byte)blue;

            bytes[index++] = (byte)0xff;
        }
        return bytes;
    }

    /**
     * Replaces RGB with one luma value using Rec. 709 weights, which sum to 1 so the result stays
     * within 0..255, and counts each grey level in a 256-bin histogram; channel 3 is left
     * untouched.
     */
    public static void convertToGray(byte[] ptr, final int width, final int height, boolean autoLevel)
    {
        int i, j;
        int index;
        int r, g, b;
        int gray_level;
        int[] frequency_table = new int[256];

        for(i = 0; i < height; i++)
    {
        for(j = 0; j < width; j++)
        {
            index = (i * width + j) * 4;
            r = byte2Int(ptr[index + 0]);
            g = byte2Int(ptr[index + 1]);
            b = byte2Int(ptr[index + 2]);

            gray_level = (int)(0.2125 * r + 0.7154 * g + 0.0721 * b);
            ptr[index + 0] = (byte)gray_level;
            ptr[index + 1] = ptr[index + 0];
            ptr[index + 2] = ptr[index + 0];

            {
                frequency_table[gray_level & 0xff]++;
            }
        }
    }

        // Histogram equalisation
        if (autoLevel)
        {
            final float coef = (float)(255.0 / (width * height));
            byte gray_auto;

            // Turning the histogram into a cumulative count lets each level map to the share of
            // pixels at or below it.
            for(i = 1; i < 256; i++)
            {
                frequency_table[i] = frequency_table[i-1] + frequency_table[i];
            }

            for(i = 0; i < height; i++)
            {
                for(j = 0; j < width; j++)
                {
                    index = (i * width + j) * 4;
                    gray_level = ptr[index + 0] & 0xff;
                    // Example: in a 100-pixel image where 40 pixels are at or below level 50, coef
                    // is 2.55 and level 50 becomes round(102) = 102; darker levels never map above
                    // brighter ones.
                    gray_auto = (byte)(Math.round((frequency_table[gray_level] * coef)));

                    ptr[index + 0] = gray_auto > 255 ? (byte)255 : gray_auto;
                    ptr[index + 1] = ptr[index + 0];
                    ptr[index + 2] = ptr[index + 0];
                }
            }
        }
    }

    /**
     * Quantises a 0..255 grey to the centre of its band: depth 1 gives 0 or 255, depth 2 gives
     * four levels (200 / 64 = 3, so 224), depth 3 gives eight levels 32 wide; any other depth acts
     * like 1.
     */
    public static int getNearest(int pixel, int bitDepth)
    {
        switch (bitDepth)
        {
            case 1:		return pixel < 128 ? 0 : 255;
            case 2:
            {
                return (byte)((pixel/64)) * 64 + 32;
            }
            case 3:
            {
                return (byte)(pixel/32) * 32 + 16;
            }
            default:	return pixel < 128 ? 0 : 255;
        }
    }

    /**
     * Only channel 0 is diffused and then copied to 1 and 2, so the input must already be grey.
     * Error goes only to later pixels in scan order: right 7/16, lower-left 3/16, below 5/16,
     * lower-right 1/16. Each result is clamped to 0..255.
     */
    public static void makeDiffusionImageData(byte[] ptr, final int width, final int height, int bit_depth)
    {
        int new_pixel;
        int error;
        int c = 0;
        int x, y, i;
        double temp;

        // Error diffusion: spread the quantisation error to the right and lower neighbours
        for(y = 0; y < height; y++)
    {
        for(x = 0; x < width; x++)
        {
            {
                i = (width * y + x) * 4 + c;
                new_pixel = byte2Int(ptr[i]);
                new_pixel = getNearest(new_pixel, bit_depth);
                // Error is what quantising removed, e.g. grey 100 at depth 1 snaps to 0, leaving
                // +100 and pushing about 44 onto the right neighbour.
                error = byte2Int(ptr[i]) - new_pixel;

                ptr[i] = (byte)new_pixel;

                if(x + 1 < width)
                {
                    temp = (byte2Int(ptr[(width * y + (x + 1)) * 4 + c]) + ((7.0 / 16.0) * error));
                    if     (temp < 0.0)   ptr[(width * y + (x + 1)) * 4 + c] = 0;
                    else if(temp >= 0.0 && temp < 255.0)	ptr[(width * y + (x + 1)) * 4 + c] = (byte)Math.round(temp);
                    else	                            ptr[(width * y + (x + 1)) * 4 + c] = (byte) 0xff;
                }
                // Lower-left needs x > 0; each neighbour check keeps writes inside the image at
                // its edges.
                if(y + 1 < height && x - 1 >= 0)
                {
                    temp = (byte2Int(ptr[(width * (y + 1) + (x - 1)) * 4 + c]) + ((3.0 / 16.0) * error));
                    if     (temp < 0.0) ptr[(width * (y + 1) + (x - 1)) * 4 + c] = 0;
                    else if(temp >= 0.0 && temp < 255.0)    ptr[(width * (y + 1) + (x - 1)) * 4 + c] = (byte)Math.round(temp);
                    else	                            ptr[(width * (y + 1) + (x - 1)) * 4 + c]  = (byte) 0xff;
                }
                if(y + 1 < height)
                {
                    temp = (byte2Int(ptr[(width * (y + 1) + x) * 4 + c]) + ((5.0 / 16.0) * error));
                    if     (temp < 0.0)	ptr[(width * (y + 1) + x) * 4 + c]  = 0;
                    else if(temp >= 0.0 && temp < 255.0)	ptr[(width * (y + 1) + x) * 4 + c] = (byte)Math.round(temp);
                    else                    	            ptr[(width * (y + 1) + x) * 4 + c] = (byte) 0xff;
                }
                if(y + 1 < height && x + 1 < width)
                {
                    temp = (byte2Int(ptr[(width * (y + 1) + (x + 1)) * 4 + c]) + ((1.0 / 16.0) * error));
                    if     (temp < 0.0) ptr[(width * (y + 1) + (x + 1)) * 4 + c] = 0;
                    else if(temp >= 0.0 && temp < 255.0)    ptr[(width * (y + 1) + (x + 1)) * 4 + c] = (byte)Math.round(temp);
                    else	                               ptr[(width * (y + 1) + (x + 1)) * 4 + c] = (byte) 0xff;
                }

                ptr[(width * y + x) * 4 + c] = (byte) new_pixel;
                // Channels 1 and 2 get the same value so later threshold stages, which test all
                // three channels, see a uniform grey.
                ptr[(width * y + x) * 4 + 1] = (byte) new_pixel;
                ptr[(width * y + x) * 4 + 2] = (byte) new_pixel;
            }
        }
    }
    }

    /**
     * Darkness is a percentage threshold: 50 gives 127. A dot is white (0) only when all three
     * channels exceed it, otherwise black (1).
     */
    private static byte getMonoDot(byte red, byte green, byte blue, int iDarkness)
    {
        int threshold = iDarkness * 255 / 100;

        return (byte2Int(red) > threshold && byte2Int(green) > threshold
                && byte2Int(blue) > threshold) ? (byte)0 : (byte)1;
    }

    /**
     * Builds one band per pageSize rows: ESC r 0, ESC * with mode and 16-bit little-endian width,
     * pageSize/8 bytes per column, then ESC J feeding pageSize dots. For pageSize 24 or 8 the 8 +
     * 3 in the size covers those 11 header and trailer bytes; e.g. pageSize 24, width 384, height
     * 50 gives 3 bands of 1163 bytes, 3489 in all.
     */
    public static byte[] makeMonoImageData(byte[] ptr, final int width, final int height, int iDarkness, final int pageSize)
    {
        final int lines = height / pageSize + (height % pageSize != 0 ? 1: 0);
        final int size = ((pageSize / 8) * width + 8 + 3) * lines;

        byte[] command = new byte[size];
        byte[] lineBytes = new byte[pageSize];
        int index = 0;
        int color;

        // One ESC * bit-image band per pageSize rows, followed by ESC J line feed
        for(int i = 0; i < height; i += pageSize) {
            command[index++] = 0x1b;
            command[index++] = 'r';
            command[index++] = 0x00;
            command[index++] = 0x1b;
            command[index++] = '*';
            if(pageSize == 24)
            {
                command[index++] = 33;
            } else if(pageSize == 8)
            {
                command[index++] = 1;
            }
            command[index++] = (byte)(width % 256);
            command[index++] = (byte)(width / 256);
            for (int j = 0; j < width; j++) {

                for (int k = 0; k < pageSize; k++) {
                    // Rows past the image bottom are padded with white (0) so the last band is
                    // full height.
                    color = (i + k) < height ? getMonoDot(ptr[(((i + k) * width) + j) * 4 + 0],
                            ptr[(((i + k) * width) + j) * 4 + 1], ptr[(((i + k) * width) + j) * 4 + 2], iDarkness) : 0;
                    lineBytes[k] = (byte)color;
                }

                for (int k = 0; k < (pageSize / 8); k++) {
                    byte c = 0x00;

                    // The top row of each group of eight goes to the most significant bit.
                    if (lineBytes[(k * 8) + 0] == 1)
                        c |= 128;
                    if (lineBytes[(k * 8) + 1] == 1)
                        c |= 64;
                    if (lineBytes[(k * 8) + 2] == 1)
                        c |= 32;
                    if (lineBytes[(k * 8) + 3] == 1)
                        c |= 16;
                    if (lineBytes[(k * 8) + 4] == 1)
                        c |= 8;
                    if (lineBytes[(k * 8) + 5] == 1)
                        c |= 4;
                    if (lineBytes[(k * 8) + 6] == 1)
                        c |= 2;
                    if (lineBytes[(k * 8) + 7] == 1)
                        c |= 1;

                    command[index++] = c;

                }
            }

            command[index++] = 0x1b;
            command[index++] = 'J';
            if(pageSize == 24)
            {
                command[index++] = 24;
            } else if(pageSize == 8)
            {
                command[index++] = 8;
            }
        }

        return command;
    }
    /**
     * Debug helper formatting n as 32 binary digits in groups of four, each followed by a space; 5
     * gives seven groups of 0000 and then 0101.
     */
    public static String log(int n) {
        String msg = "";
        String ss = "";


        for(int i=0; i<Integer.numberOfLeadingZeros(n); i++) {
            msg += "0";
        }
        msg += Integer.toBinaryString(n);

        for(int j=0; j < 32; j += 4) {
            ss += msg.substring(j, j+4) + " ";
        }

        return ss;
    }

    /**
     * Reads a byte as unsigned 0..255.
     */
    static int byte2Int(byte n)
    {
        return n & 0xff;
    }

    /**
     * Bytes needed for width dots, rounded up: 380 dots need 48.
     */
    public static int bytesOfWidth(final int width)
    {
        return (width / 8) + ((width % 8 == 0) ? 0 : 1);
    }

    /**
     * Packs pixels into rows of bytesOfWidth bytes, leftmost dot in the most significant bit, 1
     * for black. With logo, the array starts with a GS v 0 header carrying width in bytes and
     * height in dots, each low byte first.
     */
    public static byte[] makeMonoGsvData(byte[] ptr, final int width, final int height, int iDarkness, boolean logo)
    {
        int i, j;
        int k;
        int color;
        int index = 0;
        final int bytesOfWidth = bytesOfWidth(width);

        byte[] command = new byte[logo ? 8 + ((height ) * bytesOfWidth ) : (height  * bytesOfWidth)];

        index = 0;
        if(logo) {
            // GS v 0 raster image header
            command[index++] = 0x1D;
            command[index++] = 0x76;
            command[index++] = 0x30;
            command[index++] = 0x00;

            command[index++] = (byte) (bytesOfWidth % 256);
            command[index++] = (byte) (bytesOfWidth / 256);

            command[index++] = (byte) (height  % 256);
            command[index++] = (byte) (height  / 256);
        }

        for(i = 0; i < height; i++)
        {
            k = 0;
            for(j = 0; j < width; j++)
            {
                final int p = (i * width + j) * 4;

                final int r = byte2Int(ptr[p + 0]);
                final int g = byte2Int(ptr[p + 1]);
                final int b = byte2Int(ptr[p + 2]);

                // A dot prints black if any channel is below 255*iDarkness/100, truncated;
                // darkness 50 gives 127, and darkness 0 forces every dot black.
                final int threshold = (int)(255.0 * iDarkness / 100);

                if(iDarkness == 0
                        || r < threshold
                        || g < threshold
                        || b < threshold) {
                    color = 1;
                } else {
                    color = 0;
                }

                color <<= 7 - (j % 8);

                // Adding works because the array starts zeroed and each bit position in a byte is
                // set at most once.
                command[index] += color;

                if (k == 7)
                {
                    k = 0;
                    index += 1;
                } else k++;
            }
            // A partial last byte still advances the index, so each row starts on a byte boundary
            // with its unused low bits left 0.
            if (k != 0) index += 1;
        }

        return command;
    }
}
