package dradelia.entity.problemelement.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * An element of the problem: a name and the elements under it.
 */
public class ProblemElement {

	private final String name;
	private final List<ProblemElement> children = new ArrayList<ProblemElement>();

	public ProblemElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The name that identifies the element in the problem; empty for an element with no name.
	 */
	public String getCanonicalName() {
		return name;
	}

	public List<ProblemElement> getChildren() {
		return children;
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

}
