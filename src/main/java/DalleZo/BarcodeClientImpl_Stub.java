/*
 * Forwards BarcodeClient's registerListener and disconnectListener calls over Java RMI to the
 * remote object behind the RemoteRef supplied at construction. Each method passes its single
 * listener argument, a Method looked up once in the static block, and a fixed hash to a private
 * helper that calls ref.invoke. Unchecked exceptions and RemoteException reach the caller
 * unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package DalleZo;

/**
 * Client-side proxy for BarcodeClientImpl. Each call carries the method hash that
 * BarcodeClientImpl_Skel maps to its operation.
 */
public final class BarcodeClientImpl_Stub
    extends java.rmi.server.RemoteStub
    implements DalleZo.BarcodeClient
{
    private static final long serialVersionUID = 2;
    
    private static java.lang.reflect.Method $method_disconnectListener_0;
    private static java.lang.reflect.Method $method_registerListener_1;
    
    static {
	try {
	    // Both lookups match on the parameter type BarcodeListener. If the interface methods
	    // change that signature, class initialization fails with NoSuchMethodError.
	    $method_disconnectListener_0 = DalleZo.BarcodeClient.class.getMethod("disconnectListener", new java.lang.Class[] {DalleZo.BarcodeListener.class});
	    $method_registerListener_1 = DalleZo.BarcodeClient.class.getMethod("registerListener", new java.lang.Class[] {DalleZo.BarcodeListener.class});
	} catch (java.lang.NoSuchMethodException e) {
	    throw new java.lang.NoSuchMethodError("stub class initialization failed");
	}
    }
    
    public BarcodeClientImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    public void disconnectListener(DalleZo.BarcodeListener $param_BarcodeListener_1)
	throws java.rmi.RemoteException
    {
	invoke($method_disconnectListener_0, new java.lang.Object[] {$param_BarcodeListener_1}, 5521102858999129311L);
    }
    
    public void registerListener(DalleZo.BarcodeListener $param_BarcodeListener_1)
	throws java.rmi.RemoteException
    {
	invoke($method_registerListener_1, new java.lang.Object[] {$param_BarcodeListener_1}, 713888406396470072L);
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
