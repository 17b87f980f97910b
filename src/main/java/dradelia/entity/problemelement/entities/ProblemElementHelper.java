package dradelia.entity.problemelement.entities;

public class ProblemElementHelper {

	/**
	 * Makes the element of the class of this package with the given simple name.
	 */
	public static ProblemElement create(String name, String simpleClassName) {
		try {
			return (ProblemElement) Class.forName(ProblemElementHelper.class.getPackageName() + "." + simpleClassName)
				.getConstructor(String.class)
				.newInstance(name);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(simpleClassName, e);
		}
	}

	/**
	 * The icon path of a type; the group icon stands for an element with children.
	 */
	public static String getImage(String type, boolean group) {
		return "problemelement\\" + type.toLowerCase() + (group ? "_group" : "");
	}

}
