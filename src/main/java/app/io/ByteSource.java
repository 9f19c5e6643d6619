/*
 * Extends Source with typed reads of bytes, integers, arrays, strings and decimal numbers. It adds
 * checks such as exhausted and require, lookahead through peek and option matching through select.
 * It also adapts to ReadableByteChannel and InputStream, so one reader can serve both NIO and
 * stream-based callers.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ByteSource extends Source, ReadableByteChannel {

    boolean exhausted() throws IOException;

    void require(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    long readAllTo(Sink sink) throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    String readString(Charset charset) throws IOException;

    String readUtf8() throws IOException;

    String readUtf8(long byteCount) throws IOException;

    ByteString peekSource() throws IOException;

    ByteString peek(long position) throws IOException;

    long readDecimalLong() throws IOException;

    public int select(Options options) throws IOException;

    Buffer buffer();

    InputStream inputStream();
}
