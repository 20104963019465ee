package jaldedex.core.i18n;

import java.util.EnumMap;
import java.util.Map;

/**
 * Retrieves Message Manager according to module type.
 */
public class MessagesFactory {
	/**
	 * Built at class load, so a missing CORE bundle fails class initialization.
	 */
	private static MessagesFactory instance = new MessagesFactory();

	/**
	 * Type of module.
	 */
	public enum Module {
		CORE
	}

	private Map<Module, IMessage> messagesMap;


	/**
	 * Creates and initializes the MessagesFactory.
	 */
	private MessagesFactory()
	{
		this.messagesMap = new EnumMap<>(Module.class);
		// CORE messages always use English (US), whatever the default locale.
		this.messagesMap.put(Module.CORE, new Message("en", "US", "jaldedex.core.i18n.Messages"));
	}

	/**
	 * Retrieves the Singleton instance of the MessagesFactory.
	 *
	 * @return The instance of the MessagesFactory.
	 */
	public static MessagesFactory getSingleton()
	{
		return instance;
	}

	/**
	 * Retrieves the Message Manager of this type of module.
	 *
	 * @param module
	 *            Module type.
	 * @return Message Manager
	 */
	public IMessage getMessage(Module module)
	{
		// Returns null for a module with no entry; only CORE is registered.
		return this.messagesMap.get(module);
	}
}
