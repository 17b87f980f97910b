package dradelia.entity.method.phase.ui;

import dradelia.model.method.phase.IPhaseMethodService;

import javax.inject.Inject;

import org.eclipse.swt.widgets.Composite;

/**
 * The base of a phase's UI. The host gives it its base composite and its model, then calls
 * {@link #init()}.
 */
public abstract class PhaseMethodUI {

	@Inject
	IPhaseMethodService phaseMethodService;

	private Composite baseComposite;
	private Object model;

	public abstract void init();

	public abstract boolean isForwardEnabled();

	public Composite getBaseComposite() {
		return baseComposite;
	}

	public void setBaseComposite(Composite baseComposite) {
		this.baseComposite = baseComposite;
	}

	public Object getModel() {
		return model;
	}

	public void setModel(Object model) {
		this.model = model;
	}

	public void sendRefresh() {
		phaseMethodService.refresh(this);
	}

}
