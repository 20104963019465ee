package jaldedex.core.utils.authentification;

import jaldedex.core.exceptions.FunctionalException;

/**
 * <p>
 * Interface which defines an authentification strategy. You need to implement it to create a
 * custom authentification service.
 * </p>
 */
public interface IAuthentificationService
{

    /**
     * Return normally on success, and signal every rejection by throwing FunctionalException.
     */
    public void authentificate(String username, String password) throws FunctionalException;
}
