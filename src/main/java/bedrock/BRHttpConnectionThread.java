/*
 * Runs one HTTP GET or POST on a background thread and collects the response body in a byte array
 * that other threads can poll. initConnection stores the request and starts the thread. run calls
 * openConnection, which connects, sends headers and any body, and follows redirects. run then
 * reads the body, closes the stream, and shuts the connection through killThread. While reading,
 * each update to response_data and response_data_read happens under a lock on the current array.
 */
package bedrock;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class BRHttpConnectionThread implements Runnable, BRParameters
{
	// STATIC VARIABLES
	public static final int Encoding_Default = 0;
	public static final int Encoding_OctetStream = 1;
	public static final int Encoding_Form = 2;
	
	/**
	 * Static, so every instance shares it and each initConnection replaces it.
	 */
	public static BRCanvasHttpConnection parent;

	// static global reset
	public static void globalStaticReset()
	{
		parent = null;
	}

	// INSTANCE VARIABLES
	
	public String init_url;
	public int init_encoding_format;
	public byte [] init_data_to_send;
	
	public Thread conn_thread;
	public HttpConnection conn;
	public int response_code;
	public int connection_status;
	
	public int response_length;
	
	/**
	 * Valid bytes are indices 0 to response_data_read - 1. When the length is unknown, the array
	 * is usually larger than that.
	 */
	public byte [] response_data;
	public boolean response_being_received;
	public int response_data_read;
	public DataInputStream response_stream;	
	
	public boolean cancelled;

	// data is stored in byte buffers. dont touch the data until the 
	// variable response_being_received is true, otherwise you may get a NPE
	// if the units is cancelled & restarted. 
	
	public BRHttpConnectionThread() {}
	
	public void initConnection(BRCanvasHttpConnection theparent, String theurl, int encoding, byte [] postdata)
	{
		parent = theparent;
		init_url = theurl;
		init_encoding_format = encoding;
		init_data_to_send = postdata;
		
		// begin thread
		conn_thread = new Thread(this);
		
		conn_thread.setPriority(BRParameters.PARAM_BR_CORE_LOADING_THREAD_PRIORITY);
		conn_thread.start();
	}
	
	public void closeConnection()
	{
		// cleanup
		cancelled = true;

		if (conn != null)
		{
			try { conn.close(); }
			catch (IOException e) { }
			
			conn = null;
		}		
	}

	public void killThread()
	{
		closeConnection();
		
		conn_thread = null;
	}
	
	public void openConnection()
	{
		if (init_url != null)
		{	
			// Each URL gets up to PARAM_BR_HTTPCONNECTION_MAX_CONNECT_RETRIES attempts, which is 1
			// here, so a failure leaves conn null. cancelled ends the loop early.
			for (int retry_number=0; !cancelled && retry_number<PARAM_BR_HTTPCONNECTION_MAX_CONNECT_RETRIES; retry_number++)
			{	
				try 
				{
					conn = (HttpConnection) Connector.open(init_url);
				
					// set fields
					conn.setRequestProperty("User-Agent", "bedrock");
					conn.setRequestProperty("Content-Language", "en-UK");
					conn.setRequestProperty("Connection", "close");				
					
					// setup GET or POST
					if (init_data_to_send != null)
					{
						// post!
						conn.setRequestMethod(HttpConnection.POST);
						setPostHeaders();
						
						conn.setRequestProperty("Content-Length", String.valueOf(init_data_to_send.length));
						
						OutputStream os = conn.openOutputStream();
						os.write(init_data_to_send);
						os.close();
					}
					else
					{
						// get
						conn.setRequestMethod(HttpConnection.GET);
					}
				
					// Sends the request if it has not been sent yet, and blocks until the status
					// line arrives.
					response_code = conn.getResponseCode();
						
					// check redirects

					switch (response_code)
					{
						case HttpConnection.HTTP_MOVED_PERM:
						case HttpConnection.HTTP_MOVED_TEMP:
						case HttpConnection.HTTP_TEMP_REDIRECT:
						case HttpConnection.HTTP_SEE_OTHER: 
							String rlurl = conn.getHeaderField("Location");
							
							// A Location with :// after at least one character keeps its own
							// scheme. Otherwise it is taken as a path and prefixed with the
							// scheme, host and port of the current connection.
							if (rlurl != null)
							// test for body missing
							if (rlurl.indexOf("://") > 0)
							{
								// nothing
							}
							else
							{
								// if wholeline is missing
								rlurl = "http://" + conn.getHost() + ":" + conn.getPort() + rlurl;
							}
											
							init_url = rlurl;
							
							// closeConnection sets cancelled, so it is cleared next; otherwise the
							// loop would end instead of following the redirect.
							closeConnection();
							
							cancelled = false;
							// The loop's increment turns -1 into 0, which gives the new URL a full
							// set of attempts.
							retry_number = -1; // retry in loop & exit
							break;

						// Any other status, success or error, returns here with conn left open for
						// run to read.
						default:
							return;
					}
				}
				catch (Exception e)
				{
					// most exceptions need the connection to be closed
					closeConnection();
				}
			}	
		}
	}
	
	public void run()
	{
		openConnection(); // with retries

		if (conn != null)
		{
			try
			{
				response_stream = conn.openDataInputStream();
			}
			catch (IOException e) { }
		
			if (response_stream != null)
			{
				// getLength gives -1 when the length is unknown, which selects the growing-buffer
				// branch.
				response_length = (int) conn.getLength();
				int result;
				
				try
				{
					if (response_length > 0)
					{
						response_data = new byte[response_length];
						response_being_received = true;
						
						do
						{
							synchronized (response_data) 
							{
								// Asks only for the bytes still missing; for example, with 3000 of
								// 5000 read it requests 2000. A result of 0 or -1 marks the stream
								// dead.
								result = response_stream.read(response_data, response_data_read, response_length - response_data_read);
								
								if (result > 0)
								{
									response_data_read += result;
								}
								else
								{
									// stream dead
									cancelled = true;
								}
							}
						}
						while (response_data_read < response_length && !cancelled);
					}
					else
					{
						// chunked transfer probably
						response_data = new byte[1024];
						response_being_received = true;
						
						while ((result = response_stream.read()) >= 0 && !cancelled)
						{
							synchronized (response_data) 
							{
								// Grows by 1024 bytes when full, so a full 1024-byte array becomes
								// 2048, and every byte read so far is kept.
								if (response_data_read >= response_data.length)
								{
									// increase length
									byte [] temp = new byte [response_data_read + 1024];
									
									System.arraycopy(response_data, 0, temp, 0, response_data.length);
									
									response_data = temp;
								}
								
								response_data[response_data_read++] = (byte) result;
							}
						}
					}
				}
				catch (IOException e) 
				{ 
					// stream should have cleanly closed
				}
			}
		}
				
		if (response_stream != null)
		{
			try { response_stream.close(); }
			catch (IOException e) { }
		}

		// Closes the connection and leaves cancelled true, whether or not the body was complete.
		killThread();
	}
	
	/**
	 * Called only for POST, before Content-Length is set. An encoding other than the three
	 * constants sets no Content-Type or Accept.
	 */
	public void setPostHeaders() throws java.io.IOException 
	{
	    // Content-type : application/x-www-form-urlencoded
	    // a=1&d=xyz&c=4 ...
		
		switch (init_encoding_format)
		{
		case Encoding_Default: // */*
			conn.setRequestProperty("Content-Type", "*/*");
			conn.setRequestProperty("Accept", "*/*");
			break;
			
		case Encoding_OctetStream: // octet-stream
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			conn.setRequestProperty("Accept", "*/*");
			break;
			
		case Encoding_Form: // form
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("Accept", "*/*");
			break;
		}
	}

}
