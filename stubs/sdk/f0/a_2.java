// Stand-in for Android-PickerView's list adapter (ArrayWheelAdapter; shipped obfuscated as f0.a_2,
// not on Maven Central): the rows a WheelView offers.
package f0;

import java.util.List;

public class a_2<T> {
    private final List<T> items;

    public a_2(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
