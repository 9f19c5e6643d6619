/*
 * Holds an off-screen bitmap with a canvas, white by default, that callers draw images, lines and
 * text onto, then turns it into one-bit dark/blank data. The output is a packed byte matrix, a
 * PNG, or a printer byte stream built in horizontal bands of 24 or 8 pixel rows. The width and
 * height fields set by the constructors drive the packColumns and raster loops, and packColumns
 * can lower width for every later call. Each raster write stores its byte total in size. Drawing
 * must come before export, and release drops the bitmap so no method works after it.
 */
package com.dorvinix.printerlib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapRasterizer {

    public static boolean enabled = true;
    public static boolean flagSet = false;

    private Bitmap bitmap;
    private Canvas canvas;

    /**
     * Default canvas size for the no-argument constructor; the image constructor replaces both.
     * The raster writers loop over these fields rather than the bitmap's own size.
     */
    private int width = 900;
    private int height = 720;

    /**
     * Byte count of the most recent writeRaster call; stays 0 until one runs and is not touched by
     * PNG export.
     */
    private int size = 0;




	/*
	 * Constructors
	 */

    public BitmapRasterizer() {

        // The white fill below makes every undrawn pixel count as blank in the dark/blank tests.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        canvas.drawColor(Color.WHITE);
    }

    public BitmapRasterizer(Bitmap image) {

        width = image.getWidth();
        height = image.getHeight();

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        canvas.drawColor(Color.WHITE);
        // Drawing over the white fill turns transparent areas of the image white, so they
        // threshold as blank.
        canvas.drawBitmap(image, 0f, 0f, null);

    }


	/*
	 * Overrides
	 */

    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }


	/*
	 * Members
	 */
    
    public void release() {

        // Every drawing, packing and export method dereferences bitmap or canvas, so the object
        // must not be used after this; finalize calls it too.
        bitmap = null;
        canvas = null;
    }

    public int getWidth() {
        return width;
    }


    public int getHeight() {
        return height;
    }

    public int getSize() {
        return size;
    }
    
    /**
     * Marks each pixel 1 (dark) or 0, reading at most 210 columns, then hands the matrix to
     * packBits8. The test compares packed RGB as one number, so red weighs most: 0xDFFFFF counts
     * as dark while 0xE10000 counts as blank.
     */
    public byte[][] toBitMatrix() {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width > 210) width = 210;

        byte[][] bt = new byte[height][width];

        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++) {

                int color = 0x00FFFFFF & bitmap.getPixel(x, y);

                if(color <= 0xE0E0E0) {
                    bt[y][x] = 1;
                }
                else {
                    bt[y][x] = 0;
                }
            }
        }

        return packBits8(bt);
    }

    /**
     * Output row i, column j holds source rows 16i, 16i+2, ... 16i+14 of column j, the first in
     * the high bit, with rows past the image read as white. Height 720 gives bh = (727 / 8) / 2 =
     * 45; heights of 8 or less give no rows. Caps the width field itself at 420, so getWidth and
     * later raster writes see the smaller value.
     */
    public byte[][] packColumns() {

        if(width > 420) width = 420;

        int bh = ((height + 7) / 8) / 2;
        int bw = width;

        byte[][] y = new byte[bh][bw];

        for(int i = 0; i <= bh - 1; i++) { //<= bh - 1
            for(int j = 0; j <= bw - 1; j++) { //<= bw - 1

                int ret = 0;

                for(int m = 0; m <= 7; m++) { //<= 7
                    int n = (i * 8 + m) * 2;
                    int color = (0x00FFFFFF & (n < height ? bitmap.getPixel(j, n) : 0x00FFFFFF));

                    ret <<= 1;
                    if(color <= 0xE0E0E0) {
                        ret += 1;
                    }
                }

                y[i][j] = (byte)ret;
            }
        }

        return y;
    }

    /**
     * Packs a 0/1 matrix into bytes in a fixed 420-column output, ceil(h / 16) * 2 rows tall. m must
     * have at least one row. Columns beyond the source width stay zero.
     */
    public byte[][] packBits8(byte[][] m) {

        int w = 420;
        int h = m.length;
        // Widths up to 420 pass through the modulo unchanged; from toBitMatrix the width is at
        // most 210, so columns 210 to 419 stay zero.
        int l = m[0].length % (w + 1);
        byte[][] n;

        // Two output rows per 16 source rows, plus a spare pair for a partial group: h = 100 gives
        // 6 * 2 + 2 = 14 rows, h = 720 gives 90.
        if(h % 16 > 0) {
            n = new byte[h / 16 * 2 + 2][w];
        }
        else {
            n = new byte[h / 8 + 0][w];
        }

        for(int i = 0; i < n.length; i++)
            for(int j = 0; j < w; j++)
                n[i][j] = 0;

        // even source rows go to row z, odd source rows to row z + 1
        for(int a = 0; a < l; a++) {
            for(int y = 0, z = 0; y < h; z += 2) {
                for(int x = 0; x < 8; x++) {
                    // Within each 16-row group, source row y fills bit 7 - x. With h = 3, rows 0
                    // and 2 become bits 7 and 6 of row 0 and row 1 becomes bit 7 of row 1, then
                    // the loop stops.
                    if(m[y][a] == 1) n[z][a] |= 1 << (7 - x);
                    y++;
                    if(y >= h) break;
                    if(m[y][a] == 1) n[z + 1][a] |= 1 << (7 - x);
                    y++;
                    if(y >= h) break;
                }
                if(y >= h) break;
            }
        }

        return n;
    }
    
    /**
     * Keeps only even source rows, eight per byte, in ceil(h / 16) rows of 420 columns: row z
     * holds rows 16z, 16z+2, ... 16z+14, the first in the high bit. h = 100 gives 7 rows. Like
     * packBits8 it needs at least one row.
     */
    public byte[][] packBits16(byte[][] m) {

        int w = 420;
        int h = m.length;
        int l = m[0].length % (w + 1);
        byte[][] n;

        if(h % 16 > 0) {
            n = new byte[h / 16 + 1][w];
        }
        else {
            n = new byte[h / 16 + 0][w];
        }

        for(int i = 0; i < n.length; i++) {
            for(int j = 0; j < w; j++) {
                n[i][j] = 0;
            }
        }

        for(int a = 0; a < l; a++) {
            for(int y = 0, z = 0; y < h; z++) {
                for(int x = 0; x < 8; x++) {

                    if(m[y][a] == 1) n[z][a] |= 1 << (7 - x);
                    y += 2;
                    if(y >= h) break;
                }
                if(y >= h) break;
            }
        }

        return n;
    }

    /**
     * Decodes the file through BitmapDrawable and paints it with its top-left corner at (x, y). A
     * missing or undecodable file is printed and swallowed, and the result is 1 in every case, so
     * it carries no status.
     */
    public int drawImageFile(String pathName, float x, float y) {
        FileInputStream fis = null;
        try	{
            fis = new FileInputStream(pathName);
            Bitmap bm = new BitmapDrawable(fis).getBitmap();
            canvas.drawBitmap(bm, x, y, null);
        }
        catch (Exception e)	{
            e.printStackTrace();
        }
        finally {
            if(fis != null) {
                try {
                    fis.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 1;
    }

    /**
     * A fresh Paint per call means no style carries over between drawing calls.
     */
    public int drawLine(float x0, float y0, float x1, float y1) {

        Paint paint = new Paint();

        Typeface typeface = Typeface.create("宋体", Typeface.NORMAL);

        paint.setTypeface(typeface);
        paint.setTextSize(22f);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawLine(x0, y0, x1, y1, paint);

        return 1;
    }

    /**
     * y is the text baseline as Canvas.drawText uses it; STROKE style draws glyph outlines, not
     * filled glyphs, at 22 pixels.
     */
    public int drawText(Typeface typeface, String content, float x, float y) {

        Paint paint = new Paint();

        paint.setTypeface(typeface);
        paint.setTextSize(22f);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawText(content, 0, content.length(), x, y, paint);

        return 1;
    }

    /**
     * Same as drawText but always builds its typeface from a fixed family name.
     */
    public int drawChineseText(String content, float x, float y) {

        Paint paint = new Paint();

        Typeface typeface = Typeface.create("宋体", Typeface.NORMAL);

        paint.setTypeface(typeface);
        paint.setTextSize(22f);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawText(content, 0, content.length(), x, y, paint);

        return 1;
    }

    /**
     * Overwrites pathName with a PNG of the whole canvas; PNG is lossless, so the quality argument
     * has no effect.
     */
    public int saveAsPng(String pathName) {

        OutputStream os = null;

        try {
            os = new BufferedOutputStream(new FileOutputStream(pathName, false) );
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                os.close();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 1;
    }

    /**
     * Closing the buffered wrapper also closes out, so the caller cannot write to it after this
     * returns.
     */
    public int writePng(OutputStream out) {

        OutputStream os = new BufferedOutputStream(out);

        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                os.close();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 1;
    }
    
    /**
     * Writes ceil(height / 24) bands of 24 rows to a new file. Each band has a five-byte header
     * (three command bytes, then the column count low byte first) and three bytes per column, top
     * pixel in the high bit of the first byte. Trailing columns with no dark pixel are trimmed,
     * and a band with none at all shrinks to three bytes.
     */
    public int writeRaster24File(String pathName)
    {
    	int b = 0;
    	int k = 0;
    	int t = 5;
    	boolean bEmpty = true;

    	// Room for header, three bytes per column and trailer: width 900 gives 923 * 3 + 1024 =
    	// 3793 bytes against 5 + 2700 + 4 = 2709 used.
    	byte[] printData = new byte[(width + 23) * 24 / 8 + 1024];

    	FileOutputStream fos = null;
		DataOutputStream dos = null;
		
		try{  
			// If opening fails, dos stays null and the loops still run but write nothing.
			fos = new FileOutputStream(pathName, false);
			dos = new DataOutputStream(fos);
		}catch (Exception e)	{
			e.printStackTrace();
		}
    	
    	for(int i = 0; i <= (height + 23) / 24  - 1; i++) {

            bEmpty = true;
            k = 0;
            
            t = 5;

            printData[0] = 0x1B;
            printData[1] = 0x2A;
            printData[2] = 0x27;

            // Width 900 is written as 0x84, 0x03.
            printData[3] = (byte)(width & 0xFF);
            printData[4] = (byte)(width >> 8);

            for(int h = 0; h <= width - 1; h++) {

                int n = 1;

                for(int l = 0; l <= 2; l++) {

                	b = 0;
                	
                    for(int m = 0; m <= 7; m++) {
                        int color;
                        // Rows past the image bottom read as white, padding the last band with
                        // blank bits.
                        if(i * 24 + l * 8 + m >= height) {
                            color = 0x00FFFFFF;
                        }
                        else {
                            color = 0x00FFFFFF & bitmap.getPixel(h, i * 24 + l * 8 + m);
                        }

                        b <<= 1;
                        if(color <= 0xE0E0E0) {
                            b += 1;
                            bEmpty = false;
                            // Any dark pixel among the column's 24 clears n, marking the column
                            // non-blank.
                            n = 0;
                        }
                    }

                    printData[t++] = (byte)b;
                }
                
                // k counts the trailing blank columns, which are trimmed below
                if(n > 0) k++;
                else k = 0;
            }

            if(!bEmpty  &&  k > 0) {
                // Each trimmed column drops three bytes: width 900 with the last 100 columns blank
                // lowers t by 300 and the header count to 800.
                t -= k * 3;
                printData[3] = (byte)((width - k) & 0xFF);
                printData[4] = (byte)((width - k) >> 8);
            }

            printData[t++] = 0x0D;
            printData[t++] = 0x1B;
            printData[t++] = 0x4A;
            printData[t++] = 0x18;
            
            if(dos != null)
            {
	        	try{
	        		// A blank band skips header and pixels and sends only the trailer's last three
	        		// bytes.
	        		if(bEmpty) 
	        		{
	        			dos.writeByte(0x1B);
	        			dos.writeByte(0x4A);
	        			dos.writeByte(0x18);
	        		}
	        		else
	        		{
	        			dos.write(printData, 0, t);
	        		}
	        	}catch (Exception e)	{
	    			e.printStackTrace();
	    		}
            }
        }
        
        if(dos != null)
        {
        	try{
        		// DataOutputStream counts each byte it wrote, so size equals the file length.
        		size = dos.size();
        		dos.flush();
        		dos.close();
        	}catch (Exception e)	{
    			e.printStackTrace();
    		}
        }
        
        if(fos != null)
        {
	        try{
	        	fos.close();
	        }
	        catch (IOException e){
	        	e.printStackTrace();
	        }
        }
    	
        return 1;
    }
    
    /**
     * Same band layout as writeRaster24File, written to the caller's stream, which is closed at
     * the end. Pixels are reduced to gray first, and gray of 200 (0xC8) or less counts as dark.
     */
    public int writeRaster24(OutputStream os)
    {
    	int b = 0;
    	int k = 0;
    	int t = 5;
    	boolean bEmpty = true;

    	byte[] printData = new byte[(width + 23) * 24 / 8 + 1024];

    	DataOutputStream dos = null;
		
		try{  
			dos = new DataOutputStream(os);
		}catch (Exception e)	{
			e.printStackTrace();
		}
    	
    	for(int i = 0; i <= (height + 23) / 24  - 1; i++) {

            bEmpty = true;
            k = 0;
            
            t = 5;

            printData[0] = 0x1B;
            printData[1] = 0x2A;
            printData[2] = 0x27;

            printData[3] = (byte)(width & 0xFF);
            printData[4] = (byte)(width >> 8);

            for(int h = 0; h <= width - 1; h++) {

                int n = 1;

                for(int l = 0; l <= 2; l++) {

                	b = 0;
                	
                    for(int m = 0; m <= 7; m++) {
                        int color;
                    	if(i * 24 + l * 8 + m >= height) {
                    		color = 0x00FFFFFF;
                    	}
                    	else {
                            color = 0x00FFFFFF & bitmap.getPixel(h, i * 24 + l * 8 + m);
                    	}
                        // luminance with 16-bit fixed point weights
                        int gray = (((color & 0x00FF0000) >> 16) * 19595
                                + ((color & 0x0000FF00) >> 8) * 38469
                                + (color & 0x000000FF) * 7472) >> 16;

                        // The three weights sum to 65536, so white gives 255 and stays blank,
                        // while pure red gives 255 * 19595 >> 16 = 76 and counts as dark.
                        b <<= 1;
                        if(gray <= 0xC8) {
                            b += 1;
                            bEmpty = false;
                            n = 0;
                        }
                    }

                    printData[t++] = (byte)b;
                }
                
                // k counts the trailing blank columns, which are trimmed below
                if(n > 0) k++;
                else k = 0;
            }

            if(!bEmpty  &&  k > 0) {
                t -= k * 3;
                printData[3] = (byte)((width - k) & 0xFF);
                printData[4] = (byte)((width - k) >> 8);
            }

            printData[t++] = 0x0D;
            printData[t++] = 0x1B;
            printData[t++] = 0x4A;
            printData[t++] = 0x18;
            
            if(dos != null)
            {
	        	try{
	        		if(bEmpty) 
	        		{
	        			dos.writeByte(0x1B);
	        			dos.writeByte(0x4A);
	        			dos.writeByte(0x18);
	        		}
	        		else
	        		{
	        			dos.write(printData, 0, t);
	        		}
	        	}catch (Exception e)	{
	    			e.printStackTrace();
	    		}
            }
        }
        
        if(dos != null)
        {
        	try{
        		size = dos.size();
        		dos.flush();
        		dos.close();
        	}catch (Exception e)	{
    			e.printStackTrace();
    		}
        }
    	
        return 1;
    }
    
    /**
     * Like writeRaster24File but with ceil(height / 8) bands of 8 rows, one byte per column, and
     * different mode and trailer bytes. The l loop runs once, so i * 8 + m is the source row.
     */
    public int writeRaster8File(String pathName) 
    {
    	int b = 0;
    	int k = 0;
    	int t = 5;
    	boolean bEmpty = true;

    	byte[] printData = new byte[(width + 23) * 24 / 8 + 1024];
		
    	FileOutputStream fos = null;
		DataOutputStream dos = null;
		
		try{  
			fos = new FileOutputStream(pathName, false);
			dos = new DataOutputStream(fos);
		}catch (Exception e)	{
			e.printStackTrace();
		}
    	
    	for(int i = 0; i <= (height + 7) / 8 - 1; i++)
    	{
    	     bEmpty = true;
    	     k = 0;

    	     t = 5;

    	     printData[0] = 0x1B;
    	     printData[1] = 0x2A;
    	     printData[2] = 0x01;

    	     printData[3] = (byte)(width & 0xFF);
    	     printData[4] = (byte)(width >> 8);

    	     for(int h = 0; h <= width - 1; h++)
    	     {
	    		 int n = 1;
	
	    		 for(int l = 0; l <= 0; l++)
	    		 {
	
					b = 0;
	
					for(int m = 0; m <= 7; m++)
					{
						int color;
						if(i * 8 + l * 8 + m >= height)
	    				{
							color = 0x00FFFFFF;
	    				}
	    				else
	    				{
	    					color = (0x00FFFFFF & bitmap.getPixel(h, i * 8 + l * 8 + m));
	    				}
	    				b <<= 1;
	    				if(color <= 0x00E0E0E0) {
	    					b += 1;
	    					bEmpty = false;
	    					n = 0;
	    				}
					}
					printData[t++] = (byte)b;
	    		 }
	
	    		 // k counts the trailing blank columns, which are trimmed below
	    		 if(n > 0) k++;
	    		 else k = 0;
    	     }
    	     if(!bEmpty  &&  k > 0)
    	     {
	    		 // One byte per trimmed column here, matching the single byte written per column.
	    		 t -= k;
	    		 printData[3] = (byte)((width - k) & 0xFF);
	    		 printData[4] = (byte)((width - k) >> 8);
    	     }
    	     printData[t++] = 0x0D;
    	     printData[t++] = 0x1B;
    	     printData[t++] = 0x4A;
    	     printData[t++] = 0x08;
    	     
    	     if(dos != null)
             {
 	        	try{
 	        		if(bEmpty) 
 	        		{
 	        			dos.writeByte(0x1B);
 	        			dos.writeByte(0x4A);
 	        			dos.writeByte(0x08);
 	        		}
 	        		else
 	        		{
 	        			dos.write(printData, 0, t);
 	        		}
 	        	}catch (Exception e)	{
 	    			e.printStackTrace();
 	    		}
             }
    	}
    	
    	if(dos != null)
        {
        	try{
        		size = dos.size();
        		dos.flush();
        		dos.close();
        	}catch (Exception e)	{
    			e.printStackTrace();
    		}
        }
        
        if(fos != null)
        {
	        try{
	        	fos.close();
	        }
	        catch (IOException e){
	        	e.printStackTrace();
	        }
        }
    	
    	return 1;
    }
    
    /**
     * Stream version of writeRaster8File with the same threshold and band layout; it closes os
     * when done and records the byte count in size.
     */
    public int writeRaster8(OutputStream os) 
    {
    	int b = 0;
    	int k = 0;
    	int t = 5;
    	boolean bEmpty = true;

    	byte[] printData = new byte[(width + 23) * 24 / 8 + 1024];
		
		DataOutputStream dos = null;
		
		try{ 
			dos = new DataOutputStream(os);
		}catch (Exception e)	{
			e.printStackTrace();
		}
    	
    	for(int i = 0; i <= (height + 7) / 8 - 1; i++)
    	{
    	     bEmpty = true;
    	     k = 0;

    	     t = 5;

    	     printData[0] = 0x1B;
    	     printData[1] = 0x2A;
    	     printData[2] = 0x01;

    	     printData[3] = (byte)(width & 0xFF);
    	     printData[4] = (byte)(width >> 8);

    	     for(int h = 0; h <= width - 1; h++)
    	     {
	    		 int n = 1;
	
	    		 for(int l = 0; l <= 0; l++)
	    		 {
	
					b = 0;
	
					for(int m = 0; m <= 7; m++)
					{
						int color;
						if(i * 8 + l * 8 + m >= height)
	    				{
							color = 0x00FFFFFF;
	    				}
	    				else
	    				{
	    					color = (0x00FFFFFF & bitmap.getPixel(h, i * 8 + l * 8 + m));
	    				}
	    				b <<= 1;
	    				if(color <= 0x00E0E0E0) {
	    					b += 1;
	    					bEmpty = false;
	    					n = 0;
	    				}
					}
					printData[t++] = (byte)b;
	    		 }
	
	    		 // k counts the trailing blank columns, which are trimmed below
	    		 if(n > 0) k++;
	    		 else k = 0;
    	     }
    	     if(!bEmpty  &&  k > 0)
    	     {
	    		 t -= k;
	    		 printData[3] = (byte)((width - k) & 0xFF);
	    		 printData[4] = (byte)((width - k) >> 8);
    	     }
    	     printData[t++] = 0x0D;
    	     printData[t++] = 0x1B;
    	     printData[t++] = 0x4A;
    	     printData[t++] = 0x08;
    	     
    	     if(dos != null)
             {
 	        	try{
 	        		if(bEmpty) 
 	        		{
 	        			dos.writeByte(0x1B);
 	        			dos.writeByte(0x4A);
 	        			dos.writeByte(0x08);
 	        		}
 	        		else
 	        		{
 	        			dos.write(printData, 0, t);
 	        		}
 	        	}catch (Exception e)	{
 	    			e.printStackTrace();
 	    		}
             }
    	}
    	
    	if(dos != null)
        {
        	try{
        		size = dos.size();
        		dos.flush();
        		dos.close();
        	}catch (Exception e)	{
    			e.printStackTrace();
    		}
        }
        
    	return 1;
    }

}
