/*
 * Runs a shell command that prints two lines to stdout and one to stderr, hands the process to
 * ProcessStreamsManager, then waits on it like a thread. The test then checks that each stream's
 * lines reached the matching handler in order.
 */
package jaldedex.core.utils.process;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProcessStreamsManagerTest {

	@Test
	void eachOutputAndErrorLineReachesItsHandler() throws IOException, InterruptedException {
		// Synchronized lists, because the handlers may be called from the manager's thread while
		// the test thread reads the results.
		List<String> output = Collections.synchronizedList(new ArrayList<String>());
		List<String> errors = Collections.synchronizedList(new ArrayList<String>());
		IProcessMessagesManager messagesManager = new IProcessMessagesManager() {
			@Override
			public void treatInputStreamMessage(String inputStreamMessage) {
				output.add(inputStreamMessage);
			}

			@Override
			public void treatErrorStreamMessage(String errorStreamMessage) {
				errors.add(errorStreamMessage);
			}
		};
		Process process = new ProcessBuilder("sh", "-c", "echo out1; echo err 1>&2; echo out2").start();

		ProcessStreamsManager streamsManager = new ProcessStreamsManager(messagesManager, process, true, true, "Running");
		streamsManager.start();
		// Waits at most 10 seconds, so a hung process cannot block the test forever.
		streamsManager.join(10000);

		String sep = System.lineSeparator();
		// The start message is passed to the output handler first, and each line arrives with the
		// platform line separator appended.
		assertEquals(Arrays.asList("Running", "out1" + sep, "out2" + sep), output);
		assertEquals(Arrays.asList("err" + sep), errors);
	}
}
