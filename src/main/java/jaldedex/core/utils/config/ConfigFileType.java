/*
 * Seven constants naming kinds of configuration file; they carry no fields or behaviour.
 */
package jaldedex.core.utils.config;

public enum ConfigFileType {
	DEFAULT_VALUES,
	UNIT_VALUES,
	TOOLTIPS,
	ISREQUIRED_VALUES,
	MIN_VALUES,
	MAX_VALUES,
	MULTIPLE_VALUES
}
