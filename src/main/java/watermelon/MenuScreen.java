/*
 * Main menu: it starts the menu track and draws the background and a red exit cross. It adds play,
 * credits, web page and sound buttons, each wired to its own Action. update checks the pointer
 * against the square the cross covers and destroys the game loop on a hit, as the back key also
 * does.
 */
package watermelon;

import galladex.GameLoop;

import unnamed.AnimatedSprite;
import unnamed.SoundPlayer;
import unnamed.Color;
import unnamed.Icon;
import unnamed.LineSprite;
import unnamed.Point;
import unnamed.PointerReport;
import unnamed.Rect;
import unnamed.PointerController;
import unnamed.Screen;

public final class MenuScreen extends Screen {
    AnimatedSprite soundButton;
    
    protected final void onEnter()
    {
        SoundPlayer.setTrack((short) 62);
        SoundPlayer.playTrack();
        
        // Background
        final Icon background = new Icon(new Point(), (byte) 17, (short) 42);
        // Align 17 picks the zero offset on both axes, so the background's top-left sits at (0,0).
        this.root.addChild(background);
        
        // Exit cross
        final LineSprite line1 = new LineSprite(
                new Point(GameConstants.exitCrossRight
                        - GameConstants.exitCrossSize,
                        GameConstants.exitCrossTop),
                new Point(GameConstants.exitCrossRight,
                        GameConstants.exitCrossTop + GameConstants.exitCrossSize),
                Color.RED, 4);
        // line1 runs corner to corner across a square exitCrossSize wide whose right edge is
        // exitCrossRight; line2 crosses it the other way, both red and 4 wide.
        this.root.addChild(line1);
        
        final LineSprite line2 = new LineSprite(
                new Point(GameConstants.exitCrossRight, GameConstants.exitCrossTop),
                new Point(GameConstants.exitCrossRight
                        - GameConstants.exitCrossSize, GameConstants.exitCrossTop
                        + GameConstants.exitCrossSize), Color.RED, 4);
        this.root.addChild(line2);
        
        // Play button
        final AnimatedSprite playButton = new AnimatedSprite(this,
                GameConstants.playButtonPosition, (byte) 17,
                (short) 51, (short) 50);
        this.root.addChild(playButton);
        playButton.setBehaviour(new PlayAction(this));
        
        // Credits button
        final AnimatedSprite creditsButton = new AnimatedSprite(this,
                GameConstants.creditsButtonPosition, (byte) 17,
                (short) 13, (short) 12);
        this.root.addChild(creditsButton);
        creditsButton.setBehaviour(new CreditsAction(this));
        
        // Fan page button
        final AnimatedSprite pageButton = new AnimatedSprite(this,
                GameConstants.pageButtonPosition, (byte) 17,
                (short) 11, (short) 10);
        this.root.addChild(pageButton);
        pageButton.setBehaviour(new OpenPageAction(this));
        
        // Sound toggle button
        this.root.addChild(this.soundButton = new AnimatedSprite(this,
                GameConstants.soundButtonPosition, (byte) 17,
                (short) 0, (short) 0));
        
        // The button is built with frames 0; the pairs set below must match MenuSoundAction: 18
        // and 19 while audio is active, 20 and 21 while paused.
        this.soundButton.setBehaviour(new MenuSoundAction(this));
        
        if (SoundPlayer.isActive()) {
            this.soundButton.idleFrame = 18;
            this.soundButton.pressedFrame = 19;
        }
        else {
            this.soundButton.idleFrame = 20;
            this.soundButton.pressedFrame = 21;
        }
    }
    
    @Override
    protected final void onExit() {
    }
    
    protected final void onBackPressed()
    {
        // Back on the main menu destroys the game loop, as a tap on the exit cross does.
        GameLoop.getInstance().destroy();
    }

    protected final void update() {
        final PointerReport exitButton = new PointerReport();
        // The hit rectangle is the same square the two lines span; collectHit fills exitButton,
        // and any positive return destroys the game loop.
        int index = PointerController.collectHit(1, new PointerReport[] { exitButton }, new Rect(
                GameConstants.exitCrossRight - GameConstants.exitCrossSize,
                GameConstants.exitCrossTop, GameConstants.exitCrossSize,
                GameConstants.exitCrossSize));
        if (index > 0) {
            GameLoop.getInstance().destroy();
        }
    }
}
