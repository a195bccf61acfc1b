/*
 * Receives incoming calls for a BarcodeApplet under the older RMI skeleton protocol and turns each
 * into a call on codeScanned or disconnect. dispatch first settles the operation number, reads any
 * argument from the call's input stream, invokes the method on the applet, then opens the result
 * stream for a void reply.
 */
package DalleZo;

public final class BarcodeApplet_Skel implements java.rmi.server.Skeleton {
    /**
     * The order fixes the operation numbers: index 0 is codeScanned and 1 is disconnect.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("void codeScanned(java.lang.String)"),
	new java.rmi.server.Operation("void disconnect()")
    };
    
    private static final long interfaceHash = -2864995332991862183L;
    
    public java.rmi.server.Operation[] getOperations() {
	return operations.clone();
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.lang.Exception
    {
	int op = opnum;
	// A negative opnum means the caller names the method by its own hash; otherwise the
	// whole-interface hash must equal interfaceHash.
	if (op < 0) {
	    if (hash == -5669817301160751923L) {
		op = 0;
	    } else if (hash == 306233591116227310L) {
		op = 1;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash) {
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	    }
	}
	
	BarcodeApplet server = (BarcodeApplet) obj;
	switch (op) {
	case 0: {
	    java.lang.String $param_String_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_String_1 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", ioe);
	    } catch (java.lang.ClassNotFoundException cnf) {
	        throw new java.rmi.UnmarshalException("error unmarshalling arguments", cnf);
	    } finally {
		// Released before the method runs, whether or not reading succeeded.
		call.releaseInputStream();
	    }
	    server.codeScanned($param_String_1);
	    try {
		// true marks a normal return; a void method writes nothing more.
		call.getResultStream(true);
	    } catch (java.io.IOException ioe) {
		throw new java.rmi.MarshalException("error marshalling return", ioe);
	    }
	    break;
	}
	case 1: {
	    call.releaseInputStream();
	    server.disconnect();
	    try {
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
