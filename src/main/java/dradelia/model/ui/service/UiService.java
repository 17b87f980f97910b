/*
 * Offers static helpers that set grid layouts and layout data and load icons from the classpath,
 * plus a bold section font and two system colours that are fixed when the class loads.
 */
package dradelia.model.ui.service;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Layouts, fonts, colours and icons shared by the UI; load it once a Display exists.
 */
public class UiService {

	/**
	 * These constants are evaluated once, at the class's first use, so they read the display and
	 * font registry current at that moment.
	 */
	public static final Font FONT_SECTION_TITLE = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
	public static final Color COLOR_FG_NORMAL = Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
	public static final Color COLOR_FG_SECONDARY = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);

	/**
	 * Each call replaces the control's layout data with a new GridData.
	 */
	public static void setGridData(Control control, int horizontalAlignment, int verticalAlignment, boolean grabHorizontal, boolean grabVertical) {
		control.setLayoutData(new GridData(horizontalAlignment, verticalAlignment, grabHorizontal, grabVertical));
	}

	public static void setGridLayout(Composite composite, int columns) {
		// Columns default to unequal widths.
		setGridLayout(composite, columns, false);
	}

	public static void setGridLayout(Composite composite, int columns, boolean equalWidth) {
		composite.setLayout(new GridLayout(columns, equalWidth));
	}

	public static void setFont(Control control, Font font) {
		control.setFont(font);
	}

	/**
	 * The PNG icon at the given path under icons/, written with either slash.
	 */
	public static ImageDescriptor getIcon(String path) {
		// Backslashes become slashes, so problemelement\criterion_group resolves to
		// /icons/problemelement/criterion_group.png on the classpath.
		return ImageDescriptor.createFromURL(UiService.class.getResource("/icons/" + path.replace('\\', '/') + ".png"));
	}

}
