package dradelia.entity.problemelement.entities;

/**
 * A nameless element that stands, in a viewer, for all the problem's elements of one type and
 * becomes their parent there.
 */
public class FakeProblemElement extends ProblemElement {

	private String type;

	public FakeProblemElement(String name) {
		super(name);
	}

	public void as(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

}
