/*
 * Static entry points for turning java.io streams, files and sockets into Source and Sink, and for
 * wrapping those in ByteSource and ByteSink. Every method forwards its argument unchanged: the
 * adapters go to OkioPlatform and the two buffer wrappers go to OkioInternal.
 */
package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class OkioKt {
  public static final Source source(InputStream stream) {
    return OkioPlatform.source(stream);
  }

  public static final Sink sink(OutputStream stream) {
    return OkioPlatform.sink(stream);
  }

  public static final Source source(File file) throws FileNotFoundException {
    return OkioPlatform.source(file);
  }


  public static final Source source(Socket socket) throws IOException {
    return OkioPlatform.source(socket);
  }

  public static final Sink sink(Socket socket) throws IOException {
    return OkioPlatform.sink(socket);
  }


  /**
   * Also delegated: the AssertionError goes to OkioPlatform, which gives a yes or no answer.
   */
  public static final boolean isAndroidGetsocknameError(AssertionError error) {
    return OkioPlatform.isAndroidGetsocknameError(error);
  }


  public static final ByteSource buffer(Source source) {
    return OkioInternal.buffer(source);
  }

  public static final ByteSink buffer(Sink sink) {
    return OkioInternal.buffer(sink);
  }
}
