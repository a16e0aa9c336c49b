/*
 * Builds the game's fixed asset table as a Vector of records, each tying numeric ids to files. It
 * holds font sheets with their config files, each followed by a MappingRecord; tile maps that cut
 * an image into rectangular frames; and sound and music files. Records are added in order of
 * increasing id and returned in that order.
 */
package unnamed;

import java.util.Vector;

public final class ResourceTable {

    public static Vector buildResources(byte languageID) {
        // The initial capacity of 33 equals the entries added below (4 sheets, 4 mappings, 19 tile
        // maps and 6 text records), so the Vector does not grow.
        Vector tabelData = new Vector(33);
        tabelData.addElement(new SheetRecord((short)1, "UTM_Candombe_28.png", "UTM_Candombe_28.config", (byte)5));
        // Each MappingRecord's short array holds the id of the sheet added just before it, here 1;
        // mappings 4, 6 and 8 carry 3, 5 and 7.
        tabelData.addElement(new MappingRecord((short)2, new byte[1], new short[] {
            1
        }));
        tabelData.addElement(new SheetRecord((short)3, "ShowcardGothic_18_Red.png", "ShowcardGothic_18_Red.config", (byte)5));
        tabelData.addElement(new MappingRecord((short)4, new byte[1], new short[] {
            3
        }));
        tabelData.addElement(new SheetRecord((short)5, "ShowcardGothic_18_White.png", "ShowcardGothic_18_White.config", (byte)5));
        tabelData.addElement(new MappingRecord((short)6, new byte[1], new short[] {
            5
        }));
        tabelData.addElement(new SheetRecord((short)7, "ShowcardGothic_24.png", "ShowcardGothic_24.config", (byte)5));
        tabelData.addElement(new MappingRecord((short)8, new byte[1], new short[] {
            7
        }));
        // The id at each index names the Rect at the same index, so both arrays must have the
        // same length.
        tabelData.addElement(new TileMapRecord("beginner.png", new short[] {
            9
        }, new Rect[] {
            new Rect(0, 0, 98, 22)
        }));
        // Fourteen 64x64 frames in two columns. The frame at index i sits at (64*(i%2), 64*(i/2)),
        // so id 15 at index 5 is cut from (64,128), and the image must be at least 128x448.
        tabelData.addElement(new TileMapRecord("buttons.png", new short[] {
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 
            20, 21, 22, 23
        }, new Rect[] {
            new Rect(0, 0, 64, 64), new Rect(64, 0, 64, 64), new Rect(0, 64, 64, 64), new Rect(64, 64, 64, 64), new Rect(0, 128, 64, 64), new Rect(64, 128, 64, 64), new Rect(0, 192, 64, 64), new Rect(64, 192, 64, 64), new Rect(0, 256, 64, 64), new Rect(64, 256, 64, 64), 
            new Rect(0, 320, 64, 64), new Rect(64, 320, 64, 64), new Rect(0, 384, 64, 64), new Rect(64, 384, 64, 64)
        }));
        // Four columns by two rows of 60x20 frames. Index i sits at (60*(i%4), 20*(i/4)), so id 29
        // at index 5 comes from (60,20).
        tabelData.addElement(new TileMapRecord("buttons1.png", new short[] {
            24, 25, 26, 27, 28, 29, 30, 31
        }, new Rect[] {
            new Rect(0, 0, 60, 20), new Rect(60, 0, 60, 20), new Rect(120, 0, 60, 20), new Rect(180, 0, 60, 20), new Rect(0, 20, 60, 20), new Rect(60, 20, 60, 20), new Rect(120, 20, 60, 20), new Rect(180, 20, 60, 20)
        }));
        // Background frames use the same 240 and 400 as MainCanvas's design size.
        tabelData.addElement(new TileMapRecord("chooselevelbg.png", new short[] {
            32
        }, new Rect[] {
            new Rect(0, 0, 240, 400)
        }));
        tabelData.addElement(new TileMapRecord("choosemodebg.png", new short[] {
            33
        }, new Rect[] {
            new Rect(0, 0, 240, 400)
        }));
        // Three 208x48 frames stacked vertically at y 0, 48 and 96.
        tabelData.addElement(new TileMapRecord("help.png", new short[] {
            34, 35, 36
        }, new Rect[] {
            new Rect(0, 0, 208, 48), new Rect(0, 48, 208, 48), new Rect(0, 96, 208, 48)
        }));
        tabelData.addElement(new TileMapRecord("hint.png", new short[] {
            37
        }, new Rect[] {
            new Rect(0, 0, 133, 16)
        }));
        tabelData.addElement(new TileMapRecord("level_lock.png", new short[] {
            38
        }, new Rect[] {
            new Rect(0, 0, 41, 47)
        }));
        tabelData.addElement(new TileMapRecord("level_played.png", new short[] {
            39
        }, new Rect[] {
            new Rect(0, 0, 40, 47)
        }));
        tabelData.addElement(new TileMapRecord("level_unlock.png", new short[] {
            40
        }, new Rect[] {
            new Rect(0, 0, 41, 47)
        }));
        tabelData.addElement(new TileMapRecord("mainmenubg.png", new short[] {
            42
        }, new Rect[] {
            new Rect(0, 0, 240, 400)
        }));
        // Five 160x192 frames side by side at x = 160*i. Id 46 at index 3 starts at x 480, so the
        // image is at least 800 wide.
        tabelData.addElement(new TileMapRecord("mode.png", new short[] {
            43, 44, 45, 46, 47
        }, new Rect[] {
            new Rect(0, 0, 160, 192), new Rect(160, 0, 160, 192), new Rect(320, 0, 160, 192), new Rect(480, 0, 160, 192), new Rect(640, 0, 160, 192)
        }));
        tabelData.addElement(new TileMapRecord("navigate1.png", new short[] {
            48
        }, new Rect[] {
            new Rect(0, 0, 14, 14)
        }));
        tabelData.addElement(new TileMapRecord("navigate2.png", new short[] {
            49
        }, new Rect[] {
            new Rect(0, 0, 24, 24)
        }));
        // Two 120x122 frames side by side.
        tabelData.addElement(new TileMapRecord("play.png", new short[] {
            50, 51
        }, new Rect[] {
            new Rect(0, 0, 120, 122), new Rect(120, 0, 120, 122)
        }));
        tabelData.addElement(new TileMapRecord("professional.png", new short[] {
            52
        }, new Rect[] {
            new Rect(0, 0, 135, 22)
        }));
        // Two 238x64 frames stacked vertically; resume.png below uses the same layout.
        tabelData.addElement(new TileMapRecord("restart.png", new short[] {
            53, 54
        }, new Rect[] {
            new Rect(0, 0, 238, 64), new Rect(0, 64, 238, 64)
        }));
        tabelData.addElement(new TileMapRecord("resume.png", new short[] {
            55, 56
        }, new Rect[] {
            new Rect(0, 0, 238, 64), new Rect(0, 64, 238, 64)
        }));
        tabelData.addElement(new TileMapRecord("worldclass.png", new short[] {
            57
        }, new Rect[] {
            new Rect(0, 0, 129, 22)
        }));
        // The leading byte is 4 on every .wav entry and 3 on every .mp3 entry in this table, and
        // the shorts continue the id sequence from 58 to 63.
        tabelData.addElement(new TextRecord((byte)4, (short)58, "button-3.wav"));
        tabelData.addElement(new TextRecord((byte)4, (short)59, "button-11.wav"));
        tabelData.addElement(new TextRecord((byte)3, (short)60, "Gamelan_Line.mp3"));
        tabelData.addElement(new TextRecord((byte)4, (short)61, "lose.wav"));
        tabelData.addElement(new TextRecord((byte)3, (short)62, "Sweet_Property.mp3"));
        tabelData.addElement(new TextRecord((byte)4, (short)63, "win.wav"));
        // Returned in insertion order, so list position and id increase together.
        return tabelData;
    }
}
