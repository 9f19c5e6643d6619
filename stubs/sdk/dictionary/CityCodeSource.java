// Stand-in for the pinyin dictionary base class of the TinyPinyin library (not served on Maven Central).
package dictionary;

import java.util.Map;

public abstract class CityCodeSource {
    public abstract Map<String, String[]> getCityMap();
}
