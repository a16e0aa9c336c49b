package unnamed;

import java.util.Vector;

/**
 * Builds the ordered resource list. Resource ids ascend in the order entries are added.
 */
public final class ResourceTable {

    public static Vector buildResources(byte languageID) {
        // The capacity of 33 equals the number of entries added below. One more entry makes the
        // Vector grow.
        Vector tabelData = new Vector(33);
        // Each SpriteResource is followed by a FrameGroup whose short array holds that resource's
        // id, for example group 2 refers to resource 1.
        tabelData.addElement(new SpriteResource((short)1, "UTM_Candombe_28.png", "UTM_Candombe_28.config", (byte)5));
        tabelData.addElement(new FrameGroup((short)2, new byte[1], new short[] {
            1
        }));
        tabelData.addElement(new SpriteResource((short)3, "ShowcardGothic_18_Red.png", "ShowcardGothic_18_Red.config", (byte)5));
        tabelData.addElement(new FrameGroup((short)4, new byte[1], new short[] {
            3
        }));
        tabelData.addElement(new SpriteResource((short)5, "ShowcardGothic_18_White.png", "ShowcardGothic_18_White.config", (byte)5));
        tabelData.addElement(new FrameGroup((short)6, new byte[1], new short[] {
            5
        }));
        tabelData.addElement(new SpriteResource((short)7, "ShowcardGothic_24.png", "ShowcardGothic_24.config", (byte)5));
        tabelData.addElement(new FrameGroup((short)8, new byte[1], new short[] {
            7
        }));
        // The id at each index names the Frame2 at the same index, so both arrays must have the
        // same length.
        tabelData.addElement(new SpriteSheet("beginner.png", new short[] {
            9
        }, new Frame2[] {
            new Frame2(0, 0, 98, 22)
        }));
        // Fourteen ids map to fourteen frames. Their first two values step by 64 across two
        // columns and down seven rows.
        tabelData.addElement(new SpriteSheet("buttons.png", new short[] {
            10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 
            20, 21, 22, 23
        }, new Frame2[] {
            new Frame2(0, 0, 64, 64), new Frame2(64, 0, 64, 64), new Frame2(0, 64, 64, 64), new Frame2(64, 64, 64, 64), new Frame2(0, 128, 64, 64), new Frame2(64, 128, 64, 64), new Frame2(0, 192, 64, 64), new Frame2(64, 192, 64, 64), new Frame2(0, 256, 64, 64), new Frame2(64, 256, 64, 64), 
            new Frame2(0, 320, 64, 64), new Frame2(64, 320, 64, 64), new Frame2(0, 384, 64, 64), new Frame2(64, 384, 64, 64)
        }));
        tabelData.addElement(new SpriteSheet("buttons1.png", new short[] {
            24, 25, 26, 27, 28, 29, 30, 31
        }, new Frame2[] {
            new Frame2(0, 0, 60, 20), new Frame2(60, 0, 60, 20), new Frame2(120, 0, 60, 20), new Frame2(180, 0, 60, 20), new Frame2(0, 20, 60, 20), new Frame2(60, 20, 60, 20), new Frame2(120, 20, 60, 20), new Frame2(180, 20, 60, 20)
        }));
        // Background frames use the same 240 and 400 as ScreenManager2's design size.
        tabelData.addElement(new SpriteSheet("chooselevelbg.png", new short[] {
            32
        }, new Frame2[] {
            new Frame2(0, 0, 240, 400)
        }));
        tabelData.addElement(new SpriteSheet("choosemodebg.png", new short[] {
            33
        }, new Frame2[] {
            new Frame2(0, 0, 240, 400)
        }));
        // Three frames, with the second value stepping by 48.
        tabelData.addElement(new SpriteSheet("help.png", new short[] {
            34, 35, 36
        }, new Frame2[] {
            new Frame2(0, 0, 208, 48), new Frame2(0, 48, 208, 48), new Frame2(0, 96, 208, 48)
        }));
        tabelData.addElement(new SpriteSheet("hint.png", new short[] {
            37
        }, new Frame2[] {
            new Frame2(0, 0, 133, 16)
        }));
        tabelData.addElement(new SpriteSheet("level_lock.png", new short[] {
            38
        }, new Frame2[] {
            new Frame2(0, 0, 41, 47)
        }));
        tabelData.addElement(new SpriteSheet("level_played.png", new short[] {
            39
        }, new Frame2[] {
            new Frame2(0, 0, 40, 47)
        }));
        tabelData.addElement(new SpriteSheet("level_unlock.png", new short[] {
            40
        }, new Frame2[] {
            new Frame2(0, 0, 41, 47)
        }));
        tabelData.addElement(new SpriteSheet("mainmenubg.png", new short[] {
            42
        }, new Frame2[] {
            new Frame2(0, 0, 240, 400)
        }));
        // Five frames, with the first value stepping by 160.
        tabelData.addElement(new SpriteSheet("mode.png", new short[] {
            43, 44, 45, 46, 47
        }, new Frame2[] {
            new Frame2(0, 0, 160, 192), new Frame2(160, 0, 160, 192), new Frame2(320, 0, 160, 192), new Frame2(480, 0, 160, 192), new Frame2(640, 0, 160, 192)
        }));
        tabelData.addElement(new SpriteSheet("navigate1.png", new short[] {
            48
        }, new Frame2[] {
            new Frame2(0, 0, 14, 14)
        }));
        tabelData.addElement(new SpriteSheet("navigate2.png", new short[] {
            49
        }, new Frame2[] {
            new Frame2(0, 0, 24, 24)
        }));
        tabelData.addElement(new SpriteSheet("play.png", new short[] {
            50, 51
        }, new Frame2[] {
            new Frame2(0, 0, 120, 122), new Frame2(120, 0, 120, 122)
        }));
        tabelData.addElement(new SpriteSheet("professional.png", new short[] {
            52
        }, new Frame2[] {
            new Frame2(0, 0, 135, 22)
        }));
        tabelData.addElement(new SpriteSheet("restart.png", new short[] {
            53, 54
        }, new Frame2[] {
            new Frame2(0, 0, 238, 64), new Frame2(0, 64, 238, 64)
        }));
        tabelData.addElement(new SpriteSheet("resume.png", new short[] {
            55, 56
        }, new Frame2[] {
            new Frame2(0, 0, 238, 64), new Frame2(0, 64, 238, 64)
        }));
        tabelData.addElement(new SpriteSheet("worldclass.png", new short[] {
            57
        }, new Frame2[] {
            new Frame2(0, 0, 129, 22)
        }));
        // Sound ids continue at 58 to 63. The first argument is 4 for the .wav files and 3 for the
        // .mp3 files.
        tabelData.addElement(new SoundResource((byte)4, (short)58, "button-3.wav"));
        tabelData.addElement(new SoundResource((byte)4, (short)59, "button-11.wav"));
        tabelData.addElement(new SoundResource((byte)3, (short)60, "Gamelan_Line.mp3"));
        tabelData.addElement(new SoundResource((byte)4, (short)61, "lose.wav"));
        tabelData.addElement(new SoundResource((byte)3, (short)62, "Sweet_Property.mp3"));
        tabelData.addElement(new SoundResource((byte)4, (short)63, "win.wav"));
        return tabelData;
    }
}
