/*
 * A base record that pairs a numeric type code with a short id.
 */
package unnamed;

public class Record {
    public short id;
    public byte type;

    public Record(byte type, short id) {
        this.type = type;
        this.id = id;
    }
}
