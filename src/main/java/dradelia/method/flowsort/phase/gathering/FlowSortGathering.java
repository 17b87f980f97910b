package dradelia.method.flowsort.phase.gathering;

import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.model.problemelement.service.IProblemElementService;

import java.util.List;

import javax.inject.Inject;

/**
 * The gathering phase's model: the criteria and, for each, the preference function type and its
 * P, Q and S kept for the next phase.
 */
public class FlowSortGathering {

	@Inject
	IProblemElementService problemService;

	private String[] criterionNames = new String[0];
	private float[] p, q, s;
	private int[] typeFunc;

	public void loadData() {
		List<ProblemElement> criteria = problemService.getProblemElements(Criterion.Type);
		criterionNames = new String[criteria.size()];
		for (int i = 0; i < criterionNames.length; i++) {
			criterionNames[i] = criteria.get(i).getName();
		}
	}

	public int numberCriterions() {
		return criterionNames.length;
	}

	public String[] getCriterionNames() {
		return criterionNames;
	}

	/**
	 * Keeps the parameters of every criterion, indexed as {@link #getCriterionNames()}.
	 */
	public void nextPhase(float[] p, float[] q, float[] s, int[] typeFunc) {
		this.p = p;
		this.q = q;
		this.s = s;
		this.typeFunc = typeFunc;
	}

	public float[] getP() {
		return p;
	}

	public float[] getQ() {
		return q;
	}

	public float[] getS() {
		return s;
	}

	public int[] getTypeFunc() {
		return typeFunc;
	}

}
