/*
 * A configuration source backed by a properties table. It is loaded from a path, a File or a
 * stream. Each key's value is read as a semicolon-separated list, either whole as a typed array or
 * one 1-based value at a time. An optional rule validates value counts and values. Every read,
 * load or conversion failure is declared as ConfigFileException.
 */
package jaldedex.core.utils.config;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

public interface IConfigFile {
	Properties getProperties();
	
	IConfigFileRule getConfigFileRule();

	String get(String key) throws ConfigFileException;

	String getFilePath();

	File getFile();

	/**
	 * Each of these reads value number 1 of the key.
	 */
	Boolean getFirstValueAsBoolean(String key) throws ConfigFileException;

	Double getFirstValueAsDouble(String key) throws ConfigFileException;

	Float getFirstValueAsFloat(String key) throws ConfigFileException;

	Integer getFirstValueAsInteger(String key) throws ConfigFileException;

	Long getFirstValueAsLong(String key) throws ConfigFileException;

	String getFirstValueAsString(String key) throws ConfigFileException;
	
	File getFirstValueAsFile(String key) throws ConfigFileException;


	/**
	 * valueNumber starts at 1 and must not exceed the number of semicolon-separated fields.
	 */
	Boolean getValueAsBoolean(String key, int valueNumber) throws ConfigFileException;

	Double getValueAsDouble(String key, int valueNumber) throws ConfigFileException;

	Float getValueAsFloat(String key, int valueNumber) throws ConfigFileException;

	Integer getValueAsInteger(String key, int valueNumber) throws ConfigFileException;

	Long getValueAsLong(String key, int valueNumber) throws ConfigFileException;

	String getValueAsString(String key, int valueNumber) throws ConfigFileException;
	
	File getValueAsFile(String key, int valueNumber) throws ConfigFileException;


	/**
	 * The flag controls only the per-value rule checks; in ConfigFile the count is validated
	 * whenever a rule is set.
	 */
	Double[] getValuesAsDoubleArray(String key, boolean checkConfigFileRule) throws ConfigFileException;

	Float[] getValuesAsFloatArray(String key, boolean checkConfigFileRule) throws ConfigFileException;

	Integer[] getValuesAsIntegerArray(String key, boolean checkConfigFileRule) throws ConfigFileException;

	Long[] getValuesAsLongArray(String key, boolean checkConfigFileRule) throws ConfigFileException;

	String[] getValuesAsStringArray(String key, boolean checkConfigFileRule) throws ConfigFileException;
	
	File[] getValuesAsFileArray(String key, boolean checkConfigFileRule) throws ConfigFileException;

	
	
	/**
	 * Affects only the loaded table, not the source it came from.
	 */
	Object setValueAsString(String key, String value);

	void setConfigFileRule(IConfigFileRule configFileRule);

	/**
	 * Each loader replaces all previously loaded properties.
	 */
	void setFilePath(String filePath) throws ConfigFileException;

	void setFile(File file) throws ConfigFileException;

	void setInputStream(InputStream inputStream) throws ConfigFileException;
}
