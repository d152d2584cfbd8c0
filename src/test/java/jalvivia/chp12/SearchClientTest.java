/*
 * Starts a SearchServer over stubs/docs before each test and closes it afterwards. Each test then
 * checks SearchClient's performSearch, whose flags select title, keyword and text matching, and
 * its getDocumentText.
 */
package jalvivia.chp12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SearchClientTest {
	
	SearchServer server;
	SearchClient client;
	
	@Before
	public void startServer() throws Exception {
		// Port 0 makes the system choose a free port, which the client then reads from server.ss.
		server = new SearchServer(new File("stubs/docs"), 0);
		server.start();
		client = new SearchClient("localhost", server.ss.getLocalPort());
	}
	
	@After
	public void stopServer() throws Exception {
		server.close();
	}

	@Test
	public void searchListsMatchingDocuments() {
		// Flags are title, keyword and text, in the order the server reads them; "sockets" matches
		// the title "Sockets and Streams" case-insensitively.
		Document[] docs = client.performSearch("sockets", true, false, false);
		assertEquals(1, docs.length);
		assertEquals("sockets.txt", docs[0].getFileName());
		assertEquals("Sockets and Streams", docs[0].getTitle());
		
		docs = client.performSearch("awt", false, true, false);
		// Both keyword matches come back in file name order, because the server sorts the folder
		// listing.
		assertEquals(2, docs.length);
		assertEquals("applets.txt", docs[0].getFileName());
		assertEquals("Writing Applets", docs[0].getTitle());
		assertEquals("layouts.txt", docs[1].getFileName());
		assertEquals("Layout Managers", docs[1].getTitle());
		
		// No match is null, never an empty array.
		assertNull(client.performSearch("awt", false, false, false));
	}

	@Test
	public void getDocumentTextReturnsThatDocumentsText() {
		assertEquals("A layout manager places the components of a container and tells the container"
				+ " its preferred size.\n", client.getDocumentText("layouts.txt"));
	}

	@Test
	public void bothCallsReturnNullWithNoServer() throws Exception {
		// With the socket closed, the connection fails, and both calls are expected to return null
		// rather than throw.
		server.close();
		assertNull(client.performSearch("awt", true, true, true));
		assertNull(client.getDocumentText("layouts.txt"));
	}

}
