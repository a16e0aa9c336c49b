/*
 * Builds a vertically stacked credits list inside the inherited scrolling sprite, then adds a
 * fixed bar and a back button to root. Each heading and text block is placed at a running offset,
 * which then grows by that block's height, and the final offset becomes the scroll bound. The back
 * button and the back key both leave through openMenu.
 */
package watermelon;

import galladex.QTEngine;

import unnamed.AnimatedSprite;
import unnamed.Color;
import unnamed.FixedRect;
import unnamed.MultiLineText;
import unnamed.Point;
import unnamed.Rect;
import unnamed.ScreenManager;
import unnamed.ScrollingScreen;
import unnamed.Text;

public final class CreditsScreen extends ScrollingScreen {
    /**
     * Creates the game credits screen.
     */
    public final void onEnter() {
        // Generate the credits of the game
        int offset = -GameConstants.creditsMargin;
        
        
        // The running offset begins at minus creditsMargin, so the title is placed that far above
        // y 0.
        final Text title = new Text(new Point(0,offset), (byte) 19, "Draw The Line", (short) 8);
        sprite.addChild(title);
        offset += title.getHeight();
        
        final MultiLineText text1 = new MultiLineText(new Point(0, offset), (byte) 19, (short) 6);
        sprite.addChild(text1);
        text1.addLine("");
        // The version line reads the MIDlet-Version application attribute.
        final String ver = QTEngine.getInstance().getAppProperty("MIDlet-Version");
        text1.addLine("Version : " + ver);
        text1.addLine("Copyright (C) 2013");
        text1.addLine("Sample Studio");
        text1.addLine("All rights reserved");
        text1.addLine("");
        text1.addLine("--oOo--");
        text1.addLine("");
        // Height is read only after every addLine call, so the next heading lands below all eight
        // lines; reading it earlier would make the blocks overlap.
        offset += text1.getHeight();
        
        final Text title2 = new Text(new Point(0, offset), (byte) 19, "Production", (short) 8);
        sprite.addChild(title2);
        offset += title2.getHeight();
        
        final MultiLineText text2 = new MultiLineText(new Point(0, offset), (byte) 19, (short) 6);
        sprite.addChild(text2);
        text2.addLine("Sam Rivers");
        text2.addLine("");
        text2.addLine("---");
        text2.addLine("");
        offset += text2.getHeight();
        
        final Text title3 = new Text(new Point(0, offset), (byte) 19, "Design", (short) 8);
        sprite.addChild(title3);
        offset += title3.getHeight();
        
        final MultiLineText text3 = new MultiLineText(new Point(0, offset), (byte) 19, (short) 6);
        sprite.addChild(text3);
        text3.addLine("Sam Rivers");
        text3.addLine("");
        text3.addLine("---");
        text3.addLine("");
        offset += text3.getHeight();
        
        final Text title4 = new Text(new Point(0, offset), (byte) 19, "Programming", (short) 8);
        sprite.addChild(title4);
        offset += title4.getHeight();
        
        final MultiLineText text4 = new MultiLineText(new Point(0, offset), (byte) 19, (short) 6);
        sprite.addChild(text4);
        text4.addLine("Jordan Hale");
        text4.addLine("");
        text4.addLine("---");
        text4.addLine("");
        offset += text4.getHeight();
        
        final Text title5 = new Text(new Point(0, offset), (byte) 19, "Art", (short) 8);
        sprite.addChild(title5);
        offset += title5.getHeight();
        
        final MultiLineText text5 = new MultiLineText(new Point(0, offset), (byte) 19, (short) 6);
        sprite.addChild(text5);
        text5.addLine("Sam Rivers");
        text5.addLine("");
        text5.addLine("---");
        text5.addLine("");
        offset += text5.getHeight();
        
        final Text title6 = new Text(new Point(0, offset), (byte) 19, "QA", (short) 8);
        sprite.addChild(title6);
        offset += title6.getHeight();
        
        final MultiLineText text6 = new MultiLineText(new Point(0, offset), (byte) 19, (short) 6);
        sprite.addChild(text6);
        text6.addLine("Casey Lane");
        text6.addLine("");
        text6.addLine("---");
        text6.addLine("");
        offset += text6.getHeight();
        
        final Text title7 = new Text(new Point(0, offset), (byte) 19, "Thanks to", (short) 8);
        sprite.addChild(title7);
        offset += title7.getHeight();
        
        final MultiLineText text7 = new MultiLineText(new Point(0, offset), (byte) 19, (short) 6);
        sprite.addChild(text7);
        text7.addLine("Robin.xyz");
        text7.addLine("");
        text7.addLine("---");
        text7.addLine("");
        text7.addLine("studio.example");
        text7.addLine("");
        offset += text7.getHeight();
        
        // The filled sprite is attached to root only once every block is in it.
        this.root.addChild(this.sprite);
        // The bound is the sum of all block heights minus creditsMargin, the final value of the
        // running offset.
        this.setBound(offset);
        this.resetStep(1);
        
        // Generate the footer and back button
        this.root.addChild(new FixedRect(new Rect(0, 400, 240, GameConstants.creditsMargin), (byte) 33, Color.BLACK));
        // The bar and the button go on root rather than sprite, so neither counts toward the
        // scroll bound; the button runs BackAction on a tap.
        final AnimatedSprite back = new AnimatedSprite(this,
                GameConstants.backButtonPosition, (byte) 17,
                (short) 23, (short) 22);
        this.root.addChild(back);
        back.setBehaviour(new watermelon.BackAction(this));
    }
    
    protected final void onBackPressed() {
        openMenu();
    }

    /**
     * Shared by the back key and BackAction: plays the click, then gives ScreenManager a fresh
     * MenuScreen.
     */
    static final void openMenu() {
        AppMain.playClick();
        ScreenManager.setNextScreen(new MenuScreen());
    }
}
