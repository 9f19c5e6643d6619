/*
 * Reads one 4-byte field 28 bytes into the indexed section header, which in the 32-bit ELF layout
 * is sh_info.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Section extends SingleBase {

    public Elf32Section(ElfReader reader, ElfHeader header, int index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Example: shoff 5000, shentsize 40 and index 2 read at 5108.
        this.value = reader.readWord(bb, header.shoff + (index * header.shentsize) + 28L);
    }

}
