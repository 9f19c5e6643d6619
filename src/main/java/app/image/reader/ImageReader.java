/*
 * Gives header inspection and bitmap decoding one shape over three image sources: an InputStream,
 * a ParcelFileDescriptor and a ByteBuffer. Each implementation keeps a list of ImageHeaderParser
 * instances and a byte ArrayPool. It hands its source to ImageHeaderParserUtils for orientation
 * and type, then to BitmapFactory for decoding. Because one source is read several times, the
 * stream and descriptor sit inside Glide rewinder objects, and the buffer goes through
 * ByteBufferUtil.rewind on every call. Only the stream variant does anything in
 * stopGrowingBuffers.
 */
package app.image.reader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import pool.ArrayPool;
import util.ByteBufferUtil;
import util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Reads the image header and decodes the bitmap from different sources. */
public interface ImageReader {
    int getImageOrientation() throws IOException;

    @Nullable
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    /**
     * Only StreamImageReader acts on this, by forwarding to its rewinder. The other two readers
     * leave the method empty.
     */
    void stopGrowingBuffers();

    ImageHeaderParser.ImageType getImageType() throws IOException;

    final class StreamImageReader implements ImageReader {
        public final ArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;
        public final InputStreamRewinder bufferedStream;

        public StreamImageReader(
                final InputStream inputStream,
                final List<ImageHeaderParser> parsers,
                final ArrayPool byteArrayPool) {
            // A null pool or parser list is checked here, at construction, rather than on first
            // read. The stream itself is wrapped without a check.
            this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
            this.parsers = Preconditions.checkNotNull(parsers);

            // The rewinder shares the same pool. Every method below reads through
            // bufferedStream.a() instead of the raw stream, so header parsing and decoding all go
            // through one wrapper.
            bufferedStream = new InputStreamRewinder(inputStream, byteArrayPool);
        }

        @Override
        public int getImageOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(
                    parsers, bufferedStream.a(), byteArrayPool);
        }

        @Override
        @Nullable
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            return BitmapFactory.decodeStream(bufferedStream.a(), null, options);
        }

        @Override
        public void stopGrowingBuffers() {
            bufferedStream.c();
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, bufferedStream.a(), byteArrayPool);
        }
    }

    /**
     * The annotation limits this reader to API 21 and later, so callers on older devices need one
     * of the other readers.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    final class ParcelImageReader implements ImageReader {
        public final ArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        public ParcelImageReader(
                final ParcelFileDescriptor parcelFileDescriptor,
                final List<ImageHeaderParser> parsers,
                final ArrayPool byteArrayPool) {
            this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
            this.parsers = Preconditions.checkNotNull(parsers);
            rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public int getImageOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(parsers, rewinder, byteArrayPool);
        }

        @Nullable
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // Decodes straight from the descriptor returned by rewinder.a(), without a stream and
            // without the array pool.
            return BitmapFactory.decodeFileDescriptor(
                    rewinder.a().getFileDescriptor(), null, options);
        }

        @Override
        public void stopGrowingBuffers() {
            // Nothing to do here.
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return ImageHeaderParserUtils.getType(parsers, rewinder, byteArrayPool);
        }
    }

    final class ByteBufferImageReader implements ImageReader {
        public final ByteBuffer buffer;
        public final List<ImageHeaderParser> parsers;
        public final ArrayPool byteArrayPool;

        /**
         * Unlike the other two readers, this constructor stores its arguments without null checks,
         * so a null only surfaces on the first read.
         */
        public ByteBufferImageReader(
                final ByteBuffer buffer,
                final List<ImageHeaderParser> parsers,
                final ArrayPool byteArrayPool) {
            this.buffer = buffer;
            this.parsers = parsers;
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        public int getImageOrientation() throws IOException {
            return ImageHeaderParserUtils.getOrientation(
                    parsers, ByteBufferUtil.rewind(buffer), byteArrayPool);
        }

        @Nullable
        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            return BitmapFactory.decodeStream(newInputStream(), null, options);
        }

        @Override
        public void stopGrowingBuffers() {
            // Nothing to do here.
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            // Calls the getType overload without the array pool, while getImageOrientation above
            // passes it.
            return ImageHeaderParserUtils.getType(parsers, ByteBufferUtil.rewind(buffer));
        }

        /**
         * Builds a fresh stream over the buffer, after ByteBufferUtil.rewind, each time it is
         * called. Each decode therefore gets its own stream rather than sharing one.
         */
        public final InputStream newInputStream() {
            return ByteBufferUtil.toStream(ByteBufferUtil.rewind(buffer));
        }
    }
}
