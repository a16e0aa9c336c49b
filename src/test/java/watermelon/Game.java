/*
 * Boots the MIDlet in MicroEmulator's headless runtime and gives tests player-like input and read
 * access to private game state. start passes command-line options to Headless.main and waits for
 * the main menu. Later calls send pointer events and the Back command to the canvas singleton, and
 * read ScreenManager and sprite fields by reflection through field. The input helpers sleep
 * between events because the game runs its own loop thread, and await and closed poll until a
 * screen change shows. solve finds a walk that uses every link, for win and for LevelsTest.
 */
package watermelon;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import unnamed.ProfileStore;
import unnamed.ScreenManager;
import unnamed.MainCanvas;
import unnamed.ScrollingRow;
import unnamed.SpriteNode;

/**
 * Runs the real MIDlet in MicroEmulator's headless runtime and drives it as a player would.
 */
final class Game {
    /** What the host was asked to show: platformRequest's URLs among them. */
    static final Vector messages = new Vector();

    static {
        // The listener is added once, when the class loads, so messages from every start land in
        // the same vector; tests clear it before they search it.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                messages.addElement(text);
            }
        });
    }

    static void start(String... extra) throws Exception {
        // Seven slots: six fixed options, then the extras, then the MIDlet class last;
        // start("--rms", "file") builds 9 arguments.
        String[] args = new String[extra.length + 7];
        String[] head = { "--usesystemclassloader", "--resizableDevice", "240", "400", "--propertiesjad",
                "src/main/resources/META-INF/MANIFEST.MF" };
        System.arraycopy(head, 0, args, 0, head.length);
        System.arraycopy(extra, 0, args, head.length, extra.length);
        args[args.length - 1] = "watermelon.Main";
        // The menu may not be showing yet when Headless.main returns, so start blocks until a
        // MenuScreen is current.
        Headless.main(args);
        await(MenuScreen.class);
    }

    static Object screen() throws Exception {
        // A null owner reads the static field.
        return field(ScreenManager.class, null, "currentScreen");
    }

    static Object overlay() throws Exception {
        return field(ScreenManager.class, null, "overlay");
    }

    /** Waits until the current screen, or the overlay, is of the given class. */
    static <T> T await(Class<T> type) throws Exception {
        // Polls up to 300 times at 50 ms, about 15 s, and checks the screen before the overlay.
        for (int i = 0; i < 300; ++i) {
            if (type.isInstance(screen())) {
                return type.cast(screen());
            }
            if (type.isInstance(overlay())) {
                return type.cast(overlay());
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " but " + screen() + " / " + overlay());
    }

    static void tap(int x, int y) throws InterruptedException {
        MainCanvas.getInstance().pointerPressed(x, y);
        // The sleeps give the game's loop time to handle the press before the release, and the
        // release before the caller checks.
        Thread.sleep(300);
        MainCanvas.getInstance().pointerReleased(x, y);
        Thread.sleep(300);
    }

    static void drag(int x, int y, int toX, int toY) throws InterruptedException {
        MainCanvas.getInstance().pointerPressed(x, y);
        Thread.sleep(250);
        for (int i = 1; i <= 8; ++i) {
            // Eight evenly spaced steps with integer division; from (200,40) to (80,40) the x
            // values run 185, 170, and so on down to 80.
            MainCanvas.getInstance().pointerDragged(x + (toX - x) * i / 8, y + (toY - y) * i / 8);
            Thread.sleep(100);
        }
        Thread.sleep(150);
        // The release comes at the target, which the last drag step already reached.
        MainCanvas.getInstance().pointerReleased(toX, toY);
        Thread.sleep(300);
    }

    /** Presses the canvas's Back command, as the host would run it. */
    static void back() throws Exception {
        Displayable canvas = MainCanvas.getInstance();
        // The canvas's command listener is read from Displayable's private field and then called
        // with a Back command, as the host would call it.
        CommandListener listener = (CommandListener) field(Displayable.class, canvas, "listener");
        listener.commandAction(new Command("Back", Command.BACK, 1), canvas);
        Thread.sleep(200);
    }

    /** Goes back to the main menu the way the credits' back button does. */
    static void toMenu() throws Exception {
        // Any pending overlay is cleared so that none opens over the new menu.
        ScreenManager.setPendingOverlay(null);
        ScreenManager.setNextScreen(new MenuScreen());
        await(MenuScreen.class);
        Thread.sleep(200);
    }

    /** Opens a level the way the pause menu's restart does, after level select saved it. */
    static PuzzleScreen openLevel(int mode, int level, boolean closeHelp) throws Exception {
        // PuzzleScreen picks its level from these saved values, so they are written before it is
        // constructed.
        ProfileStore.putInt("mode", mode);
        ProfileStore.putInt("level", level);
        ScreenManager.setPendingOverlay(null);
        PuzzleScreen screen = new PuzzleScreen(false);
        ScreenManager.setNextScreen(screen);
        // Waits for this very instance by identity, since await would also accept an older
        // PuzzleScreen.
        while (screen() != screen) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        // Only level 1 is expected to open the mode help, so only then is it awaited and closed
        // with the tap at (202, 375).
        if (closeHelp && level == 1) {
            await(ModeHelpScreen.class);
            tap(202, 375);
            closed();
        }
        return screen;
    }

    /** Waits until no overlay shows. */
    static void closed() throws Exception {
        // Up to 100 polls at 50 ms, about 5 s.
        for (int i = 0; i < 100 && overlay() != null; ++i) {
            Thread.sleep(50);
        }
        if (overlay() != null) {
            throw new AssertionError("still open: " + overlay());
        }
    }

    /** Taps a walk over every link of the level, from the given marble. */
    static void win(PuzzleScreen screen, int start) throws InterruptedException {
        // solve decrements the counts it walks, so it gets a clone and the level's own adjacency
        // is left as it was.
        int[] path = solve((int[]) screen.adjacency.clone(), screen.marbles.length, start);
        for (int i = 0; i < path.length; ++i) {
            tapMarble(screen, path[i]);
        }
    }

    static void tapMarble(PuzzleScreen screen, int index) throws InterruptedException {
        tap(screen.marbles[index].position.x, screen.marbles[index].position.y);
    }

    /** A walk over every link by the game's rules, from start; null when there is none. */
    static int[] solve(int[] adjacency, int count, int start) {
        // Example: for a triangle 0-1-2 with a tail 2-3, every walk from 0 strands and solve
        // returns null, while from 3 it finds 3, 2, 0, 1, 2.
        Vector path = new Vector();
        path.addElement(new Integer(start));
        return walk(adjacency, count, path) ? toArray(path) : null;
    }

    private static boolean walk(int[] adjacency, int count, Vector path) {
        // adjacency is a count-by-count row-major matrix of link counts; entry at * count + next
        // is the link from at to next.
        int at = ((Integer) path.lastElement()).intValue();
        boolean left = false;
        // The walk is done once no entry in the whole matrix is positive.
        for (int i = 0; i < adjacency.length; ++i) {
            left |= adjacency[i] > 0;
        }
        if (!left) {
            return true;
        }
        for (int next = 0; next < count; ++next) {
            if (adjacency[at * count + next] > 0) {
                // Both directions are used up together; a one-way link has only one positive
                // entry, so it is walked only from that side, and its reverse entry sits at -1
                // until backtracking restores it.
                --adjacency[at * count + next];
                --adjacency[next * count + at];
                path.addElement(new Integer(next));
                if (walk(adjacency, count, path)) {
                    return true;
                }
                // Backtrack: drop the step and give both counts back before trying the next
                // neighbour.
                path.removeElementAt(path.size() - 1);
                ++adjacency[at * count + next];
                ++adjacency[next * count + at];
            }
        }
        return false;
    }

    private static int[] toArray(Vector path) {
        int[] result = new int[path.size()];
        for (int i = 0; i < result.length; ++i) {
            result[i] = ((Integer) path.elementAt(i)).intValue();
        }
        return result;
    }

    /** The children of a sprite, layer by layer. */
    static Vector children(SpriteNode sprite) throws Exception {
        Vector all = new Vector();
        Object list = field(SpriteNode.class, sprite, "children");
        // The children list holds an array of Vectors, one per layer; null layers are skipped and
        // the rest are joined in array order.
        Vector[] layers = (Vector[]) field(list.getClass(), list, "items");
        for (int i = 0; i < layers.length; ++i) {
            if (layers[i] != null) {
                all.addAll(layers[i]);
            }
        }
        return all;
    }

    /** The pages of a horizontal pager (mode select, level select). */
    static SpriteNode[] pages(Object row) throws Exception {
        return (SpriteNode[]) field(ScrollingRow.class, row, "cells");
    }

    static int focus(Object row) throws Exception {
        return ((Integer) field(ScrollingRow.class, row, "focusIndex")).intValue();
    }

    static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // getDeclaredField finds only fields declared on type itself, so callers pass the
        // declaring class, such as ScrollingScreen for a CreditsScreen; setAccessible opens
        // private fields to the read.
        field.setAccessible(true);
        return field.get(owner);
    }
}
