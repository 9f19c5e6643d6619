/*
 * Extends Sink with typed writes for bytes, integers, UTF-8 text, decimal numbers and byte
 * strings. The writers return ByteSink, so calls can be chained, and the type also satisfies
 * WritableByteChannel for NIO callers.
 */
package app.io;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface ByteSink extends Sink, WritableByteChannel {

    ByteSink write(byte[] source) throws IOException;

    /**
     * Returns a long count instead of the sink, unlike the chaining writers.
     */
    long writeAll(Source source) throws IOException;

    ByteSink writeByte(int b) throws IOException;

    ByteSink writeInt(int b) throws IOException;

    ByteSink write(byte[] source, int offstart, int bytecount) throws IOException;

    ByteSink writeLong(long v) throws IOException;

    ByteSink writeShort(int s) throws IOException;

    ByteSink writeUtf8(String string) throws IOException;

    ByteSink writeByteString(ByteString byteString) throws IOException;

    ByteSink emitCompleteSegments() throws IOException;

    ByteSink writeDecimalLong(long v) throws IOException;

    Buffer buffer();

    @Override
    void flush() throws IOException;
}
