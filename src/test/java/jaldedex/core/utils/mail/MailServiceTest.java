/*
 * Drives MailService against an in-process GreenMail SMTP server that is started and stopped
 * around each test. Settings are written into a temporary properties file and handed over through
 * an anonymous AbstractConfigFileManager. The tests check the subject, recipient, text and
 * attachment of the admin error mail, and how the two sendMailToAdmin overloads report a missing
 * admin address or an unreachable server.
 */
package jaldedex.core.utils.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaldedex.core.exceptions.TechnicalException;
import jaldedex.core.utils.config.AbstractConfigFileManager;
import jaldedex.core.utils.config.ConfigFile;
import jaldedex.core.utils.config.ConfigFileException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

class MailServiceTest {

	@TempDir
	Path dir;

	/**
	 * dynamicPort lets GreenMail pick a free port instead of 3025. mailService reads the real port
	 * back.
	 */
	private final GreenMail smtpServer = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());

	@BeforeEach
	void startServer() {
		smtpServer.start();
	}

	@AfterEach
	void stopServer() {
		smtpServer.stop();
	}

	/**
	 * Host and port are always appended after the caller's settings, so every mail goes to the
	 * test server.
	 */
	private MailService mailService(String... settings) throws IOException, ConfigFileException {
		List<String> lines = new ArrayList<String>(Arrays.asList(settings));
		lines.add("mail.smtp.host=127.0.0.1");
		lines.add("mail.smtp.port=" + smtpServer.getSmtp().getPort());
		// The manager is abstract, so an empty anonymous subclass is enough to hold the config
		// file.
		AbstractConfigFileManager configFileManager = new AbstractConfigFileManager() {
		};
		configFileManager.setApplicationConfigFile(new ConfigFile(Files.write(dir.resolve("application.properties"), lines).toFile()));
		MailService mailService = new MailService();
		mailService.setConfigFileManager(configFileManager);
		return mailService;
	}

	@Test
	void theErrorReportReachesTheAdministratorWithItsAttachment() throws IOException, ConfigFileException, MessagingException {
		Path upload = Files.write(dir.resolve("upload.txt"), Arrays.asList("a;b"));

		mailService("mail.fromAddress=app@example.org", "mail.adminAddress=admin@example.org")
				.sendMailToAdmin("Import failed", new IllegalStateException("boom"), upload.toString());

		// Delivery is asynchronous, so the test waits up to 5000 ms for one message.
		assertTrue(smtpServer.waitForIncomingEmail(5000, 1));
		MimeMessage mail = smtpServer.getReceivedMessages()[0];
		assertEquals("Import failed", mail.getSubject());
		assertEquals("admin@example.org", mail.getAllRecipients()[0].toString());
		// Part 0 is the body text and part 1 is the attachment.
		MimeMultipart content = (MimeMultipart) mail.getContent();
		String text = (String) content.getBodyPart(0).getContent();
		// The body must carry the exception message and a line for the uploaded file.
		assertTrue(text.contains("Message : boom") && text.contains("File uploaded :"), text);
		assertEquals("upload.txt", content.getBodyPart(1).getFileName());
		assertEquals("a;b", ((String) content.getBodyPart(1).getContent()).trim());
	}

	@Test
	void aMissingAddressOrAnUnreachableServerIsReported() throws IOException, ConfigFileException {
		MailService withoutAdmin = mailService("mail.fromAddress=app@example.org");
		// The five-argument overload throws ConfigFileException directly, while the three-argument
		// overload wraps it in TechnicalException.
		assertThrows(ConfigFileException.class, () -> withoutAdmin.sendMailToAdmin("s", new Exception(), null, "run", new Object[] { 1 }));
		assertInstanceOf(ConfigFileException.class, assertThrows(TechnicalException.class, () -> withoutAdmin.sendMailToAdmin("s", new Exception(), null)).getCause());

		MailService mailService = mailService("mail.fromAddress=app@example.org", "mail.adminAddress=admin@example.org");
		// Stopping the server before sending makes the connection fail, and the MessagingException
		// arrives as the cause of TechnicalException.
		smtpServer.stop();
		assertInstanceOf(MessagingException.class,
				assertThrows(TechnicalException.class, () -> mailService.sendMailToAdmin("s", new Exception(), null, "run", new Object[] { 1 })).getCause());
	}
}
