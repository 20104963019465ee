package jaldedex.core.utils.format;

/**
 * This class is responsible to format string using fasta sequence standard.
 */
public abstract class FastaFormatter {

    /** 
     * Format the sequence in the fasta style
     * @param description : description of the sequence
     * @param sequence : the sequence itself
     * @param lineSeparator : the followed operating system line separator
     * @return fasta format of the string sequence describer by description
     * */
    public static String format(String description, String sequence, String lineSeparator) {
	StringBuffer sb = new StringBuffer();
	// The description must not be null, since it is trimmed. The header line always ends with
	// lineSeparator.
	sb.append(">"+description.trim()+lineSeparator);
	int lengthToPrint=sequence.length();
	int seqIndex=0;
	// Sequence lines hold at most 80 characters. 170 characters give 80, 80 and 10, while exactly
	// 160 give two full lines. An empty sequence gives only the header.
	while(lengthToPrint>80) {
	    sb.append(sequence.substring(seqIndex, seqIndex+80)+lineSeparator);
	    lengthToPrint=lengthToPrint-80;
	    seqIndex=seqIndex+80;
	}
	if(lengthToPrint!=0) {
	    sb.append(sequence.substring(seqIndex)+lineSeparator);
	}
	return sb.toString();
    }
}
