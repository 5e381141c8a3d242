package ralvelin;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import com.toedter.calendar.JDateChooser;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.After;
import org.junit.BeforeClass;

/**
 * Drives the screens as a user does, against the database that tgadmin.properties names. Every
 * dialog that opens is closed and its message recorded (a confirmation answered yes); a file
 * chooser picks {@link #chosenFile}.
 */
public abstract class ScreenTestBase {

    /**
     * One connection shared by every test class; connect keeps it once made.
     */
    protected static Connection db;
    /**
     * Messages of the dialogs closed so far, in order; emptied after each test.
     */
    protected static final List<String> messages = new ArrayList<>();
    protected static File chosenFile;

    @BeforeClass
    public static void connect() throws Exception {
        // Runs per test class; the guard keeps one connection and one listener, so no dialog is
        // handled twice.
        if (db != null) {
            return;
        }
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream("tgadmin.properties")) {
            p.load(in);
        }
        db = DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"));
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            // WINDOW_OPENED comes once the dialog shows; closing a modal dialog here ends the show
            // call that opened it.
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
                closeDialog((JDialog) e.getSource());
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    private static void closeDialog(JDialog dialog) {
        JOptionPane pane = find(dialog, JOptionPane.class);
        JFileChooser chooser = find(dialog, JFileChooser.class);
        if (pane != null) {
            messages.add(String.valueOf(pane.getMessage()));
            // A confirmation is answered yes.
            pane.setValue(JOptionPane.YES_OPTION);
        }
        // Without a chosen file a chooser is just disposed, as if cancelled; an option pane is
        // disposed too.
        if (chooser != null && chosenFile != null) {
            chooser.setSelectedFile(chosenFile);
            chooser.approveSelection();
        } else {
            dialog.dispose();
        }
    }

    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void cleanUp() throws Exception {
        // Disposed windows are no longer visible, so frame finds no screen left from this test.
        ui(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
        List<String> tables = column("select table_name from information_schema.tables where table_schema='trueguide'");
        // One statement truncates every table of the schema, so foreign keys between them need no
        // order; restart identity resets their sequences.
        sql("truncate " + String.join(",", tables.stream().map(t -> "trueguide." + t).toArray(String[]::new))
                + " restart identity");
        messages.clear();
        chosenFile = null;
    }

    /** Runs an INSERT, UPDATE or DELETE. */
    protected static void sql(String q, Object... params) throws Exception {
        try (PreparedStatement ps = db.prepareStatement(q)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.execute();
        }
    }

    /** The first column of a query's rows, as text. */
    protected static List<String> column(String q, Object... params) throws Exception {
        List<String> values = new ArrayList<>();
        try (PreparedStatement ps = db.prepareStatement(q)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    values.add(rs.getString(1));
                }
            }
        }
        return values;
    }

    /** Runs on the event thread and waits for it. */
    protected static void ui(Runnable r) throws Exception {
        // invokeAndWait throws when called on the event thread itself, so this is only for test
        // threads.
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * A user "clerk" (password "secret") of main unit 10 ("MAIN TRUST", cid 3) with rights prev on
     * sub-units 11 ("FIRST COLLEGE") and 12 ("SECOND COLLEGE").
     */
    protected static void seedUser(String... prevs) throws Exception {
        // Ids are fixed, so call this once per test, on tables the cleanup emptied.
        sql("insert into trueguide.tusertbl(usrid,usrname,pwd) values(1,'clerk','secret')");
        sql("insert into trueguide.pinsttbl(instid,instname,cid,societyname,address,email,contact,area)"
                + " values(10,'MAIN TRUST',3,'MAIN SOCIETY','Main Road','main@example.org','12345','Town'),"
                + "(11,'FIRST COLLEGE',3,'MAIN SOCIETY','College Road','first@example.org','23456','Town'),"
                + "(12,'SECOND COLLEGE',3,'MAIN SOCIETY','School Road','second@example.org','34567','Town')");
        // Each prev gives the clerk both sub-units 11 and 12 under main unit 10.
        for (String prev : prevs) {
            sql("insert into trueguide.tclerkinsttbl(clerkid,maininstid,prev,instid) values(1,10,?,11),(1,10,?,12)",
                    prev, prev);
        }
    }

    /** Logs in through the start and returns the dashboard, with main unit 10 chosen. */
    protected static Default_page login(String user, String pwd) throws Exception {
        // doClick runs the login on the event thread before invokeAndWait returns; a refused login
        // leaves no dashboard and null is returned.
        ui(() -> {
            New_Login_TGDashboard login = new New_Login_TGDashboard();
            login.setVisible(true);
            ((JTextComponent) get(login, "jTextField1")).setText(user);
            ((JTextComponent) get(login, "jPasswordField1")).setText(pwd);
            ((AbstractButton) get(login, "jButton1")).doClick();
        });
        return frame(Default_page.class);
    }

    /** Logs in as the seeded clerk and opens a menu from the dashboard by its button. */
    protected static <T extends Frame> T openMenu(String button, Class<T> menu) throws Exception {
        Default_page dash = login("clerk", "secret");
        click(dash, button);
        return frame(menu);
    }

    /** The visible window of this class, or null. */
    protected static <T extends Window> T frame(Class<T> type) {
        for (Window w : Window.getWindows()) {
            // Only visible windows count, so disposed ones are skipped; the first match wins.
            if (type.isInstance(w) && w.isVisible()) {
                return type.cast(w);
            }
        }
        return null;
    }

    /** A field of a screen, such as one of its controls. */
    protected static Object get(Object owner, String name) {
        try {
            // getDeclaredField sees only the runtime class, not its superclasses; a missing field
            // fails the test.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    /** Clicks a button of a screen, or another control such as a label (a back arrow) or a table. */
    protected static void click(Object owner, String name) throws Exception {
        Object c = get(owner, name);
        ui(() -> {
            if (c instanceof AbstractButton) {
                ((AbstractButton) c).doClick();
            } else {
                Component label = (Component) c;
                // Labels and tables get a single click at (1,1), passed to their listeners
                // directly rather than through the event queue.
                MouseEvent evt = new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false);
                for (MouseListener l : label.getMouseListeners()) {
                    l.mouseClicked(evt);
                }
            }
        });
    }

    /** Selects rows of a table and clicks it, as a user picks rows with the mouse. */
    protected static void selectRows(Object owner, String table, int... rows) throws Exception {
        JTable t = (JTable) get(owner, table);
        ui(() -> {
            // Cleared first, so exactly the given rows end up selected.
            t.clearSelection();
            for (int r : rows) {
                t.addRowSelectionInterval(r, r);
            }
        });
        click(owner, table);
    }

    /** Picks a combo item by its text. */
    protected static void pick(Object owner, String combo, String item) throws Exception {
        JComboBox box = (JComboBox) get(owner, combo);
        // On a combo that is not editable, an item not in the list leaves the selection unchanged.
        ui(() -> box.setSelectedItem(item));
    }

    /** Types into a text field. */
    protected static void type(Object owner, String field, String text) throws Exception {
        JTextComponent c = (JTextComponent) get(owner, field);
        ui(() -> c.setText(text));
    }

    /** Sets a date chooser to a "yyyy-MM-dd" date, or clears it for null. */
    protected static void date(Object owner, String chooser, String day) throws Exception {
        Date d = day == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse(day);
        JDateChooser c = (JDateChooser) get(owner, chooser);
        ui(() -> c.setDate(d));
    }

    /** A report file's text. */
    protected static String report(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /** The items of a combo. */
    protected static List<String> items(Object owner, String combo) {
        JComboBox box = (JComboBox) get(owner, combo);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < box.getItemCount(); i++) {
            items.add(String.valueOf(box.getItemAt(i)));
        }
        return items;
    }

    /** A column of a screen's table. */
    protected static List<String> tableColumn(Object owner, String table, int col) {
        JTable t = (JTable) get(owner, table);
        List<String> values = new ArrayList<>();
        // Read from the model, so the rows come in model order whatever the view shows.
        for (int r = 0; r < t.getModel().getRowCount(); r++) {
            values.add(String.valueOf(t.getModel().getValueAt(r, col)));
        }
        return values;
    }
}
