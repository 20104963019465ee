package jaldedex.core.gui;

import jaldedex.core.exceptions.FunctionalException;

/**
 * A panel of the application that {@link jaldedex.core.utils.SessionManager} registers and
 * refreshes when needed.
 */
public interface IJaldedexPanel {

	/**
	 * Refreshes the content of the panel.
	 * 
	 * @throws FunctionalException
	 */
	void refresh() throws FunctionalException;
}
