/*
 * Builds the gathering phase in a fresh shell through FlowSortGatheringApp.open with the criteria
 * Price and Quality. It then fires SWT events by hand and checks the widgets, the saved
 * per-criterion data and the model. Each test gets its own shell, disposed afterwards.
 */
package dradelia.method.flowsort.phase.gathering.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dradelia.application.FlowSortGatheringApp;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.ProblemElementHelper;
import dradelia.method.flowsort.phase.gathering.FlowSortGathering;
import dradelia.model.ui.service.UiService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the gathering phase as the start joins it, the way a user does.
 */
public class FlowSortGatheringUITest {

	Shell shell;
	FlowSortGatheringUI ui;
	Tree tree;
	TreeItem root, price, quality;
	Button next;

	@Before
	public void open() {
		shell = new Shell(Display.getDefault());
		ui = FlowSortGatheringApp.open(shell, "Price", "Quality");
		// The test expects a single nameless root that holds both criteria in the order they were
		// given.
		tree = ui.criterionViewer.getTree().getTree();
		root = tree.getItem(0);
		price = root.getItem(0);
		quality = root.getItem(1);
		// open adds the base composite before the Next button, so the button is the shell's second
		// child.
		next = (Button) shell.getChildren()[1];
	}

	@After
	public void close() {
		shell.dispose();
	}

	private void click(TreeItem item, int detail) {
		// Setting the selection fires no event, so the Selection event is sent by hand; a CHECK
		// detail makes the JFace viewer treat it as a checkbox change.
		tree.setSelection(item);
		Event event = new Event();
		event.item = item;
		event.detail = detail;
		tree.notifyListeners(SWT.Selection, event);
	}

	private void choose(int type) {
		// select fires no event either; combo indices 0 to 5 stand for types 1 to 6.
		ui.comboBox.select(type);
		ui.comboBox.notifyListeners(SWT.Selection, new Event());
	}

	private void texts(Control control, List<String> into) {
		if (control instanceof Label) {
			into.add(((Label) control).getText());
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				texts(child, into);
			}
		}
	}

	private ImageData icon(boolean group) {
		Image image = UiService.getIcon(ProblemElementHelper.getImage(Criterion.Type, group)).createImage();
		ImageData data = image.getImageData();
		// Each call makes a new Image, so the tests compare pixel data rather than handles, and
		// the image is disposed at once.
		image.dispose();
		return data;
	}

	@Test
	public void opensWithTitlesTypesAndEveryCriterion() {
		List<String> texts = new ArrayList<String>();
		texts(shell, texts);
		// Before any click, the title shows dashes in place of a criterion name and the parameter
		// rows are hidden.
		assertTrue(texts.containsAll(List.of("PROMETHEE GATHERING", "Type 1", "Type 2", "Type 3", "Type 4", "Type 5",
			"Type 6", "Criterios", "Parametros de --------")));
		assertEquals(6, ui.comboBox.getItemCount());
		assertEquals(1, tree.getItemCount());
		assertEquals(2, root.getItemCount());
		assertFalse(ui.rowLabelPp.getVisible() || ui.rowLabelQq.getVisible() || ui.rowLabelS.getVisible());
	}

	@Test
	public void clickSavesThePreviousCriterionAndRestoresTheClickedOne() {
		click(price, SWT.NONE);
		choose(2);
		// Price's type and raw spinner value must survive the switch to Quality and back.
		ui.spinnerP.setSelection(1500);
		click(quality, SWT.NONE);
		assertEquals("Parametros de Quality", ui.titleLabelParametersCriterion.getText());
		// Quality has no type yet: nothing is chosen and no row shows.
		assertEquals(-1, ui.comboBox.getSelectionIndex());
		assertFalse(ui.rowLabelPp.getVisible());
		click(price, SWT.NONE);
		assertEquals("Parametros de Price", ui.titleLabelParametersCriterion.getText());
		assertEquals(2, ui.comboBox.getSelectionIndex());
		assertEquals(1500, ui.spinnerP.getSelection());
		// Index 1 is Quality: leaving it with nothing chosen saves type 0 and zeros.
		assertEquals(0.0, ui.flowSortData.get(1).getP(), 0);
		assertEquals(0, ui.flowSortData.get(1).getTypeFunc());

		// The root has no name: clicking it changes neither the title nor the selected criterion.
		click(root, SWT.NONE);
		assertEquals("Parametros de Price", ui.titleLabelParametersCriterion.getText());
		assertEquals(0, ui.selectedIndex);
	}

	@Test
	public void eachTypeShowsItsRowsAndIsKept() {
		// Row i gives the expected visibility of the P, Q and S rows for combo index i, e.g. type
		// 6 shows only S.
		boolean[][] rows = { { false, false, false }, { false, true, false }, { true, false, false },
			{ true, true, false }, { true, true, false }, { false, false, true } };
		click(quality, SWT.NONE);
		for (int type = 0; type < rows.length; type++) {
			choose(type);
			assertArrayEquals("type " + (type + 1), rows[type],
				new boolean[] { ui.rowLabelPp.getVisible(), ui.rowLabelQq.getVisible(), ui.rowLabelS.getVisible() });
			// The chosen index plus one must reach both the saved data and the model at once, with
			// no click elsewhere.
			assertEquals(type + 1, ui.flowSortData.get(1).getTypeFunc());
			assertEquals(type + 1, ((FlowSortGathering) ui.getModel()).getTypeFunc()[1]);
		}
	}

	@Test
	public void nextPrintsTheParametersTheModelHolds() {
		click(quality, SWT.NONE);
		choose(3);
		// The raw spinner values 2500 and 1000 are expected to print as 2.5 and 1.0.
		ui.spinnerP.setSelection(2500);
		ui.spinnerQ.setSelection(1000);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped to capture what Next prints, and it is restored even if the
		// listener throws.
		System.setOut(new PrintStream(printed));
		try {
			next.notifyListeners(SWT.Selection, new Event());
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString(), printed.toString().contains("Price: type 0, P 0.0, Q 0.0, S 0.0"));
		assertTrue(printed.toString(), printed.toString().contains("Quality: type 4, P 2.5, Q 1.0, S 0.0"));
	}

	@Test
	public void typeOneKeepsPAndQAtZero() {
		FlowSortGathering model = (FlowSortGathering) ui.getModel();
		click(price, SWT.NONE);
		choose(0);
		// Type 1 has no P or Q: values set on the spinners must leave the model and Price's saved
		// data at zero.
		ui.spinnerP.setSelection(1234);
		ui.spinnerQ.setSelection(1234);
		assertEquals(0, model.getP()[0], 0);
		assertEquals(0, model.getQ()[0], 0);
		click(quality, SWT.NONE);
		assertEquals(0, ui.flowSortData.get(0).getP(), 0);
		assertEquals(0, ui.flowSortData.get(0).getQ(), 0);
	}

	@Test
	public void nextFollowsTheRefreshedPhase() {
		assertTrue(next.getEnabled());
		// Disabling Next by hand shows that the refresh sent by a type change enables it again
		// through the app's phase service.
		next.setEnabled(false);
		choose(1);
		assertTrue(next.getEnabled());
	}

	@Test
	public void checkingACriterionRefreshesThePhase() {
		// A checkbox change must refresh the phase too, and the criterion names must stay in
		// adding order.
		next.setEnabled(false);
		price.setChecked(true);
		click(price, SWT.CHECK);
		assertTrue(next.getEnabled());
		assertArrayEquals(new String[] { "Price", "Quality" }, ((FlowSortGathering) ui.getModel()).getCriterionNames());
	}

	@Test
	public void labelsShowTheNameAndTheGroupOrIndividualIcon() {
		// The label is the name followed by a space, drawn in the normal foreground colour.
		assertEquals("Price ", price.getText());
		DelegatingStyledCellLabelProvider labels = (DelegatingStyledCellLabelProvider) ui.criterionViewer.getTree().getLabelProvider();
		assertEquals(UiService.COLOR_FG_NORMAL, labels.getStyledStringProvider().getStyledText(price.getData()).getStyleRanges()[0].foreground);
		assertArrayEquals(icon(true).data, root.getImage().getImageData().data);
		assertArrayEquals(icon(false).data, price.getImage().getImageData().data);
		// The two icons must differ, or the comparisons above would prove nothing.
		assertFalse(java.util.Arrays.equals(icon(true).data, icon(false).data));
		// Each icon is made once, not once for every item.
		assertSame(price.getImage(), quality.getImage());
	}

}
