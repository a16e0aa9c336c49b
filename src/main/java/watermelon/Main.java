package watermelon;

import galladex.QTEngine;

import unnamed.Rect;
import unnamed.MainCanvas;
import unnamed.EntityManager;

/**
 * Entry point that builds the app and canvas for a fixed 240x400 display and starts it.
 */
public class Main extends QTEngine
{
	public Main()
	{
		super();
		new AppMain();
		new MainCanvas(240, 400);
		// Entity area matches the 240x400 screen size above.
		EntityManager.configure(new Rect(0, 0, 240, 400));
		MainCanvas.getInstance().start();
	}
}
