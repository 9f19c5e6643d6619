/*
 * Reads one 8-byte table entry made of two 4-byte words, found index entries past offset.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Pair extends PairBase {

    public Elf32Pair(ElfReader reader, ElfHeader header, long offset, int index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Example: offset 4096 and index 3 read words at 4120 and 4124.
        this.first = reader.readWord(bb, (long) (offset + index * 8));
        this.second = reader.readWord(bb, (long) (offset + index * 8 + 4));
    }
}
