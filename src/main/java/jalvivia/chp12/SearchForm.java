/*
 * Applet front end for SearchClient. The Search button sends the query text and checkbox states,
 * then refills the list with result titles. An action on the list, which AWT fires on a
 * double-click, fetches the chosen document's text into the text area. The latest results are kept
 * in docs so a title can be mapped back to its file name.
 */
package jalvivia.chp12;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jalvivia.chp10.GraphPaperLayout;

public class SearchForm extends Applet implements ActionListener {
	
	TextField txtSearchText = new TextField();
	Checkbox chkTitle = new Checkbox("Title");
	Checkbox chkKeyword = new Checkbox("Keyword");
	Checkbox chkText = new Checkbox("Text");
	Button cmdSearch = new Button("Search");
	List lstResults = new List();
	TextArea txtDocumentView = new TextArea();
	
	Document[] docs = null;

	@Override
	public void actionPerformed(ActionEvent event) {
		
		// A new client is made on every event, aimed at the applet's own host on port 8511.
		SearchClient sc = new SearchClient(this.getCodeBase().getHost(), 8511);
		
		if (event.getSource() == cmdSearch) {
		
		    docs = sc.performSearch(txtSearchText.getText(),
				chkTitle.getState(),
				chkKeyword.getState(),
				chkText.getState());
		    if (docs != null) {
			    lstResults.removeAll();
		      	for (int i = 0; i < docs.length; i++)
			    	lstResults.add(docs[i].getTitle());  		    	
		    }
		    else
		    	lstResults.removeAll();
		}
		else if (event.getSource() == lstResults) {
			// Nothing to look up until a search has returned results.
			if (docs == null) return;
			
			// For an AWT List, the action command is the text of the selected item, here the
			// title.
			String sTitle = event.getActionCommand();
			
			// Titles are matched in order, so if titles repeat, the first match is opened.
			for (int i = 0; i < docs.length; i++)
				if (docs[i].getTitle().equals(sTitle)) {
					String sText = sc.getDocumentText(docs[i].getFileName());
					txtDocumentView.setText(sText);
					break;
				}
		}
	}

	public void init() {
		// 8 by 8 grid with 2 pixels of space inside each cell edge. Each add string is column,row
		// or column,row,width,height, counted from 1; for example, "1,5,4,4" spans columns 1 to 4
		// and rows 5 to 8.
		this.setLayout(new GraphPaperLayout(8, 8, 2, 2));  
		
		this.add("1,1", new Label("Search:"));
		this.add("2,1,2,1", txtSearchText);
		this.add("4,1", cmdSearch);
		
		this.add("1,2", chkTitle);		
		this.add("2,2", chkKeyword);
		this.add("3,2", chkText);
		
		this.add("1,4", new Label("Results:"));
		this.add("1,5,4,4", lstResults);
		
		this.add("6,1,2,1", new Label("Text Document:"));
		this.add("5,2,4,7", txtDocumentView);
		
		this.cmdSearch.addActionListener(this);
		this.lstResults.addActionListener(this);
	}
}
