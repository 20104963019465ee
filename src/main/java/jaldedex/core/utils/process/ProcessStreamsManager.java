/*
 * Thread that relays a Process's output to an IProcessMessagesManager. run first sends headMessage
 * through the input-stream callback, then starts one reader thread per enabled stream and joins
 * them, so it ends only after those streams reach end of file. Readers append the platform line
 * separator to each line, and read failures become a localized message sent to the matching
 * callback. The two readers may call the manager concurrently.
 */
package jaldedex.core.utils.process;

import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.MessagesFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ProcessStreamsManager extends Thread{
	
	private final Process process;
	
	private final IProcessMessagesManager processMessagesManager;
	
	/**
	 * Unboxed in run, so a null value throws NullPointerException there.
	 */
	private final Boolean listenErrorStream;
	
	private final Boolean listenInputStream;
	
	private final String headMessage;
	
	private final String lineSeparator = System.lineSeparator();
	
	private final static IMessage message = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);

	public ProcessStreamsManager(final IProcessMessagesManager processMessagesManager,final Process process,final Boolean listenInputStream, final Boolean listenErrorStream, final String headMessage) {
		this.process = process;
		this.processMessagesManager = processMessagesManager;
		this.listenInputStream = listenInputStream;
		this.listenErrorStream = listenErrorStream;
		this.headMessage = headMessage;
	}

	@Override
	public void run() {

		try {
			ProcessInputStream processInputStream = null;
			ProcessErrorStream processErrorStream = null;
			this.processMessagesManager.treatInputStreamMessage(headMessage);
			if(listenInputStream){
				processInputStream = new ProcessInputStream();
				processInputStream.start();
			}
			if(listenErrorStream){
				processErrorStream = new ProcessErrorStream();
				processErrorStream.start();
			}
			
			// Both readers start before either join, so stdout and stderr drain in parallel and a
			// full pipe on one stream cannot stall the process while the other is read.
			if(listenInputStream){
				processInputStream.join();
			}
			if(listenErrorStream){
				processErrorStream.join();
			}
		} catch (InterruptedException ex) {
			// Restores this thread's interrupt flag; the reader threads are not stopped and keep
			// running.
			this.interrupt(); 
		}		
	}

	
	private class ProcessInputStream extends Thread{

		public ProcessInputStream() {
		}

		@Override
		public void run() {
			try {
				BufferedReader reader = new BufferedReader (new InputStreamReader(process.getInputStream()));
				
				try {
					// readLine strips line terminators, so lineSeparator is appended again for
					// each line.
					for (String line=reader.readLine(); line!=null; line=reader.readLine()) {
						processMessagesManager.treatInputStreamMessage(line+lineSeparator);					
					}
				} finally {
					reader.close();
				}
			
			}catch(IOException ioe) {
				String[] args = new String[1];
				args[0] = ioe.getMessage();
				// The exception text is the single argument to the localized read-error message.
				processMessagesManager.treatInputStreamMessage(message.get("ProcessStreamsManager.ProcessInputStream.run.readError",args));			
			}

		}
	}
	
	private class ProcessErrorStream extends Thread{

		public ProcessErrorStream() {

		}


		@Override
		public void run() {
			try {

				BufferedReader errReader = new BufferedReader( new InputStreamReader(process.getErrorStream()));
				try {
					for (String line=errReader.readLine(); line!=null; line=errReader.readLine()) {
						processMessagesManager.treatErrorStreamMessage(line+lineSeparator);					
					}
				} catch(IOException ioe) {
					String[] args = new String[1];
					args[0] = ioe.getMessage();
					processMessagesManager.treatErrorStreamMessage(message.get("ProcessStreamsManager.ProcessErrorStream.run.readError",args));
				}finally {
					errReader.close();
				}
			}catch(IOException ioe) {
				processMessagesManager.treatErrorStreamMessage(ioe.getMessage());
			}

		}
	}

}
