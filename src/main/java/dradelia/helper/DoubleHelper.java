package dradelia.helper;

public class DoubleHelper {

	/**
	 * Reads a number written with a point or a comma as decimal separator; text that is no number
	 * gives 0.
	 */
	public static double ParseDouble(String text) {
		try {
			return Double.parseDouble(text.replace(',', '.'));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}
