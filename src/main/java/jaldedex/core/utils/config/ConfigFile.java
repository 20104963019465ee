/*
 * Loads a properties table and reads each key's value as a semicolon-separated list, turned into
 * strings, numbers, booleans or existing files. setFilePath (classpath first, then filesystem),
 * setFile and setInputStream each replace the shared properties table. Every getter reads that
 * table. getValuesAsStringArray does the splitting that each typed getter builds on. An optional
 * IConfigFileRule checks the value count and individual values, receiving filePath for its
 * messages. Failures surface as ConfigFileException with text from the core message module.
 */
package jaldedex.core.utils.config;

import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.MessagesFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigFile implements IConfigFile {

	private final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Shared by all loaders and getters; each load clears it, so keys from an earlier source never
	 * survive.
	 */
	private final Properties properties = new SortedProperties();

	/**
	 * Absolute path set after a successful load, and passed into error messages and rule checks.
	 */
	private String filePath;

	private File file;

	/**
	 * May stay null, in which case no rule validation happens anywhere.
	 */
	private IConfigFileRule configFileRule;
	private final IMessage coreMessage;

	/**
	 * Nothing is loaded until a setter is called; get throws for every key until then.
	 */
	public ConfigFile() {
		this.coreMessage = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);
	}

	public ConfigFile(String filePath, IConfigFileRule configFileRule) throws ConfigFileException {
		this.coreMessage = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);
		this.configFileRule = configFileRule;
		// Read once by path, so a classpath resource is found too.
		setFilePath(filePath);
		// Reached only if loading succeeded; it holds a filesystem File even when the properties
		// came from the classpath.
		this.file = new File(filePath);

	}

	public ConfigFile(File file, IConfigFileRule configFileRule) throws ConfigFileException {
		this.coreMessage = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);
		this.configFileRule = configFileRule;
		setFile(file);
		// setFile has already loaded the file; this reads it again by absolute path through the
		// classpath-then-filesystem lookup, replacing the table.
		setFilePath(file.getAbsolutePath());
	}

	public ConfigFile(String filePath) throws ConfigFileException {
		this.coreMessage = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);
		setFilePath(filePath);
		this.file = new File(filePath);
	}

	public ConfigFile(File file) throws ConfigFileException {
		this.coreMessage = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);
		setFile(file);
		// The first call sets filePath to the absolute path, and the second reloads from a File
		// built from it.
		setFile(new File(filePath));
	}

	public ConfigFile(IConfigFileRule configFileRule) throws ConfigFileException {
		this.coreMessage = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);
		this.configFileRule = configFileRule;
	}

	@Override
	public Properties getProperties() {
		return properties;
	}

	@Override
	public IConfigFileRule getConfigFileRule() {
		return configFileRule;
	}

	@Override
	public void setConfigFileRule(IConfigFileRule configFileRule) {
		this.configFileRule = configFileRule;
	}

	/**
	 * Throws when the key is absent; a key present with an empty value returns "".
	 */
	@Override
	public String get(String key) throws ConfigFileException {
		String value = properties.getProperty(key);
		if (value == null) {
			Object[] messageArguments = { filePath, key };
			throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotAnExistingPath", messageArguments));
		}
		return value;
	}

	/**
	 * Splits on ';' with delimiters returned as tokens, so empty fields become null and the result
	 * always has one more entry than there are semicolons. Example "a;;b;" gives tokens a ; ; b ;
	 * and the result [a, null, b, null]. An empty value gives [null].
	 */
	@Override
	public String[] getValuesAsStringArray(String key, boolean checkConfigFileRule) throws ConfigFileException {
		String delimiter = ";";
		StringTokenizer st = new StringTokenizer(get(key), delimiter, true);
		Vector<String> v = new Vector<String>();
		String token = null;
		// Starts true so a leading ';' yields a null first field, e.g. ";a" gives [null, a].
		boolean wasDelimiter = true;
		if (st.countTokens() == 0) {
			v.add(null);
		} else {
			while (st.hasMoreTokens()) {
				token = st.nextToken();
				if (token.equals(delimiter)) {
					if (wasDelimiter) {
						v.add(null);
					}
					wasDelimiter = true;
				} else {
					v.add(token);
					wasDelimiter = false;
				}
			}
			// A trailing delimiter means a final empty field, which the loop itself never adds.
			if (token.equals(delimiter)) {
				v.add(null);
			}
		}
		String[] values = new String[v.size()];
		v.copyInto(values);
		// The count is validated whenever a rule exists; the 1-based per-value checks run only
		// when requested.
		if (configFileRule != null) {
			configFileRule.validate(filePath, key, values.length);
			if (checkConfigFileRule) {
				for (int i = 0; i < values.length; i++) {
					configFileRule.validate(filePath, key, i + 1, values[i]);
				}
			}
		}
		return values;
	}

	@Override
	public Float[] getValuesAsFloatArray(String key, boolean checkConfigFileRule) throws ConfigFileException {
		String[] stringValues = getValuesAsStringArray(key, checkConfigFileRule);
		Float[] values = new Float[stringValues.length];
		for (int i = 1; i <= stringValues.length; i++) {
			String stringValue = stringValues[i - 1];
			if (stringValue != null) {
				try {
					Float value = new Float(stringValue);
					values[i - 1] = value;
				} catch (NumberFormatException e) {
					Object[] messageArguments = { filePath, i, key };
					throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotFloat", messageArguments));

				}
			} else {
				values[i - 1] = null;
			}
		}
		return values;
	}

	@Override
	public Long[] getValuesAsLongArray(String key, boolean checkConfigFileRule) throws ConfigFileException {
		String[] stringValues = getValuesAsStringArray(key, checkConfigFileRule);
		Long[] values = new Long[stringValues.length];
		for (int i = 1; i <= stringValues.length; i++) {
			String stringValue = stringValues[i - 1];
			if (stringValue != null) {
				try {
					Long value = new Long(stringValue);
					values[i - 1] = value;
				} catch (NumberFormatException e) {
					Object[] messageArguments = { filePath, i, key };
					throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotLong", messageArguments));
				}
			} else {
				values[i - 1] = null;
			}
		}
		return values;
	}

	@Override
	public Double[] getValuesAsDoubleArray(String key, boolean checkConfigFileRule) throws ConfigFileException {
		String[] stringValues = getValuesAsStringArray(key, checkConfigFileRule);
		Double[] values = new Double[stringValues.length];
		for (int i = 1; i <= stringValues.length; i++) {
			String stringValue = stringValues[i - 1];
			if (stringValue != null) {
				try {
					Double value = new Double(stringValue);
					values[i - 1] = value;
				} catch (NumberFormatException e) {
					Object[] messageArguments = { filePath, i, key };
					throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotDouble", messageArguments));
				}
			} else {
				values[i - 1] = null;
			}
		}
		return values;
	}

	@Override
	public Integer[] getValuesAsIntegerArray(String key, boolean checkConfigFileRule) throws ConfigFileException {
		// Integer parsing likewise rejects surrounding spaces and values outside the int range.
		String[] stringValues = getValuesAsStringArray(key, checkConfigFileRule);
		Integer[] values = new Integer[stringValues.length];
		for (int i = 1; i <= stringValues.length; i++) {
			String stringValue = stringValues[i - 1];
			if (stringValue != null) {
				try {
					Integer value = new Integer(stringValue);
					values[i - 1] = value;
				} catch (NumberFormatException e) {
					Object[] messageArguments = { filePath, i, key };
					throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotInteger", messageArguments));

				}
			} else {
				values[i - 1] = null;
			}
		}
		return values;
	}

	@Override
	public File[] getValuesAsFileArray(String key, boolean checkConfigFileRule) throws ConfigFileException {
		String[] stringValues = getValuesAsStringArray(key, checkConfigFileRule);
		File[] files = new File[stringValues.length];
		for (int i = 1; i <= stringValues.length; i++) {
			String stringValue = stringValues[i - 1];
			if (stringValue != null) {
				File file = new File(stringValue);
				if (!file.exists()) {
					Object[] messageArguments = { filePath, i, key };
					throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotFile", messageArguments));
				} else {

					files[i - 1] = file;
				}
			} else {
				files[i - 1] = null;
			}
		}
		return files;
	}

	@Override
	public String getFilePath() {
		return filePath;
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public void setFilePath(String filePath) throws ConfigFileException {
		if (logger.isInfoEnabled()) {
			logger.info("Current absolute file path : " + new File(".").getAbsolutePath());
		}
		InputStream stream = null;
		File file = new File(filePath);
		try {
			if (filePath != null && logger.isInfoEnabled()) {
				logger.info("Absolute file path : " + file.getAbsolutePath());
			}

			stream = getClass().getResourceAsStream(filePath);
			if (stream == null) {
				stream = new FileInputStream(filePath);
			}
			// Cleared only after the stream has opened, so a missing file leaves the previous
			// properties in place.
			properties.clear();
			properties.load(stream);
			this.filePath = file.getAbsolutePath();
		} catch (FileNotFoundException ex) {
			throw new ConfigFileException(ex.getMessage(), ex);
		} catch (IOException ex) {
			throw new ConfigFileException(ex.getMessage(), ex);
		} finally {
			close(stream);
		}
	}

	@Override
	public void setFile(File file) throws ConfigFileException {
		InputStream stream = null;
		try {
			if (logger.isInfoEnabled()) {

				logger.info("Current absolute file path : " + new File(".").getAbsolutePath());

			}

			if (file != null && logger.isInfoEnabled()) {
				logger.info("Absolute file path : " + file.getAbsolutePath());
			}
			stream = new FileInputStream(file);

			properties.clear();
			properties.load(stream);
			this.filePath = file.getAbsolutePath();
			this.file = file;
		} catch (FileNotFoundException ex) {
			throw new ConfigFileException(ex.getMessage(), ex);
		} catch (IOException ex) {
			throw new ConfigFileException(ex.getMessage(), ex);
		} finally {
			close(stream);
		}
	}

	/**
	 * A close failure becomes a ConfigFileException; thrown from a finally block, it replaces any
	 * exception from the load.
	 */
	private void close(InputStream stream) throws ConfigFileException {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException ex) {
				throw new ConfigFileException(ex.getMessage(), ex);
			}
		}
	}

	@Override
	public void setInputStream(InputStream inputStream) throws ConfigFileException {

		try {

			properties.clear();
			properties.load(inputStream);

		} catch (IOException ex) {

			throw new ConfigFileException(ex.getMessage(), ex);
		}
	}

	@Override
	public Object setValueAsString(String key, String value) {
		return properties.setProperty(key, value);
	}

	@Override
	public String getValueAsString(String key, int valueNumber) throws ConfigFileException {
		if (valueNumber < 1) {
			throw new IllegalArgumentException("The valueNumber argument must be superior or equal to 1");
		}
		String[] values = getValuesAsStringArray(key, false);
		String value = values[valueNumber - 1];
		if (configFileRule != null) {
			configFileRule.validate(filePath, key, valueNumber, value);
		}
		return value;
	}

	@Override
	public String getFirstValueAsString(String key) throws ConfigFileException {
		return getValueAsString(key, 1);
	}

	@Override
	public Float getValueAsFloat(String key, int valueNumber) throws ConfigFileException {
		String value = getValueAsString(key, valueNumber);
		if (configFileRule != null) {
			configFileRule.validate(filePath, key, valueNumber, value);
		}
		Float f = null;
		if (value != null) {
			try {
				f = new Float(value);
			} catch (NumberFormatException e) {
				Object[] messageArguments = { filePath, valueNumber, key };
				throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotFloat", messageArguments));
			}
		}
		return f;
	}

	@Override
	public Double getValueAsDouble(String key, int valueNumber) throws ConfigFileException {
		String value = getValueAsString(key, valueNumber);
		if (configFileRule != null) {
			configFileRule.validate(filePath, key, valueNumber, value);
		}
		Double d = null;
		if (value != null) {
			try {
				d = new Double(value);
			} catch (NumberFormatException e) {
				Object[] messageArguments = { filePath, valueNumber, key };
				throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotDouble", messageArguments));
			}
		}
		return d;
	}

	@Override
	public Float getFirstValueAsFloat(String key) throws ConfigFileException {
		return getValueAsFloat(key, 1);
	}

	@Override
	public Double getFirstValueAsDouble(String key) throws ConfigFileException {
		return getValueAsDouble(key, 1);
	}

	@Override
	public Long getValueAsLong(String key, int valueNumber) throws ConfigFileException {
		String value = getValueAsString(key, valueNumber);
		if (configFileRule != null) {
			configFileRule.validate(filePath, key, valueNumber, value);
		}
		Long l = null;
		if (value != null) {
			try {
				l = new Long(value);
			} catch (NumberFormatException e) {
				Object[] messageArguments = { filePath, valueNumber, key };
				throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotLong", messageArguments));
			}
		}
		return l;
	}

	@Override
	public Long getFirstValueAsLong(String key) throws ConfigFileException {
		return getValueAsLong(key, 1);
	}

	@Override
	public Integer getValueAsInteger(String key, int valueNumber) throws ConfigFileException {
		String value = getValueAsString(key, valueNumber);
		if (configFileRule != null) {
			configFileRule.validate(filePath, key, valueNumber, value);
		}
		Integer i = null;
		if (value != null) {
			try {
				i = new Integer(value);
			} catch (NumberFormatException e) {
				Object[] messageArguments = { filePath, valueNumber, key };
				throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotInteger", messageArguments));
			}
		}
		return i;
	}

	@Override
	public Integer getFirstValueAsInteger(String key) throws ConfigFileException {
		return getValueAsInteger(key, 1);
	}

	@Override
	public Boolean getValueAsBoolean(String key, int valueNumber) throws ConfigFileException {
		String value = getValueAsString(key, valueNumber);
		if (configFileRule != null) {
			configFileRule.validate(filePath, key, valueNumber, value);
		}
		Boolean b = null;
		if (value != null) {
			switch (value) {
				case "true":
					b = Boolean.TRUE;
					break;
				case "false":
					b = Boolean.FALSE;
					break;
				default:
					Object[] messageArguments = { filePath, valueNumber, key };
					throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotBoolean", messageArguments));
			}
		}
		return b;
	}

	@Override
	public Boolean getFirstValueAsBoolean(String key) throws ConfigFileException {
		return getValueAsBoolean(key, 1);
	}

	@Override
	public File getValueAsFile(String key, int valueNumber) throws ConfigFileException {
		String value = getValueAsString(key, valueNumber);
		if (configFileRule != null) {
			configFileRule.validate(filePath, key, valueNumber, value);
		}
		File f = null;
		if (value != null) {
			f = new File(value);
			if (!f.exists()) {
				Object[] messageArguments = { filePath, valueNumber, key };
				throw new ConfigFileException(coreMessage.get("ConfigFile.fieldIsNotFile", messageArguments));
			}
		}
		return f;
	}

	@Override
	public File getFirstValueAsFile(String key) throws ConfigFileException {
		return getValueAsFile(key, 1);
	}

}
