/*
 * Defines four print states; declaration order fixes each one's ordinal value.
 */
package app.status;

public enum PrintStatus {

    Complete,
    Loading,
    Fail,
    End;

   private PrintStatus() {
   }
}
