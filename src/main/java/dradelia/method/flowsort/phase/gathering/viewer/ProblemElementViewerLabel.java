/*
 * Builds a label provider for the requested element type from that type's individual and group
 * icons, then injects this viewer's Eclipse context into it before returning it.
 */
package dradelia.method.flowsort.phase.gathering.viewer;

import dradelia.application.perspective.framework.ui.viewer.ProblemElementViewer;
import dradelia.entity.problemelement.entities.ProblemElementHelper;
import dradelia.method.flowsort.phase.gathering.provider.ProblemElementLabelProvider;
import dradelia.model.problemelement.service.IProblemElementService;
import dradelia.model.ui.service.UiService;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;

public class ProblemElementViewerLabel extends ProblemElementViewer {

	@Inject
	IProblemElementService pService;

	/**
	 * Used to inject each new provider, so it must already be set when getLabelProvider runs.
	 */
	@Inject
	IEclipseContext context;

	/**
	 * Method that returns the label provider, with its images, for the given type:
	 * - Problem elements are represented by {@link ProblemElementLabelProvider}.
	 */
	@Override
	protected DelegatingStyledCellLabelProvider.IStyledLabelProvider getLabelProvider(String type) {

		// The flag passed to getImage picks the individual image when false and the group image
		// when true.
		final ImageDescriptor individualImage = UiService.getIcon(ProblemElementHelper.getImage(type, false));
		final ImageDescriptor groupImage = UiService.getIcon(ProblemElementHelper.getImage(type, true));

		final ProblemElementLabelProvider provider = new ProblemElementLabelProvider(individualImage, groupImage);
		// A new provider is built on every call, and its injected fields are set only here, after
		// construction.
		ContextInjectionFactory.inject(provider, this.context);
		return provider;

	}

}
