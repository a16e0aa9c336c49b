package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import galladex.GameLoop;

/**
 * Sets GameLoop.backPressed when the Back command fires. The canvas passed in is not kept.
 */
final class BackCommandListener implements CommandListener {

    BackCommandListener(MainCanvas canvas) {

    }

    public final void commandAction(Command command, Displayable displayable) {
        // Matching is by label, so any command labelled "Back" triggers it.
        if (command.getLabel().equals("Back"))
            GameLoop.backPressed = true;
    }
}
