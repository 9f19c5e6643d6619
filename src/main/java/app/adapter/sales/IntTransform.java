/*
 * Single-method contract that maps one int value to a new one.
 */
package app.adapter.sales;

public interface IntTransform {
    int transform(int current);
}
