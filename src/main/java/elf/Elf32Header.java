/*
 * Reads the fields of a 32-bit ELF header at fixed offsets using the byte order passed in. It also
 * creates the 32-bit pair, program-header and section readers, which share its reader and its
 * values.
 */
package elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Header extends ElfHeader {
    public final ElfReader reader;

    public Elf32Header(boolean isBigEndian, ElfReader reader) throws IOException {
        this.bigEndian = isBigEndian;
        this.reader = reader;
        // The buffer carries the chosen byte order into each read.
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Offsets follow the 32-bit ELF header: e_type at 16, e_phoff at 28, e_shoff at 32, then
        // the entry sizes, the counts and the section-name string index from 42 to 50.
        this.type = reader.readHalf(bb, 16L);
        this.phoff = reader.readWord(bb, 28L);
        this.shoff = reader.readWord(bb, 32L);
        this.phentsize = reader.readHalf(bb, 42L);
        this.phnum = reader.readHalf(bb, 44L);
        this.shentsize = reader.readHalf(bb, 46L);
        this.shnum = reader.readHalf(bb, 48L);
        this.shstrndx = reader.readHalf(bb, 50L);
    }

    @Override
    public PairBase getPair(long offset, int index) throws IOException {
        return new Elf32Pair(reader, this, offset, index);
    }

    @Override
    public SymbolBase getSymbol(long offset) throws IOException {
        return new Elf32Symbol(reader, this, offset);
    }

    @Override
    public SingleBase getSection(int index) throws IOException {
        return new Elf32Section(reader, this, index);
    }
}
