/*
 * Reads the fields of a 64-bit ELF header at fixed offsets using the byte order passed in. It also
 * creates the 64-bit pair, program-header and section readers, which share its reader and its
 * values.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64Header extends ElfHeader {

    public final ElfReader reader;

    public Elf64Header(boolean isBigEndian, ElfReader reader) throws IOException {
        this.bigEndian = isBigEndian;
        this.reader = reader;
        // Eight bytes, since the two table offsets are 8-byte values here.
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        this.type = reader.readHalf(bb, 16L);
        // In the 64-bit layout e_phoff and e_shoff are 8 bytes at 32 and 40, which moves the later
        // two-byte fields to 54 through 62.
        this.phoff = reader.readLong(bb, 32L);
        this.shoff = reader.readLong(bb, 40L);
        this.phentsize = reader.readHalf(bb, 54L);
        this.phnum = reader.readHalf(bb, 56L);
        this.shentsize = reader.readHalf(bb, 58L);
        this.shnum = reader.readHalf(bb, 60L);
        this.shstrndx = reader.readHalf(bb, 62L);
    }

    @Override
    public PairBase getPair(long offset, int index) throws IOException {
        return new Elf64Pair(reader, this, offset, index);
    }

    @Override
    public SymbolBase getSymbol(long offset) throws IOException {
        return new Elf64Symbol(reader, this, offset);
    }

    @Override
    public SingleBase getSection(int index) throws IOException {
        return new Elf64Section(reader, this, index);
    }

}
