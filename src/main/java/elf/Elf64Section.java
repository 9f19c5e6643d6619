/*
 * Reads the 4-byte sh_info field 44 bytes into the indexed section header; it stays a word read
 * because that field is 32-bit in ELF64 too.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Section extends SingleBase {

    public Elf64Section(ElfReader reader, ElfHeader header, int index) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Example: shoff 8000, shentsize 64 and index 3 read at 8236.
        this.value = reader.readWord(bb, header.shoff + (index * header.shentsize) + 44L);
    }
}
