// Stand-in for the pinyin library behind CacheHelper (TinyPinyin's converter, not on Maven Central).
// It has no character dictionary: each character of the text is its own syllable, joined by the
// separator; words of the registered dictionaries (city names) give their stored syllables.
package storage;

import java.util.HashMap;
import java.util.Map;

import dictionary.CityCodeSource;

public final class StorageUtils {

    private static final Map<String, String[]> WORDS = new HashMap<>();

    private StorageUtils() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        WORDS.clear();
        for (CityCodeSource source : config.sources) {
            WORDS.putAll(source.getCityMap());
        }
    }

    public static String get(String text, String separator) {
        String[] word = WORDS.get(text);
        if (word != null) {
            return String.join(separator, word);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(text.charAt(i));
        }
        return sb.toString();
    }

    public static final class Config {
        final java.util.List<CityCodeSource> sources = new java.util.ArrayList<>();

        public Config with(CityCodeSource source) {
            sources.add(source);
            return this;
        }
    }
}
