/*
 * Builds the service over a DBCP pool on H2 and checks that authentificate accepts only the
 * account the pool itself connects with. Every refusal, including a database that can't be
 * reached, comes back as a FunctionalException carrying a readable message.
 */
package jaldedex.core.utils.authentification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaldedex.core.exceptions.FunctionalException;

import java.nio.file.Path;
import java.sql.SQLException;

import org.apache.commons.dbcp.BasicDataSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AuthentificationServiceTest {

	/**
	 * Each call builds a new pool whose username and password are the only pair the first test
	 * accepts.
	 */
	private static AuthentificationService service(String url) {
		BasicDataSource dataSource = new BasicDataSource();
		dataSource.setDriverClassName("org.h2.Driver");
		dataSource.setUrl(url);
		dataSource.setUsername("admin");
		dataSource.setPassword("secret");
		AuthentificationService service = new AuthentificationService();
		service.setDataSource(dataSource);
		return service;
	}

	@Test
	void onlyTheDataSourceAccountIsAccepted() throws FunctionalException, SQLException {
		AuthentificationService service = service("jdbc:h2:mem:authentification");
		// Passing means returning without an exception.
		service.authentificate("admin", "secret");

		// An empty username is refused with its own message instead of "Wrong username".
		assertEquals("The username is required", assertThrows(FunctionalException.class, () -> service.authentificate("", "secret")).getMessage());
		assertEquals("Wrong username", assertThrows(FunctionalException.class, () -> service.authentificate("guest", "secret")).getMessage());
		assertEquals("Wrong password", assertThrows(FunctionalException.class, () -> service.authentificate("admin", "guess")).getMessage());
		// Closes the pool so its connections to the in-memory database are released.
		service.getDataSource().close();
	}

	@Test
	void anUnreachableDatabaseFailsWithTheDriverMessage(@TempDir Path dir) {
		// IFEXISTS=TRUE stops H2 from creating the missing file database, so the connection fails.
		AuthentificationService service = service("jdbc:h2:" + dir.resolve("missing") + ";IFEXISTS=TRUE");

		String message = assertThrows(FunctionalException.class, () -> service.authentificate("admin", "secret")).getMessage();
		// The driver's SQL error is wrapped into a FunctionalException whose message is the
		// "Authentification failed: " prefix followed by the driver's own text.
		assertTrue(message.startsWith("Authentification failed: ") && message.contains("not found"), message);
	}
}
