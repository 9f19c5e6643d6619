/*
 * Receives items either inserted at a given index or appended.
 */
package app.product;

public interface ItemSink<V> {
    void insert(int index, V item);

    void add(V value);
}
