// Stand-in for the SNBC USB printer SDK's printer interface (snbc.SnbcPrinter): only init(), which
// answers 1000 when the printer is ready.
package snbc;

public interface SnbcPrinter {
    int init();
}
