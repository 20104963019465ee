/*
 * Looks up core messages and checks that the arguments fill the placeholders in order, while a key
 * used without arguments returns its plain text.
 */
package jaldedex.core.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MessagesFactoryTest {

	@Test
	void coreMessagesAreFormattedWithTheirArguments() {
		IMessage message = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);

		// The three arguments fill in the type, the bound and the unit; the unit " octets" carries
		// its own leading space.
		assertEquals("The integer value must be inferior to 10 octets",
				message.get("ConstraintUtils.validate.valueMustBeInferiorToMax", new Object[] { "integer", 10, " octets" }));
		assertEquals("Wrong password", message.get("AuthentificationService.authentificate.wrongPassword"));
	}
}
