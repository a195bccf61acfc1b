/*
 * Checks BarcodeApplet, hosted by AppletHost against a simulator started before each test, only by
 * what it paints and prints. The circle colour is read at pixel (50, 50) of a 120 by 100
 * rendering. The status line is checked by comparing a band of rows with the text drawn alone at
 * (20, 90), and opened pages are read from System.out, where AppletHost prints each shown URL.
 */
import static DalleZo.BarcodeClientImplTest.closeWindows;
import static DalleZo.BarcodeClientImplTest.press;
import static DalleZo.BarcodeClientImplTest.printed;
import static DalleZo.BarcodeClientImplTest.startSimulator;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import DalleZo.BarcodeApplet;

public class BarcodeAppletTest {

    private static final String PORT = "15679";
    private static final String SHOP = "http://localhost:8080/shop";

    private static BufferedImage paint(Consumer<Graphics> painter) {
        BufferedImage image = new BufferedImage(120, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        painter.accept(g);
        g.dispose();
        return image;
    }

    private static Color circle(BarcodeApplet applet) {
        return new Color(paint(applet::paint).getRGB(50, 50));
    }

    /** Whether the applet's status line reads exactly text. */
    private static boolean says(BarcodeApplet applet, String text) {
        BufferedImage painted = paint(applet::paint);
        BufferedImage expected = paint(g -> g.drawString(text, 20, 90));
        // Only rows 75 to 99, around the text baseline at 90, are compared, and a single differing
        // pixel there means the status reads otherwise.
        for (int y = 75; y < 100; y++) {
            for (int x = 0; x < 120; x++) {
                if (painted.getRGB(x, y) != expected.getRGB(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Before
    public void start() throws Throwable {
        // printed is used here only to swallow the simulator's startup output so it stays out of
        // the test log.
        printed(() -> startSimulator(PORT));
    }

    @After
    public void close() {
        closeWindows();
    }

    @Test
    public void startRegistersWithSimulator() {
        assertEquals(Color.GREEN, circle(AppletHost.start(SHOP, PORT)));
    }

    @Test
    public void startShowsParameterAndConnectionErrors() {
        BarcodeApplet badUrl = AppletHost.start("no url", PORT);
        assertEquals(Color.BLACK, circle(badUrl));
        assertTrue(says(badUrl, "Bad URL"));
        BarcodeApplet badPort = AppletHost.start(SHOP, "port");
        assertEquals(Color.BLACK, circle(badPort));
        assertTrue(says(badPort, "Bad Port"));
        // No simulator is started on 15691, so both parameters parse but connecting fails, and the
        // circle is red rather than the black shown for bad parameters.
        assertEquals(Color.RED, circle(AppletHost.start(SHOP, "15691")));
    }

    @Test
    public void pressOpensPageForCode() throws Throwable {
        AppletHost.start(SHOP, PORT);
        assertEquals(SHOP + "?barcode=Code1\n", printed(() -> press("Code1")));
    }

    @Test
    public void codeIsEncodedAndAppendedToQuery() throws Throwable {
        BarcodeApplet applet = AppletHost.start(SHOP + "?shop=7", PORT);
        // The space becomes +, & becomes %26 and é becomes its two UTF-8 bytes %C3%A9. The code is
        // joined with & because the URL already has a query.
        assertEquals(SHOP + "?shop=7&barcode=A+B%26%C3%A9\n", printed(() -> applet.codeScanned("A B&\u00e9")));
    }

    @Test
    public void secondAppletTakesOver() throws Throwable {
        BarcodeApplet first = AppletHost.start("http://first/", PORT);
        BarcodeApplet second = AppletHost.start("http://second/", PORT);
        // Both applets register with the same simulator, so the later one replaces the first,
        // which then shows red while only the second receives Code2.
        assertEquals(Color.RED, circle(first));
        assertEquals(Color.GREEN, circle(second));
        assertEquals("http://second/?barcode=Code2\n", printed(() -> press("Code2")));
    }
}
