/*
 * Talks to a search server by opening a new socket for each request and exchanging strings,
 * booleans and ints through data streams. getDocumentText sends a "<GET-DOC>" tag and a file name,
 * then reads back the whole text as one string. performSearch sends a "<SEARCH>" tag, the query
 * and three field flags, then reads a count followed by that many file-name and title pairs. Both
 * methods print any I/O error and return null instead of throwing, and both close the socket in
 * finally.
 */
package jalvivia.chp12;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

public class SearchClient {
	
	String sHostName = "";
	int iPort = 0;
	
	public SearchClient(String sHostName, int iPort) {
		this.sHostName = sHostName;
		this.iPort = iPort;
	}
	
	public String getDocumentText(String sFileName) {
		Socket s = null;
		String sText = null;
		
		try {
			s = new Socket(sHostName, iPort);
			
			DataInputStream dis = new DataInputStream(s.getInputStream());
		    DataOutputStream dos = new DataOutputStream(s.getOutputStream());
		    
		    dos.writeUTF("<GET-DOC>");
		    
		    dos.writeUTF(sFileName);
		    
		    // readUTF reads a two-byte length prefix, so the whole document arrives as one string
		    // of at most 65535 encoded bytes.
		    sText = dis.readUTF();
		}
		catch (IOException ioe) {
			System.out.println("Error in getting document.\nError: " + ioe.toString());
		}
		finally {
			try {
				if (s != null) s.close();
			}
			catch (IOException ioe) {}
		}
		
		// Null if connecting, writing or reading failed.
		return sText;
	}
	
	public Document[] performSearch(String sSearchText,
			boolean bSearchTitle, boolean bSearchKeyword, boolean bSearchText) {
		Socket s = null;
		Document[] docs = null;
		
		try {
			s = new Socket(sHostName, iPort);
			
			DataInputStream dis = new DataInputStream(s.getInputStream());
		    DataOutputStream dos = new DataOutputStream(s.getOutputStream());
		    
		    dos.writeUTF("<SEARCH>");
		    
		    dos.writeUTF(sSearchText);		    
		    // The three flags go in a fixed order (title, keyword, text), which the server must
		    // read in the same order.
		    dos.writeBoolean(bSearchTitle);
		    dos.writeBoolean(bSearchKeyword);
		    dos.writeBoolean(bSearchText);
		    
		    // A count of zero or less leaves docs null, so callers get null both for no matches
		    // and for an error.
		    int iNumDocs = dis.readInt();
		    
		    if (iNumDocs > 0) {
		    	ArrayList<Document> docList = new ArrayList<Document>();
		    	for (int i = 0; i < iNumDocs; i++) {
		    		String sFileName = dis.readUTF();
		    		String sTitle = dis.readUTF();
		    		Document doc = new Document(sFileName, sTitle);
		    		docList.add(doc);
		    	}
		    	docs = docList.toArray(new Document[docList.size()]);
		    }
		}
		catch (IOException ioe) {
			System.out.println("Error in performing search.\nError: " + ioe.toString());
		}
		finally {
			try {
				if (s != null) s.close();
			}
			catch (IOException ioe) {}
		}
		
		return docs;
	}

}
