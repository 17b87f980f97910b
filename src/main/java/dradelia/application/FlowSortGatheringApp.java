package dradelia.application;

import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.ProblemElementHelper;
import dradelia.method.flowsort.phase.gathering.FlowSortGathering;
import dradelia.method.flowsort.phase.gathering.ui.FlowSortGatheringUI;
import dradelia.model.method.phase.IPhaseMethodService;
import dradelia.model.problemelement.service.IProblemElementService;
import dradelia.model.problemelement.service.ProblemElementService;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Starts the FlowSort gathering phase alone, standing in for the program's phase navigation: the
 * criteria are the command line's arguments, and Next prints what the phase hands on.
 */
public class FlowSortGatheringApp {

	public static void main(String[] criteria) {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("FlowSort");
		open(shell, criteria);
		shell.open();
		// The tree measures its owner-drawn labels only once it is shown: size the window again then.
		while (display.readAndDispatch()) {
		}
		shell.pack();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}

	/**
	 * Does the host's part in the shell: the services, the phase with its model, and the Next
	 * button that follows the phase.
	 */
	public static FlowSortGatheringUI open(Shell shell, String... criteria) {
		shell.setLayout(new GridLayout(1, false));
		Composite base = new Composite(shell, SWT.NONE);
		Button next = new Button(shell, SWT.PUSH);
		next.setText("Next");

		IProblemElementService problemService = new ProblemElementService();
		for (String name : criteria) {
			problemService.add(ProblemElementHelper.create(name, Criterion.Type));
		}
		IEclipseContext context = EclipseContextFactory.create();
		context.set(IProblemElementService.class, problemService);
		context.set(IPhaseMethodService.class, phase -> {
			next.setEnabled(phase.isForwardEnabled());
			// A refreshed phase may show longer texts, such as a criterion's name in a title.
			shell.layout(true, true);
		});

		FlowSortGathering model = ContextInjectionFactory.make(FlowSortGathering.class, context);
		FlowSortGatheringUI ui = ContextInjectionFactory.make(FlowSortGatheringUI.class, context);
		ui.setBaseComposite(base);
		ui.setModel(model);
		ui.init();
		next.setEnabled(ui.isForwardEnabled());

		next.addListener(SWT.Selection, e -> {
			String[] names = model.getCriterionNames();
			for (int i = 0; i < names.length; i++) {
				System.out.println(names[i] + ": type " + model.getTypeFunc()[i]
					+ ", P " + model.getP()[i] + ", Q " + model.getQ()[i] + ", S " + model.getS()[i]);
			}
		});
		return ui;
	}

}
