/*
 * Receives the element that a user clicked in a problem element viewer.
 */
package dradelia.application.perspective.framework.ui.interfaces;

import dradelia.entity.problemelement.entities.ProblemElement;

public interface IProblemElementViewerOnSingleClick {

	void problemElementViewerOnSingleClick(ProblemElement item);

}
