package jaldedex.core.utils.mail;

import jaldedex.core.utils.config.ConfigFileException;

/**
 * Only the five-argument overload may throw ConfigFileException. Implementations of the
 * three-argument one must handle configuration failures themselves, for example by wrapping them.
 */
public interface IMailService {

    //*************************************************************************************************
    // ERROR MAIL METHODS
    //*************************************************************************************************
    /**
     * Send an error mail to the administrator.
     */
    public abstract void sendMailToAdmin(String subject, Throwable throwable, String file) ;

    /**
     * Send an error mail to the administrator, reporting the invoked method and its arguments.
     *
     * @throws ConfigFileException if the config file can't be read
     */
    public abstract void sendMailToAdmin(String subject, Throwable throwable, String file,
            String invokedMethodName, Object[] invokedMethodArgs) throws ConfigFileException;

}
