/*
 * Base for loaded assets: holds a resource path and a load status that starts at LOADING.
 * ResourceReader moves the status to COMPLETE or FAILED, and dispose sets it to DISPOSED.
 */
package unnamed;

public class Resource
{
	public Resource(String path)
	{
		this.path = path;
		this.status = LOAD_STATUS_LOADING;
	}

	public final void dispose()
	{
		this.status = LOAD_STATUS_DISPOSED;
	}
	
	public final byte getStatus()
	{
		return this.status;
	}

	public static final byte LOAD_STATUS_LOADING = 1;
	public static final byte LOAD_STATUS_FAILED = 2;
	public static final byte LOAD_STATUS_COMPLETE = 3;
	public static final byte LOAD_STATUS_DISPOSED = 4;
	
	protected String path;
	protected byte status;
}
