/*
 * Builds the gathering screen where a preference function type (one of six combo entries) and P, Q
 * and S parameters are chosen for each criterion, and passes them to the FlowSortGathering model.
 * init loads the model, sizes flowSortData to one entry per criterion, then builds an image row, a
 * criterion tree and a parameter panel. selectedIndex ties the panel to one entry: combo and
 * spinner events write into that entry. A click in the tree first saves the panel into the current
 * entry, then moves selectedIndex and reloads the panel from the new one. After each change,
 * nextPhase copies every entry into arrays for model.nextPhase.
 */
package dradelia.method.flowsort.phase.gathering.ui;

import dradelia.application.perspective.framework.ui.interfaces.IProblemElementViewerOnSingleClick;
import dradelia.application.perspective.framework.ui.viewer.ProblemElementViewer;
import dradelia.entity.method.phase.ui.PhaseMethodUI;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.FakeProblemElement;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.entity.problemelement.entities.ProblemElementHelper;
import dradelia.helper.DoubleHelper;
import dradelia.method.flowsort.phase.gathering.FlowSortGathering;
import dradelia.method.flowsort.phase.gathering.viewer.ProblemElementViewerLabel;
import dradelia.model.problemelement.service.IProblemElementService;
import dradelia.model.ui.service.UiService;

import java.util.ArrayList;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

public class FlowSortGatheringUI extends PhaseMethodUI implements IProblemElementViewerOnSingleClick, ICheckStateListener { 

	/**
	 * Passed to ContextInjectionFactory in getViewer, so the viewer it makes gets its injected
	 * fields from this context.
	 */
	@Inject
	IEclipseContext context;
	@Inject
	IProblemElementService problemService;

	// Criterion viewer
	ProblemElementViewer criterionViewer;

	//Textos de Criteria y Parametros
	Label titleLabelParametersCriterion;
	
	//Spineners para los parametros p,q y s
	Spinner spinnerQ, spinnerP, spinnerS;
	
	//Filas para etiqueta de atributos Pp,Qq y S
	Composite rowLabelPp,rowLabelQq,rowLabelS;
	
	//Combox para elegir el tipo de Pregerencia
	Combo comboBox;
	
	//Fila que contiene las filas Pp/Qq/S
	Composite rowTypeData;
	
	//Preferencias elegidas guardadas
	//Indice del Criterio elegido cuyas preferencias estan parametrizadas
	int selectedIndex;
	//Boolean si pude Avanzar a la siguiente Fase
	boolean nextPhase;
	
	//Parametros de cada criterio
	ArrayList<FlowSortData> flowSortData;
	
	/**
	 * Assigned in init before initData runs, because initData, nextPhase and the click handler all
	 * read criterion counts or names from it.
	 */
	FlowSortGathering model;
	
	@Override
	public void init() {

		// The cast assumes the phase model behind this UI is a FlowSortGathering; loadData is
		// called before initData, which asks the model for the number of criteria.
		model = (FlowSortGathering) getModel();
		model.loadData();
		
		//Initialize Status of data
		initData();
		
		Composite base = getBaseComposite();
		UiService.setGridData(base, 9, 9, true, true);
		UiService.setGridLayout(base, 1);
		
		//Primera Fila - Titulo
		Composite row1 = new Composite(base, SWT.NONE);
		UiService.setGridData(row1, 9, SWT.NONE, true, false);
		UiService.setGridLayout(row1, 1);
		
		Label titleLabel = new Label(row1, SWT.NONE);
		titleLabel.setText("PROMETHEE GATHERING");
		UiService.setGridData(titleLabel, 9, 9, true, false);
		UiService.setFont(titleLabel, UiService.FONT_SECTION_TITLE);
		
		// Segunda Fila - Preferencias
		Composite row2 = new Composite(base, SWT.NONE);
		UiService.setGridData(row2, 9, 9, true, true);
		UiService.setGridLayout(row2, 1);
		
		// The image row sits above the body inside row2, and createRowImages also adds the type
		// titles under the images.
		createRowImages(row2);

		// initBody builds the criterion tree and the parameter panel; the call after it pushes the
		// initial per-criterion values to the model before any edit is made.
		initBody(row2);
		
		//Iniciamos Avanzar a Siguiente Paso
		nextPhase();
	}

	/**
	 *Initialize all data
	 */
	public void initData() {
		
		//Obtenemos Index Criterio disponible
		selectedIndex = 0;
		
		//Guardamos si se puede avanzar de fase
		nextPhase = true;
		
		// One FlowSortData per criterion, in the order of the model's criterion names, so a list
		// index equals a criterion index. selectedIndex starts at 0, so edits made before any tree
		// click go to the first criterion.
		flowSortData = new ArrayList<FlowSortData>();
		for (int i = 0; i < model.numberCriterions(); i++) {
			flowSortData.add(new FlowSortData());
		}
	}

	/**
	 * Fila de Imagenes
	 * */
	public void createRowImages(Composite base) {
		Composite fotoRow = new Composite(base, SWT.NONE);
		UiService.setGridData(fotoRow, 9, 9, true, true);
		// Six equal-width columns: the six images fill the first grid row, and the six titles that
		// createTitleImages adds to the same composite wrap into the second row, each under its
		// image.
		UiService.setGridLayout(fotoRow, 6, true);
		// Releases the images below when the row is disposed.
		ResourceManager images = new LocalResourceManager(JFaceResources.getResources(), fotoRow);
		
		Label foto1 = new Label(fotoRow, SWT.NONE);
		foto1.setImage(images.get(UiService.getIcon("promethee\\promethee_type1")));
		UiService.setGridData(foto1, 9, 9, true, false);
		
		Label foto2 = new Label(fotoRow, SWT.NONE);
		foto2.setImage(images.get(UiService.getIcon("promethee\\promethee_type2")));
		UiService.setGridData(foto2, 9, 9, true, false);
		
		Label foto3 = new Label(fotoRow, SWT.NONE);
		foto3.setImage(images.get(UiService.getIcon("promethee\\promethee_type3")));
		UiService.setGridData(foto3, 9, 9, true, false);
		
		Label foto4 = new Label(fotoRow, SWT.NONE);
		foto4.setImage(images.get(UiService.getIcon("promethee\\promethee_type4")));
		UiService.setGridData(foto4, 9, 9, true, false);
		
		Label foto5 = new Label(fotoRow, SWT.NONE);
		foto5.setImage(images.get(UiService.getIcon("promethee\\promethee_type5")));
		UiService.setGridData(foto5, 9, 9, true, false);
		
		Label foto6 = new Label(fotoRow, SWT.NONE);
		foto6.setImage(images.get(UiService.getIcon("promethee\\promethee_type6")));
		UiService.setGridData(foto6, 9, 9, true, false);
		
		createTitleImages(fotoRow);
	}

	/**
	 * Fila de Titulos de Imagenes
	 * */
	public void createTitleImages(Composite base) {
		
		// These labels must be added after the six images so that they land in the second grid row
		// in the same column order.
		Label title1Label = new Label(base, SWT.NONE);
		title1Label.setText("Type 1");
		UiService.setGridData(title1Label, SWT.NONE, 9, false, false);
		UiService.setFont(title1Label, UiService.FONT_SECTION_TITLE);
		
		Label title2Label = new Label(base, SWT.NONE);
		title2Label.setText("Type 2");
		UiService.setGridData(title2Label, SWT.NONE, 9, false, false);
		UiService.setFont(title2Label, UiService.FONT_SECTION_TITLE);
		
		Label title3Label = new Label(base, SWT.NONE);
		title3Label.setText("Type 3");
		UiService.setGridData(title3Label, SWT.NONE, 9, false, false);
		UiService.setFont(title3Label, UiService.FONT_SECTION_TITLE);
		
		Label title4Label = new Label(base, SWT.NONE);
		title4Label.setText("Type 4");
		UiService.setGridData(title4Label, SWT.NONE, 9, false, false);
		UiService.setFont(title4Label, UiService.FONT_SECTION_TITLE);
		
		Label title5Label = new Label(base, SWT.NONE);
		title5Label.setText("Type 5");
		UiService.setGridData(title5Label, SWT.NONE, 9, false, false);
		UiService.setFont(title5Label, UiService.FONT_SECTION_TITLE);
		
		Label title6Label = new Label(base, SWT.NONE);
		title6Label.setText("Type 6");
		UiService.setGridData(title6Label, SWT.NONE, 9, false, false);
		UiService.setFont(title6Label, UiService.FONT_SECTION_TITLE);
	}
	
	/**
	 * Fila de Medio crea dos Cuadros: Izquierdo y Derecho
	 * */
	public void initBody(Composite base) {
		
		// Mitad Baja de la Fila 2 - Cuadros abajo, los titulos arriba
		Composite rowMitadAbajo = new Composite(base, SWT.NONE);
		UiService.setGridData(rowMitadAbajo, 9, SWT.NONE, true, true);
		// Two columns, filled in creation order: the criterion tree on the left and the parameter
		// panel on the right.
		UiService.setGridLayout(rowMitadAbajo, 2);

		// Columna Izquierda
		createColTreeView(rowMitadAbajo);
		// Columna Derecha
		createColParametersFlowSort(rowMitadAbajo);
	}

	/**
	 * Izquierda Cuadro 1: Criterios
	 * 
	 */
	private void createColTreeView(Composite base) { 
		// Columna 1
		Composite row = new Composite(base, SWT.NONE);
		UiService.setGridData(row, 9, 9, true, true);
		UiService.setGridLayout(row, 1);
		
		Label titleLabel = new Label(row, SWT.NONE);
		titleLabel.setText("Criterios");
		UiService.setGridData(titleLabel, 9, 9, true, false);
		UiService.setFont(titleLabel, UiService.FONT_SECTION_TITLE);
		
		// TreeView
		criterionViewer = getViewer(row, Criterion.Type, true);
		
	}
	
	/**
	 * Derecha Cuadro 2: Parametros
	 * 
	 */
	private void createColParametersFlowSort(Composite base) { 
		// Columna 2
		Composite row = new Composite(base, SWT.NONE);
		UiService.setGridData(row, 9, 9, true, true);
		UiService.setGridLayout(row, 1);
		
		// Kept in a field so the click handler can put the chosen criterion's name in this title.
		titleLabelParametersCriterion = new Label(row, SWT.NONE);
		titleLabelParametersCriterion.setText("Parametros de --------");
		UiService.setGridData(titleLabelParametersCriterion, 9, 9, true, false);
		UiService.setFont(titleLabelParametersCriterion, UiService.FONT_SECTION_TITLE);
		
		Composite row1 = new Composite(row, SWT.BORDER);
		UiService.setGridData(row1, 9, 9, true, true);
		UiService.setGridLayout(row1, 1);
		
		// The entries are ordered so that the selection index plus one is the type number stored
		// in FlowSortData; index 0 stores 1 and index 5 stores 6. With nothing selected, the index
		// is -1.
		comboBox = new Combo(row1, SWT.NONE);
		UiService.setGridData(comboBox, SWT.DEFAULT, 9, false, false);
		comboBox.add("Type One");
	    comboBox.add("Type Two");
	    comboBox.add("Type three");
	    comboBox.add("Type Four");
	    comboBox.add("Type Five");
	    comboBox.add("Type Six");
	    
	    comboBox.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {

				// Shows only the parameter rows the chosen type uses: none for index 0, Q for 1, P
				// for 2, P and Q for 3 and 4, and S for 5. setParametersSelected repeats this
				// mapping, so both must change together.
				switch (comboBox.getSelectionIndex()) {
				case 0:
					rowLabelPp.setVisible(false);
					rowLabelQq.setVisible(false);
					rowLabelS.setVisible(false);
					break;
				case 1:
					rowLabelPp.setVisible(false);
					rowLabelQq.setVisible(true);
					rowLabelS.setVisible(false);
					break;
				case 2:
					rowLabelPp.setVisible(true);
					rowLabelQq.setVisible(false);
					rowLabelS.setVisible(false);
					break;
				case 3:
				case 4:
					rowLabelPp.setVisible(true);
					rowLabelQq.setVisible(true);
					rowLabelS.setVisible(false);
					break;
				case 5:
					rowLabelPp.setVisible(false);
					rowLabelQq.setVisible(false);
					rowLabelS.setVisible(true);
					break;
				}
				
				//Guardar Preferencias
				flowSortData.get(selectedIndex).setTypeFunc(comboBox.getSelectionIndex() + 1);
				// After storing the new type, this reloads the combo and spinners from the stored
				// entry; nextPhase then pushes every entry to the model.
				setParametersSelected();
				nextPhase();
				refreshUI();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	    
	    rowTypeData = new Composite(row1, SWT.NONE);
	    UiService.setGridData(rowTypeData, 9, 9, true, true);
	    UiService.setGridLayout(rowTypeData, 1);
	    
	    // Creates the P, Q and S rows inside rowTypeData. They start visible and are hidden just
	    // below, because no type is selected yet.
	    CreateComponentType(rowTypeData, 1);
	    
	    rowLabelPp.setVisible(false);
		rowLabelQq.setVisible(false);
		rowLabelS.setVisible(false);
	}
	

	 /**
	  * Crea los Componentes de Preferencia p, q y s, luego modifica sus valores por posicion de combobox
	 * @param base padre de los componentes
	 */
	private void CreateComponentType(Composite base, int type) {
			
		   // Fila - Pp
		    rowLabelPp = new Composite(base, SWT.NONE);
			UiService.setGridData(rowLabelPp, 9, 9, true, false);
			UiService.setGridLayout(rowLabelPp, 2, true);

			Label labelPp = new Label(rowLabelPp, SWT.NONE);
			labelPp.setText("P:");
			
			spinnerP = new Spinner(rowLabelPp, SWT.BORDER);
			// With 3 digits the spinner holds an integer scaled by 1000 and getText shows it as a
			// decimal, so a selection of 1500 displays as 1.500. ChangeDoubleToInt does the
			// reverse scaling when stored values are loaded.
			spinnerP.setDigits(3);
			spinnerP.setMinimum(Integer.MIN_VALUE);
		    spinnerP.setMaximum(Integer.MAX_VALUE);
			spinnerP.addModifyListener(new ModifyListener() {					
				@Override
				public void modifyText(ModifyEvent e) {
					// Runs on every text change. Index 0 forces P to 0. Any other index, including
					// -1 when nothing is selected, stores the parsed spinner text even if the
					// chosen type does not use P.
					switch (comboBox.getSelectionIndex()) {
					case 0:
						flowSortData.get(selectedIndex).setP(0.0);					
						break;
					default:
						flowSortData.get(selectedIndex).setP(DoubleHelper.ParseDouble(spinnerP.getText()));
						break;
					}

					// Every change to the text re-sends all criteria to the model.
					nextPhase();					
				}
			});
			
			// Fila - Qqs
		    rowLabelQq = new Composite(base, SWT.NONE);
			UiService.setGridData(rowLabelQq, 9, 9, true, false);
			UiService.setGridLayout(rowLabelQq, 2, true);

			Label labelQq = new Label(rowLabelQq, SWT.NONE);
			labelQq.setText("Q:");
			
			spinnerQ = new Spinner(rowLabelQq, SWT.BORDER);
			spinnerQ.setDigits(3);
			spinnerQ.setMinimum(Integer.MIN_VALUE);
		    spinnerQ.setMaximum(Integer.MAX_VALUE);
			spinnerQ.addModifyListener(new ModifyListener() {					
				@Override
				public void modifyText(ModifyEvent e) {
					// Same rule as for P: index 0 stores 0 and any other index stores the parsed
					// text.
					switch (comboBox.getSelectionIndex()) {
					case 0:
						flowSortData.get(selectedIndex).setQ(0.0);					
						break;
					default:
						flowSortData.get(selectedIndex).setQ(DoubleHelper.ParseDouble(spinnerQ.getText()));
						break;
					}

					nextPhase();
				}
			});
			
			// Fila - Ss
		    rowLabelS = new Composite(base, SWT.NONE);
			UiService.setGridData(rowLabelS, 9, 9, true, false);
			UiService.setGridLayout(rowLabelS, 2, true);

			Label labelS = new Label(rowLabelS, SWT.NONE);
			labelS.setText("S:");
			
			spinnerS = new Spinner(rowLabelS, SWT.BORDER);
			spinnerS.setDigits(3);
			spinnerS.setMinimum(Integer.MIN_VALUE);
		    spinnerS.setMaximum(Integer.MAX_VALUE);
			spinnerS.addModifyListener(new ModifyListener() {					
				@Override
				public void modifyText(ModifyEvent e) {
					// Same rule again for S.
					switch (comboBox.getSelectionIndex()) {
					case 0:
						flowSortData.get(selectedIndex).setS(0.0);					
						break;
					default:
						flowSortData.get(selectedIndex).setS(DoubleHelper.ParseDouble(spinnerS.getText()));
						break;
					}

					nextPhase();
				}
			});
	
	}
	
	
	private ProblemElementViewer getViewer(Composite parent, String type, boolean addParent) {
		// Made through the injection context rather than with new, so the viewer's injected fields
		// are filled from context.
		ProblemElementViewerLabel viewer = ContextInjectionFactory.make(ProblemElementViewerLabel.class, context);
		if(addParent) {
			// With addParent, a FakeProblemElement set to the viewer's type through as is passed
			// to useGlobalParent before createControls builds the tree.
			FakeProblemElement fakePE = (FakeProblemElement) ProblemElementHelper.create("", FakeProblemElement.class.getSimpleName());
			fakePE.as(type);
			viewer.useGlobalParent(fakePE);
		}
		viewer.createControls(type, parent);
		// Registers this class, so single clicks in the tree reach
		// problemElementViewerOnSingleClick.
		viewer.addListener(this);
		viewer.loadListeners();
		UiService.setGridLayout(viewer.getTree().getTree(), 1);
		UiService.setGridData(viewer.getTree().getTree(), 9, 9, true, true);
		return viewer;
	}
	
	// Events:
	@Override
	public void problemElementViewerOnSingleClick(ProblemElement item) {
		// Items with an empty canonical name are ignored, and the panel and selectedIndex stay
		// unchanged.
		if (item.getCanonicalName().equals("")) {
			return;
		}
		
		// This must run before selectedIndex changes, so the panel's current values are stored in
		// the criterion that was shown and not in the one just clicked.
		saveParameters();
		
		//Indica a la etiqueta de Parametros el titulo del nuevo criterio Elegido
		String selectedCriterion = item.getName();
		titleLabelParametersCriterion.setText("Parametros de " + selectedCriterion);
		
		//Actualizando ComboBox y CHanging Index
		//Obteniendo Nombre de criterios
		for(int i = 0; i < model.numberCriterions(); i++) {
			// Matches by display name, so the first criterion with an equal name wins. If none
			// matches, selectedIndex keeps its old value and the previous criterion's data is
			// reloaded under the new title.
			if(model.getCriterionNames()[i].equals(selectedCriterion)) {
				selectedIndex = i;
				break;
			}
		}
		
		//Obteniendo Data de Index del Criterio Seleccionado 
		setParametersSelected();
		
		refreshUI();
	}

	/**
	 * Copies the panel into the selected entry. The type is the combo index plus one, so with
	 * nothing selected it stores 0. Only the parameters the type uses are read from the spinners
	 * and the rest keep their stored values; Usual sets P and Q to 0 but leaves S.
	 */
	public void saveParameters() {
		
		//Guardando
		//Type Func - Criterio elegido
		flowSortData.get(selectedIndex).setTypeFunc(comboBox.getSelectionIndex() + 1);
		
		switch (comboBox.getSelectionIndex()) {
			case 0:
				//Usual
				flowSortData.get(selectedIndex).setP(0);
				flowSortData.get(selectedIndex).setQ(0);
				break;
			case 1:
				//U Shape
				flowSortData.get(selectedIndex).setQ(DoubleHelper.ParseDouble(spinnerQ.getText()));
				break;
			case 2:
				//V Shape
				flowSortData.get(selectedIndex).setP(DoubleHelper.ParseDouble(spinnerP.getText()));
				break;
			case 3:
			case 4:
				//Level & Linear
				flowSortData.get(selectedIndex).setP(DoubleHelper.ParseDouble(spinnerP.getText()));
				flowSortData.get(selectedIndex).setQ(DoubleHelper.ParseDouble(spinnerQ.getText()));
				break;
			case 5:
				//Gaussian
				flowSortData.get(selectedIndex).setS(DoubleHelper.ParseDouble(spinnerS.getText()));
				break;

			default:
				break;
		}
		
	}
	
	private void setParametersSelected() {
		
		// The stored type is 1-based; a stored 0 gives -1 here, which select ignores, so the
		// previous selection is cleared first.
		comboBox.deselectAll();
		comboBox.select(flowSortData.get(selectedIndex).getTypeFunc()-1);
		
		// Stored doubles are scaled to spinner units, so P = 1.5 becomes a selection of 1500 with
		// 3 digits.
		spinnerP.setSelection(ChangeDoubleToInt(flowSortData.get(selectedIndex).getP(),spinnerP));
		spinnerQ.setSelection(ChangeDoubleToInt(flowSortData.get(selectedIndex).getQ(),spinnerQ));
		spinnerS.setSelection(ChangeDoubleToInt(flowSortData.get(selectedIndex).getS(),spinnerS));
		
		// Same row mapping as the combo listener, plus -1 (no type stored), which hides every row.
		switch (comboBox.getSelectionIndex()) {
		case -1:
		case 0:
			rowLabelPp.setVisible(false);
			rowLabelQq.setVisible(false);
			rowLabelS.setVisible(false);
			break;
		case 1:
			rowLabelPp.setVisible(false);
			rowLabelQq.setVisible(true);
			rowLabelS.setVisible(false);
			break;
		case 2:
			rowLabelPp.setVisible(true);
			rowLabelQq.setVisible(false);
			rowLabelS.setVisible(false);
			break;
		case 3:
		case 4:
			rowLabelPp.setVisible(true);
			rowLabelQq.setVisible(true);
			rowLabelS.setVisible(false);
			break;
		case 5:
			rowLabelPp.setVisible(false);
			rowLabelQq.setVisible(false);
			rowLabelS.setVisible(true);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Convert from Double to Int for Spinner because it takes only integers
	 * @return Spinner Value int
	 */
	private int ChangeDoubleToInt(double number, Spinner spinner) { 
		
		// Multiplies by 10 to the power of the digit count and truncates toward zero. With 3
		// digits, 1.5 gives 1500, while 0.0015 gives 1.5 and then 1. Values past the int range
		// become Integer.MAX_VALUE or Integer.MIN_VALUE under Java's cast.
		return (int) (number * Math.pow(10, spinner.getDigits()));
	}
	
	/**
	 * Sends the parameters of all criteria to the model
	 * */
	private void nextPhase() 
	{ 
		// The arrays are sized by the number of criterion names, but the loop runs over
		// flowSortData, which initData sized from numberCriterions. Both counts must agree: if the
		// list is shorter, the extra slots stay 0; if it is longer, the copy runs past the arrays.
		float[] p = new float[model.getCriterionNames().length];
		float[] q = new float[model.getCriterionNames().length];
		float[] s = new float[model.getCriterionNames().length];
		int  [] typeFunc = new int[model.getCriterionNames().length];
		
		for (int i = 0; i < flowSortData.size(); i++) {
			//Save All values
			p[i] = (float)(flowSortData.get(i).getP());
			q[i] = (float)(flowSortData.get(i).getQ());
			s[i] = (float)(flowSortData.get(i).getS());
			typeFunc[i] = flowSortData.get(i).getTypeFunc();
		}
		
		// Called after each edit, so the model receives the stored values of all criteria and not
		// only those of the selected one.
		model.nextPhase(p,q,s,typeFunc);
	}
	
	@Override
	public void checkStateChanged(CheckStateChangedEvent event) {
		// Check changes in the tree only reload the model and refresh the UI; they leave
		// flowSortData untouched.
		refreshUI();
	}
	
	public void refreshUI() {
		// The model's data is reloaded before sendRefresh is called.
		model.loadData();
		sendRefresh();
	}
	
	public void refresh() {
	}

	@Override
	public boolean isForwardEnabled() {
		// Returns the flag that only initData assigns, always to true.
		return nextPhase;
	}
}
