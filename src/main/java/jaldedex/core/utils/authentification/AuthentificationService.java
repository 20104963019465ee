/*
 * Checks a username and password against the credentials configured on the injected data source,
 * then confirms the database can be reached by borrowing one connection and closing it again. The
 * checks run in a fixed order: empty username, username mismatch, password mismatch, connection.
 * The first one that fails throws FunctionalException with a localized message, and the later
 * checks do not run. setDataSource must be called before authentificate, since every check after
 * the first reads the data source.
 */
package jaldedex.core.utils.authentification;

import jaldedex.core.exceptions.FunctionalException;
import jaldedex.core.exceptions.TechnicalException;
import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.MessagesFactory;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * Default authentification service which uses a configured data source.
 * </p>
 */
@Service
public class AuthentificationService implements IAuthentificationService
{

    private BasicDataSource dataSource;

    private Log logger = LogFactory.getLog(getClass());

    // I18N
    private IMessage message = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);

    public BasicDataSource getDataSource()
    {
        return dataSource;
    }

    /**
     * @param dataSource
     */
    public void setDataSource(BasicDataSource dataSource)
    {
        this.dataSource = dataSource;
    }

    /**
     * @see jaldedex.core.utils.authentification.IAuthentificationService#authentificate(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public void authentificate(String username, String password) throws FunctionalException
    {
        // A null or empty username is rejected before the data source is read.
        if (username == null || username.isEmpty())
        {
            throw new FunctionalException(message.get("AuthentificationService.authentificate.usernameRequired"));
        }
        else
        {
            // The username must equal the configured one exactly, case included. The password is
            // compared the same way next, so a null password fails with wrongPassword.
            if (!dataSource.getUsername().equals(username))
            {
                throw new FunctionalException(message.get("AuthentificationService.authentificate.wrongUsername"));
            }
            else if (!dataSource.getPassword().equals(password))
            {
                throw new FunctionalException(message.get("AuthentificationService.authentificate.wrongPassword"));
            }
            else
            {
                Connection connection = null;
                try
                {
                    // Getting a connection is the reachability test itself; nothing is run on it.
                    connection = dataSource.getConnection();
                }
                catch (SQLException e)
                {
                    e.printStackTrace();
                    String[] error = { e.getMessage() };
                    // The driver's error text fills the message's placeholder.
                    throw new FunctionalException(message.get("AuthentificationService.authentificate.authentificationFailed", error));
                }
                finally
                {
                    // The connection is still null when getConnection failed, so cleanup is
                    // skipped and the FunctionalException from the catch propagates.
                    if (connection != null)
                    {
                        try
                        {
                            if (logger.isInfoEnabled())
                            {
                                logger.info("Active connections : " + dataSource.getNumActive());
                                logger.info("Idle connections : " + dataSource.getNumIdle());
                                logger.info("TestsPerEvictionRun connections : " + dataSource.getNumTestsPerEvictionRun());
                            }
                            connection.close();
                        }
                        catch (SQLException e)
                        {
                            // TechnicalException must be unchecked, because authentificate
                            // declares only FunctionalException.
                            throw new TechnicalException(e.getMessage());
                        }
                    }
                }
            }
        }
    }
}
