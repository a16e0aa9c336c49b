package unnamed;

public final class SheetRecord extends Record {
    public String imagePath;
    public String dataPath;
    public byte flags;

    /**
     * The flags argument is ignored; every sheet record stores 5.
     */
    public SheetRecord(short id, String imagePath, String dataPath, byte flags) {
        super((byte)6, id);
        this.imagePath = imagePath;
        this.dataPath = dataPath;
        this.flags = 5;
    }
}
