/*
 * Callbacks that receive process output and error text.
 */
package jaldedex.core.utils.process;

public interface IProcessMessagesManager {

	public void treatInputStreamMessage(String inputStreamMessage);
	public void treatErrorStreamMessage(String errorStreamMessage );

}
