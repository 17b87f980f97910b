/*
 * Applies one fixed foreground colour to a styled string's text, leaving the font and the other
 * style fields untouched.
 */
package dradelia.model.ui.service.style;

import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.TextStyle;

public class ForegroundStyler extends StyledString.Styler {

	private final Color foreground;

	public ForegroundStyler(Color foreground) {
		this.foreground = foreground;
	}

	@Override
	public void applyStyles(TextStyle textStyle) {
		textStyle.foreground = foreground;
	}

}
