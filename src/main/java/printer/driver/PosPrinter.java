/*
 * Builds printer command bytes for bitmaps, barcodes, justification and status queries, and writes
 * them through a PrinterConnection. Each command checks isOpened(), then holds that connection's
 * ioLock and succeeds only when the full command was written. Exceptions become false;
 * status-query exceptions are not logged. The justification and barcode templates from
 * EscPosCommands are modified in place before writing.
 */
package printer.driver;

import android.graphics.Bitmap;
import android.util.Log;

import csnprint_compress_libs_api.CompressLib;

public class PosPrinter {

    /**
     * setPrinter can replace this, and each command locks the ioLock of whichever connection is
     * current.
     */
    public printer.port.PrinterConnection getPrinter = new printer.port.PrinterConnection();
    public EscPosCommands commands = new EscPosCommands();

    public printer.port.PrinterConnection getPrinter() {
        return getPrinter;
    }

    public boolean printBitmap(Bitmap bitmap, int width, int mode, int align) {
        if (!getPrinter.isOpened()) {
            return false;
        }
        getPrinter.ioLock.lock();
        try {
            // round the width up to a whole number of bytes (8 dots)
            width = ((width + 7) / 8) * 8;
            // Integer division keeps the aspect ratio, e.g. a 400×200 source at width 384 gives
            // 192. A zero-width bitmap throws ArithmeticException, which ends as false.
            final int height = (width * bitmap.getHeight() / bitmap.getWidth());
            final int count = width * height;
            int[] pixels = new int[count];
            bitmap = RasterUtils.scale(bitmap, width, height);
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // Mode 0 thresholds the gray bytes and any other mode dithers them, giving one boolean
            // per dot.
            byte[] source = RasterUtils.toGrayBytes(pixels);
            boolean[] rasterData = new boolean[count];
            if (mode == 0) {
                RasterUtils.thresholdFormat(width, height, source, rasterData);
            } else {
                RasterUtils.ditherFormat(width, height, source, rasterData);
            }
            byte[] command;
            // align picks the encoding, not the justification: 1 gives a bit-image command, 2 a
            // CompressLib compressed raster, and anything else a plain raster.
            switch (align) {
                case 1:
                    command = RasterUtils.toBitImageCmd(rasterData, width);
                    break;
                case 2:
                    command = CompressLib.RasterImageToCompressCmd(width,height, RasterUtils.toRasterBytes(width,height,rasterData));
                    break;
                default:
                    command = RasterUtils.toRasterCmd(rasterData, width, 0);
                    break;
            }
            if (getPrinter.write(command, 0, command.length) == command.length) {
                return true;
            }
        } catch (Exception e) {
            Log.i("Pos", e.toString());
        } finally {
            getPrinter.ioLock.unlock();
        }
        return false;
    }

    public boolean queryStatus(byte[] dest, int type, int timeout, int retry) {
        if (!getPrinter.isOpened()) {
            return false;
        }
        boolean result = false;
        getPrinter.ioLock.lock();
        try {
            byte[] command = {0x10, 0x04, (byte) type};
            // Runs retry + 1 rounds without stopping on success, e.g. retry 2 gives three. The
            // result is true if any round wrote all three bytes and read one byte into dest[0].
            while (retry-- >= 0) {
                // Stale bytes are dropped so the read sees this round's reply.
                getPrinter.clearReadBuffer();
                if (getPrinter.write(command, 0, command.length) == command.length &&
                        getPrinter.read(dest, 0, 1, timeout) == 1) {
                    result = true;
                }
            }
        } catch (Exception e) {
            // the status stays as far as it was read
        } finally {
            getPrinter.ioLock.unlock();
        }
        return result;
    }

    public boolean setMode(int align) {
        if (!getPrinter.isOpened()) {
            return false;
        }
        getPrinter.ioLock.lock();
        try {
            // Values outside 0..2 throw inside the try, so they are logged and give false.
            if (align < 0 || align > 2) {
                throw new Exception("invalid args");
            }
            byte[] command = commands.setJustification;
            // The shared template keeps this value for later calls.
            command[2] = (byte) align;
            if (getPrinter.write(command, 0, command.length) == command.length) {
                return true;
            }
        } catch (Exception e) {
            Log.i("Pos", e.toString());
        } finally {
            getPrinter.ioLock.unlock();
        }
        return false;
    }


    public boolean printBarcode(String barcode, int width, int type, int options) {
        if (!getPrinter.isOpened()) {
            return false;
        }
        getPrinter.ioLock.lock();
        try {
            // Out-of-range width, options or type values are logged and give false.
            if (width < 1 || width > 16 || options < 1 || options > 4 ||
                    type < 0 || type > 16) {
                throw new Exception("invalid args");
            }
            // getBytes() uses the platform default charset.
            byte[] data = barcode.getBytes();
            int size = data.length;

            byte[] command_ = commands.setBarcodeType;
            command_[2] = (byte) width;
            byte[] command = commands.setBarcodeData;
            command[3] = (byte) type;
            command[4] = (byte) options;
            // The length goes low byte first: 12 bytes give 12, 0 and 300 bytes give 44, 1. Only
            // the low 16 bits of the length are kept.
            command[5] = (byte) (size & 0xFF);
            command[6] = (byte) ((size & 0xFF00) >> 8);
            // Sent as a single write: type command, then data command, then barcode bytes.
            command = concatBytes(new byte[][]{command_, command, data});
            if (getPrinter.write(command, 0, command.length) == command.length) {
                return true;
            }
        } catch (Exception e) {
            Log.i("Pos", e.toString());
        } finally {
            getPrinter.ioLock.unlock();
        }
        return false;
    }

    public void setPrinter(printer.port.PrinterConnection printer) {
        // A null argument keeps the current connection.
        if (printer != null) {
            this.getPrinter = printer;
        }
    }

    /**
     * Sums the lengths, then copies each array in order; an empty outer array gives an empty
     * result.
     */
    public final byte[] concatBytes(byte[][] bytes){
        int length = 0;
        for (int i = 0; i < bytes.length; i++) {
            length += bytes[i].length;
        }

        byte[] sum = new byte[length];
        int index = 0;
        for (int i = 0; i < bytes.length; i++) {
            for (int j = 0; j < bytes[i].length; j++) {
                sum[index++] = bytes[i][j];
            }
        }
        return sum;
    }
}
