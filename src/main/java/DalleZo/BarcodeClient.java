/*
 * Remote interface a listener uses to register with, or leave, the barcode scanner client.
 */
package DalleZo;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface BarcodeClient extends Remote {

    public void registerListener(BarcodeListener listener)
        throws RemoteException;

    public void disconnectListener(BarcodeListener listener)
        throws RemoteException;
}
