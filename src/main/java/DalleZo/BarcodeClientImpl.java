/*
 * Runs a desktop window of ten buttons that simulates a barcode scanner and passes each pressed
 * code to one remote listener. main installs a security manager, builds the window and binds this
 * object in the RMI registry on localhost at the given port, or 5678. Listeners call
 * registerListener and disconnectListener remotely, and a button press goes through barcodeEvent
 * to the listener's codeScanned. The listener field is the only shared state, and all three
 * methods that touch it are synchronized because remote calls and the Swing event thread can reach
 * it at the same time.
 */
package DalleZo;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.swing.JButton;
import javax.swing.JFrame;

public class BarcodeClientImpl extends UnicastRemoteObject
    implements BarcodeClient
{

    private String port;
    /**
     * The one registered listener, or null when there is none.
     */
    private BarcodeListener listener;

    public BarcodeClientImpl(String port) throws RemoteException {
        this.port = port;

        // Create a new frame with 10 numbered buttons
        JFrame.setDefaultLookAndFeelDecorated(true); 
        JFrame f = new JFrame("Barcode Scanner Simulator");

        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        // Ten rows in one column, one row per button.
        f.getContentPane().setLayout(new GridLayout(10, 1));
        
        f.getContentPane().add(new BarcodeButton("Code1", this));
        f.getContentPane().add(new BarcodeButton("Code2", this));
        f.getContentPane().add(new BarcodeButton("Code3", this));
        f.getContentPane().add(new BarcodeButton("Code4", this));
        f.getContentPane().add(new BarcodeButton("Code5", this));
        f.getContentPane().add(new BarcodeButton("Code6", this));
        f.getContentPane().add(new BarcodeButton("Code7", this));
        f.getContentPane().add(new BarcodeButton("Code8", this));
        f.getContentPane().add(new BarcodeButton("Code9", this));
        f.getContentPane().add(new BarcodeButton("Code10", this));
        
        f.pack();
        f.setVisible(true);
    }
    
    /**
     * The lock is held during the remote call, so a registration waits until codeScanned returns;
     * a listener whose call fails is dropped so later presses don't call it again.
     */
    private synchronized void barcodeEvent(String code) {
        if (listener != null) {
            try {
                listener.codeScanned(code);
            } catch (RemoteException re) {
                // applet is probably no longer available.
                listener = null;
            }
        }
    }

    public synchronized void disconnectListener(BarcodeListener leavingListener) throws RemoteException {
        // Compares the remote references. A different listener leaves the current one in place.
        if (listener != null && listener.equals(leavingListener)) {
            listener = null;
        }
    }
    
    public static void main(String args[]) {
        // Create and install a security manager
        if(System.getSecurityManager()==null) {
            System.setSecurityManager(new RMISecurityManager());
        }
       
        try {  
            BarcodeClientImpl client;
            String port;

            // The first argument, if given, is used as the port without checking.
            if (args.length > 0) {
                port = args[0];
            }
            else {
                port = "5678";
            }
            client = new BarcodeClientImpl(port);
            // The registry must already be running on this port; rebind replaces any object bound
            // under this name.
            Naming.rebind("//localhost:" + port + "/BarcodeClient", client);
            System.out.println("BarcodeClient bound in registry "); 

        } catch(Exception e) {
            System.out.println("BarcodeClientImpl err: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The previous listener is told first through disconnect, so a replaced applet shows that it
     * is disconnected; if that call fails, the old listener is simply dropped.
     */
    public synchronized void registerListener(BarcodeListener listener) throws RemoteException {
        if (this.listener != null) {
            try {
                this.listener.disconnect();
            } catch (RemoteException e) {
                this.listener = null;
            }
        }

        this.listener = listener;
    }
    
    /**
     * Button that sends its barcode text to the registered listener.
     */
    private static class BarcodeButton extends JButton
           implements ActionListener
    {
        private String text = "";
        BarcodeClientImpl client;


        public BarcodeButton(String text, BarcodeClientImpl client)
        {
            super(text);
            this.text = text;
            setPreferredSize(new Dimension(200, 50));
            addActionListener(this);
            this.client = client;
        }

        public void actionPerformed(ActionEvent ae)
        {
            // barcodeEvent is private to the outer class but reachable here because this class is
            // nested in it.
            client.barcodeEvent(this.text);   
        }
    }
}
