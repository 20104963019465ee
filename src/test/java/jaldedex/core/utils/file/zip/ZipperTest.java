/*
 * Zips a folder whole or filtered by extension and compares the entry names and contents. A
 * failing target path must surface as TechnicalException.
 */
package jaldedex.core.utils.file.zip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jaldedex.core.exceptions.TechnicalException;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipperTest {

	/**
	 * Collects the entries into a TreeMap sorted by name, so the toString comparison does not
	 * depend on the order in the archive.
	 */
	private static Map<String, String> entries(Path zip) throws IOException {
		Map<String, String> entries = new TreeMap<String, String>();
		try (ZipFile zipFile = new ZipFile(zip.toFile())) {
			for (ZipEntry entry : Collections.list(zipFile.entries())) {
				// The buffer is sized from the entry's recorded size. readFully fails if fewer
				// bytes arrive.
				byte[] content = new byte[(int) entry.getSize()];
				new DataInputStream(zipFile.getInputStream(entry)).readFully(content);
				entries.put(entry.getName(), new String(content, StandardCharsets.UTF_8));
			}
		}
		return entries;
	}

	@Test
	void aFolderIsZippedWholeOrFilteredByExtension(@TempDir Path dir) throws IOException {
		Path folder = Files.createDirectory(dir.resolve("folder"));
		Files.write(folder.resolve("a.txt"), "alpha".getBytes(StandardCharsets.UTF_8));
		Files.write(folder.resolve("b.txt"), "beta".getBytes(StandardCharsets.UTF_8));
		Files.write(folder.resolve("c.csv"), "x;y".getBytes(StandardCharsets.UTF_8));
		// The empty sub-folder does not appear in either expected map, so it yields no entry.
		// Entry names carry no folder prefix.
		Files.createDirectory(folder.resolve("sub"));

		new Zipper().zip(folder.toString(), dir.resolve("all.zip").toString());
		// The extension is given without a dot, and only a.txt and b.txt are kept.
		new Zipper().zip(folder.toString(), dir.resolve("txt.zip").toString(), Collections.singletonList("txt"));

		assertEquals("{a.txt=alpha, b.txt=beta, c.csv=x;y}", entries(dir.resolve("all.zip")).toString());
		assertEquals("{a.txt=alpha, b.txt=beta}", entries(dir.resolve("txt.zip")).toString());
	}

	@Test
	void aFailureWhileZippingIsReported(@TempDir Path dir) {
		// The target lies in a folder that does not exist, so writing the archive fails.
		assertThrows(TechnicalException.class, () -> new Zipper().zip(dir.toString(), dir.resolve("missing/all.zip").toString()));
	}
}
