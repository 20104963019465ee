/*
 * Collects the outcome of an export for StatusFileWriter: output files by role, counts of
 * treatments, errors and warnings, messages keyed by identifier, and a fatal error. The counters
 * and the message maps are updated separately, so callers must both increment a counter and add a
 * message. StatusFileWriter prints error lines only when nbErrors is above zero.
 */
package jaldedex.core.utils.file.status;

import java.util.Map;
import java.util.TreeMap;

public class ExportStatus {
	
	private String statusFilePath;

	private Map<String,String> files;
	
	private int nbErrors;
	
	private int nbWarnings;
	
	private int nbTreatments;
	
	private Map<String, String> errors;
	
	private Map<String, String> warnings;
	
	private String fatalError;

	private ExportStatusIdent ident;

	
	/**
	 * Builds a new instance of ExportStatus
	 * @param statusFilePath the path of the status file
	 * @param ident the kind of identifier used for errors and warnings
	 */
	public ExportStatus(String statusFilePath,ExportStatusIdent ident) {
		files = new TreeMap<String, String>();
		nbErrors = 0;
		nbWarnings = 0;
		nbTreatments = 0;
		this.statusFilePath = statusFilePath;
		this.ident = ident;
		// For LINE identifiers the maps sort keys with IntegerStringComparator; the other kinds
		// use natural String order, where "10" sorts before "9". The choice is made only here, so
		// a later setIdent does not change it, and setErrors or setWarnings replace the ordering
		// along with the map.
		if (ident.equals(ExportStatusIdent.LINE)) {
			errors = new TreeMap<String, String>(new IntegerStringComparator());
			warnings = new TreeMap<String, String>(new IntegerStringComparator());
		} else {
			errors = new TreeMap<String, String>();
			warnings = new TreeMap<String, String>();
		}
	}

	public String getStatusFilePath() {
		return statusFilePath;
	}

	public void setStatusFilePath(String statusFilePath) {
		this.statusFilePath = statusFilePath;
	}

	public Map<String, String> getFiles() {
		return files;
	}

	public void setFiles(Map<String, String> files) {
		this.files = files;
	}

	public int getNbErrors() {
		return nbErrors;
	}

	public void setNbErrors(int nbErrors) {
		this.nbErrors = nbErrors;
	}
	
	public int getNbWarnings() {
		return nbWarnings;
	}
	
	public void setNbWarnings(int nbWarnings) {
		this.nbWarnings = nbWarnings;
	}

	public int getNbTreatments() {
		return nbTreatments;
	}

	public void setNbTreatments(int nbTreatments) {
		this.nbTreatments = nbTreatments;
	}

	public Map<String, String> getErrors() {
		return errors;
	}

	public void setErrors(Map<String, String> errors) {
		this.errors = errors;
	}

	public Map<String, String> getWarnings() {
		return warnings;
	}

	public void setWarnings(Map<String, String> warnings) {
		this.warnings = warnings;
	}

	public String getFatalError() {
		return fatalError;
	}

	public void setFatalError(String fatalError) {
		this.fatalError = fatalError;
	}

	public void incrementNbErrors(){
		nbErrors++;
	}
	
	public void incrementNbTreatments(){
		nbTreatments++;
	}

	public void incrementNbWarnings(){
		nbWarnings++;
	}
	
	/**
	 * A repeated identifier overwrites the earlier message and returns it; a new identifier
	 * returns null. This does not change nbErrors.
	 */
	public String addError(String number, String message){
		return errors.put(number, message);
	}
	
	public String addWarning(String number, String message){
		return warnings.put(number, message);
	}


	/**
	 * Files start in a TreeMap, so the status file lists roles in alphabetical order.
	 */
	public String addFile(String fileRole, String filePath){
		return files.put(fileRole, filePath);
	}

	public ExportStatusIdent getIdent() {
		return ident;
	}

	public void setIdent(ExportStatusIdent ident) {
		this.ident = ident;
	}
	
	
}
