/*
 * Static helpers that turn bitmaps into JPEG bytes under a byte budget, fetch a bitmap over HTTP,
 * draw a text label inside a dashed frame, and read or write files, assets and streams as bytes or
 * text. The three JPEG methods share one loop: encode at quality 100, then, while the output is
 * still over the limit, re-encode at 90, 80 and so on down to 10. Calls share no state except the
 * log tag and the application instance, which supplies the cache directories and assets. Most
 * failures are caught and printed, so callers get null, an empty array or partial text instead of
 * an exception.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.util.CommonApplication;

/**
 * 图片处理,加载类.
 *
 */
public class ImageIoUtil {

    /**
     * Tag passed to LogUtil by every log call in this class.
     */
    public static final String LOG_TAG = "l";


    /**
     *
     * 生成JPEG格式字节流.
     *
     * @param bitmap bitmap对象.
     * @param sizeLimit 字节大小限制.
     * @return JPEG格式字节流.
     */
    public static byte[] compressBitmapToBytes(final Bitmap bitmap, final int sizeLimit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到bos中
        // Next quality to try. When the first encode at 100 already fits, the loop never runs and
        // the bitmap is encoded only once.
        int options = 90;
        while (bos.toByteArray().length > sizeLimit) { // 循环判断如果压缩后图片是否大于
            // sizeLimit,大于继续压缩
            bos.reset();// 重置bos即清空bos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);// 这里压缩options%，把压缩后的数据存放到bos中
            // At quality 10 the loop stops even if the data is still too large, so the result can
            // exceed sizeLimit. For example, with sizeLimit 50000 a large bitmap is encoded at
            // 100, 90, ..., 10, and the quality-10 bytes are returned whatever their size.
            if (options <= 10 && bos.toByteArray().length > sizeLimit) {
                break;
            }
            options -= 10;// 每次都减少10
        }
        try {
            // The caller receives a copy of the buffer, and the input bitmap is not recycled here,
            // unlike in recompressBitmap and decodeStreamToJpeg.
            return bos.toByteArray();
        } catch (Exception localException) {
            try {
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 图--质量压缩处理.
     *
     * @param img 图片对象
     * @param sizeLimit 压缩限制大小
     * @return 生成的图片.
     */
    public static Bitmap recompressBitmap(Bitmap img, final int sizeLimit) {
        Bitmap retImage;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        img.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // -----------质量压缩
        boolean needRecompress = false;
        int options = 90;
        while (bos.toByteArray().length > sizeLimit) { // 循环判断如果压缩后图片是否大于
            // sizeLimit,大于继续压缩
            bos.reset();// 重置bos即清空bos
            img.compress(Bitmap.CompressFormat.JPEG, options, bos);// 这里压缩options%，把压缩后的数据存放到bos中
            // Set as soon as any lower quality is tried. It decides whether the caller gets the
            // same object back or a newly decoded one.
            needRecompress = true;
            if (options <= 10 && bos.toByteArray().length > sizeLimit) {
                break;
            }
            options -= 10;// 每次都减少10
        }
        // When the quality-100 JPEG already fits, the original bitmap is returned untouched and is
        // not recycled.
        if (!needRecompress) {
            return img;
        }
        // From here on the input is recycled, so the caller must use the returned bitmap and must
        // not draw or read img again.
        img.recycle();
        try {
            // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read on the
            // next line.
            bos.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        try {
            // Decoding the reduced-quality JPEG bytes produces the returned image. BitmapFactory
            // returns null if the data cannot be decoded.
            retImage = BitmapFactory.decodeStream(bis, null, null);
        } finally {
            try {
                bis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retImage;
    }


    /**
     * stream生成JPEG格式字节流.
     *
     * @param imageStream 图片输入流.
     * @param sizeLimit 字节大小限制.
     * @return JPEG格式字节流.
     */
    public static byte[] decodeStreamToJpeg(final InputStream imageStream, final int sizeLimit) {
        // The whole image is decoded into memory. imageStream is not closed here, so the caller
        // keeps ownership of it.
        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        boolean needRecompress = false;
        while (baos.toByteArray().length > sizeLimit) { // 循环判断如果压缩后图片是否大于
            // sizeLimit,大于继续压缩
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            needRecompress = true;
            if (options <= 10 && baos.toByteArray().length > sizeLimit) {
                break;
            }
            options -= 10;// 每次都减少10
        }
        // The bitmap is only an intermediate step, so it is recycled once the JPEG bytes exist.
        bitmap.recycle();
        if (!needRecompress) {
            try {
                return baos.toByteArray();
            } catch (Exception localException) {
                localException.printStackTrace();
            } finally {
                try {
                    baos.close();
                } catch (IOException localIOException) {
                    localIOException.printStackTrace();
                }
            }
        }
        try {
            return baos.toByteArray();
        } catch (Exception localException) {
            localException.printStackTrace();
            return null;
        } finally {
            try {
                baos.close();
            } catch (IOException localIOException) {
                localIOException.printStackTrace();
            }
        }
    }

    /**
     * 读取输入流的字节.
     * @param in 输入流.
     * @return 对应字节数组.
     */
    public static byte[] readStreamBytes(final InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 1 MiB read buffer is allocated per call. in is read to end of stream but never closed,
        // so its owner must close it.
        final byte[] buffer = new byte[1048576];
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (Exception e) {
            // Any read failure throws away the bytes already collected and returns null rather
            // than a partial array.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据url下载图片.
     * @param imageUrl 图片url.
     * @return 生成的bitmap.
     */
    @WorkerThread
    public static Bitmap downloadBitmap(final String imageUrl) {
        URL url;
        HttpURLConnection connection = null;
        InputStream in = null;
        Bitmap retBitmap = null;
        try {
            url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Both the connect phase and each read are limited to 6 s, so a stalled response
            // does not keep this thread waiting indefinitely.
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(6000);
            connection.setDoInput(true);
            // Caching is turned off, so each call fetches the image from the network.
            connection.setUseCaches(false);
            in = connection.getInputStream();
            // The body is decoded straight from the connection. A non-image body gives null, and
            // an HTTP error status makes getInputStream throw, which is caught below.
            retBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleanup runs whether or not the download worked, and on any failure the method
            // returns null.
            if (null != in) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (null != connection) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return retBitmap;
    }

    /**
     *
     * 将字符串生成图片bitmap.
     *
     * @param hints 待写字符串.
     * @param hintSize 字符串大小,单位px.
     * @return 生成的图片.
     */
    public static Bitmap createTextBitmap(final String hints, final int hintSize) {

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Text size is fixed at 55 px. hintSize is used only as the left and top offset of the
        // frame and the text.
        paint.setTextSize(55);
        paint.setFlags(Paint.FAKE_BOLD_TEXT_FLAG);

        Rect bounds = new Rect();
        paint.getTextBounds(hints, 0, hints.length(), bounds);
        // The frame starts at (hintSize, hintSize), and its right and bottom edges also set the
        // bitmap size. For text bounds of 200×40 and hintSize 20, the rect is (20, 20, 230, 80)
        // and the bitmap is 230×80.
        RectF rect = new RectF(hintSize, hintSize, bounds.width() + hintSize + 10, bounds.height() + hintSize + 10);// 创建一个距离坐标的矩形框
        Bitmap bgBitmap = Bitmap.createBitmap((int) rect.right, (int) rect.bottom, Bitmap.Config.ARGB_8888);// 创建一个背景图
        // Every pixel is set white one at a time (width × height setPixel calls), giving an opaque
        // background behind the black text and frame.
        for (int i = 0; i < bgBitmap.getWidth(); i++) {
            for (int j = 0; j < bgBitmap.getHeight(); j++) {
                bgBitmap.setPixel(i, j, Color.WHITE);
            }
        }
        Canvas canvas = new Canvas(bgBitmap);// 创建画布，前景色
        Paint border = new Paint();
        border.setColor(Color.BLACK);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(6);// 线条粗细
        border.setAntiAlias(true);

        // 设置虚线 参数一为数组，必须是偶数
        border.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        // The dash pattern draws 10 px, skips 10 px, with a 6 px stroke and a corner radius of 5.
        canvas.drawRoundRect(rect, 5, 5, border);
        // drawText takes the baseline y, so adding the text height to hintSize places the glyphs
        // below the frame's top edge, starting at its left edge.
        canvas.drawText(hints, hintSize, hintSize + bounds.height(), paint);
        return bgBitmap;
    }

    /**
     * 获取用于磁盘缓存的目录.
     * @return 对应目录.
     */
    public static String getCacheDirPath() {
        // 获取外置存储的缓存目录
        String cachePath = null;
        // External cache is tried when storage is mounted or is built in rather than removable.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            try {
                // getExternalCacheDir can return null. The resulting exception is logged rather
                // than thrown, which leaves cachePath null.
                cachePath = CommonApplication.getInstance().getExternalCacheDir().getPath();
            } catch (Exception e) {
                LogUtil.e(LOG_TAG, "getExternalCacheDir fail.", e);
            }
        }

        // Falls back to the app's internal cache directory whenever no external path was obtained.
        if (TextUtils.isEmpty(cachePath)) {
            cachePath = CommonApplication.getInstance().getCacheDir().getPath();
        }
        return cachePath;

    }


    /**
     * 读取文件流.
     * @param filePath 文件路径.
     * @return 读出的文件对应的字节流.
     */
    public static byte[] readFileBytes(final String filePath) {
        FileInputStream fis = null;
        int numRead = 0;
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream baos = null;
        byte[] retBuffer = null;
        try {
            fis = new FileInputStream(filePath);
            baos = new ByteArrayOutputStream();
            // Reads in 8 KiB chunks until read returns -1.
            while (-1 != (numRead = fis.read(buffer, 0, 8192))) {
                baos.write(buffer, 0, numRead);
            }
            // retBuffer is set only after the whole file has been read, so a failure partway
            // through leaves it null.
            retBuffer = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // explicitly turn off long streams
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A missing or unreadable file yields an empty array, never null, so callers cannot tell
        // it apart from an empty file.
        return retBuffer == null ? new byte[0] : retBuffer;
    }

    /**
     * 读取文件文本内容.
     *
     * @param filePath 文件名全路径.
     * @return 文件内容.
     */
    public static String readFileText(File filePath) {
        // Directories and missing paths return empty text without opening anything.
        if (!filePath.isFile()) {
            return "";
        }
        FileInputStream fis = null;
        // An initial capacity of 102800 chars avoids regrowing the builder for files up to that
        // size.
        final StringBuilder builder = new StringBuilder(102800);
        int numRead = 0;
        try {
            fis = new FileInputStream(filePath);
            // The stream is decoded with the platform default charset.
            InputStreamReader reader = new InputStreamReader(fis);
            char[] chars = new char[8224];
            while (-1 != (numRead = reader.read(chars, 0, 8224))) {
                builder.append(chars, 0, numRead);
            }
        } catch (Exception e) {
            // On a read error the text already appended is kept, so the method can return a
            // truncated file instead of failing.
            e.printStackTrace();
        } finally {
            // explicitly turn off long streams
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    /**
     * 按文件全路径读取文件内容.
     *
     * @param filePath 文件全路径.
     * @return 文件内容.
     */
    public static String readFileTextFromPath(final String filePath) {
        // Follows the same rules as readFileText: an empty string when the path is not a regular
        // file.
        return readFileText(new File(filePath));
    }

    /**
     * 读asset文件流.
     * @param assetPath asset文件的相对路径.
     * @return 对应的字节数组.
     */
    public static byte[] readAssetBytes(final String assetPath) {
        InputStream in =  null;
        int numRead = 0;
        byte[] buffer = new byte[16384];
        ByteArrayOutputStream baos = null;
        byte[] retBuffer = null;
        try {
            in = CommonApplication.getInstance().getAssets().open(assetPath);
            baos = new ByteArrayOutputStream();
            while (-1 != (numRead = in.read(buffer, 0, 16384))) {
                baos.write(buffer, 0, numRead);
            }
            retBuffer = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // explicitly turn off long streams
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // As with readFileBytes, a missing asset or a read error gives an empty array.
        return retBuffer == null ? new byte[0] : retBuffer;
    }

    /**
     * 将图像数据bitmap写入文件.
     *
     * @param bitmap 图像数据.
     * @param targetFile 目标文件全路径.
     */
    public static void saveBitmapToFile(final Bitmap bitmap, final File targetFile) {

        LogUtil.d(LOG_TAG, "bitmap got!");
        OutputStream outputStream = null;
        try {
            // Parent directories and the file itself are created first when the target does not
            // exist yet.
            if (!targetFile.isFile()) {
                File parentDir = targetFile.getParentFile();
                if (!parentDir.isDirectory()) {
                    parentDir.mkdirs();
                }
                targetFile.createNewFile();
            }
            // FileOutputStream without append truncates any existing file, so the bitmap replaces
            // its old contents.
            outputStream = new BufferedOutputStream(new FileOutputStream(targetFile.getAbsolutePath()));
            // PNG is lossless, so the encoder ignores the quality value 100 and writes the full
            // image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            LogUtil.d(LOG_TAG, "file " + targetFile.getName() + " output done.");
        } catch (Exception e) {
            // Errors are only printed, so the caller gets no signal that the file was not written.
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }

        }
    }

    /**
     * 将文本内容保存到文件.
     * @param fileContent 文件内容.
     * @param targetFile 目标文件.
     */
    public static void saveTextToFile(final String fileContent, final String targetFile) {

        LogUtil.d(LOG_TAG, "save2file got!");
        BufferedOutputStream outputStream = null;
        File file = null;
        try {
            file = new File(targetFile);
            if (!file.isFile()) {
                File parentFile = file.getParentFile();
                if (!parentFile.isDirectory()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            }
            // 缓冲区大小至少为1，避免空内容时抛出异常
            outputStream = new BufferedOutputStream(new FileOutputStream(targetFile), Math.max(fileContent.length(), 1));
            // getBytes uses the platform default charset, so the bytes written depend on the
            // device's default encoding.
            outputStream.write(fileContent.getBytes());
            outputStream.flush();
            LogUtil.d(LOG_TAG, "file " + file.getName() + " output done.");
        } catch (Exception e) {
            // On any failure the target file is deleted if it exists, so a failed save leaves no
            // file at all rather than a partial or earlier one.
            if (file.isFile()) {
                file.delete();
            }
            e.printStackTrace();
        } finally {

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            }
        }
    }
}
