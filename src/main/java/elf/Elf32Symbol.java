/*
 * Despite its name, reads one program-header entry, using offset as an entry index into the table
 * at phoff.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Symbol extends SymbolBase {
    public Elf32Symbol(ElfReader reader, ElfHeader header, long offset) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Example: phoff 52, phentsize 32 and offset 1 give 84.
        long offset2 = header.phoff + offset * header.phentsize;
        // Words at 0, 4, 8 and 20 are p_type, p_offset, p_vaddr and p_memsz in the 32-bit layout.
        this.first = reader.readWord(bb, offset2);
        this.second = reader.readWord(bb, offset2 + 4);
        this.third = reader.readWord(bb, offset2 + 8);
        this.fourth = reader.readWord(bb, offset2 + 20);
    }
}
