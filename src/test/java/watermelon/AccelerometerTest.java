/*
 * Tests shake detection on the accelerometer, which reads its readings from standard input.
 * startGame pipes System.in before Game.start, and each type call writes one line of three
 * numbers, then waits for the game to take it in. The test opens level 0-2 and asserts which
 * changes between readings count as a shake, that a shake before any move turns the start marble's
 * inner disc red, and that a reading typed while the game loop is paused does not register.
 */
package watermelon;

import static org.junit.Assert.*;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

import galladex.GameLoop;
import unnamed.Accelerometer;
import unnamed.Color;

/**
 * Shaking for a hint, with readings typed to the sensor stand-in.
 */
public class AccelerometerTest {
    /**
     * Write end of the pipe that replaces System.in; each line written here reaches the game as
     * one reading.
     */
    private static PipedOutputStream sensor;

    @BeforeClass
    public static void startGame() throws Exception {
        sensor = new PipedOutputStream();
        // System.in is replaced before Game.start so that the game, once running, reads from this
        // pipe.
        System.setIn(new PipedInputStream(sensor));
        Game.start();
    }

    private static void type(String reading) throws Exception {
        sensor.write((reading + "\n").getBytes());
        sensor.flush();
        // The pause gives the game time to read and apply the line before the caller asserts on
        // it.
        Thread.sleep(300);
    }

    @Test
    public void aShakeBeforeTheFirstMoveTurnsTheStartMarbleRedAndACalmReadingClearsIt() throws Exception {
        PuzzleScreen level = Game.openLevel(0, 2, false);
        // Read before any reading is typed: marble 3's inner disc, whose colour the shake is
        // expected to set.
        Object inner = Game.field(Marble.class, level.marbles[3], "innerDisc");
        type("0 0 9.8");
        assertFalse(Accelerometer.isShaking());
        // Both x and y change from the calm reading, which counts as a shake.
        type("9.8 9.8 0");
        assertTrue(Accelerometer.isShaking());
        Thread.sleep(200);
        assertSame(Color.RED, ((unnamed.SpriteNode) inner).color);
        // The same reading again is no change, so the shake clears.
        type("9.8 9.8 0");
        assertFalse(Accelerometer.isShaking());

        // one axis alone is no shake
        type("9.8 9.8 9.8");
        assertFalse(Accelerometer.isShaking());

        // While the loop is paused, the reading below is expected not to register.
        GameLoop.getInstance().pause();
        Thread.sleep(300);
        type("0 0 0");
        assertFalse(Accelerometer.isShaking());
        GameLoop.getInstance().resume();
        Thread.sleep(300);
        // Against the last reading taken before the pause, zeros on x and y count as a shake
        // again.
        type("0 0 0");
        assertTrue(Accelerometer.isShaking());
    }
}
