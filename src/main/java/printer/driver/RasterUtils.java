package printer.driver;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a bitmap into ESC/POS image data for PosPrinter: grey bytes, black/white dots (true =
 * black) by threshold or dithering, then a raster (GS v 0) or bit-image (ESC *) command.
 */
public class RasterUtils {

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** One grey byte (0 black .. 255 white) per pixel; transparent counts as white. */
    public static byte[] toGrayBytes(int[] pixels) {
        byte[] gray = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = Color.alpha(p);
            int g = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            gray[i] = (byte) ((g * a + 255 * (255 - a)) / 255);
        }
        return gray;
    }

    public static void thresholdFormat(int width, int height, byte[] src, boolean[] dest) {
        for (int i = 0; i < width * height; i++) {
            dest[i] = (src[i] & 0xff) < 128;
        }
    }

    /** Floyd-Steinberg error diffusion. */
    public static void ditherFormat(int width, int height, byte[] src, boolean[] dest) {
        int[] g = new int[width * height];
        for (int i = 0; i < g.length; i++) {
            g[i] = src[i] & 0xff;
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                boolean black = g[i] < 128;
                dest[i] = black;
                int err = g[i] - (black ? 0 : 255);
                if (x + 1 < width) g[i + 1] += err * 7 / 16;
                if (y + 1 < height) {
                    if (x > 0) g[i + width - 1] += err * 3 / 16;
                    g[i + width] += err * 5 / 16;
                    if (x + 1 < width) g[i + width + 1] += err / 16;
                }
            }
        }
    }

    /** Dots packed 8 to a byte, most significant bit first, row by row. */
    public static byte[] toRasterBytes(int width, int height, boolean[] data) {
        int bytesPerRow = (width + 7) / 8;
        byte[] raster = new byte[bytesPerRow * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (data[y * width + x]) {
                    raster[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return raster;
    }

    /** GS v 0 m xL xH yL yH followed by the raster bytes. */
    public static byte[] toRasterCmd(boolean[] data, int width, int mode) {
        int height = data.length / width;
        int bytesPerRow = (width + 7) / 8;
        byte[] raster = toRasterBytes(width, height, data);
        byte[] cmd = new byte[8 + raster.length];
        cmd[0] = 0x1d;
        cmd[1] = 0x76;
        cmd[2] = 0x30;
        cmd[3] = (byte) mode;
        cmd[4] = (byte) bytesPerRow;
        cmd[5] = (byte) (bytesPerRow >> 8);
        cmd[6] = (byte) height;
        cmd[7] = (byte) (height >> 8);
        System.arraycopy(raster, 0, cmd, 8, raster.length);
        return cmd;
    }

    /** ESC * 33 (24-dot double density) per 24-row band, each band followed by ESC J 24. */
    public static byte[] toBitImageCmd(boolean[] data, int width) {
        int height = data.length / width;
        int bands = (height + 23) / 24;
        int bandSize = 5 + width * 3 + 3;
        byte[] cmd = new byte[bands * bandSize];
        for (int b = 0; b < bands; b++) {
            int o = b * bandSize;
            cmd[o] = 0x1b;
            cmd[o + 1] = 0x2a;
            cmd[o + 2] = 33;
            cmd[o + 3] = (byte) width;
            cmd[o + 4] = (byte) (width >> 8);
            for (int x = 0; x < width; x++) {
                for (int k = 0; k < 24; k++) {
                    int y = b * 24 + k;
                    if (y < height && data[y * width + x]) {
                        cmd[o + 5 + x * 3 + k / 8] |= (byte) (0x80 >> (k % 8));
                    }
                }
            }
            cmd[o + bandSize - 3] = 0x1b;
            cmd[o + bandSize - 2] = 0x4a;
            cmd[o + bandSize - 1] = 24;
        }
        return cmd;
    }
}
