/*
 * Holds the four values that Elf32Symbol and Elf64Symbol read from one program-header entry.
 */
package elf;

public abstract class SymbolBase {

    public long first;

    public long second;

    public long third;

    public long fourth;

}
