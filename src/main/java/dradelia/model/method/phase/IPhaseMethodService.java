package dradelia.model.method.phase;

import dradelia.entity.method.phase.ui.PhaseMethodUI;

/**
 * How a phase talks to the phase navigation.
 */
public interface IPhaseMethodService {

	/** The phase has changed: the navigation asks it again, e.g. whether it may go forward. */
	void refresh(PhaseMethodUI phase);

}
