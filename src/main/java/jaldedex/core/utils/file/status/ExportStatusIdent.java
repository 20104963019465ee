/*
 * Kinds of identifier; each value's text prefixes the identifier on status-file error and warning
 * lines.
 */
package jaldedex.core.utils.file.status;

public enum ExportStatusIdent {

	FILE("File "),LINE("Line "),COMPOUND("Compound "),SOLVENT("Solvent "),PLATE("Plate");

	private String value;

	private ExportStatusIdent(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}

}
