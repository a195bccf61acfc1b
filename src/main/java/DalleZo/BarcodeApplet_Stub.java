/*
 * Forwards BarcodeListener calls over Java RMI. The static block resolves the interface's two
 * methods once, and each public method passes its Method, its arguments and a fixed hash to one
 * private helper that calls the RemoteRef given at construction. Unchecked exceptions and
 * RemoteException reach the caller unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package DalleZo;

/**
 * Client-side proxy for BarcodeApplet. Each call carries the method hash that BarcodeApplet_Skel
 * maps to its operation.
 */
public final class BarcodeApplet_Stub
    extends java.rmi.server.RemoteStub
    implements DalleZo.BarcodeListener
{
    private static final long serialVersionUID = 2;
    
    private static java.lang.reflect.Method $method_codeScanned_0;
    private static java.lang.reflect.Method $method_disconnect_1;
    
    static {
	try {
	    $method_codeScanned_0 = DalleZo.BarcodeListener.class.getMethod("codeScanned", new java.lang.Class[] {java.lang.String.class});
	    $method_disconnect_1 = DalleZo.BarcodeListener.class.getMethod("disconnect", new java.lang.Class[] {});
	} catch (java.lang.NoSuchMethodException e) {
	    // If either interface method cannot be found, class initialization fails with an Error, so
	    // no stub of this class can exist without both methods.
	    throw new java.lang.NoSuchMethodError("stub class initialization failed");
	}
    }
    
    public BarcodeApplet_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    public void codeScanned(java.lang.String $param_String_1)
	throws java.rmi.RemoteException
    {
	invoke($method_codeScanned_0, new java.lang.Object[] {$param_String_1}, -5669817301160751923L);
    }
    
    public void disconnect()
	throws java.rmi.RemoteException
    {
	// disconnect takes no arguments, so null is passed in place of a parameter array.
	invoke($method_disconnect_1, null, 306233591116227310L);
    }
    
    private void invoke(java.lang.reflect.Method method, java.lang.Object[] params, long hash)
	throws java.rmi.RemoteException
    {
	try {
	    ref.invoke(this, method, params, hash);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
}
