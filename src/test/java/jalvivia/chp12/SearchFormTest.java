/*
 * Drives SearchForm from start to end against a SearchServer listening on port 8511. AppletHost
 * supplies localhost as the code base, and the test dispatches ActionEvents to the form's search
 * button and result list.
 */
package jalvivia.chp12;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;

import org.junit.Test;

/**
 * Needs a display: run under xvfb-run.
 */
public class SearchFormTest {
	
	static void action(Component source, String sCommand) {
		// dispatchEvent delivers the event on this thread, so the form's listener has run before
		// the next assertion reads the form.
		source.dispatchEvent(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, sCommand));
	}

	@Test
	public void searchListsTitlesAndAChosenTitleShowsItsText() throws Exception {
		// SearchForm connects to port 8511 of its code-base host.
		SearchServer server = new SearchServer(new File("stubs/docs"), 8511);
		server.start();
		try {
			SearchForm form = new SearchForm();
			form.setStub(new AppletHost("localhost"));
			form.init();
			
			form.txtSearchText.setText("awt");
			form.chkKeyword.setState(true);
			action(form.cmdSearch, "Search");
			assertArrayEquals(new String[] { "Writing Applets", "Layout Managers" }, form.lstResults.getItems());
			
			// The list's action command is the chosen title.
			action(form.lstResults, "Layout Managers");
			assertEquals("A layout manager places the components of a container and tells the container"
					+ " its preferred size.\n", form.txtDocumentView.getText());
			
			// With every flag off, nothing matches, and the list is expected to be emptied.
			form.chkKeyword.setState(false);
			action(form.cmdSearch, "Search");
			assertEquals(0, form.lstResults.getItemCount());
		}
		finally {
			// Closing in finally frees port 8511 even when an assertion fails.
			server.close();
		}
	}

}
