/*
 * Reads a classpath resource fully into a byte array in the constructor, then serves sequential
 * big-endian bytes, shorts, ints and text lines from one shared position cursor. Every read
 * returns 0 or an empty string unless loading reached COMPLETE. A missing resource or an
 * IOException sets the status to FAILED.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceReader extends Resource
{
	public ResourceReader(String resourcePath)
	{
		super(resourcePath);
		
		if (this.status == LOAD_STATUS_COMPLETE)
			return;
	
		InputStream is = this.getClass().getResourceAsStream(this.path);

		if (is == null)
		{
			this.status = LOAD_STATUS_FAILED;
			return;
		}

		this.stream = new DataInputStream(is);
	
		try
		{
			{
				// The whole resource is read into memory at once, to the end of the stream, since
				// available may give fewer bytes than it holds and read may return fewer.
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int count;
				while ((count = this.stream.read(buffer)) != -1)
					bytes.write(buffer, 0, count);
				this.data = bytes.toByteArray();
			}
			this.status = LOAD_STATUS_COMPLETE;
		} 
		
		catch (IOException e)
		{
			e.printStackTrace();
			this.status = LOAD_STATUS_FAILED;
		}
		
		try
		{
			this.stream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * There is no end check here: reading past data.length throws ArrayIndexOutOfBoundsException,
	 * so callers must know the data layout.
	 */
	private void readBytes(byte[] buffer, int offset, int length)
	{
		if (this.status != LOAD_STATUS_COMPLETE)
			return;

		for (int i = 0; i < length; ++i)
			buffer[offset+i] = this.data[this.position++];
	}
	
	public final byte readByte()
	{
		if (this.status != LOAD_STATUS_COMPLETE)
			return 0;
		
		return this.data[this.position++];
	}
	public final short readShort()
	{
		if (this.status != LOAD_STATUS_COMPLETE)
			return 0;

		byte[] buffer = new byte[2];
		this.readBytes(buffer,0,2);	
		
		// Masking the low byte stops sign extension: bytes 0x00 and 0xFF give 255, not -1.
		short ret = (short)(((short)(buffer[0] << 8)) | (buffer[1] & 0xff));
		return ret;
	}
	
	public final int readInt()
	{
		if (this.status != LOAD_STATUS_COMPLETE)
			return 0;
	
		byte[] buffer = new byte[4];
		this.readBytes(buffer,0,4);	

		// Each mask drops sign-extended bits; bytes 0x00, 0x00, 0x01, 0x80 give 256 + 128 = 384.
		int ret = (buffer[0] << 24) | ((buffer[1] << 16)& 0xffffff) |
		((buffer[2] << 8) & 0xffff) | ((buffer[3]) & 0xff);
		
		return ret;
	}

	/**
	 * Leading terminator bytes are skipped, and the next terminator after text ends the line. So
	 * CR, LF, "ab", LF, "cd" reads as "ab", then "cd", then an empty string. Bytes become chars by
	 * sign extension, not by charset decoding.
	 */
	public final String readLine()
	{
		String ret = "";
		boolean started = false;
		
		if (this.status != LOAD_STATUS_COMPLETE)
			return ret;
		
		while (this.position < this.data.length)
		{
			byte b = this.readByte();
			if ((b == '\n') || (b == '\r') || (b == (byte)0xCC))
			{
				if (started)
					break;
			}
			else
			{
				ret+= (char)b;
				started = true;
			}
		}
		
		return ret;
	}
	
	private byte[] data;
	private DataInputStream stream =null;
	private int position = 0;
}
