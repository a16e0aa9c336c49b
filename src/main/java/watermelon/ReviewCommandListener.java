/*
 * Handles the review alert's commands. For any command it first puts the game canvas back on the
 * display. For either positive label it sets feedbackGiven, which stops PuzzleScreen from showing
 * the alert, and opens a link. Any other command, such as Later, only returns to the game, so the
 * alert can appear again at the next multiple of 14.
 */
package watermelon;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import galladex.GameLoop;
import galladex.QTEngine;
import unnamed.MainCanvas;

final class ReviewCommandListener implements CommandListener
{
    ReviewCommandListener(final AppMain appMain) {
    }
    
    public final void commandAction(final Command command, final Displayable displayable) {
        Display.getDisplay(QTEngine.getInstance()).setCurrent(MainCanvas.getInstance());
        if (command.getLabel().equals("I love it")) {
            AppMain.feedbackGiven = true;
            GameLoop.openUrl("http://store.ovi.mobi/content/383805/comments/add");
        }
        else if (command.getLabel().equals("Give a feedback")) {
            AppMain.feedbackGiven = true;
            GameLoop.openUrl("mailto:support@developer.example");
        }
    }
}
