package DalleZo;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** An interface for receiving barcode events.
 */
public interface BarcodeListener extends Remote {

    /** called when a client enters a new barcode
     * @param code is the barcode
     */
    public void codeScanned(String code) throws RemoteException;

    /** called when this listener is replaced by another registered listener.
     */
    public void disconnect() throws RemoteException;
}
