/*
 * Builds plain-text error reports about a throwable and hands them to the inherited sendMail. The
 * sender and recipient addresses come from the application config file keys mail.fromAddress and
 * mail.adminAddress. One variant lists the invoked method and its arguments; the other adds a
 * header for a file sent with the mail. Both use configFileManager and logger, fields inherited
 * from SmtpMailService.
 */
package jaldedex.core.utils.mail;

import jaldedex.core.exceptions.TechnicalException;
import jaldedex.core.utils.config.ConfigFileException;

import java.util.Date;

import org.springframework.stereotype.Component;

@Component
public class MailService extends SmtpMailService {

    //*************************************************************************************************
    // ERROR MAIL METHODS
    //*************************************************************************************************
    @Override
    public void sendMailToAdmin(String subject, Throwable throwable, String file,
            String invokedMethodName, Object[] invokedMethodArgs) throws ConfigFileException {
        StringBuilder coreMessage = new StringBuilder();

        // First we report important data about the exception
        coreMessage.append("Date : " + new Date() + "\n\n");
        // throwable must be non-null here, since its class is read directly; a null cause is
        // printed as "null".
        coreMessage.append("Class : " + throwable.getClass() + "\n\n");
        coreMessage.append("Message : " + throwable.getMessage() + "\n\n");
        coreMessage.append("Cause : " + throwable.getCause() + "\n\n");

        // then we add the name of the method invoked, and the parameters with which it was called
        coreMessage.append("----------------\n");
        coreMessage.append("Invoked method :\n");
        coreMessage.append("----------------\n\n");
        coreMessage.append(invokedMethodName + "\n\n called with: [");
        // invokedMethodArgs must be non-null, and an empty array yields "called with: []".
        // Arguments are quoted and separated by a comma and newline, with nothing after the last:
        // args a, b give "'a', \n'b'".
        for (int i = 0; i < invokedMethodArgs.length; i++) {
            Object o = invokedMethodArgs[i];
            coreMessage.append("'" + o + "'");
            coreMessage.append(i == invokedMethodArgs.length - 1 ? "" : ", \n");
        }
        coreMessage.append("]\n");

        // Any ConfigFileException thrown while reading the addresses propagates to the caller,
        // unlike in the three-argument variant.
        super.sendMail(
                configFileManager.getApplicationConfigFile().get("mail.fromAddress"),
                configFileManager.getApplicationConfigFile().get("mail.adminAddress"),
                subject,
                coreMessage.toString(),
                file);
    }
    
    @Override
    public void sendMailToAdmin(String subject, Throwable throwable, String file) {
    	try {
        StringBuilder coreMessage = new StringBuilder();

        // First we report important data about the exception
        coreMessage.append("Date : " + new Date() + "\n\n");
        coreMessage.append("Class : " + throwable.getClass() + "\n\n");
        coreMessage.append("Message : " + throwable.getMessage() + "\n\n");
        coreMessage.append("Cause : " + throwable.getCause() + "\n\n");

        // then we add a header for the uploaded file sent along with the mail
        coreMessage.append("----------------\n");
        // Only a header is written into the body; the file itself is passed to sendMail as a
        // separate argument.
        coreMessage.append("File uploaded :\n");
        coreMessage.append("----------------\n\n");
        super.sendMail(
                configFileManager.getApplicationConfigFile().get("mail.fromAddress"),
                configFileManager.getApplicationConfigFile().get("mail.adminAddress"),
                subject,
                coreMessage.toString(),
                file);
    	} catch (ConfigFileException ex) {
            if (logger.isErrorEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append("Problem trying to send a mail : ");
                sb.append(ex);
                logger.error(sb.toString());
            }
    	// The interface method declares no checked exception, so the ConfigFileException is
    	// wrapped in TechnicalException after being logged, and the log entry is written only when
    	// error logging is enabled.
    	throw new TechnicalException(ex);
    	}

    }


}
