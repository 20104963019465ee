/*
 * Holds one application config file and six value files (defaults, units, required flags,
 * minimums, maximums and multiples) and answers typed lookups by sending each request to the file
 * picked by a ConfigFileType. init reads six path keys from the application file and hands each
 * path to the matching value file, so the six files must be set through their setters beforehand.
 * The constraint builders combine, for one key, the required flag, both bounds with their
 * equal-allowed flags and the listed defaults into a constraint object, checking bound order and
 * every listed value. The default-value and allowed-value getters read the defaults file and, when
 * given a constraint, validate what they read, turning each ConstraintViolationException into a
 * ConfigFileException whose text comes from the core message source.
 */
package jaldedex.core.utils.config;

import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.Message;
import jaldedex.core.i18n.MessagesFactory;
import jaldedex.core.utils.entity.ConstraintUtils;
import jaldedex.core.utils.entity.ConstraintViolationException;
import jaldedex.core.utils.entity.DoubleConstraint;
import jaldedex.core.utils.entity.FileConstraint;
import jaldedex.core.utils.entity.FloatConstraint;
import jaldedex.core.utils.entity.IntegerConstraint;
import jaldedex.core.utils.entity.LongConstraint;
import jaldedex.core.utils.entity.StringConstraint;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps no state beyond the seven file references and the message source, and every lookup reads
 * through those references at call time. Replacing a file with a setter therefore takes effect on
 * the next lookup, without calling init again.
 */
public abstract class AbstractConfigFileManager implements IConfigFileManager {

	/**
	 * Source of default values and allowed-value lists. It is also the only file served by the
	 * File getters and the file path named in every incorrectValue error.
	 */
	private IConfigFile defaultValuesConfigFile;
	/**
	 * Per-key unit text; getUnitValue reads the first value as a string.
	 */
	private IConfigFile unitValuesConfigFile;
	/**
	 * Per-key required flags; the constraint builders read value 1 as a Boolean.
	 */
	private IConfigFile isRequiredValuesConfigFile;
	/**
	 * Per-key lower bounds: value 1 is the bound and value 2 is the flag telling whether a value
	 * equal to it is accepted, as read by the constraint builders.
	 */
	private IConfigFile minValuesConfigFile;
	/**
	 * Per-key upper bounds, laid out like the minimum file: bound first, equal-allowed flag
	 * second.
	 */
	private IConfigFile maxValuesConfigFile;
	/**
	 * Per-key multiples; only getIntegerConstraint reads this file, taking value 1.
	 */
	private IConfigFile multipleValuesConfigFile;
	/**
	 * Supplies the six value-file paths under the keys defaultValues.file, isRequiredValues.file,
	 * maxValues.file, minValues.file, multipleValues.file and unitValues.file.
	 */
	private IConfigFile applicationConfigFile;

	/**
	 * Localized text source for the error messages, fetched once per instance from the CORE module
	 * of the singleton factory. It can be swapped through setCoreMessage.
	 */
	private IMessage coreMessage = MessagesFactory.getSingleton()
			.getMessage(MessagesFactory.Module.CORE);

	/**
	 * Re-runs initialization with the stored application file, so setApplicationConfigFile or an
	 * earlier init(IConfigFile) must have supplied one. With none stored, the first get call
	 * inside init is made on a null reference and throws NullPointerException.
	 */
	@Override
	public void init() throws ConfigFileException {
		init(this.applicationConfigFile);
	}

	@Override
	public void init(IConfigFile applicationConfigFile)
			throws ConfigFileException {
		// Stored first so that the no-argument init can reuse it later. Each value file is
		// dereferenced straight from its getter, so all six must already be set. Paths are
		// assigned in a fixed order, and if one setFilePath throws, the files after it keep their
		// old paths.
		this.applicationConfigFile = applicationConfigFile;
		this.getDefaultValuesConfigFile().setFilePath(
				applicationConfigFile.get("defaultValues.file"));
		this.getIsRequiredValuesConfigFile().setFilePath(
				applicationConfigFile.get("isRequiredValues.file"));
		this.getMaxValuesConfigFile().setFilePath(
				applicationConfigFile.get("maxValues.file"));
		this.getMinValuesConfigFile().setFilePath(
				applicationConfigFile.get("minValues.file"));
		this.getMultipleValuesConfigFile().setFilePath(
				applicationConfigFile.get("multipleValues.file"));
		this.getUnitValuesConfigFile().setFilePath(
				applicationConfigFile.get("unitValues.file"));
	}

	/**
	 * Hands each of the six files its own current path again, so whatever loading setFilePath
	 * performs happens again while the paths stay the same. The application file is not consulted,
	 * so path entries changed there after init are not picked up here; calling init again re-reads
	 * them.
	 */
	@Override
	public void reload() throws ConfigFileException {
		this.getDefaultValuesConfigFile().setFilePath(
				this.getDefaultValuesConfigFile().getFilePath());
		this.getIsRequiredValuesConfigFile().setFilePath(
				this.getIsRequiredValuesConfigFile().getFilePath());
		this.getMaxValuesConfigFile().setFilePath(
				this.getMaxValuesConfigFile().getFilePath());
		this.getMinValuesConfigFile().setFilePath(
				this.getMinValuesConfigFile().getFilePath());
		this.getMultipleValuesConfigFile().setFilePath(
				this.getMultipleValuesConfigFile().getFilePath());
		this.getUnitValuesConfigFile().setFilePath(
				this.getUnitValuesConfigFile().getFilePath());
	}

	@Override
	public IConfigFile getApplicationConfigFile() {
		return applicationConfigFile;
	}

	@Override
	public void setApplicationConfigFile(IConfigFile applicationConfigFile) {
		this.applicationConfigFile = applicationConfigFile;
	}

	@Override
	public IConfigFile getDefaultValuesConfigFile() {
		return defaultValuesConfigFile;
	}

	@Override
	public void setDefaultValuesConfigFile(IConfigFile configFile) {
		this.defaultValuesConfigFile = configFile;
	}

	@Override
	public IConfigFile getIsRequiredValuesConfigFile() {
		return isRequiredValuesConfigFile;
	}

	@Override
	public void setIsRequiredValuesConfigFile(IConfigFile configFile) {
		this.isRequiredValuesConfigFile = configFile;
	}

	@Override
	public IConfigFile getMaxValuesConfigFile() {
		return maxValuesConfigFile;
	}

	@Override
	public void setMaxValuesConfigFile(IConfigFile configFile) {
		this.maxValuesConfigFile = configFile;
	}

	@Override
	public IConfigFile getMinValuesConfigFile() {
		return minValuesConfigFile;
	}

	@Override
	public void setMinValuesConfigFile(IConfigFile configFile) {
		this.minValuesConfigFile = configFile;
	}

	@Override
	public IConfigFile getUnitValuesConfigFile() {
		return unitValuesConfigFile;
	}

	@Override
	public void setUnitValuesConfigFile(IConfigFile configFile) {
		this.unitValuesConfigFile = configFile;
	}

	@Override
	public IConfigFile getMultipleValuesConfigFile() {
		return multipleValuesConfigFile;
	}

	@Override
	public void setMultipleValuesConfigFile(IConfigFile configFile) {
		this.multipleValuesConfigFile = configFile;
	}

	@Override
	public IMessage getCoreMessage() {
		return coreMessage;
	}

	/**
	 * Accepts the concrete Message type while the field and getter use the IMessage interface, so
	 * a replacement message source must be a Message.
	 */
	@Override
	public void setCoreMessage(Message coreMessage) {
		this.coreMessage = coreMessage;
	}

	/*
	 * Generic getter functions
	 */

	@Override
	public String[] getValuesAsStringArray(ConfigFileType type, String key)
			throws ConfigFileException {
		// Sends the lookup to the file matching the type and asks for all values of the key,
		// always passing true as the second argument. A type without a case here yields null, and
		// a null type makes the switch itself throw NullPointerException.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValuesAsStringArray(key,
					true);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getValuesAsStringArray(key, true);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getValuesAsStringArray(key,
					true);
		case MIN_VALUES:
			return this.minValuesConfigFile.getValuesAsStringArray(key, true);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getValuesAsStringArray(key, true);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile
					.getValuesAsStringArray(key, true);
		default:
			return null;
		}
	}

	/**
	 * Returns value number valueNumber of the key from the chosen file. Every caller in this class
	 * passes 1 for the first value, or 2 for the equal-allowed flag stored after a bound.
	 */
	@Override
	public String getValueAsString(ConfigFileType type, String key,
			int valueNumber) throws ConfigFileException {
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValueAsString(key,
					valueNumber);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getValueAsString(key, valueNumber);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getValueAsString(key,
					valueNumber);
		case MIN_VALUES:
			return this.minValuesConfigFile.getValueAsString(key, valueNumber);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getValueAsString(key, valueNumber);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.getValueAsString(key,
					valueNumber);
		default:
			return null;
		}
	}

	@Override
	public String getValueAsString(ConfigFileType type, String key)
			throws ConfigFileException {
		// Unlike the numbered overload, this reads the key through the file's get rather than by
		// value number, and hands the result back unconverted.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.get(key);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.get(key);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.get(key);
		case MIN_VALUES:
			return this.minValuesConfigFile.get(key);
		case MAX_VALUES:
			return this.maxValuesConfigFile.get(key);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.get(key);
		default:
			return null;
		}
	}

	@Override
	public Float[] getValuesAsFloatArray(ConfigFileType type, String key)
			throws ConfigFileException {
		// Same routing as the string-array lookup; parsing each value as a Float is left to the
		// chosen file.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValuesAsFloatArray(key, true);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getValuesAsFloatArray(key, true);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getValuesAsFloatArray(key,
					true);
		case MIN_VALUES:
			return this.minValuesConfigFile.getValuesAsFloatArray(key, true);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getValuesAsFloatArray(key, true);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.getValuesAsFloatArray(key,
					true);
		default:
			return null;
		}
	}

	@Override
	public Float getValueAsFloat(ConfigFileType type, String key, int valueNumber)
			throws ConfigFileException {
		// Numbered Float lookup; getFloatConstraint uses number 1 of the min and max files as its
		// bounds.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValueAsFloat(key,
					valueNumber);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getValueAsFloat(key, valueNumber);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getValueAsFloat(key,
					valueNumber);
		case MIN_VALUES:
			return this.minValuesConfigFile.getValueAsFloat(key, valueNumber);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getValueAsFloat(key, valueNumber);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.getValueAsFloat(key,
					valueNumber);
		default:
			return null;
		}
	}

	@Override
	public Long[] getValuesAsLongArray(ConfigFileType type, String key)
			throws ConfigFileException {
		// Array form of the Long lookup, routed like the other array getters and always passing
		// true.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile
					.getValuesAsLongArray(key, true);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getValuesAsLongArray(key, true);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getValuesAsLongArray(key,
					true);
		case MIN_VALUES:
			return this.minValuesConfigFile.getValuesAsLongArray(key, true);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getValuesAsLongArray(key, true);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile
					.getValuesAsLongArray(key, true);
		default:
			return null;
		}
	}

	@Override
	public Long getValueAsLong(ConfigFileType type, String key, int valueNumber)
			throws ConfigFileException {
		// Numbered Long lookup; getLongConstraint and getFileConstraint read their bounds through
		// it.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValueAsLong(key, valueNumber);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getValueAsLong(key, valueNumber);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getValueAsLong(key,
					valueNumber);
		case MIN_VALUES:
			return this.minValuesConfigFile.getValueAsLong(key, valueNumber);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getValueAsLong(key, valueNumber);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.getValueAsLong(key,
					valueNumber);
		default:
			return null;
		}
	}

	@Override
	public Double[] getValuesAsDoubleArray(ConfigFileType type, String key)
			throws ConfigFileException {
		// Array form of the Double lookup, with the same routing and null result for unlisted
		// types.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValuesAsDoubleArray(key,
					true);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getValuesAsDoubleArray(key, true);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getValuesAsDoubleArray(key,
					true);
		case MIN_VALUES:
			return this.minValuesConfigFile.getValuesAsDoubleArray(key, true);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getValuesAsDoubleArray(key, true);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.getValuesAsDoubleArray(key,
					true);
		default:
			return null;
		}
	}

	@Override
	public Double getValueAsDouble(ConfigFileType type, String key,
			int valueNumber) throws ConfigFileException {
		// Numbered Double lookup, used for the bounds in getDoubleConstraint and for the first
		// default in getDefaultValueAsDouble.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValueAsDouble(key,
					valueNumber);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getValueAsDouble(key, valueNumber);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getValueAsDouble(key,
					valueNumber);
		case MIN_VALUES:
			return this.minValuesConfigFile.getValueAsDouble(key, valueNumber);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getValueAsDouble(key, valueNumber);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.getValueAsDouble(key,
					valueNumber);
		default:
			return null;
		}
	}

	@Override
	public Integer[] getValuesAsIntegerArray(ConfigFileType type, String key)
			throws ConfigFileException {
		// Array form of the Integer lookup; getIntegerConstraint and getAllowedValuesAsInteger
		// read the listed defaults through it.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValuesAsIntegerArray(key,
					true);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getValuesAsIntegerArray(key, true);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getValuesAsIntegerArray(key,
					true);
		case MIN_VALUES:
			return this.minValuesConfigFile.getValuesAsIntegerArray(key, true);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getValuesAsIntegerArray(key, true);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.getValuesAsIntegerArray(key,
					true);
		default:
			return null;
		}
	}

	@Override
	public Integer getValueAsInteger(ConfigFileType type, String key,
			int valueNumber) throws ConfigFileException {
		// Numbered Integer lookup, used for the integer bounds, the string length bounds and the
		// multiple.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValueAsInteger(key,
					valueNumber);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getValueAsInteger(key, valueNumber);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getValueAsInteger(key,
					valueNumber);
		case MIN_VALUES:
			return this.minValuesConfigFile.getValueAsInteger(key, valueNumber);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getValueAsInteger(key, valueNumber);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.getValueAsInteger(key,
					valueNumber);
		default:
			return null;
		}
	}

	@Override
	public Integer getValueAsInteger(ConfigFileType type, String key)
			throws ConfigFileException {
		// Without a value number, this calls getFirstValueAsInteger on the chosen file, so only
		// the first value is ever read.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getFirstValueAsInteger(key);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getFirstValueAsInteger(key);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getFirstValueAsInteger(key);
		case MIN_VALUES:
			return this.minValuesConfigFile.getFirstValueAsInteger(key);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getFirstValueAsInteger(key);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.getFirstValueAsInteger(key);
		default:
			return null;
		}
	}

	@Override
	public Boolean getValueAsBoolean(ConfigFileType type, String key,
			int valueNumber) throws ConfigFileException {
		// Numbered Boolean lookup. The constraint builders use number 1 of the required file, and
		// number 2 of the min and max files for the flags that say whether a value equal to the
		// bound is accepted.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValueAsBoolean(key,
					valueNumber);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getValueAsBoolean(key, valueNumber);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getValueAsBoolean(key,
					valueNumber);
		case MIN_VALUES:
			return this.minValuesConfigFile.getValueAsBoolean(key, valueNumber);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getValueAsBoolean(key, valueNumber);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.getValueAsBoolean(key,
					valueNumber);
		default:
			return null;
		}
	}

	@Override
	public Boolean getValueAsBoolean(ConfigFileType type, String key)
			throws ConfigFileException {
		// First-value Boolean lookup, used by getDefaultValueAsBoolean.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getFirstValueAsBoolean(key);
		case UNIT_VALUES:
			return this.unitValuesConfigFile.getFirstValueAsBoolean(key);
		case ISREQUIRED_VALUES:
			return this.isRequiredValuesConfigFile.getFirstValueAsBoolean(key);
		case MIN_VALUES:
			return this.minValuesConfigFile.getFirstValueAsBoolean(key);
		case MAX_VALUES:
			return this.maxValuesConfigFile.getFirstValueAsBoolean(key);
		case MULTIPLE_VALUES:
			return this.multipleValuesConfigFile.getFirstValueAsBoolean(key);
		default:
			return null;
		}
	}

	@Override
	public File getValueAsFile(ConfigFileType type, String key, int valueNumber)
			throws ConfigFileException {
		// File values come only from the defaults file; every other type, including the bound and
		// unit files, returns null.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValueAsFile(key, valueNumber);
		default:
			return null;
		}
	}

	@Override
	public File getValueAsFile(ConfigFileType type, String key)
			throws ConfigFileException {
		// First-value form of the File lookup, again served only for DEFAULT_VALUES.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getFirstValueAsFile(key);
		default:
			return null;
		}
	}

	@Override
	public File[] getValuesAsFileArray(ConfigFileType type, String key)
			throws ConfigFileException {
		// Array form of the File lookup; only the defaults file answers, and every other type gets
		// null.
		switch (type) {
		case DEFAULT_VALUES:
			return this.defaultValuesConfigFile.getValuesAsFileArray(key, true);
		default:
			return null;
		}
	}

	/*
	 * Constraints helper
	 */

	@Override
	public StringConstraint getStringConstraint(String key)
			throws ConfigFileException {

		// Get defined values
		Boolean isRequired = getValueAsBoolean(ConfigFileType.ISREQUIRED_VALUES,
				key, 1);
		// Bounds are read as Integer and passed to StringConstraint as they are, together with the
		// required flag read above and the equal-allowed flags read next. A missing entry in any
		// of these files leaves the matching argument as whatever the file returns for it.
		Integer min = getValueAsInteger(ConfigFileType.MIN_VALUES, key, 1);
		Boolean canBeEqualToMin = getValueAsBoolean(ConfigFileType.MIN_VALUES,
				key, 2);
		Integer max = getValueAsInteger(ConfigFileType.MAX_VALUES, key, 1);
		Boolean canBeEqualToMax = getValueAsBoolean(ConfigFileType.MAX_VALUES,
				key, 2);
		String[] allowedValues = getValuesAsStringArray(
				ConfigFileType.DEFAULT_VALUES, key);

		// Check min/max
		if (min != null && max != null && min >= max) {
			// Reached when both bounds exist and min is not below max. Equal bounds are rejected
			// too, so min 5 with max 5 fails while min 3 with max 10 passes. The message receives
			// the min file path, the key and the max file path, in that order.
			Object[] messageArguments = { minValuesConfigFile.getFilePath(),
					key, maxValuesConfigFile.getFilePath() };
			throw new ConfigFileException(
					coreMessage.get("ConfigFileManager.incorrectMinValue",
							messageArguments));
		}

		// Create constraint
		StringConstraint stringConstraint = new StringConstraint(isRequired, min,
				canBeEqualToMin, max, canBeEqualToMax, null);

		// Set list of allowed values in constraint
		ArrayList<String> stringAllowedValues = null;
		// Only a key with more than one default value is treated as a list of allowed values. With
		// one value, the list stays null, so that value acts as a plain default rather than the
		// only permitted one. The array's length is read, so the lookup must return an array, not
		// null.
		if (allowedValues.length > 1) {
			stringAllowedValues = new ArrayList<String>();
			for (int i = 0; i < allowedValues.length; i++) {
				String allowedValue = allowedValues[i];
				try {
					// The constraint has no allowed list yet at this point, so each value is
					// checked only against the required flag and the bounds, not against the list
					// being built from it.
					ConstraintUtils.validate(allowedValue, stringConstraint);
				} catch (ConstraintViolationException ex) {
					// The position is reported one-based: a failing third value gives 3. The first
					// failure ends the method, so later values are not checked.
					Object[] messageArguments = {
							defaultValuesConfigFile.getFilePath(), i + 1, key,
							ex.getMessage() };
					throw new ConfigFileException(coreMessage.get(
							"ConfigFileManager.incorrectValue",
							messageArguments));
				}
				stringAllowedValues.add(allowedValue);
			}
		}

		// Set only after the whole loop, so no partial list is ever stored. A key with a single
		// default value stores null here.
		stringConstraint.setAllowedValues(stringAllowedValues);

		return stringConstraint;
	}

	@Override
	public FloatConstraint getFloatConstraint(String key)
			throws ConfigFileException {

		// Get defined values
		Boolean isRequired = getValueAsBoolean(ConfigFileType.ISREQUIRED_VALUES,
				key, 1);
		// Same flow as getStringConstraint, with Float bounds unboxed for the comparison below.
		Float min = getValueAsFloat(ConfigFileType.MIN_VALUES, key, 1);
		Boolean canBeEqualToMin = getValueAsBoolean(ConfigFileType.MIN_VALUES,
				key, 2);
		Float max = getValueAsFloat(ConfigFileType.MAX_VALUES, key, 1);
		Boolean canBeEqualToMax = getValueAsBoolean(ConfigFileType.MAX_VALUES,
				key, 2);
		Float[] allowedValues = getValuesAsFloatArray(
				ConfigFileType.DEFAULT_VALUES, key);

		// Check min/max
		if (min != null && max != null && min >= max) {
			// A NaN bound makes min >= max false, so it does not trigger this error.
			Object[] messageArguments = { minValuesConfigFile.getFilePath(),
					key, maxValuesConfigFile.getFilePath() };
			throw new ConfigFileException(
					coreMessage.get("ConfigFileManager.incorrectMinValue",
							messageArguments));
		}

		// Create constraint
		FloatConstraint floatConstraint = new FloatConstraint(isRequired, min,
				canBeEqualToMin, max, canBeEqualToMax, null);

		// Set list of allowed values in constraint
		ArrayList<Float> floatAllowedValues = null;
		// If validate rejects 2.5 against a max of 2 for the defaults 1.5 and 2.5, the loop stops
		// at the second value and the error reports position 2.
		if (allowedValues.length > 1) {
			floatAllowedValues = new ArrayList<Float>();
			for (int i = 0; i < allowedValues.length; i++) {
				Float allowedValue = allowedValues[i];
				try {
					ConstraintUtils.validate(allowedValue, floatConstraint);
				} catch (ConstraintViolationException ex) {
					Object[] messageArguments = {
							defaultValuesConfigFile.getFilePath(), i + 1, key,
							ex.getMessage() };
					throw new ConfigFileException(coreMessage.get(
							"ConfigFileManager.incorrectValue",
							messageArguments));
				}
				floatAllowedValues.add(allowedValue);
			}

		}

		floatConstraint.setAllowedValues(floatAllowedValues);

		return floatConstraint;
	}

	@Override
	public DoubleConstraint getDoubleConstraint(String key)
			throws ConfigFileException {
		// Get defined values
		Boolean isRequired = getValueAsBoolean(ConfigFileType.ISREQUIRED_VALUES,
				key, 1);
		// Double variant of the same flow; the bounds, flags and defaults come from the same files
		// and value numbers as in the other builders.
		Double min = getValueAsDouble(ConfigFileType.MIN_VALUES, key, 1);
		Boolean canBeEqualToMin = getValueAsBoolean(ConfigFileType.MIN_VALUES,
				key, 2);
		Double max = getValueAsDouble(ConfigFileType.MAX_VALUES, key, 1);
		Boolean canBeEqualToMax = getValueAsBoolean(ConfigFileType.MAX_VALUES,
				key, 2);
		Double[] allowedValues = getValuesAsDoubleArray(
				ConfigFileType.DEFAULT_VALUES, key);

		// Check min/max
		if (min != null && max != null && min >= max) {
			Object[] messageArguments = { minValuesConfigFile.getFilePath(),
					key, maxValuesConfigFile.getFilePath() };
			throw new ConfigFileException(
					coreMessage.get("ConfigFileManager.incorrectMinValue",
							messageArguments));
		}

		// Create constraint
		DoubleConstraint doubleConstraint = new DoubleConstraint(isRequired, min,
				canBeEqualToMin, max, canBeEqualToMax, null);

		// Set list of allowed values in constraint
		ArrayList<Double> doubleAllowedValues = null;
		// Two or more defaults are needed before an allowed list is built; each one is validated
		// before it is added.
		if (allowedValues.length > 1) {
			doubleAllowedValues = new ArrayList<Double>();
			for (int i = 0; i < allowedValues.length; i++) {
				Double allowedValue = allowedValues[i];
				try {
					ConstraintUtils.validate(allowedValue, doubleConstraint);
				} catch (ConstraintViolationException ex) {
					Object[] messageArguments = {
							defaultValuesConfigFile.getFilePath(), i + 1, key,
							ex.getMessage() };
					throw new ConfigFileException(coreMessage.get(
							"ConfigFileManager.incorrectValue",
							messageArguments));
				}
				doubleAllowedValues.add(allowedValue);
			}

		}

		doubleConstraint.setAllowedValues(doubleAllowedValues);

		return doubleConstraint;
	}

	@Override
	public LongConstraint getLongConstraint(String key)
			throws ConfigFileException {
		// Get defined values
		Boolean isRequired = getValueAsBoolean(ConfigFileType.ISREQUIRED_VALUES,
				key, 1);
		// Long variant. Boxed Long bounds are unboxed for the order check, so values beyond the
		// int range compare correctly.
		Long min = getValueAsLong(ConfigFileType.MIN_VALUES, key, 1);
		Boolean canBeEqualToMin = getValueAsBoolean(ConfigFileType.MIN_VALUES,
				key, 2);
		Long max = getValueAsLong(ConfigFileType.MAX_VALUES, key, 1);
		Boolean canBeEqualToMax = getValueAsBoolean(ConfigFileType.MAX_VALUES,
				key, 2);
		Long[] allowedValues = getValuesAsLongArray(ConfigFileType.DEFAULT_VALUES,
				key);

		// Check min/max
		if (min != null && max != null && min >= max) {
			Object[] messageArguments = { minValuesConfigFile.getFilePath(),
					key, maxValuesConfigFile.getFilePath() };
			throw new ConfigFileException(
					coreMessage.get("ConfigFileManager.incorrectMinValue",
							messageArguments));
		}

		// Create constraint
		LongConstraint longConstraint = new LongConstraint(isRequired, min,
				canBeEqualToMin, max, canBeEqualToMax, null);

		// Set list of allowed values in constraint
		ArrayList<Long> longAllowedValues = null;
		// Builds the Long allowed list under the same more-than-one-value rule, with one-based
		// positions in any error.
		if (allowedValues.length > 1) {
			longAllowedValues = new ArrayList<Long>();
			for (int i = 0; i < allowedValues.length; i++) {
				Long allowedValue = allowedValues[i];
				try {
					ConstraintUtils.validate(allowedValue, longConstraint);
				} catch (ConstraintViolationException ex) {
					Object[] messageArguments = {
							defaultValuesConfigFile.getFilePath(), i + 1, key,
							ex.getMessage() };
					throw new ConfigFileException(coreMessage.get(
							"ConfigFileManager.incorrectValue",
							messageArguments));
				}
				longAllowedValues.add(allowedValue);
			}

		}

		longConstraint.setAllowedValues(longAllowedValues);

		return longConstraint;
	}

	@Override
	public IntegerConstraint getIntegerConstraint(String key)
			throws ConfigFileException {
		// Get defined values
		Boolean isRequired = getValueAsBoolean(ConfigFileType.ISREQUIRED_VALUES,
				key, 1);
		Integer min = getValueAsInteger(ConfigFileType.MIN_VALUES, key, 1);
		Boolean canBeEqualToMin = getValueAsBoolean(ConfigFileType.MIN_VALUES,
				key, 2);
		Integer max = getValueAsInteger(ConfigFileType.MAX_VALUES, key, 1);
		Boolean canBeEqualToMax = getValueAsBoolean(ConfigFileType.MAX_VALUES,
				key, 2);
		Integer[] allowedValues = getValuesAsIntegerArray(
				ConfigFileType.DEFAULT_VALUES, key);
		// The multiple, from value 1 of the multiples file, is the only extra input compared with
		// the other numeric builders. It is passed to the constructor, so the listed defaults are
		// validated against a constraint that already carries it.
		Integer multiple = getValueAsInteger(ConfigFileType.MULTIPLE_VALUES, key,
				1);

		// Check min/max
		if (min != null && max != null && min >= max) {
			Object[] messageArguments = { minValuesConfigFile.getFilePath(),
					key, maxValuesConfigFile.getFilePath() };
			throw new ConfigFileException(
					coreMessage.get("ConfigFileManager.incorrectMinValue",
							messageArguments));
		}

		// Create constraint
		IntegerConstraint integerConstraint = new IntegerConstraint(isRequired,
				min, canBeEqualToMin, max, canBeEqualToMax, null, multiple);

		// Set list of allowed values in constraint
		ArrayList<Integer> integerAllowedValues = null;
		// Same list rule as the other builders: a single default value leaves the allowed list
		// null.
		if (allowedValues.length > 1) {
			integerAllowedValues = new ArrayList<Integer>();
			for (int i = 0; i < allowedValues.length; i++) {
				Integer allowedValue = allowedValues[i];
				try {
					ConstraintUtils.validate(allowedValue, integerConstraint);
				} catch (ConstraintViolationException ex) {
					Object[] messageArguments = {
							defaultValuesConfigFile.getFilePath(), i + 1, key,
							ex.getMessage() };
					throw new ConfigFileException(coreMessage.get(
							"ConfigFileManager.incorrectValue",
							messageArguments));
				}
				integerAllowedValues.add(allowedValue);
			}

		}

		integerConstraint.setAllowedValues(integerAllowedValues);

		return integerConstraint;
	}

	@Override
	public FileConstraint getFileConstraint(String key)
			throws ConfigFileException {
		// Get defined values
		Boolean isRequired = getValueAsBoolean(ConfigFileType.ISREQUIRED_VALUES,
				key, 1);
		// Files take only a required flag and an upper bound with its equal-allowed flag. There is
		// no minimum, so no bound-order check and no allowed-value list.
		Long max = getValueAsLong(ConfigFileType.MAX_VALUES, key, 1);
		Boolean canBeEqualToMax = getValueAsBoolean(ConfigFileType.MAX_VALUES,
				key, 2);

		// Create constraint
		return new FileConstraint(isRequired, max, canBeEqualToMax);
	}

	/*
	 * Default value getters. When no constraint applies to a default value,
	 * pass a null constraint.
	 */

	@Override
	public String getDefaultValueAsString(String key,
			StringConstraint constraint) throws ConfigFileException {

		// Recover static content
		String s = getValueAsString(ConfigFileType.DEFAULT_VALUES, key, 1);

		// Check constraint compliance of recovered element if constraint was
		// passed
		if (constraint != null) {
			// The value is number 1 of the defaults file. With a constraint, it is validated even
			// when null, so whether a missing key passes depends on how validate treats null under
			// the constraint's required flag.
			try {
				ConstraintUtils.validate(s, constraint);
			} catch (ConstraintViolationException ex) {
				// The error always reports position 1, matching the value number read above.
				Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
						1, key, ex.getMessage() };
				throw new ConfigFileException(coreMessage.get(
						"ConfigFileManager.incorrectValue", messageArguments));
			}
		}

		return s;
	}

	@Override
	public String getDefaultValueAsStringNotMandatory(String key,
			StringConstraint constraint) throws ConfigFileException {

		// Recover static content
		String s = getValueAsString(ConfigFileType.DEFAULT_VALUES, key, 1);

		// Check constraint compliance of recovered element if constraint was
		// passed. No need if null
		if (constraint != null && s != null) {
			// Validation is skipped when the value is null, so a missing key comes back as null
			// whatever the constraint says. A present value is checked the same way as in
			// getDefaultValueAsString.
			try {
				ConstraintUtils.validate(s, constraint);
			} catch (ConstraintViolationException ex) {
				Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
						1, key, ex.getMessage() };
				throw new ConfigFileException(coreMessage.get(
						"ConfigFileManager.incorrectValue", messageArguments));
			}
		}

		return s;
	}

	/**
	 * No constraint and no value number: returns what the defaults file's get gives for the key.
	 */
	@Override
	public String getDefaultValueAsString(String key) throws ConfigFileException {

		// Recover static content
		return getValueAsString(ConfigFileType.DEFAULT_VALUES, key);
	}

	@Override
	public Integer getDefaultValueAsInteger(String key,
			IntegerConstraint constraint) throws ConfigFileException {
		// Recover static content
		Integer i = getValueAsInteger(ConfigFileType.DEFAULT_VALUES, key, 1);

		// Check constraint compliance of recovered element
		if (constraint != null) {
			// Reads value 1 of the defaults file as an Integer; when a constraint is given, that
			// value is validated even if it is null.
			try {
				ConstraintUtils.validate(i, constraint);
			} catch (ConstraintViolationException ex) {
				Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
						1, key, ex.getMessage() };
				throw new ConfigFileException(coreMessage.get(
						"ConfigFileManager.incorrectValue", messageArguments));
			}
		}
		return i;
	}

	/**
	 * First-value form with no constraint check, through getFirstValueAsInteger.
	 */
	@Override
	public Integer getDefaultValueAsInteger(String key)
			throws ConfigFileException {
		// Recover static content
		return getValueAsInteger(ConfigFileType.DEFAULT_VALUES, key);
	}

	@Override
	public Float getDefaultValueAsFloat(String key, FloatConstraint constraint)
			throws ConfigFileException {
		// Recover static content
		Float f = getValueAsFloat(ConfigFileType.DEFAULT_VALUES, key, 1);

		// Check constraint compliance of recovered element
		if (constraint != null) {
			// Float counterpart of the constrained default getter; a null value still reaches
			// validate when a constraint is given.
			try {
				ConstraintUtils.validate(f, constraint);
			} catch (ConstraintViolationException ex) {
				Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
						1, key, ex.getMessage() };
				throw new ConfigFileException(coreMessage.get(
						"ConfigFileManager.incorrectValue", messageArguments));
			}
		}
		return f;
	}

	@Override
	public Float getDefaultValueAsFloatNotMandatory(String key,
			FloatConstraint constraint) throws ConfigFileException {

		// Recover static content
		Float f = getValueAsFloat(ConfigFileType.DEFAULT_VALUES, key, 1);

		// Check constraint compliance of recovered element if constraint was
		// passed. No need if null
		if (constraint != null && f != null) {
			// As in getDefaultValueAsStringNotMandatory, a null Float skips validation and is
			// returned as null.
			try {
				ConstraintUtils.validate(f, constraint);
			} catch (ConstraintViolationException ex) {
				Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
						1, key, ex.getMessage() };
				throw new ConfigFileException(coreMessage.get(
						"ConfigFileManager.incorrectValue", messageArguments));
			}
		}

		return f;
	}

	@Override
	public Double getDefaultValueAsDouble(String key, DoubleConstraint constraint)
			throws ConfigFileException {

		// Recover static content
		Double d = getValueAsDouble(ConfigFileType.DEFAULT_VALUES, key, 1);

		// Check constraint compliance of recovered element if constraint was
		// passed
		if (constraint != null) {
			// Double counterpart; the value read is number 1 and any error reports position 1.
			try {
				ConstraintUtils.validate(d, constraint);
			} catch (ConstraintViolationException ex) {
				Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
						1, key, ex.getMessage() };
				throw new ConfigFileException(coreMessage.get(
						"ConfigFileManager.incorrectValue", messageArguments));
			}
		}

		return d;
	}

	@Override
	public Long getDefaultValueAsLong(String key, LongConstraint constraint)
			throws ConfigFileException {

		// Recover static content
		Long l = getValueAsLong(ConfigFileType.DEFAULT_VALUES, key, 1);

		// Check constraint compliance of recovered element if constraint was
		// passed
		if (constraint != null) {

			// Long counterpart; a violation becomes a ConfigFileException naming the defaults
			// file, position 1 and the key.
			try {
				ConstraintUtils.validate(l, constraint);
			} catch (ConstraintViolationException ex) {
				Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
						1, key, ex.getMessage() };
				throw new ConfigFileException(coreMessage.get(
						"ConfigFileManager.incorrectValue", messageArguments));
			}
		}

		return l;
	}

	@Override
	public File getDefaultValueAsFile(String key, FileConstraint constraint)
			throws ConfigFileException {
		// Recover static content
		File f = getValueAsFile(ConfigFileType.DEFAULT_VALUES, key, 1);

		// Check constraint compliance of recovered element if constraint was
		// passed
		if (constraint != null) {
			// The File is value 1 of the defaults file. When a constraint is given, it is
			// validated against that FileConstraint's required flag and upper bound.
			try {
				ConstraintUtils.validate(f, constraint);
			} catch (ConstraintViolationException ex) {
				Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
						1, key, ex.getMessage() };
				throw new ConfigFileException(coreMessage.get(
						"ConfigFileManager.incorrectValue", messageArguments));
			}
		}

		return f;
	}

	/**
	 * First-value File lookup with no constraint check.
	 */
	@Override
	public File getDefaultValueAsFile(String key) throws ConfigFileException {
		// Recover static content
		return getValueAsFile(ConfigFileType.DEFAULT_VALUES, key);
	}

	/**
	 * First-value Boolean from the defaults file; no constraint form exists for Boolean.
	 */
	@Override
	public Boolean getDefaultValueAsBoolean(String key)
			throws ConfigFileException {
		// Recover static content
		return getValueAsBoolean(ConfigFileType.DEFAULT_VALUES, key);
	}

	/*
	 * Getters on lists of allowed values. When no constraint applies, pass a
	 * null constraint.
	 */

	@Override
	public String[] getAllowedValuesAsString(String key,
			StringConstraint constraint) throws ConfigFileException {

		// Recover static content
		String[] allowedValues = getValuesAsStringArray(
				ConfigFileType.DEFAULT_VALUES, key);

		// Check constraint compliance of recovered elements if constraint was
		// passed
		if (constraint != null) {
			// Unlike the constraint builders, this validates every listed value, even when the key
			// has only one, and returns the array as read rather than a list. The first failing
			// value stops the loop and is reported by its one-based position.
			for (int i = 0; i < allowedValues.length; i++) {
				try {
					ConstraintUtils.validate(allowedValues[i], constraint);
				} catch (ConstraintViolationException ex) {
					Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
							i + 1, key, ex.getMessage() };
					throw new ConfigFileException(coreMessage.get(
							"ConfigFileManager.incorrectValue", messageArguments));
				}

			}
		}
		return allowedValues;
	}

	@Override
	public Integer[] getAllowedValuesAsInteger(String key,
			IntegerConstraint constraint) throws ConfigFileException {
		// Recover static content
		Integer[] allowedValues = getValuesAsIntegerArray(
				ConfigFileType.DEFAULT_VALUES, key);

		// Check constraint compliance of recovered elements
		if (constraint != null) {
			// Integer counterpart: each listed default is checked in order, and the array is
			// returned as read.
			for (int i = 0; i < allowedValues.length; i++) {
				try {
					ConstraintUtils.validate(allowedValues[i], constraint);
				} catch (ConstraintViolationException ex) {
					Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
							i + 1, key, ex.getMessage() };
					throw new ConfigFileException(coreMessage.get(
							"ConfigFileManager.incorrectValue", messageArguments));
				}

			}
		}
		return allowedValues;
	}

	@Override
	public Float[] getAllowedValuesAsFloat(String key,
			FloatConstraint constraint) throws ConfigFileException {
		// Recover static content
		Float[] allowedValues = getValuesAsFloatArray(
				ConfigFileType.DEFAULT_VALUES, key);

		// Check constraint compliance of recovered elements
		if (constraint != null) {
			// Float counterpart; without a constraint, the array is returned with no checks.
			for (int i = 0; i < allowedValues.length; i++) {
				try {
					ConstraintUtils.validate(allowedValues[i], constraint);
				} catch (ConstraintViolationException ex) {
					Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
							i + 1, key, ex.getMessage() };
					throw new ConfigFileException(coreMessage.get(
							"ConfigFileManager.incorrectValue", messageArguments));
				}

			}
		}
		return allowedValues;
	}

	@Override
	public Double[] getAllowedValuesAsDouble(String key,
			DoubleConstraint constraint) throws ConfigFileException {

		// Recover static content
		Double[] allowedValues = getValuesAsDoubleArray(
				ConfigFileType.DEFAULT_VALUES, key);

		// Check constraint compliance of recovered elements if constraint was
		// passed
		if (constraint != null) {
			// Double counterpart, with the same one-based position in the error for the first
			// rejected value.
			for (int i = 0; i < allowedValues.length; i++) {
				try {
					ConstraintUtils.validate(allowedValues[i], constraint);
				} catch (ConstraintViolationException ex) {
					Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
							i + 1, key, ex.getMessage() };
					throw new ConfigFileException(coreMessage.get(
							"ConfigFileManager.incorrectValue", messageArguments));
				}

			}
		}
		return allowedValues;
	}

	@Override
	public Long[] getAllowedValuesAsLong(String key, LongConstraint constraint)
			throws ConfigFileException {

		// Recover static content
		Long[] allowedValues = getValuesAsLongArray(
				ConfigFileType.DEFAULT_VALUES, key);

		// Check constraint compliance of recovered elements if constraint was
		// passed
		if (constraint != null) {
			// Long counterpart; the array is returned unchanged after all values pass.
			for (int i = 0; i < allowedValues.length; i++) {
				try {
					ConstraintUtils.validate(allowedValues[i], constraint);
				} catch (ConstraintViolationException ex) {
					Object[] messageArguments = { defaultValuesConfigFile.getFilePath(),
							i + 1, key, ex.getMessage() };
					throw new ConfigFileException(coreMessage.get(
							"ConfigFileManager.incorrectValue", messageArguments));
				}

			}
		}
		return allowedValues;
	}

	/*
	 * Unit getters
	 */

	@Override
	public String getUnitValue(String key) throws ConfigFileException {
		// Returns value 1 of the unit file as a string, with no constraint check.
		return getValueAsString(ConfigFileType.UNIT_VALUES, key, 1);

	}

}
