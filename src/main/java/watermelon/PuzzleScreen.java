/*
 * Runs one puzzle level. onEnter loads marbles and links from the level file named by the stored
 * mode and level, so it must run before update. In update the player traces a path by tapping
 * marbles, and each move along a link uses one pass of it. adjacency holds the passes left in each
 * direction, and moveHistory records the previous selection for each move. Both are package fields
 * that UndoAction edits to reverse a move. A run ends when the selected marble has no passes left.
 * It is won if every link has turned cyan; otherwise the level restarts with hints.
 */
package watermelon;

import javax.microedition.lcdui.Display;

import galladex.QTEngine;
import unnamed.AnimatedSprite;
import unnamed.SoundPlayer;
import unnamed.Color;
import unnamed.FixedRect;
import unnamed.Icon;
import unnamed.IntList;
import unnamed.PointerReport;
import unnamed.ProfileStore;
import unnamed.Rect;
import unnamed.Resource;
import unnamed.ResourceReader;
import unnamed.Screen;
import unnamed.ScreenManager;
import unnamed.PointerController;
import unnamed.Accelerometer;
import unnamed.Text;

public final class PuzzleScreen extends Screen
{
    /**
     * One entry per accepted tap: the index that was selected before it, which is -1 for the first
     * tap.
     */
    IntList moveHistory;
    Marble[] marbles;
    /**
     * Holds at most one link per pair of marbles, because the build loop visits each unordered
     * pair once.
     */
    LinkList connections;
    private AnimatedSprite undoButton;
    private Icon hintIcon;
    /**
     * -1 until the first tap picks a starting marble.
     */
    int selectedIndex;
    /**
     * Row-major count by count table: entry a * count + b is the passes left from marble a to
     * marble b. With 4 marbles, a 1 and b 2 sit at index 6. One-way links can push the reverse
     * entry below zero, and every check reads values of zero or less as no move.
     */
    int[] adjacency;
    /**
     * Number of links turned cyan. The run is won when it equals connections.size().
     */
    int connectedCount;
    /**
     * The index of the start marble, read from the last line of the level file. It is the marble
     * that turns red as a hint.
     */
    private int startMarble;
    private int frameCounter;
    /**
     * The failed-run path builds the screen with true; restart and the next level pass false.
     */
    private boolean hintsEnabled;
    
    public PuzzleScreen(final boolean hintsEnabled) {
        this.moveHistory = new IntList();
        this.connections = new LinkList();
        this.hintsEnabled = hintsEnabled;
    }
    
    /**
     * Called from update on every frame, so the music track and the accelerometer are set each
     * frame.
     */
    protected final void updateFrame() {
        SoundPlayer.setTrack((short)60);
        SoundPlayer.playTrack();
        Accelerometer.start();
        // Fires each time reviewCounter is a multiple of 14. Incrementing it makes the alert show
        // once per value.
        if (!AppMain.feedbackGiven && AppMain.reviewCounter % 14 == 0) {
            ++AppMain.reviewCounter;
            // The alert replaces the current displayable; ReviewCommandListener puts the game
            // canvas back when a command is picked.
            Display.getDisplay(QTEngine.getInstance()).setCurrent(AppMain.reviewAlert);
        }
    }
    
    protected final void onEnter() {
        this.selectedIndex = -1;
        this.connectedCount = 0;
        this.frameCounter = 0;
        this.root.addChild(new FixedRect(new Rect(0, 0, 240, 400), (byte)17, Color.YELLOW));
        this.root.addChild(new FixedRect(GameConstants.bannerRect, (byte)33, GameConstants.bannerColor));
        // The stored mode is 0-based and the level is 1-based, so mode 0, level 3 is shown as
        // "level 1-3".
        final int mode = ProfileStore.getInt("mode", 0);
        final int level = ProfileStore.getInt("level", 1);
        this.root.addChild(new Text(GameConstants.levelTextPosition, (byte)51, new StringBuffer("level ").append(mode + 1).append("-").append(level).toString(), (short)4));
        final AnimatedSprite menuButton;
        this.root.addChild(menuButton = new AnimatedSprite(this, GameConstants.leftButtonPosition, (byte)51, (short)28, (short)24));
        menuButton.setBehaviour(new PuzzleMenuAction(this));
        this.root.addChild(this.undoButton = new AnimatedSprite(this, GameConstants.centerButtonPosition, (byte)51, (short)31, (short)27, (short)31));
        this.undoButton.setBehaviour(new UndoAction(this));
        final AnimatedSprite helpButton;
        this.root.addChild(helpButton = new AnimatedSprite(this, GameConstants.rightButtonPosition, (byte)51, (short)29, (short)25));
        helpButton.setBehaviour(new ModeHelpAction(this));
        final ResourceReader resourceReader;
        // level file: marble count, one "x y" line per marble, the adjacency matrix, then the start marble
        if (((resourceReader = new ResourceReader(new StringBuffer("/resource/level").append(mode).append("_").append(level).append(".txt").toString())).getStatus() == Resource.LOAD_STATUS_COMPLETE)) {
            final int count = Integer.parseInt(resourceReader.readLine());
            this.marbles = new Marble[count];
            for (int i = 0; i < count; ++i) {
                final String[] split = QTEngine.split(resourceReader.readLine(), ' ');
                // File coordinates are halved, so a line "200 300" puts the marble at (100, 150).
                final int x = Integer.parseInt(split[0]) / 2;
                final int y = Integer.parseInt(split[1]) / 2;
                this.marbles[i] = new Marble(x, y);
                this.root.addChild(this.marbles[i], 1);
            }
            String[] row;
            int j;
            // Row j lists the passes from marble j to each other marble.
            for (this.adjacency = new int[count * count], j = 0; j < count; ++j) {
                row = QTEngine.split(resourceReader.readLine(), ' ');
                for (int k = 0; k < count; ++k) {
                    this.adjacency[j * count + k] = Integer.parseInt(row[k]);
                }
            }
            // Each pair's two entries choose the link. (1, 1) is gray two-way and (2, 2) is red
            // two-way. (0, 1) or (1, 0) is gray one-way, and (0, 2) or (2, 0) is red one-way. Any
            // other pair of values gives no link. For example, adj[3][5] = 0 and adj[5][3] = 1
            // allow only 5 to 3, so Link(3, 5) gets an arrow toward marble 3.
            for (int first = 0; first < count; ++first) {
                for (int second = first + 1; second < count; ++second) {
                    Link link = null;
                    if (this.adjacency[first * count + second] == 1 && this.adjacency[second * count + first] == 1) {
                        link = new Link(first, second, this.marbles[first].position, this.marbles[second].position, GameConstants.grayColor, false);
                    }
                    else if (this.adjacency[first * count + second] == 2 && this.adjacency[second * count + first] == 2) {
                        link = new Link(first, second, this.marbles[first].position, this.marbles[second].position, GameConstants.redColor, false);
                    }
                    else if (this.adjacency[first * count + second] == 0 && this.adjacency[second * count + first] == 1) {
                        link = new Link(first, second, this.marbles[first].position, this.marbles[second].position, GameConstants.grayColor, true);
                    }
                    else if (this.adjacency[first * count + second] == 1 && this.adjacency[second * count + first] == 0) {
                        // Start and end are swapped here so the line starts at the marble the move
                        // enters.
                        link = new Link(second, first, this.marbles[second].position, this.marbles[first].position, GameConstants.grayColor, true);
                    }
                    else if (this.adjacency[first * count + second] == 0 && this.adjacency[second * count + first] == 2) {
                        link = new Link(first, second, this.marbles[first].position, this.marbles[second].position, GameConstants.redColor, true);
                    }
                    else if (this.adjacency[first * count + second] == 2 && this.adjacency[second * count + first] == 0) {
                        link = new Link(second, first, this.marbles[second].position, this.marbles[first].position, GameConstants.redColor, true);
                    }
                    if (link != null) {
                        this.connections.addLink(link);
                        this.root.addChild(link);
                    }
                }
            }
            this.startMarble = Integer.parseInt(resourceReader.readLine());
            resourceReader.dispose();
        }
        this.root.addChild(this.hintIcon = new Icon(GameConstants.hintPosition, (byte)19, (short)37), 1);
        this.hintIcon.visible = this.hintsEnabled;
        // The help overlay opens on the first level of a mode for a normal start, but not after a
        // failed run.
        if (level == 1 && !this.hintsEnabled) {
            ScreenManager.setPendingOverlay(new ModeHelpScreen(mode));
        }
    }
    
    protected final void onPause() {
        Accelerometer.stop();
    }
    
    protected final void onBackPressed() {
        returnToMenu();
    }
    
    protected final void update() {
        this.updateFrame();
        // Before the first move, a shake turns the start marble red, and the hint icon is on for 10
        // frames and off for 10.
        if (this.moveHistory.size() == 0) {
            // Shaking is checked only while no move has been made, because this whole block runs
            // only then.
            if (Accelerometer.isShaking()) {
                this.marbles[this.startMarble].setHighlighted(true);
            }
            this.hintIcon.visible = (this.hintsEnabled && this.frameCounter++ % 20 < 10);
        }
        final PointerReport[] events;
        // A single report slot is passed; a count above zero means a tap arrived this frame.
        if (PointerController.collectHit(1, events = new PointerReport[] { new PointerReport() }, null) > 0) {
            for (int i = 0; i < this.marbles.length; ++i) {
                // The hit box is a square of side 2 * hitRadius centred on the marble, 50 pixels
                // with hitRadius 25. The break at the end of this block means only the first
                // marble containing the tap is handled.
                if (new Rect(this.marbles[i].position.x - GameConstants.hitRadius, this.marbles[i].position.y - GameConstants.hitRadius, GameConstants.hitRadius << 1, GameConstants.hitRadius << 1).contains(events[0].position)) {
                    this.marbles[this.startMarble].setHighlighted(false);
                    this.hintIcon.visible = false;
                    // The first tap may start on any marble and records -1, so undoing it clears
                    // the selection.
                    if (this.selectedIndex == -1) {
                        SoundPlayer.playEffect((short)59);
                        this.moveHistory.addInt(this.selectedIndex);
                        this.marbles[i].setSelected(true);
                        this.selectedIndex = i;
                    }
                    else if (this.selectedIndex != i && this.adjacency[this.selectedIndex * this.marbles.length + i] > 0) {
                        SoundPlayer.playEffect((short)59);
                        this.moveHistory.addInt(this.selectedIndex);
                        this.marbles[this.selectedIndex].setSelected(false);
                        this.marbles[i].setSelected(true);
                        // The link is found by its pair of marbles. A red link at 2 passes turns
                        // gray on its first pass, and any link at 1 pass turns cyan and counts as
                        // connected. The count therefore rises only once per link.
                        for (int j = 0; j < this.connections.size(); ++j) {
                            if (!this.connections.linkAt(j).connects(this.selectedIndex, i)) {
                                continue;
                            }
                            if (this.adjacency[this.selectedIndex * this.marbles.length + i] == 2) {
                                this.connections.linkAt(j).setColor(GameConstants.grayColor);
                                break;
                            }
                            if (this.adjacency[this.selectedIndex * this.marbles.length + i] == 1) {
                                this.connections.linkAt(j).setColor(GameConstants.cyanColor);
                                ++this.connectedCount;
                                break;
                            }
                            break;
                        }
                        // Both directions are decremented because the two entries share one link.
                        // A gray two-way link goes from 1 and 1 to 0 and 0, so it cannot be walked
                        // back. A one-way link goes from 1 and 0 to 0 and -1.
                        final int forward = this.selectedIndex * this.marbles.length + i;
                        --adjacency[forward];
                        final int backward = i * this.marbles.length + this.selectedIndex;
                        --adjacency[backward];
                        this.selectedIndex = i;
                    }
                    // This also runs after the first tap, so a starting marble with no outgoing
                    // passes ends the run at once.
                    if (this.selectedIndex != -1) {
                        // the move sequence ends when no link is left from the selected marble
                        boolean finished = true;
                        for (int k = 0; k < this.marbles.length; ++k) {
                            if (this.adjacency[this.selectedIndex * this.marbles.length + k] > 0) {
                                finished = false;
                                break;
                            }
                        }
                        if (finished) {
                            final int mode = ProfileStore.getInt("mode", 0);
                            if (this.connectedCount == this.connections.size()) {
                                // Only wins advance the review counter.
                                ++AppMain.reviewCounter;
                                SoundPlayer.playEffect((short)63);
                                final int level = ProfileStore.getInt("level", 1);
                                final int unlocked = ProfileStore.getInt(new StringBuffer("lock").append(mode).toString(), 1);
                                // lockN stores the highest unlocked level of mode N, and it rises
                                // only when that exact level is solved. With lock0 at 3, solving
                                // level 3 stores 4; replaying level 2 leaves it at 3.
                                if (level == unlocked) {
                                    ProfileStore.putInt(new StringBuffer("lock").append(mode).toString(), unlocked + 1);
                                }
                                final int nextLevel = level + 1;
                                // Mode 0, level 20 gives nextLevel 21, which is above 20, so
                                // ModeSelectScreen(1) opens. Otherwise the stored level advances
                                // and a fresh screen without hints follows.
                                if (nextLevel > AppMain.levelLimits[mode]) {
                                    ScreenManager.setNextScreen(new ModeSelectScreen(mode + 1));
                                }
                                else {
                                    ProfileStore.putInt("level", nextLevel);
                                    ScreenManager.startTransition(new PuzzleScreen(false), 10, (byte)2);
                                }
                            }
                            else {
                                // Failure rebuilds the same level with hints on; the stored level
                                // is not changed.
                                SoundPlayer.playEffect((short)61);
                                ScreenManager.setNextScreen(new PuzzleScreen(true));
                            }
                        }
                    }
                    break;
                }
            }
        }
        // Undo is disabled whenever there is no move to reverse.
        this.undoButton.setDisabled(this.moveHistory.size() == 0);
    }
    
    /**
     * Shared by the menu button and the back key: plays the click and opens the pause overlay.
     */
    static void returnToMenu() {
        AppMain.playClick();
        ScreenManager.setPendingOverlay(new PauseMenuScreen());
    }
}
