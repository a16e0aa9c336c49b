/*
 * The base class for a game screen. It owns a full-canvas root node, which paint draws, and a list
 * of touchable sprites. Each frame, update(int) first tracks a single pointer press against those
 * sprites, then sends a pending Back command to onBackPressed, then calls the subclass update().
 * The lifecycle hooks are empty defaults that subclasses can override.
 */
package unnamed;

import java.util.Vector;

import galladex.GameLoop;

public abstract class Screen {

   protected FixedRect root;
   private Vector sprites;
   private Sprite selected;
   /**
    * The number of frames still to skip entirely; nothing here sets it above 0.
    */
   private int ignoreFrames;
   /**
    * The id of the pointer being followed, or -1 when no press is tracked.
    */
   private byte activeTouch;

   public Screen() {
      this.sprites = null;
      this.selected = null;
      this.ignoreFrames = 0;
      this.activeTouch = -1;
      this.root = new FixedRect(new Rect(0, 0, MainCanvas.getInstance().getWidth(), MainCanvas.getInstance().getHeight()), (byte)17, Color.BLACK);
   }

   protected void onEnter() {
   }

   protected abstract void update();

   protected void onReset() {
   }

   protected void onExit() {
   }

   protected void onBackPressed() {
   }

   protected void onPause() {
   }

   public final void paint() {
      this.root.paintAt(0, 0, (short)100);
   }

   public final void update(int dT) {

      if (this.ignoreFrames > 0) {
         --this.ignoreFrames;
         return;
      }
      // A one-element array that the PointerController calls fill in with the pointer's report.
      final PointerReport[] touches = new PointerReport[1];
      touches[0] = new PointerReport();
      if (this.activeTouch != -1) {
         // While the pointer is held over the selected sprite, that sprite shows state 1. Sliding
         // off sets state 2 and drops the selection, but the press stays tracked, so it cannot
         // pick another sprite until it is lifted.
         if (PointerController.getTrackState(this.activeTouch, touches)) {
            if (this.selected != null) {
               final Rect rect = this.selected.getPosition();
               if (rect.contains(touches[0].position)) {
                  this.selected.setState((byte)1);
               }
               else {
                  this.selected.setState((byte)2);
                  this.selected = null;
               }
            }
         }
         else {
            // Touch released: trigger the selected sprite if still under the finger
            this.activeTouch = -1;
            if (this.selected != null) {
               final Rect rect = this.selected.getPosition();
               if (rect.contains(touches[0].position)) {
                  // The sprite's Action runs only when the pointer is released inside its
                  // rectangle.
                  final Action gob = this.selected.getBehaviour();
                  if (gob != null) {
                     gob.update();
                  }
               }
               this.selected.setState((byte)2);
               this.selected = null;
            }
         }
      }
      else if (PointerController.collectHit(1, touches, null) > 0) {
         this.activeTouch = touches[0].pointerId;
         // On a new press, the first enabled sprite in insertion order whose rectangle holds the
         // point is selected. The pointer is tracked even if no sprite is hit.
         final int count = (this.sprites == null) ? 0 : this.sprites.size();
         for (int idx = 0; idx < count; ++idx) {
            final Sprite sprite = (Sprite)this.sprites.elementAt(idx);
            if (!sprite.isDisabled()) {
               final Rect rect2 = sprite.getPosition();
               if (rect2.contains(touches[0].position)) {
                  this.selected = sprite;
                  this.selected.setState((byte)1);
                  break;
               }
            }
         }
      }
      if (GameLoop.backPressed) {
         this.onBackPressed();
         // The flag is cleared after one call, so each Back command is handled once.
         GameLoop.backPressed = false;
      }
      // The subclass update runs after input handling on every frame that is not skipped.
      this.update();
   }

   public final void addSprite(Sprite sprite) {
      if (this.sprites == null) {
         this.sprites = new Vector();
      }
      // Adding the same sprite twice is ignored.
      if (this.sprites.contains(sprite)) {
         return;
      }
      this.sprites.addElement(sprite);
   }

   final SpriteNode getRoot() {
      return this.root;
   }
}
