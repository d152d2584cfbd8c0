// Stand-in for the applet viewer that loads SearchForm (none runs on Java 17): it hands the applet
// a stub whose code base is http://HOST/, calls init(), shows it in a window and calls start().
// Usage, after mvn compile: java -cp target/classes stubs/AppletHost.java [HOST]   (localhost by default)
package jalvivia.chp12;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

public class AppletHost implements AppletStub {
	
	URL urlCodeBase;
	
	public AppletHost(String sHostName) throws MalformedURLException {
		this.urlCodeBase = new URL("http://" + sHostName + "/");
	}
	
	public static void main(String[] args) throws MalformedURLException {
		SearchForm form = new SearchForm();
		form.setStub(new AppletHost(args.length > 0 ? args[0] : "localhost"));
		form.init();
		
		Frame frame = new Frame("SearchForm");
		frame.add(form);
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
		form.start();
	}
	
	public boolean isActive() { return true; }
	
	public URL getDocumentBase() { return urlCodeBase; }
	
	public URL getCodeBase() { return urlCodeBase; }
	
	public String getParameter(String sName) { return null; }
	
	public AppletContext getAppletContext() { return null; }
	
	public void appletResize(int iWidth, int iHeight) { }

}
