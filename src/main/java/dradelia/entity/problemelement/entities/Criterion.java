package dradelia.entity.problemelement.entities;

public class Criterion extends ProblemElement {

	/** The type of the criteria, as the problem element service and the viewers name it. */
	public static final String Type = Criterion.class.getSimpleName();

	public Criterion(String name) {
		super(name);
	}

}
