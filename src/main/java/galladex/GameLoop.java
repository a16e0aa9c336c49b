package galladex;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.SoundPlayer;
import unnamed.ProfileStore;
import unnamed.RandomSource;
import unnamed.FrameTimer;
import unnamed.ScreenManager;
import unnamed.MainCanvas;
import unnamed.EntityManager;

public abstract class GameLoop
{
	public static float speed;
	public static boolean backPressed;
	
	protected GameLoop()
	{
		speed = 1.0f;
		backPressed = false;
		instance = this;
		
		// A state of -1 differs from nextState, so the first update switches to INIT.
		this.state = -1;
		this.nextState = INIT;
	}
	
	public final void update()
	{
		// State changes only take effect at the start of update, so each handler runs a whole tick
		// before the next state applies. The first tick always runs INIT, even after an early pause.
		if (this.state == -1)
		{
			this.state = INIT;
		}
		else if(this.nextState != this.state)
		{
			this.state = this.nextState;
		}
		switch(this.state)
		{
			case INIT:
			{
				RandomSource.setSeed(System.currentTimeMillis());

				onInit();
				
				ProfileStore.initProfile();
				
				// A pause or destroy that came before this tick stays pending.
				if (this.nextState == INIT)
				{
					this.nextState = UPDATE;
				}
				break;
			}
			case UPDATE:
			{
				FrameTimer.start();
				
				ScreenManager.update(false);
				ScreenManager.render();

				FrameTimer.endFrame(false);
				break;
			}
			case PAUSE:
			{
				FrameTimer.start();

				ScreenManager.update(true);
				ScreenManager.render();

				FrameTimer.endFrame(true);
				break;
			}
			// Runs one tick, clearing the screen and entities, then stays in KILLED for all later
			// ticks.
			case KILLING:
			{
				ScreenManager.setNextScreen(null);
				ScreenManager.update(false);

				EntityManager.kill(0, true);
				
				this.nextState = KILLED;
				break;
			}
			case KILLED:
			{
				ProfileStore.saveAll();
				
				MainCanvas.getInstance().quit();
				
				break;
			}
		}
	}

	public final void destroy()
	{
		// Repeated destroy calls never send a killed loop back to KILLING.
		if ((this.state != KILLED)&&(this.nextState != KILLED))
		{
			this.nextState = KILLING;
		}
	}
	
	public final void pause()
	{
		this.nextState = PAUSE;

		SoundPlayer.stopTrack();
		SoundPlayer.stopEffects();
	}
	
	public final void resume()
	{
		// A resume before the first tick keeps INIT pending instead of skipping initialisation.
		if (this.nextState == INIT)
		{
			return;
		}
			
		this.nextState = UPDATE;

		SoundPlayer.playTrack();
		SoundPlayer.resumeEffects();
	}


	/**
	 * Stays true during KILLING; only false once update has entered KILLED.
	 */
	public final boolean isAlive()
	{
		return (this.state != KILLED);
	}
	
	public static GameLoop getInstance()
	{
		return instance;
	}
	
	protected abstract void onInit();

	protected static final byte INIT = 0;
	protected static final byte UPDATE = 1;
	protected static final byte PAUSE = 2;
	protected static final byte KILLING = 3;
	protected static final byte KILLED = 4;
	
	static GameLoop instance;
	private byte state;
	private byte nextState;
	
	public static void openUrl(String url)
	{
		try
		{
			QTEngine.getInstance().platformRequest(url);
		}
		catch (ConnectionNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
