/*
 * SessionManager is used only through static methods, so the panels and values registered here
 * persist for the rest of the JVM. A panel is a lambda over IJaldedexPanel.refresh, which counts
 * its calls or throws.
 */
package jaldedex.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jaldedex.core.exceptions.FunctionalException;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class SessionManagerTest {

	@Test
	void registeredPanelsAreRefreshedAndValuesKept() throws FunctionalException {
		AtomicInteger refreshes = new AtomicInteger();
		SessionManager.addJaldedexPanel("results", () -> refreshes.incrementAndGet());

		SessionManager.refreshPanelById("results");
		// An unknown id is ignored without an error and refreshes nothing.
		SessionManager.refreshPanelById("unknown");
		SessionManager.refreshAllPanels();
		// One refresh comes from refreshing by id and one from refreshing all panels.
		assertEquals(2, refreshes.get());

		SessionManager.setValueById("plate", "P1");
		assertEquals("P1", SessionManager.getValueById("plate"));

		SessionManager.addJaldedexPanel("failing", () -> {
			throw new FunctionalException("no data");
		});
		// The panel's FunctionalException reaches the caller unchanged, with its message kept.
		assertEquals("no data", assertThrows(FunctionalException.class, () -> SessionManager.refreshPanelById("failing")).getMessage());
	}
}
