// Stand-in for the picker item interface of Android-PickerView (IPickerViewData; shipped obfuscated
// as u1.a_2, not on Maven Central): the text a wheel row shows.
package u1;

public interface a_2 {
    String getPickerViewText();
}
