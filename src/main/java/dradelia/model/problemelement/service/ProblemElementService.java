/*
 * Stores problem elements in adding order and filters them by exact simple class name, so a
 * subclass's elements never match their parent class's type.
 */
package dradelia.model.problemelement.service;

import dradelia.entity.problemelement.entities.ProblemElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the problem's elements; an element's type is the simple name of its class.
 */
public class ProblemElementService implements IProblemElementService {

	private final List<ProblemElement> elements = new ArrayList<ProblemElement>();

	@Override
	public void add(ProblemElement element) {
		elements.add(element);
	}

	@Override
	public List<ProblemElement> getProblemElements(String type) {
		// A new list is built on each call, so callers may add its elements elsewhere; an unknown
		// type gives an empty list.
		List<ProblemElement> result = new ArrayList<ProblemElement>();
		for (ProblemElement element : elements) {
			if (element.getClass().getSimpleName().equals(type)) {
				result.add(element);
			}
		}
		return result;
	}

}
