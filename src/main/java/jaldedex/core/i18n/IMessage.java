package jaldedex.core.i18n;

/**
 * Generic Message Manager.
 */
public interface IMessage {

	/**
	 * Gets a formatted message. Message Parameters are specified with :
	 * <code>{0}</code>
	 * 
	 * @param messageId
	 *            id of the message.
	 * @param messageArguments
	 *            parameters of the message.
	 * @return formatted message.
	 */
	String get(String messageId, Object[] messageArguments);

	/**
	 * Gets a message without formatting.
	 * 
	 * @param messageId
	 *            id of the message.
	 * @return message.
	 */
	String get(String messageId);
}
