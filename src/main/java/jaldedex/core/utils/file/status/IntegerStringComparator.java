package jaldedex.core.utils.file.status;

import java.util.Comparator;

/**
 * Orders strings holding integers by their numeric value, so "2" comes before "10".
 */
public class IntegerStringComparator implements Comparator<String> {

	@Override
	public int compare(String first, String second) {
		return Integer.valueOf(first).compareTo(Integer.valueOf(second));
	}

}
