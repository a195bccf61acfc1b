/*
 * Stand-in for the browser or applet viewer that hosts DalleZo.BarcodeApplet; none runs applets
 * here. It gives the applet the <applet> tag's parameters url and port (its two arguments), shows
 * it in a window, calls init() and start(), then stop() and destroy() when the window closes, and
 * does showDocument's part by printing each URL.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

import DalleZo.BarcodeApplet;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {

    private final String url;
    private final String port;

    public AppletHost(String url, String port) {
        this.url = url;
        this.port = port;
    }

    public static void main(String[] args) {
        start(args[0], args[1]);
    }

    public static BarcodeApplet start(String url, String port) {
        BarcodeApplet applet = new BarcodeApplet();
        applet.setStub(new AppletHost(url, port));
        JFrame f = new JFrame("BarcodeApplet");
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.add(applet);
        f.setSize(200, 150);
        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
            }
        });
        applet.init();
        applet.start();
        f.setVisible(true);
        return applet;
    }

    public String getParameter(String name) {
        return "url".equals(name) ? url : "port".equals(name) ? port : null;
    }

    public void showDocument(URL url) {
        System.out.println(url);
    }

    public void showDocument(URL url, String target) {
        showDocument(url);
    }

    public AppletContext getAppletContext() { return this; }
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return null; }
    public URL getCodeBase() { return null; }
    public void appletResize(int width, int height) { }
    public AudioClip getAudioClip(URL url) { return null; }
    public Image getImage(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
    public void showStatus(String status) { }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
