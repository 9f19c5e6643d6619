/*
 * Reads one 16-byte table entry made of two 8-byte values, found index entries past offset.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Pair extends PairBase {

    public Elf64Pair(ElfReader reader, ElfHeader header, long offset, int index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Example: offset 4096 and index 3 read at 4144 and 4152.
        this.first = reader.readLong(bb, (long) (offset + index * 16));
        this.second = reader.readLong(bb, (long) (offset + index * 16 + 8));
    }
}
