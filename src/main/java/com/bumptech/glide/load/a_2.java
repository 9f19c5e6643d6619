package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import n0.b_2;
import app.image.reader.d0_2;

/** Static helpers that run a list of {@link ImageHeaderParser}s until one of them gives a result. */
public final class a_2 {
  /**
   * Returns the orientation for the image referenced by the given ParcelFileDescriptor, or -1 if
   * no orientation value is found.
   */
  @RequiresApi(21)
  public static int a(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final b_2 arrayPool)
      throws IOException {

    // The descriptor is opened afresh for each parser, and rewinder.a() runs again afterwards even
    // if the parser throws; the wrapper is released only if it was built.
    return d(
        parsers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            d0_2 is = null;
            try {
              is = new d0_2(
                      new FileInputStream(rewinder.a().getFileDescriptor()), arrayPool);
              return parser.d(is, arrayPool);
            } finally {
              if (is != null) {
                is.e();
              }
              rewinder.a();
            }
          }
        });
  }

  /**
   * Returns the orientation for the image referenced by the given InputStream, or -1 if no
   * orientation value is found.
   *
   * <p>Note - Will only read up to 5 MB from the is parameter.
   */
  public static int b(
      @NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is,
      @NonNull final b_2 arrayPool)
      throws IOException {

    // A null stream yields -1 without consulting any parser.
    if (is == null) {
      return -1;
    }

    InputStream wrapped = is;
    // Every parser must start at the same position, so a stream without mark support is wrapped
    // before marking.
    if (!wrapped.markSupported()) {
      wrapped = new d0_2(is, arrayPool);
    }

    // Readlimit of 5 * 1024 * 1024 = 5242880 bytes; a parser reading further may leave the mark
    // invalid, making reset() fail.
    wrapped.mark(5242880);

    final InputStream inputStream = wrapped;

    g_2 orientationParser =
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.d(inputStream, arrayPool);
            } finally {
              // Reset even on failure, so the next parser and the caller see the stream at the
              // mark.
              inputStream.reset();
            }
          }
        };
    return d(parsers, orientationParser);
  }

  /**
   * Returns the orientation for the image referenced by the given ByteBuffer, or -1 if no
   * orientation value is found.
   */
  public static int c(
      @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer,
      @NonNull final b_2 arrayPool)
      throws IOException {
    if (buffer == null) {
      return -1;
    }

    return d(
        parsers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.b(buffer, arrayPool);
            } finally {
              // Applied after every parser, including one that throws, before the next parser gets
              // the buffer.
              f1.a_2.d(buffer);
            }
          }
        });
  }

  @NonNull
  @RequiresApi(21)
  public static ImageHeaderParser.ImageType e(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final b_2 byteArrayPool)
      throws IOException {

    // Same per-parser descriptor handling as the orientation variant above.
    return h(
        parsers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            d0_2 is = null;
            try {
              is = new d0_2(
                      new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
              return parser.c(is);
            } finally {
              if (is != null) {
                is.e();
              }
              rewinder.a();
            }
          }
        });
  }

  /**
   * Returns the type from the first image header parser that returns a value other than {@link
   * ImageHeaderParser.ImageType#UNKNOWN} or {@link ImageHeaderParser.ImageType#UNKNOWN} if all of
   * the parsers return {@link ImageHeaderParser.ImageType#UNKNOWN}.
   */
  @NonNull
  public static ImageHeaderParser.ImageType f(
      @NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is,
      @NonNull final b_2 byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    InputStream wrapped = is;
    if (!wrapped.markSupported()) {
      wrapped = new d0_2(is, byteArrayPool);
    }

    // Same 5242880-byte readlimit as the orientation path; a parser reading past it may break the
    // following reset().
    wrapped.mark(5242880);

    final InputStream inputStream = wrapped;
    return h(
        parsers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.c(inputStream);
            } finally {
              inputStream.reset();
            }
          }
        });
  }

  /**
   * Returns the type from the first image header parser that returns a value other than {@link
   * ImageHeaderParser.ImageType#UNKNOWN} or {@link ImageHeaderParser.ImageType#UNKNOWN} if all of
   * the parsers return {@link ImageHeaderParser.ImageType#UNKNOWN}.
   */
  @NonNull
  public static ImageHeaderParser.ImageType g(
      @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer)
      throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return h(
        parsers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.a(buffer);
            } finally {
              f1.a_2.d(buffer);
            }
          }
        });
  }

  /**
   * Parsers are tried in list order and the first non-UNKNOWN type wins; an empty list gives
   * UNKNOWN, and an exception from any parser ends the search.
   */
  @NonNull
  public static ImageHeaderParser.ImageType h(
      @NonNull List<ImageHeaderParser> parsers, h_2 parser) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser.ImageType type = parser.a(parsers.get(i));
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Like h, with -1 as the no-result value: any other number, including 0, is returned at once.
   */
  public static int d(
      @NonNull List<ImageHeaderParser> parsers, g_2 parser) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      int orientation = parser.a(parsers.get(i));
      if (orientation != -1) {
        return orientation;
      }
    }

    return -1;
  }

  public interface g_2 {
    int a(ImageHeaderParser imageHeaderParser) throws IOException;
  }

  public interface h_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
  }
}
