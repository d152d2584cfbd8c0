/*
 * Pairs a document's file name, used to fetch its text, with the title shown in search results.
 */
package jalvivia.chp12;

public class Document {
	
	String sFileName = "";
	String sTitle = "";
	
	public Document(String sFileName, String sTitle) {
		this.sFileName = sFileName;
		this.sTitle = sTitle;
	}
	
	public String getFileName() { return sFileName; }
	
	public String getTitle() { return sTitle; }

}
