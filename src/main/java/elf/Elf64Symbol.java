/*
 * Despite its name, reads one 64-bit program-header entry, using offset as an entry index into the
 * table at phoff.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Symbol extends SymbolBase {

    public Elf64Symbol(ElfReader reader, ElfHeader header, long offset) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Example: phoff 64, phentsize 56 and offset 2 give 176.
        long offset2 = header.phoff + offset * header.phentsize;
        // p_type is a 4-byte word at 0; p_offset, p_vaddr and p_memsz are 8-byte values at 8, 16
        // and 40.
        this.first = reader.readWord(bb, offset2);
        this.second = reader.readLong(bb, offset2 + 8L);
        this.third = reader.readLong(bb, offset2 + 16L);
        this.fourth = reader.readLong(bb, offset2 + 40L);
    }
}
