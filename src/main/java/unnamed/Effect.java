/*
 * Keeps a static list of effects that updateAll walks once per frame. Kind 2 entries are removed,
 * and kind 1 entries lose GameLoop.speed of life and stop at zero. init must create the list
 * before either static method runs.
 */
package unnamed;

import java.util.Vector;

import galladex.GameLoop;

public abstract class Effect {
    private static Vector effects;
    private byte kind;
    private float life;

    public static void init() {
        effects = new Vector();
    }

    public static void updateAll() {
        // Walking from the end means removing an entry never skips one that is still to be
        // visited.
        int i = effects.size() - 1;
        Effect effect;
        while (i >= 0) {
            if ((effect = (Effect) effects.elementAt(i)).kind == 2) {
                effects.removeElement(effect);
            } else if (effect.kind == 1) {
                if (effect.life <= 0.0f) {
                    effect.life = 0.0f;
                } else {
                    effect.life -= GameLoop.speed;
                }
            }
            --i;
        }
    }

    public static void killAll(Steppable obj) {
        Effect effect;
        for (int i = effects.size() - 1; i >= 0; --i) {
            effect = (Effect) effects.elementAt(i);
            if (obj == null) {
                {
                    effect.kind = 2;
                }
            }
        }
    }
}
