// Stand-in for the document search server that jalvivia.chp12.SearchClient talks to, which is not
// part of this project: it answers SearchClient's two requests from plain text files in a folder.
// Usage: java stubs/SearchServer.java DOCS_FOLDER [PORT]   (port 8511 by default)
package jalvivia.chp12;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public class SearchServer extends Thread {
	
	File fDocs;
	ServerSocket ss;
	
	public SearchServer(File fDocs, int iPort) throws IOException {
		this.fDocs = fDocs;
		this.ss = new ServerSocket(iPort);
		setDaemon(true);
	}
	
	public static void main(String[] args) throws IOException {
		new SearchServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8511).run();
	}
	
	/**
	 * Answers one request a connection until the socket is closed.
	 */
	public void run() {
		while (!ss.isClosed()) {
			try (Socket s = ss.accept()) {
				answer(new DataInputStream(s.getInputStream()), new DataOutputStream(s.getOutputStream()));
			}
			catch (Exception e) {
				if (!ss.isClosed())
					System.out.println("Error in answering a request.\nError: " + e.toString());
			}
		}
	}
	
	public void close() throws IOException {
		ss.close();
	}
	
	void answer(DataInputStream dis, DataOutputStream dos) throws IOException {
		String sCommand = dis.readUTF();
		if (sCommand.equals("<GET-DOC>")) {
			dos.writeUTF(readDocument(dis.readUTF())[2]);
		}
		else if (sCommand.equals("<SEARCH>")) {
			String sSearchText = dis.readUTF().trim().toLowerCase();
			boolean bSearchTitle = dis.readBoolean();
			boolean bSearchKeyword = dis.readBoolean();
			boolean bSearchText = dis.readBoolean();
			
			ArrayList<String[]> matches = new ArrayList<String[]>();
			String[] asFileNames = fDocs.list();
			Arrays.sort(asFileNames);
			for (String sFileName : asFileNames) {
				String[] asDoc = readDocument(sFileName);
				boolean bKeyword = false;
				for (String sKeyword : asDoc[1].split(","))
					bKeyword |= sKeyword.trim().equalsIgnoreCase(sSearchText);
				// A blank search text matches nothing.
				if (!sSearchText.isEmpty() && ((bSearchTitle && asDoc[0].toLowerCase().contains(sSearchText))
						|| (bSearchKeyword && bKeyword)
						|| (bSearchText && asDoc[2].toLowerCase().contains(sSearchText))))
					matches.add(new String[] { sFileName, asDoc[0] });
			}
			
			dos.writeInt(matches.size());
			for (String[] asMatch : matches) {
				dos.writeUTF(asMatch[0]);
				dos.writeUTF(asMatch[1]);
			}
		}
		dos.flush();
	}
	
	/**
	 * Title, keywords and text of a document file: line 1, line 2 and the rest.
	 */
	String[] readDocument(String sFileName) throws IOException {
		return Files.readString(new File(fDocs, sFileName).toPath()).split("\r?\n", 3);
	}

}
