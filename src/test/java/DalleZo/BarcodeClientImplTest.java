/*
 * Tests the scanner simulator BarcodeClientImpl through its RMI stub, clicking its window's
 * buttons in-process and capturing System.out. Before each test, startSimulator makes or reuses a
 * registry, runs main and looks up BarcodeClient, and after each test every frame is disposed.
 * Recorder is an exported listener that logs each callback and can be switched to throw
 * RemoteException.
 */
package DalleZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.ExportException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class BarcodeClientImplTest {

    private static final String PORT = "15678";

    private BarcodeClient client;

    /** Starts the simulator through its main on an in-process registry and looks it up. */
    public static BarcodeClient startSimulator(String port) throws Exception {
        // createRegistry throws ExportException when a registry already holds the port, as when an
        // earlier test in this JVM made one, and that registry is then reused.
        try {
            LocateRegistry.createRegistry(Integer.parseInt(port));
        } catch (ExportException alreadyRunning) {
        }
        BarcodeClientImpl.main(new String[] {port});
        return (BarcodeClient) Naming.lookup("//localhost:" + port + "/BarcodeClient");
    }

    public static List<JButton> buttons() {
        List<JButton> buttons = new ArrayList<>();
        for (Frame f : Frame.getFrames()) {
            // Frame.getFrames still returns frames disposed by earlier tests, so isDisplayable
            // keeps only the live simulator window.
            if (f.isDisplayable() && f.getTitle().equals("Barcode Scanner Simulator")) {
                for (Component c : ((JFrame) f).getContentPane().getComponents()) {
                    buttons.add((JButton) c);
                }
            }
        }
        return buttons;
    }

    public static void press(String label) {
        for (JButton b : buttons()) {
            if (b.getText().equals(label)) {
                b.doClick();
            }
        }
    }

    public static String printed(ThrowingRunnable run) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            run.run();
        } finally {
            // The real System.out is restored even when run throws, so later output does not
            // vanish into buf.
            System.setOut(out);
        }
        return buf.toString();
    }

    public static void closeWindows() {
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    /** A listener that records each call it receives, and fails them when told to. */
    static class Recorder implements BarcodeListener {
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        /**
         * fail is volatile because the test thread sets it while the callback that reads it runs
         * on an RMI thread.
         */
        volatile boolean fail;

        Recorder() throws RemoteException {
            UnicastRemoteObject.exportObject(this, 0);
        }

        public void codeScanned(String code) throws RemoteException {
            record(code);
        }

        public void disconnect() throws RemoteException {
            record("disconnect");
        }

        private void record(String call) throws RemoteException {
            calls.add(call);
            // The call is added before the exception is thrown, so a failing listener still shows
            // the call it rejected.
            if (fail) {
                throw new RemoteException("listener gone");
            }
        }
    }

    @Before
    public void start() throws Throwable {
        String out = printed(() -> client = startSimulator(PORT));
        assertTrue(out, out.contains("BarcodeClient bound in registry"));
    }

    @After
    public void close() {
        closeWindows();
    }

    @Test
    public void startOpensTenButtonsAndBinds() throws Exception {
        List<String> labels = new ArrayList<>();
        for (JButton b : buttons()) {
            labels.add(b.getText());
        }
        assertEquals(List.of("Code1", "Code2", "Code3", "Code4", "Code5", "Code6", "Code7", "Code8",
                "Code9", "Code10"), labels);
        assertTrue(client instanceof BarcodeClientImpl_Stub);
    }

    @Test
    public void startWithoutRegistryReportsError() throws Throwable {
        // No registry is created on 15690, so main's bind fails and main must print its error
        // instead of throwing.
        String out = printed(() -> BarcodeClientImpl.main(new String[] {"15690"}));
        assertTrue(out, out.startsWith("BarcodeClientImpl err: "));
    }

    @Test
    public void registerReplacesOldListenerEvenWhenItsDisconnectFails() throws Exception {
        // The test runs twice, first with the old listener's disconnect succeeding and then with
        // it throwing. Either way the old listener gets exactly one disconnect and no scanned
        // code.
        for (boolean fail : new boolean[] {false, true}) {
            Recorder first = new Recorder();
            Recorder second = new Recorder();
            first.fail = fail;
            client.registerListener(first);
            client.registerListener(second);
            press("Code2");
            assertEquals(List.of("disconnect"), first.calls);
            assertEquals(List.of("Code2"), second.calls);
        }
    }

    @Test
    public void disconnectRemovesOnlyTheCurrentListener() throws Exception {
        Recorder current = new Recorder();
        client.registerListener(current);
        // Disconnecting a listener that is not the current one must leave current registered, so
        // it still receives Code3.
        client.disconnectListener(new Recorder());
        press("Code3");
        client.disconnectListener(current);
        press("Code4");
        assertEquals(List.of("Code3"), current.calls);
    }

    @Test
    public void pressSendsLabelAndDropsFailingListener() throws Exception {
        // Code1 is pressed with no listener registered and must reach no one without throwing.
        press("Code1");
        Recorder listener = new Recorder();
        client.registerListener(listener);
        press("Code7");
        listener.fail = true;
        press("Code8");
        // Code8 reaches the listener, which throws, so the simulator drops it and Code9 is never
        // delivered.
        press("Code9");
        assertEquals(List.of("Code7", "Code8"), listener.calls);
    }
}
