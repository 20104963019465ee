package jaldedex.core.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class provide way for using Internationalization for message
 * definition. <br>
 * Message Parameters are defined with <code>{0}</code>
 *
 */
public class Message implements IMessage {
	protected ResourceBundle messages;
	protected MessageFormat formatter;


	public Message(String langage, String country, String ressourceBundle)
	{
		Locale currentLocale = new Locale(langage, country);
		// A missing bundle throws MissingResourceException here, at construction.
		this.messages = ResourceBundle.getBundle(ressourceBundle, currentLocale);
		this.formatter = new MessageFormat("");
		this.formatter.setLocale(currentLocale);
	}


	/**
	 * {@inheritDoc}.
	 */
	@Override
	public String get(String messageId, Object[] messageArguments)
	{
		// Uses MessageFormat syntax: {0} takes messageArguments[0], and single quotes in the
		// bundle text act as escapes.
		this.formatter.applyPattern(this.messages.getString(messageId));
		return this.formatter.format(messageArguments);
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public String get(String messageId)
	{
		// Returned as stored, so "{0}" stays literal.
		return this.messages.getString(messageId);
	}
}
