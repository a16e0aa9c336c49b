package unnamed;

public final class SheetRecord extends Record {
    public String imagePath;
    public String dataPath;
    public byte spaceWidth;

    /**
     * The spaceWidth argument is ignored; every sheet record stores 5.
     */
    public SheetRecord(short id, String imagePath, String dataPath, byte spaceWidth) {
        super((byte)6, id);
        this.imagePath = imagePath;
        this.dataPath = dataPath;
        this.spaceWidth = 5;
    }
}
