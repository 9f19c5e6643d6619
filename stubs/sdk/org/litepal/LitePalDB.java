// Stand-in for LitePal's database descriptor (LitePal is not on Maven Central): names the SQLite
// file that LitePal.use switches to.
package org.litepal;

public class LitePalDB {
    final String name;

    private LitePalDB(String name) {
        this.name = name;
    }

    public static LitePalDB fromDefault(String dbName) {
        return new LitePalDB(dbName);
    }
}
