/*
 * Three page hooks, each taking an index; the scroll hook also receives a float and an int.
 */
package imageevent;

public interface PageChangeListener {

    void onPageScrolled(int index, float normal, int distance);

    void onPageSelected(int index);

    void onPageScrollStateChanged(int index);
}
