/*
 * Receives incoming calls for a BarcodeClientImpl under the older RMI skeleton protocol and turns
 * each into disconnectListener or registerListener. dispatch settles the operation number,
 * unmarshals the single listener argument, invokes the method on the client and opens a void
 * result stream.
 */
package DalleZo;

public final class BarcodeClientImpl_Skel implements java.rmi.server.Skeleton {
    /**
     * Index 0 is disconnectListener and 1 is registerListener; these indices are the opnum values
     * callers send.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void disconnectListener(DalleZo.BarcodeListener)"),
	new java.rmi.server.Operation("void registerListener(DalleZo.BarcodeListener)")
    };
    
    private static final long interfaceHash = -6454240697315043866L;
    
    public java.rmi.server.Operation[] getOperations() {
	return operations.clone();
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.lang.Exception
    {
	int op = opnum;
	// For a negative opnum the method is chosen by its hash, and an unknown hash is rejected; for
	// any other opnum the caller's interface hash must equal interfaceHash, or the skeleton and
	// the caller's stub disagree.
	if (op < 0) {
	    if (hash == 5521102858999129311L) {
		op = 0;
	    } else if (hash == 713888406396470072L) {
		op = 1;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash) {
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	    }
	}
	
	BarcodeClientImpl server = (BarcodeClientImpl) obj;
	switch (op) {
	case 0: {
	    DalleZo.BarcodeListener $param_BarcodeListener_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		// An exported listener arrives as its remote stub, which the implementation stores and
		// later calls back.
		$param_BarcodeListener_1 = (DalleZo.BarcodeListener) in.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
	        throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		// Released in finally so the stream is freed whether or not reading succeeded.
		call.releaseInputStream();
	    }
	    // An exception thrown here leaves dispatch uncaught, and the RMI runtime sends it back to
	    // the caller.
	    server.disconnectListener($param_BarcodeListener_1);
	    try {
		call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	case 1: {
	    DalleZo.BarcodeListener $param_BarcodeListener_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_BarcodeListener_1 = (DalleZo.BarcodeListener) in.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
	        throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		call.releaseInputStream();
	    }
	    server.registerListener($param_BarcodeListener_1);
	    try {
		// true marks a normal return with no value.
		call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
}
