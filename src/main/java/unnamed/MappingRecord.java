package unnamed;

/**
 * Record type 7 holding parallel slot keys and sprite ids for putMapping; with type 8 it holds the
 * record types and ids that the loading screen unloads.
 */
public final class MappingRecord extends Record {
    public short[] values;
    public byte[] keys;

    public MappingRecord(short id, byte[] type, short[] slot) {
        super((byte)7, id);
        this.keys = type;
        this.values = slot;
    }
}
