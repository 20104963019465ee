package jaldedex.core.utils.mail;

import jaldedex.core.exceptions.TechnicalException;
import jaldedex.core.utils.config.IConfigFileManager;

import java.io.IOException;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sends mails through an SMTP server. The JavaMail settings (mail.smtp.host, mail.smtp.port...)
 * are read from the application config file of the config file manager.
 */
public abstract class SmtpMailService implements IMailService {

    protected IConfigFileManager configFileManager;

    protected Log logger = LogFactory.getLog(getClass());

    public IConfigFileManager getConfigFileManager() {
        return configFileManager;
    }

    /**
     * @param configFileManager
     */
    public void setConfigFileManager(IConfigFileManager configFileManager) {
        this.configFileManager = configFileManager;
    }

    /**
     * Sends a text mail, with the file as attachment when its path is not null.
     *
     * @throws TechnicalException if the mail can't be sent
     */
    protected void sendMail(String from, String to, String subject, String text, String file) {
        Session session = Session.getInstance(configFileManager.getApplicationConfigFile().getProperties());
        try {
            MimeMessage mail = new MimeMessage(session);
            mail.setFrom(new InternetAddress(from));
            mail.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
            mail.setSubject(subject);

            MimeMultipart content = new MimeMultipart();
            MimeBodyPart textPart = new MimeBodyPart();
            textPart.setText(text);
            content.addBodyPart(textPart);
            if (file != null) {
                MimeBodyPart filePart = new MimeBodyPart();
                filePart.attachFile(file);
                content.addBodyPart(filePart);
            }
            mail.setContent(content);

            Transport.send(mail);
        } catch (MessagingException | IOException ex) {
            throw new TechnicalException(ex);
        }
    }
}
