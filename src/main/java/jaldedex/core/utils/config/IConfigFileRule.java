package jaldedex.core.utils.config;

/**
 * This interface is a simple generic rule for a {@link ConfigFile}.
 */
public interface IConfigFileRule {

    /**
     * This method has to be implemented to check the value of the given key/value in a multiple value tag (with | separator)
     * 
     * @param fileName
     *            Name of the file
     * @param property
     *            name of the property
     * @param indexInMultiple
     *            index of the value if multiple
     * @param value
     *            value of the property
     * @throws ConfigFileException
     */
    void validate(final String fileName, final String property, final int indexInMultiple, final String value) throws ConfigFileException;

    /**
     * This method has to be implemented to check the value of the given key/value in a single value tag (with no | separator)
     * 
     * @param fileName
     *            Name of the file
     * @param key
     *            name of the property
     * @param indexInMultiple
     *            index of the value if multiple
     * @throws ConfigFileException
     */
    void validate(final String fileName, final String key, final int indexInMultiple) throws ConfigFileException;
}
