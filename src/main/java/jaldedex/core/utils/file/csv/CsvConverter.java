/*
 * Turns the split text fields of one CSV line into typed values.
 */
package jaldedex.core.utils.file.csv;

import jaldedex.core.utils.file.exceptions.CsvFileException;

public interface CsvConverter<T> {
	public T[] convert(String[] lineAsString) throws CsvFileException;
}
