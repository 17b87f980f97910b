package dradelia.method.flowsort.phase.gathering.ui;

/**
 * One criterion's preference function type (1 to 6, 0 when none is chosen) and its P, Q and S.
 */
public class FlowSortData {

	private int typeFunc;
	private double p, q, s;

	public int getTypeFunc() {
		return typeFunc;
	}

	public void setTypeFunc(int typeFunc) {
		this.typeFunc = typeFunc;
	}

	public double getP() {
		return p;
	}

	public void setP(double p) {
		this.p = p;
	}

	public double getQ() {
		return q;
	}

	public void setQ(double q) {
		this.q = q;
	}

	public double getS() {
		return s;
	}

	public void setS(double s) {
		this.s = s;
	}

}
