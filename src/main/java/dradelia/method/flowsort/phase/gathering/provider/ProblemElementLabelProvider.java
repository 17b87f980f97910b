/*
 * Supplies the text and icons for tree cells that show ProblemElement objects. getStyledText
 * builds each label through paint, and getImage picks one of two icons by whether the element has
 * children. Images come from a local resource manager that creates each one on first use and
 * releases them all when dispose runs.
 */
package dradelia.method.flowsort.phase.gathering.provider;

import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.model.method.phase.IPhaseMethodService;
import dradelia.model.ui.service.UiService;
import dradelia.model.ui.service.style.ForegroundStyler;

import javax.inject.Inject;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;

public class ProblemElementLabelProvider extends LabelProvider implements DelegatingStyledCellLabelProvider.IStyledLabelProvider {

	@Inject
	IPhaseMethodService phaseService;

	private final ImageDescriptor groupImage;
	private final ImageDescriptor individualImage;
	// Makes each image once and releases them when the provider is disposed.
	private final ResourceManager images = new LocalResourceManager(JFaceResources.getResources());

	/**
	 * The parameters come individual image first, then group image, which is the opposite of the
	 * field order.
	 */
	public ProblemElementLabelProvider(
		ImageDescriptor individualImage,
		ImageDescriptor groupImage
		) {

		this.groupImage = groupImage;
		this.individualImage = individualImage;

	}

	@Override
	public StyledString getStyledText(Object element) {

		if (element instanceof ProblemElement) {
			ProblemElement pe = (ProblemElement) element;

			// The right-hand part is empty, so the label is the name followed by a single space.
			return paint(pe.getName(), "");
		}

		// Any object that is not a ProblemElement gets null styled text.
		return null;

	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof ProblemElement) {
			if(((ProblemElement) element).hasChildren()) {
				// Elements with children get the group image and leaves get the individual image,
				// each fetched from the shared images manager.
				return images.get(groupImage);
			}
			return images.get(individualImage);
		}
		return super.getImage(element);
	}

	@Override
	public void dispose() {
		// After this runs, images returned by earlier getImage calls are no longer valid.
		images.dispose();
		super.dispose();
	}

	private StyledString paint(String leftText, String rightText) {

		// The two parts get different foreground colours and are then joined by a space; append
		// carries rightT's styling into leftT.
		StyledString leftT = new StyledString(leftText, new ForegroundStyler(UiService.COLOR_FG_NORMAL));
		StyledString rightT = new StyledString(rightText, new ForegroundStyler(UiService.COLOR_FG_SECONDARY));

		return leftT
			.append(" ")
			.append(rightT)
			;
	}

}
