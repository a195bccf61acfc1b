/*
 * Shows, in a browser applet, whether a local barcode client is reachable over RMI, and opens a
 * page for each code the client sends. init reads the url and port parameters, exports the applet
 * as a remote object, checks both parameters, then calls connect, which looks up the client in the
 * registry on localhost at that port and registers the applet as its listener. The client then
 * calls codeScanned for each code, and disconnect when another listener takes this one's place.
 * The status field is set along all these paths and decides what paint draws; destroy undoes
 * registration and export.
 */
package DalleZo;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class BarcodeApplet extends Applet implements BarcodeListener {

    /**
     * Values of status: paint draws green for connected, red for disconnected or security, and
     * black for URL, port and dead, with a text label for security, URL and port.
     */
    private static final int STATUS_CONNECTED = 0;
    private static final int STATUS_DISCONNECTED = 1;
    private static final int STATUS_SECURITY = 2;
    private static final int STATUS_URL = 3;
    private static final int STATUS_PORT = 4;
    private static final int STATUS_DEAD = 666;

    private String urlString;
    private String portString;
    /**
     * Defaults to 0, the value of STATUS_CONNECTED, until init or connect sets it.
     */
    private int status;
    
    /**
     * Appends the URL-encoded code as a barcode parameter to the page URL and asks the browser to
     * show that page; a code of A B, for example, is sent as A+B.
     */
    public void codeScanned(String code) throws RemoteException {
        try {
            URL url = new URL(urlString);
            String encodedCode = URLEncoder.encode(code, "UTF-8");
            // getQuery is null when the url has no query part, so the first parameter needs a
            // question mark and any later one an ampersand.
            if (url.getQuery() == null) {
                url = new URL(urlString + "?barcode=" + encodedCode);
            }
            else {
                url = new URL(urlString + "&barcode=" + encodedCode);
            }

            getAppletContext().showDocument(url);

        } catch (Exception e) {
            // A malformed url or any other failure is only printed, and the remote call still
            // returns normally to the client.
            e.printStackTrace();
        }
    }

    /**
     * Remote stub of the client, set by connect and used by destroy to leave; it stays null if the
     * lookup failed.
     */
    BarcodeClient client = null;

    private void connect() {
        try {
            // The name must match the one BarcodeClientImpl.main binds, on the same port.
            client = (BarcodeClient) Naming.lookup("//localhost:"+portString+"/BarcodeClient");
            // Works only because init exported this applet first, so the client receives a remote
            // reference it can call back.
            client.registerListener(this);
            status = STATUS_CONNECTED;
        } catch(NotBoundException nbe) {
            // client app is no longer available.
            status = STATUS_DISCONNECTED;
        } catch(RemoteException re) {
            // The registry could not be reached or the registration call failed.
            status = STATUS_DISCONNECTED;
        } catch(SecurityException se) {
            // The security manager refused the network access the lookup needs.
            status = STATUS_SECURITY;
        } catch(Exception e) {
            System.out.println("Exception: "+e.getMessage());
            e.printStackTrace();
            status = STATUS_DEAD;
        }
    }

    /**
     * Called by the client when another listener registers; only the status and display change,
     * and the client field is kept.
     */
    public void disconnect() throws RemoteException {
        status = STATUS_DISCONNECTED;
        repaint();
    }

    /**
     * Export must come before connect because registerListener passes this applet to the client; a
     * malformed url gives STATUS_URL, a non-numeric port STATUS_PORT, and in both cases connect is
     * skipped.
     */
    public void init() {
        urlString = getParameter("url");
        portString = getParameter("port");
        try {
            UnicastRemoteObject.exportObject(this);

            // check parameters
            new URL(urlString);
            // Only checks that the port is numeric; connect still uses the string.
            Integer.parseInt(portString);

            // make connection to client application
            connect();

        }
        catch (NumberFormatException nfe) {
            status = STATUS_PORT;
        }
        catch (MalformedURLException mue) {
            status = STATUS_URL;
        }
        catch (Exception e) {
            // Anything else, such as a failed export, marks the applet dead.
            System.out.println("Exception: "+e.getMessage());
            e.printStackTrace();
            status = STATUS_DEAD;
        }
    }

    /**
     * Leaves the client, if this applet is still its listener, and unexports this applet.
     */
    public void destroy() {
        try {
            // client is null when connect never succeeded, so there is nothing to leave.
            if (client != null) {
                client.disconnectListener(this);
            }
        } catch (RemoteException re) {
            // client app is no longer available.
        }
        try {
            // true unexports even while calls are in progress, so the client cannot reach the
            // applet after it is destroyed.
            UnicastRemoteObject.unexportObject(this, true);
        } catch (RemoteException re) {
            // init() did not export it.
        }
    }

    public void paint(Graphics g) {
        // show connection status.
        g.drawString("RMI Barcode", 20, 20);
        // Blue remains only for a status outside the listed constants.
        Color c = Color.BLUE;
        if (status == STATUS_CONNECTED) {
            c = Color.GREEN;
        }
        else if (status == STATUS_DISCONNECTED) {
            c = Color.RED;
        }
        else if (status == STATUS_SECURITY) {
            c = Color.RED;
            g.drawString("Security", 20, 90);
        }
        else if (status == STATUS_URL) {
            c = Color.BLACK;
            g.drawString("Bad URL", 20, 90);
        }
        else if (status == STATUS_PORT) {
            c = Color.BLACK;
            g.drawString("Bad Port", 20, 90);
        }
        else if (status == STATUS_DEAD) {
            c = Color.BLACK;
        }
        g.setColor(c);
        g.fillOval(30, 30, 40, 40);

    }


}
