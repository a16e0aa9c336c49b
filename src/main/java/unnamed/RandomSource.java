/*
 * Holds one shared static Random that setSeed reseeds.
 */
package unnamed;

import java.util.Random;

public final class RandomSource {
    private static Random random = new Random();

    public static void setSeed(long seed) {
        random.setSeed(seed);
    }
}
