/*
 * Handles one resource record per update call, so a long list of loads and unloads is spread
 * across frames while a progress bar grows across the screen width. Each record is dispatched by
 * its type code to the image cache or the sound player, with file paths prefixed by /resource/.
 * Once every record is handled, the list is emptied and the next screen is requested.
 */
package unnamed;

import java.util.Vector;

public class LoadingScreen extends Screen {
    private Vector items;
    private Screen next;
    private int index;
    private FixedRect progressBar;
    /**
     * The frame rate saved by onEnter. It is static, so all loading screens share one saved value,
     * which starts at 25.
     */
    private static int savedFps = 25;

    public LoadingScreen(Vector items, Screen next) {
        index = 0;
        progressBar = null;
        this.items = items;
        this.next = next;
    }

    @Override
    protected final void onEnter() {
        // The frame rate is raised to 500 for loading, and the previous value is restored in
        // onExit.
        LoadingScreen.savedFps = FrameTimer.getFps();
        FrameTimer.setFps(500);
        SoundPlayer.setTrack((short) 0);
        this.createProgressBar();
    }

    @Override
    protected final void onExit() {
        // onFinish runs before the frame rate is restored.
        this.onFinish();
        FrameTimer.setFps(LoadingScreen.savedFps);
    }

    protected void createProgressBar() {
        int height = MainCanvas.getInstance().getHeight();
        // The bar sits at four fifths of the screen height, is one fortieth of the height tall and
        // starts with zero width. For example, height 320 gives y 256 and a bar height of 8.
        progressBar = new FixedRect(new Rect(0, (height << 2) / 5, 0, height / 40), (byte) 17, Color.WHITE);
        super.root.addChild(progressBar);
    }

    protected void onFinish() {}

    @Override
    protected final void onReset() {}

    @Override
    protected final void update() {
        int i;
        // This check comes before any record is read, so an empty list finishes on the first
        // update. The vector given to the constructor is the one emptied, since it is the same
        // object.
        if (index == items.size()) {
            items.removeAllElements();
            ScreenManager.setNextScreen(next);
            return;
        }
        // index advances before dispatch, so the progress bar below already counts the record
        // handled in this call.
        Record record = (Record) items.elementAt(index++);
        // Type codes with no case, such as 2, do nothing but still count toward progress.
        switch (record.type) {
            case 1: {
                TileMapRecord tileMap = (TileMapRecord) record;
                ImageCache.loadRegions(new StringBuffer("/resource/").append(tileMap.imagePath).toString(), tileMap.tileIds, tileMap.tiles);
                break;
            }
            case 3: {
                TextRecord stream = (TextRecord) record;
                SoundPlayer.loadTrack(stream.id, new StringBuffer("/resource/").append(stream.text).toString());
                break;
            }
            case 4: {
                TextRecord midi = (TextRecord) record;
                SoundPlayer.registerEffect(midi.id, new StringBuffer("/resource/").append(midi.text).toString());
                break;
            }
            case 5: {
                // Type 5 stores an entry under the record id, with both remaining arguments null.
                ImageCache.putSequence(record.id, null, null);
                break;
            }
            case 6: {
                SheetRecord sheet = (SheetRecord) record;
                ImageCache.loadSpriteSheet(sheet.id, new StringBuffer("/resource/").append(sheet.imagePath).toString(), new StringBuffer("/resource/").append(sheet.dataPath).toString(), sheet.spaceWidth);
                break;
            }

            case 7: {
                MappingRecord mapping = (MappingRecord) record;
                ImageCache.putMapping(mapping.id, mapping.keys, mapping.values);
                break;
            }

            case 8: {
                // Unloads by type and id, kept in parallel like a mapping's keys and values.
                MappingRecord unload = (MappingRecord) record;
                // keys and values are read at the same index. Codes match the outer switch, and
                // codes with no case here are skipped.
                for (i = 0; i < unload.keys.length; ++i) {
                    switch (unload.keys[i]) {
                        case 1: {
                            ImageCache.removeScaled(unload.values[i]);
                            break;
                        }
                        case 3: {
                            SoundPlayer.unloadTrack(unload.values[i]);
                            break;
                        }
                        case 4: {
                            SoundPlayer.removeEffect(unload.values[i]);
                            break;
                        }
                        case 5: {
                            ImageCache.removeSequence(unload.values[i]);
                            break;
                        }
                        case 6: {
                            ImageCache.removeSpriteSheet(unload.values[i]);
                            break;
                        }
                        case 7: {
                            ImageCache.removeMapping(unload.values[i]);
                            break;
                        }
                    }
                }
                break;
            }
        }
        if (progressBar != null) {
            // The width is screen width times records done divided by the total. For example, 3 of
            // 12 records on a 240-wide screen gives 60, and the last record fills the whole width.
            progressBar.width = (MainCanvas.getInstance().getWidth() * index) / items.size();
        }
    }
}
