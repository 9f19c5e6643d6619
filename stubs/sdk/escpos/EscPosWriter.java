// Stand-in for the SNBC USB printer SDK's command writer (escpos.EscPosWriter) used by LegacyPrinter:
// only the calls made on it; with no printer attached they send nothing.
package escpos;

import android.graphics.Bitmap;

public class EscPosWriter {

    public EscPosWriter(Object printer) {
    }

    public void writeBytes(byte[] data, int length) {
    }

    public void printRasterImage(Bitmap bitmap, int width) {
    }

    public void printQRCode(String data, int length, int model, int size, int level, int mode) {
    }

    public void setCharacterSize(int width, int height) {
    }

    public void setAlignment(int align) {
    }

    public void feedLines(int lines) {
    }

    public void setPrintMode(int mode, int value) {
    }

    public void cutPaper(int mode, int lines) {
    }
}
