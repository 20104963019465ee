package jaldedex.core.utils.config;

import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.Message;
import jaldedex.core.utils.entity.DoubleConstraint;
import jaldedex.core.utils.entity.FileConstraint;
import jaldedex.core.utils.entity.FloatConstraint;
import jaldedex.core.utils.entity.IntegerConstraint;
import jaldedex.core.utils.entity.LongConstraint;
import jaldedex.core.utils.entity.StringConstraint;

import java.io.File;

/**
 * This class is a manager between the app and the configFile.
 * It provides a simple interface to communicate with the file.
 */
public interface IConfigFileManager {

	/**
	 * Main method that needs to be called to initialize the ConfigFileManager and sub-objects value.
	 */
	public void init() throws ConfigFileException;

	/**
	 * Initialize the ConfigFileManager by giving a custom sub-object
	 * @throws ConfigFileException
	 */
	public void init(final IConfigFile configFile) throws ConfigFileException;

	/**
	 * Method that reloads all files.
	 * 
	 * @throws ConfigFileException
	 */
	public void reload() throws ConfigFileException;

	/**
	 * Get the application config file linked to this logic.
	 * @return
	 */
	public IConfigFile getApplicationConfigFile();

	/**
	 * Set the application config file linked to this logic.
	 * @param applicationConfigFile
	 */
	public void setApplicationConfigFile(final IConfigFile applicationConfigFile);

	/**
	 * Get the default values config file linked to this logic.
	 * @return
	 */
	public IConfigFile getDefaultValuesConfigFile();

	/**
	 * Set the default values config file.
	 * @param defaultValuesConfigFile
	 */
	public void setDefaultValuesConfigFile(final IConfigFile defaultValuesConfigFile);

	/**
	 * Get the mandatories values config file linked to this logic.
	 * @return
	 */
	public IConfigFile getIsRequiredValuesConfigFile();

	/**
	 * Set the mandatories values config file linked to this logic.
	 * @param isRequiredValuesConfigFile
	 */
	public void setIsRequiredValuesConfigFile(final IConfigFile isRequiredValuesConfigFile);

	/**
	 * Get the minimum values config file linked to this logic.
	 * @return
	 */
	public IConfigFile getMinValuesConfigFile();

	/**
	 * Set the minimum values config file linked to this logic.
	 * @param minValuesConfigFile
	 */
	public void setMinValuesConfigFile(final IConfigFile minValuesConfigFile);

	/**
	 * Get the maximum values config file linked to this logic.
	 * @return
	 */
	public IConfigFile getMaxValuesConfigFile();

	/**
	 * Set the maximum values config file linked to this logic.
	 * @param maxValuesConfigFile
	 */
	public void setMaxValuesConfigFile(final IConfigFile maxValuesConfigFile);

	/**
	 * Get the unit values config file linked to this logic.
	 * @return
	 */
	public IConfigFile getUnitValuesConfigFile();

	/**
	 * Set the unit values config file linked to this logic.
	 * @param unitValuesConfigFile
	 */
	public void setUnitValuesConfigFile(final IConfigFile unitValuesConfigFile);

	/**
	 * Get the multiples values config file linked to this logic.
	 * @return
	 */
	public IConfigFile getMultipleValuesConfigFile();

	/**
	 * Set the multiples values config file linked to this logic.
	 * @param multipleValuesConfigFile
	 */
	public void setMultipleValuesConfigFile(final IConfigFile multipleValuesConfigFile);

	/**
	 * The getter returns IMessage but the setter takes the concrete Message, so a value read back
	 * through the getter cannot be passed straight to the setter.
	 */
	public IMessage getCoreMessage();

	public void setCoreMessage(final Message coreMessage);

	/**
	 * ConfigFileType picks which linked config file is read; this array form returns every entry
	 * under the key instead of one.
	 */
	public String[] getValuesAsStringArray(final ConfigFileType type, final String key) throws ConfigFileException;

	/**
	 * indexInMultiple picks one entry of a multiple-value key, as in IConfigFileRule; the
	 * two-argument overload takes no index.
	 */
	public String getValueAsString(final ConfigFileType type, final String key, final int indexInMultiple)
			throws ConfigFileException;

	public String getValueAsString(final ConfigFileType type, final String key) throws ConfigFileException;

	/**
	 * Float, Long and Double have no overload without an index, so a single value of these types
	 * is always read by index.
	 */
	public Float[] getValuesAsFloatArray(final ConfigFileType type, final String key) throws ConfigFileException;

	public Float getValueAsFloat(final ConfigFileType type, final String key, final int indexInMultiple)
			throws ConfigFileException;

	public Long[] getValuesAsLongArray(final ConfigFileType type, final String key) throws ConfigFileException;

	public Long getValueAsLong(final ConfigFileType type, final String key, final int indexInMultiple)
			throws ConfigFileException;

	public Double[] getValuesAsDoubleArray(final ConfigFileType type, final String key) throws ConfigFileException;

	public Double getValueAsDouble(final ConfigFileType type, final String key, final int indexInMultiple)
			throws ConfigFileException;

	public Integer[] getValuesAsIntegerArray(final ConfigFileType type, final String key) throws ConfigFileException;

	public Integer getValueAsInteger(final ConfigFileType type, final String key, final int indexInMultiple)
			throws ConfigFileException;

	public Integer getValueAsInteger(final ConfigFileType type, final String key) throws ConfigFileException;

	public Boolean getValueAsBoolean(final ConfigFileType type, final String key, final int indexInMultiple)
			throws ConfigFileException;

	public Boolean getValueAsBoolean(final ConfigFileType type, final String key) throws ConfigFileException;

	public File getValueAsFile(final ConfigFileType type, final String key, final int indexInMultiple)
			throws ConfigFileException;

	public File getValueAsFile(final ConfigFileType type, final String key) throws ConfigFileException;

	public File[] getValuesAsFileArray(final ConfigFileType type, final String key) throws ConfigFileException;

	/**
	 * Constraint getters take only a key and no ConfigFileType; the returned constraint type
	 * decides how the key is read.
	 */
	public StringConstraint getStringConstraint(final String key) throws ConfigFileException;

	public FloatConstraint getFloatConstraint(final String key) throws ConfigFileException;

	public LongConstraint getLongConstraint(final String key) throws ConfigFileException;

	public DoubleConstraint getDoubleConstraint(final String key) throws ConfigFileException;

	public IntegerConstraint getIntegerConstraint(final String key) throws ConfigFileException;

	public FileConstraint getFileConstraint(final String key) throws ConfigFileException;

	/**
	 * These overloads take a constraint the caller has already fetched, such as the result of
	 * getStringConstraint for the same key.
	 */
	public String getDefaultValueAsString(final String key, final StringConstraint stringConstraint)
			throws ConfigFileException;

	/**
	 * Only String and Float have a NotMandatory variant; the other types offer just the plain
	 * form.
	 */
	public String getDefaultValueAsStringNotMandatory(final String key, final StringConstraint stringConstraint)
			throws ConfigFileException;

	public String getDefaultValueAsString(final String key) throws ConfigFileException;

	public Integer getDefaultValueAsInteger(final String key, final IntegerConstraint intConstraint)
			throws ConfigFileException;

	public Integer getDefaultValueAsInteger(final String key) throws ConfigFileException;

	public Float getDefaultValueAsFloat(final String key, final FloatConstraint floatConstraint)
			throws ConfigFileException;

	public Float getDefaultValueAsFloatNotMandatory(final String key, final FloatConstraint floatConstraint)
			throws ConfigFileException;

	public Double getDefaultValueAsDouble(final String key, final DoubleConstraint doubleConstraint)
			throws ConfigFileException;

	public Long getDefaultValueAsLong(final String key, final LongConstraint longConstraint) throws ConfigFileException;

	public File getDefaultValueAsFile(final String key, final FileConstraint fileConstraint) throws ConfigFileException;

	/**
	 * Get the default value as a file.
	 * @param key
	 * @return
	 * @throws ConfigFileException
	 */
	public File getDefaultValueAsFile(final String key) throws ConfigFileException;

	public Boolean getDefaultValueAsBoolean(final String key) throws ConfigFileException;

	/**
	 * Allowed values come back as an array whose element type matches the constraint passed in.
	 */
	public String[] getAllowedValuesAsString(final String key, final StringConstraint stringConstraint)
			throws ConfigFileException;

	public Integer[] getAllowedValuesAsInteger(final String key, final IntegerConstraint intConstraint)
			throws ConfigFileException;

	public Float[] getAllowedValuesAsFloat(final String key, final FloatConstraint floatConstraint)
			throws ConfigFileException;

	public Double[] getAllowedValuesAsDouble(final String key, final DoubleConstraint doubleConstraint)
			throws ConfigFileException;

	public Long[] getAllowedValuesAsLong(final String key, final LongConstraint longConstraint)
			throws ConfigFileException;

	public String getUnitValue(final String key) throws ConfigFileException;
}
