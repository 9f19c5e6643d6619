/*
 * Reads the classpath resource tinypinyin/cncity.txt into a map from a name to an array of code
 * strings, exposed through getCityMap. getInstance lazily builds one shared instance, and its
 * constructor reads the file once.
 */
package city.pinyin;

import dictionary.CityCodeSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public final class CityPinyinCache extends CityCodeSource {
    public static volatile CityPinyinCache instance;
    public final Map<String, String[]> cityCodes = new HashMap<>();

    @Override
    public Map<String, String[]> getCityMap() {
        return this.cityCodes;
    }

    public CityPinyinCache() {
        loadCities();
    }

    /**
     * The volatile field lets the unlocked first check see a fully built instance. The second
     * check inside the lock stops two threads from both loading.
     */
    public static CityPinyinCache getInstance() {
        if (instance == null) {
            synchronized (CityPinyinCache.class) {
                if (instance == null) {
                    instance = new CityPinyinCache();
                }
            }
        }
        return instance;
    }

    public final void loadCities() {
        BufferedReader reader = null;
        try {
            InputStream resourceAsStream = Thread.currentThread().getContextClassLoader().getResourceAsStream("tinypinyin/cncity.txt");
            reader = new BufferedReader(new InputStreamReader(resourceAsStream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // A line must split into exactly two whitespace-separated tokens; leading
                // whitespace yields an empty first token, so that line is skipped. For "x'y Z" the
                // key is Z and the value is {"x", "y"}. A later line with the same key replaces
                // the earlier one.
                String[] parts = line.split("\\s+");
                if (parts != null && parts.length == 2) {
                    String[] codes = parts[0].split("'");
                    this.cityCodes.put(parts[1], codes);
                }
            }
        } catch (IOException ex1) {
            // A read error is only printed, and the entries read so far stay in the map.
            ex1.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
        }
    }
}
