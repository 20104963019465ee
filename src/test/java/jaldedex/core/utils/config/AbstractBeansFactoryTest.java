/*
 * An anonymous subclass implements init by fetching a library component by class, which shows that
 * the factory hands out library beans. The mail service is then fetched by bean name and by class.
 */
package jaldedex.core.utils.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import jaldedex.core.exceptions.FunctionalException;
import jaldedex.core.utils.authentification.AuthentificationService;
import jaldedex.core.utils.mail.MailService;

import org.junit.jupiter.api.Test;

class AbstractBeansFactoryTest {

	@Test
	void theLibraryComponentsAreHandedOut() throws FunctionalException {
		AbstractBeansFactory factory = new AbstractBeansFactory() {
			@Override
			public String init() {
				return getBean(AuthentificationService.class).getClass().getSimpleName();
			}
		};

		assertEquals("AuthentificationService", factory.init());
		// The bean named "mailService" and the bean fetched by class must be the same instance.
		assertSame(factory.getBean("mailService"), factory.getBean(MailService.class));
	}
}
