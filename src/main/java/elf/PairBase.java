/*
 * Holds the two values that Elf32Pair or Elf64Pair reads from one entry.
 */
package elf;

public abstract class PairBase {

    /**
     * d_tag
     */
    public long first;
    /**
     * d_un.d_val/d_ptr
     */
    public long second;
}
