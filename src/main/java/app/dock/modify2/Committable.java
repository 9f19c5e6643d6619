/*
 * Declares one no-argument commit method for implementers to run.
 */
package app.dock.modify2;

public interface Committable {

    void commit();
}
