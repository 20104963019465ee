package jaldedex.core.utils.file.sdf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * A record of an SDF file: a MolFile and its optional data items
 */

public class RecordSDF {

	// ATTRIBUTES

	/**
	 * The MolFile of the record
	 */
	private String molFile;

	/**
	 * The optional data items of the record (key, value)
	 */
	private List<String []> properties;

	// CONSTRUCTORS

	/**
	 * Initializes a new record with empty ctab and data items
	 */
	public RecordSDF() {
		// Empty string rather than null, so getMolFile and toString work on a fresh record.
		molFile = "";
		properties = new ArrayList<String []>();
	}

	/**
	 * Initializes a new record with a tab and no data item
	 * @param molFile The MolFile of the record
	 */
	public RecordSDF(String molFile) {
		this.molFile = molFile;
		properties = new ArrayList<String []>();
	}

	/**
	 * Initializes a new record
	 * @param molFile The MolFile of the record
	 * @param prop The optional data items of the record
	 */
	public RecordSDF(String molFile, List<String []> prop) {
		this.molFile = molFile;
		// The list is stored as given, not copied, so later changes by the caller show in this
		// record.
		properties = prop;
	}

	// METHODS

	/**
	 * Sets a new MolFile to this record
	 * @param molFile The MolFile of the record
	 */
	public void setMolFile(String molFile) {
		this.molFile = molFile;
	}

	/**
	 * Gets the MolFile of this record
	 * @return The MolFile of the record
	 */
	public String getMolFile() {
		return molFile;
	}

	/**
	 * Sets new data items to this record
	 * @param prop The optional data items of the record
	 */
	public void setProperties(List<String []> prop) {
		properties = prop;
	}

	/**
	 * Gets the data items of this record
	 * @return prop The optional data items of the record
	 */
	public List<String []> getProperties() {
		return properties;
	}

	/**
	 * Returns a clone of this record
	 * @return A clone of this record
	 */
	@Override
	public RecordSDF clone() {

		// Clones this record by cloning its attributes

		// Each pair goes into a new two-element array, so changing the clone's list or arrays
		// leaves this record untouched; only elements 0 and 1 of each pair are copied.
		List<String []> properties =
			new ArrayList<String []>();

		for (int j = 0; j < this.properties.size(); j++) {
			String [] prop = this.properties.get(j);
			String [] property = {prop[0],prop[1]};
			properties.add(property);
		}

		return new RecordSDF(this.molFile,properties);

	}

	/**
	 * Returns true if this record and the specified object have exactly the
	 * same attributes
	 * @param object a Reference Object with which to compare
	 * @return true/false after comparison of this record
	 */
	public boolean equals(Object object) {

		boolean result = true;

		// Equal only when the MolFile and every (key, value) pair match, in the same order.
		if (object instanceof RecordSDF) {

			RecordSDF r = (RecordSDF)object;
			if (!Objects.equals(r.getMolFile(), this.molFile)) {
				result = false;
			} else if (r.getProperties().size() == this.properties.size()) {
				for (int i = 0; i < r.getProperties().size(); i++) {
					String prop1 = r.getProperties().get(i)[0];
					String prop2 = r.getProperties().get(i)[1];
					String thisProp1 = this.properties.get(i)[0];
					String thisProp2 = this.properties.get(i)[1];
					if (!prop1.equals(thisProp1)) {
						return false;
					} else if (!prop2.equals(thisProp2)) {
						return false;
					}
				}
			} else {
				result = false;
			}

		} else {
			result = false;
		}

		return result;
	}

	@Override
	public int hashCode() {
		// The MolFile alone, which equal records always share.
		return Objects.hashCode(molFile);
	}

	@Override
	public String toString() {

		StringBuilder result = new StringBuilder();
		// The MolFile comes first, then one "key : value" line per data item, with no line
		// separator after the last one.
		result.append(molFile + System.getProperty("line.separator"));
		Iterator<String[]> it = properties.iterator();

		while (it.hasNext()) {
			String[] s = it.next();
			result.append(s[0] + " : " + s[1]);
			if(it.hasNext())
				result.append(System.getProperty("line.separator"));
		}

		return result.toString();
	}

}
