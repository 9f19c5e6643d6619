/*
 * Serializable holder of one byte array and a list of byte arrays; the getters return the fields
 * themselves.
 */
package payload;

import java.io.Serializable;
import java.util.List;

public class BinaryPayload implements Serializable {

    public List<byte[]> chunks;

    public byte[] data;

    public List<byte[]> getChunks() {
        return chunks;
    }

    public byte[] getData() {
        return data;
    }
}
