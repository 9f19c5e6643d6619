/*
 * Holds the one value that Elf32Section or Elf64Section reads from a header.
 */
package elf;

public abstract class SingleBase {

    public long value;

}
