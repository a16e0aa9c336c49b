/*
 * MIDlet base that initializes the engine's static subsystems in its constructor and passes
 * platform lifecycle calls to the single GameLoop instance. destroyApp asks the loop to destroy,
 * pauseApp asks it to pause, and startApp shows the main canvas. A GameLoop subclass must already
 * be constructed when the platform pauses or destroys the app, since both calls go through
 * GameLoop.getInstance().
 */
package galladex;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.KeyController;
import unnamed.SoundPlayer;
import unnamed.ConfigHolder;
import unnamed.Effect;
import unnamed.ImageCache;
import unnamed.InputQueue;
import unnamed.Registry;
import unnamed.MainCanvas;
import unnamed.PointerController;
import unnamed.Accelerometer;
import unnamed.EntityManager;
import unnamed.TweenRunner;

public abstract class QTEngine extends MIDlet
{
	protected void destroyApp(boolean unconditional)
	{
		GameLoop.getInstance().destroy();
	}
	protected void pauseApp()
	{
		GameLoop.getInstance().pause();
	}
	public QTEngine()
	{
		this.started = false;
		instance = this;
		
		Accelerometer.init();
		InputQueue.init();
		KeyController.init();
		PointerController.init();
		TweenRunner.init();
		EntityManager.init();
		ConfigHolder.init();
		ImageCache.init();
		Registry.init();
		SoundPlayer.init();
		Effect.init();
	}
	/**
	 * The first startApp is the launch, so it only sets started, and GameLoop's first tick runs
	 * INIT by itself. Each later call follows a pause and resumes the loop and its sound.
	 */
	protected void startApp()
	{
		Display.getDisplay(this).setCurrent(MainCanvas.getInstance());
		
		if (!this.started)
		{
			this.started = true;
			
			return;
		}

		GameLoop.getInstance().resume();
	}
	
	public static QTEngine getInstance()
	{
		return instance;
	}
	
	private boolean started;
	private static QTEngine instance;
	
	// splits on spaces; the delim argument is not used
	public static String[] split(String s, char delim)
	{
	  Vector v = new Vector(50);
	  int i = 0;
	  int pos = 0;
	  // Example: "go  left " yields {"go","left"}: the pos > i test drops the empty piece between
	  // the two spaces, and the trailing space leaves i at the string's length, so nothing more is
	  // added.
	  while ((pos = s.indexOf(' ', i)) >= 0)
	  {
	    if (pos > i)
	      v.addElement(s.substring(i, pos));

	    i = pos+1;
	  }
	  
	  if (i < s.length())
	  v.addElement(s.substring(i));
	  
	  String[] res = new String[v.size()];	  
	  v.copyInto(res);
	  return res;	
	}
}
