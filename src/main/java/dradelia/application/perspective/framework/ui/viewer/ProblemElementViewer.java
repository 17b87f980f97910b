/*
 * Builds a JFace checkbox tree of the problem's elements of one type, read from the injected
 * service, and passes clicks to registered callbacks, while a subclass supplies the labels. Calls
 * must come in order: useGlobalParent, if wanted, before createControls, which chooses the input;
 * then addListener before loadListeners, which hooks only the callbacks already added and needs
 * the tree that createControls made.
 */
package dradelia.application.perspective.framework.ui.viewer;

import dradelia.application.perspective.framework.ui.interfaces.IProblemElementViewerOnSingleClick;
import dradelia.entity.problemelement.entities.FakeProblemElement;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.model.problemelement.service.IProblemElementService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * A checkbox tree of the problem's elements of one type; subclasses give the labels.
 */
public abstract class ProblemElementViewer {

	@Inject
	IProblemElementService problemElementService;

	private CheckboxTreeViewer tree;
	private FakeProblemElement globalParent;
	/**
	 * Callbacks are kept here until loadListeners hooks them to the tree.
	 */
	private final List<IProblemElementViewerOnSingleClick> listeners = new ArrayList<IProblemElementViewerOnSingleClick>();

	protected abstract DelegatingStyledCellLabelProvider.IStyledLabelProvider getLabelProvider(String type);

	/** Shows the elements under the given element, which stands for their type. */
	public void useGlobalParent(FakeProblemElement globalParent) {
		this.globalParent = globalParent;
	}

	public void createControls(String type, Composite parent) {
		tree = new CheckboxTreeViewer(parent, SWT.BORDER);
		tree.setContentProvider(new ITreeContentProvider() {
			@Override
			public Object[] getElements(Object input) {
				// Both inputs that createControls sets are arrays, so the input is its own list of
				// roots.
				return (Object[]) input;
			}

			@Override
			public Object[] getChildren(Object element) {
				return ((ProblemElement) element).getChildren().toArray();
			}

			@Override
			public Object getParent(Object element) {
				return null;
			}

			@Override
			public boolean hasChildren(Object element) {
				return ((ProblemElement) element).hasChildren();
			}
		});
		tree.setLabelProvider(new DelegatingStyledCellLabelProvider(getLabelProvider(type)));

		// Without a global parent the elements are the roots; with one, they are appended to its
		// children and it becomes the single root, e.g. Price and Quality under one nameless item.
		if (globalParent == null) {
			tree.setInput(problemElementService.getProblemElements(type).toArray());
		} else {
			globalParent.getChildren().addAll(problemElementService.getProblemElements(globalParent.getType()));
			tree.setInput(new Object[] { globalParent });
		}
		tree.expandAll();
	}

	public void addListener(IProblemElementViewerOnSingleClick listener) {
		listeners.add(listener);
	}

	/** Hands a click on an item, and a change of its checkbox, to the listeners added. */
	public void loadListeners() {
		for (IProblemElementViewerOnSingleClick listener : listeners) {
			// Each callback gets its own selection listener; an empty selection is not passed on.
			tree.addSelectionChangedListener(event -> {
				Object item = ((IStructuredSelection) event.getSelection()).getFirstElement();
				if (item != null) {
					listener.problemElementViewerOnSingleClick((ProblemElement) item);
				}
			});
			// A callback that also listens for checks is told of checkbox changes as well.
			if (listener instanceof ICheckStateListener) {
				tree.addCheckStateListener((ICheckStateListener) listener);
			}
		}
	}

	public CheckboxTreeViewer getTree() {
		return tree;
	}

}
