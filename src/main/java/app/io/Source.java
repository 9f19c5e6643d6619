/*
 * Minimal read side: read fills a Buffer and returns a long count.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
  long read(Buffer sink, long byteCount) throws IOException;

  Timeout timeout();

  @Override
  void close() throws IOException;
}
