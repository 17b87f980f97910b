package dradelia.model.problemelement.service;

import dradelia.entity.problemelement.entities.ProblemElement;

import java.util.List;

public interface IProblemElementService {

	void add(ProblemElement element);

	/** The problem's elements of the given type, in the order they were added. */
	List<ProblemElement> getProblemElements(String type);

}
