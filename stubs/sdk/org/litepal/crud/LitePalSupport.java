// Stand-in for LitePal's model base class (LitePal is not on Maven Central): a model is one row of the
// table named after its class; save inserts it or, once saved, updates that row.
package org.litepal.crud;

public class LitePalSupport {
    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        try {
            Tables.save(this);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public int delete() {
        if (!isSaved()) return 0;
        int n = Tables.delete(getClass(), new String[]{"id = ?", String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }
}
