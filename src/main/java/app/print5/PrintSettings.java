/*
 * Mutable static print settings: a string prefix that starts as "prt", and five boolean flags that
 * all start false.
 */
package app.print5;

public class PrintSettings {

    public static String printPrefix = "prt";

    public static boolean printFlagOne = false;

    public static boolean printFlagTwo = false;

    public static boolean printFlagThree = false;

    public static boolean printFlagFour = false;

    public static boolean printFlagFive = false;

}
