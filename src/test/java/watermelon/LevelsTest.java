/*
 * Reads every level file straight from resources, 20, 40 and 60 per mode, and checks each one. The
 * marble positions, once halved, must lie within the playing area, and each pair of marbles must
 * have a symmetric link count or a one-way link. Special links must appear only in modes above 0,
 * a walk over all links must exist from the stated start marble, and no two levels may be alike.
 */
package watermelon;

import static org.junit.Assert.*;

import java.util.Hashtable;

import org.junit.Test;

import galladex.QTEngine;
import unnamed.ResourceReader;

/**
 * Every level that level select offers, as PuzzleScreen reads it.
 */
public class LevelsTest {
    @Test
    public void everyLevelIsADistinctPuzzleSolvableFromItsStartMarble() {
        int[] limits = { 20, 40, 60 };
        Hashtable seen = new Hashtable();
        for (int mode = 0; mode < 3; ++mode) {
            for (int level = 1; level <= limits[mode]; ++level) {
                String name = "/resource/level" + mode + "_" + level + ".txt";
                ResourceReader reader = new ResourceReader(name);
                assertEquals(name, 3, reader.getStatus());
                int count = Integer.parseInt(reader.readLine());
                StringBuffer text = new StringBuffer();
                for (int i = 0; i < count; ++i) {
                    String[] xy = QTEngine.split(reader.readLine(), ' ');
                    int x = Integer.parseInt(xy[0]) / 2;
                    int y = Integer.parseInt(xy[1]) / 2;
                    // between the title and the bottom buttons
                    assertTrue(name, x >= 20 && x <= 220 && y >= 50 && y <= 330);
                    // The text collects the halved positions and every matrix entry, and it serves
                    // as the level's key in the duplicate check below.
                    text.append(x).append(',').append(y).append(' ');
                }
                int[] adjacency = new int[count * count];
                boolean special = false;
                for (int i = 0; i < count; ++i) {
                    String[] row = QTEngine.split(reader.readLine(), ' ');
                    for (int j = 0; j < count; ++j) {
                        adjacency[i * count + j] = Integer.parseInt(row[j]);
                        text.append(row[j]);
                    }
                }
                for (int i = 0; i < count; ++i) {
                    for (int j = i + 1; j < count; ++j) {
                        int there = adjacency[i * count + j], back = adjacency[j * count + i];
                        // A pair is either symmetric with at most 2 links, or unequal with a sum
                        // of 1, as a one-way link of 1 and 0.
                        assertTrue(name, there == back ? there <= 2 : there + back == 1);
                        // A one-way or double link marks the level special; mode 0 must have none,
                        // and modes 1 and 2 at least one.
                        special |= there + back == 1 || there == 2;
                    }
                }
                assertEquals(name, mode > 0, special);
                int start = Integer.parseInt(reader.readLine());
                // Game.solve gets the parsed matrix itself, and may leave it consumed, since the
                // matrix is not read again.
                assertNotNull(name, Game.solve(adjacency, count, start));
                // Hashtable.put returns the earlier name stored under the same key, so a duplicate
                // level fails with its twin's name.
                assertNull(name, seen.put(text.toString(), name));
            }
        }
    }
}
