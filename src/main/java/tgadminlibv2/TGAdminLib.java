package tgadminlibv2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * The screens' access to the database (schema trueguide) and their shared helpers. One connection
 * is opened on first use from the settings file tgadmin.properties in the working directory.
 */
public class TGAdminLib {

    /**
     * Each TGAdminLib has its own TGAdminGlobal, so state passes between screens only when they
     * use the same TGAdminLib.
     */
    public TGAdminGlobal glbObj = new TGAdminGlobal();
    public TGAdminLog log = new TGAdminLog();
    private final Properties settings = new Properties();
    private Connection conn;

    /**
     * A missing tgadmin.properties is not an error, and an unreadable one is only logged. Each
     * setting then takes the default given where it is read.
     */
    public TGAdminLib() {
        File file = new File("tgadmin.properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                settings.load(in);
            } catch (IOException ex) {
                log.println("settings not read: " + ex.getMessage());
            }
        }
    }

    /**
     * Opens on first use. It opens again when the connection is closed or when failure() has
     * dropped it.
     */
    private Connection connection() throws SQLException {
        if (conn == null || conn.isClosed()) {
            conn = DriverManager.getConnection(
                    settings.getProperty("url", "jdbc:postgresql://localhost:5432/trueguide"),
                    settings.getProperty("user", "trueguide"),
                    settings.getProperty("password", "trueguide"));
        }
        return conn;
    }

    /**
     * 101 when the database cannot be reached (SQL state class 08), else 1.
     */
    private int failure(SQLException ex) {
        log.println("SQL error: " + ex.getMessage());
        String state = ex.getSQLState();
        if (state != null && state.startsWith("08")) {
            // Dropped so that the next call opens a new connection instead of reusing the lost
            // one.
            conn = null;
            return 101;
        }
        return 1;
    }

    /**
     * Runs a SELECT with its values as parameters. genMap gets keys "1".."n" (column positions),
     * each a list of the column's values as text, SQL NULL as "None". error_code: 0 rows found; 2
     * no rows, or one row of NULLs only (an aggregate over no rows); 101 no database; 1 an SQL
     * error.
     */
    public void select(String sql, Object... params) {
        // A new map on every call, so a failed query never leaves the previous result in genMap;
        // it leaves the map empty or partly filled.
        glbObj.genMap = new HashMap<>();
        try (PreparedStatement ps = connection().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameters count from 1, so params[0] binds the first "?". The SQL casts
                // text values where needed, as in "?::integer".
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                int cols = md.getColumnCount();
                for (int c = 1; c <= cols; c++) {
                    // Every column gets a list even when no row comes back, so genMap.get("1") is
                    // not null after a query that succeeds.
                    glbObj.genMap.put(String.valueOf(c), new ArrayList<>());
                }
                int rows = 0;
                boolean allNull = true;
                while (rs.next()) {
                    rows++;
                    for (int c = 1; c <= cols; c++) {
                        String v = rs.getString(c);
                        // Tracks every cell read, but it only decides the code when exactly one
                        // row came back.
                        allNull &= v == null;
                        glbObj.genMap.get(String.valueOf(c)).add(v == null ? "None" : v);
                    }
                }
                // "select max(x)" over no rows returns one row of NULL, so this gives 2 while
                // genMap "1" still holds ["None"]. A count(*) is never NULL, so a count of 0 gives
                // 0.
                log.error_code = rows == 0 || (rows == 1 && allNull) ? 2 : 0;
            }
        } catch (SQLException ex) {
            log.error_code = failure(ex);
        }
    }

    /**
     * Runs the SELECT in glbObj.tlvStr2; the argument is not used.
     */
    public void get_generic_ex(String unused) {
        // tlvStr2 runs with no parameters bound, so every value must already be inside its SQL
        // text.
        select(glbObj.tlvStr2);
    }

    public void get_generic_ex_2(String unused) {
        select(glbObj.tlvStr2);
    }

    /**
     * Runs an INSERT, UPDATE or DELETE. error_code: 0 rows changed, 9 none changed, 101 no
     * database, 1 an SQL error.
     */
    public void non_select(String q) {
        // No parameters are bound; q is run exactly as given.
        try (PreparedStatement ps = connection().prepareStatement(q)) {
            // An UPDATE or DELETE whose WHERE matches nothing gives 9, not 0.
            log.error_code = ps.executeUpdate() > 0 ? 0 : 9;
        } catch (SQLException ex) {
            log.error_code = failure(ex);
        }
    }

    /**
     * Writes a report to glbObj.htmlPath, creating glbObj.filepath when missing.
     */
    public void create_report_new(String html) {
        try {
            // createDirectories does nothing when filepath already exists. Only filepath is
            // created, so htmlPath must lie in it or in a directory that exists.
            Files.createDirectories(Paths.get(localPath(glbObj.filepath)));
            // Replaces any file already at htmlPath.
            Files.write(Paths.get(localPath(glbObj.htmlPath)), html.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            log.println("report not written: " + ex.getMessage());
        }
    }

    /**
     * A report path of the screens with its Windows separators made local.
     */
    public static String localPath(String path) {
        // "reports\\fee.html" becomes "reports/fee.html" where the separator is '/', and stays
        // unchanged on Windows.
        return path.replace('\\', File.separatorChar);
    }

    /**
     * Reads the society header of glbObj.instid from pinsttbl.
     */
    public void get_socity_header_details() {
        // instid is text cast to integer in the SQL. A non-numeric instid is an SQL error, code 1.
        select("select societyname,address,email,contact,stream,dise,regno,website,affiliatedto,area"
                + " from trueguide.pinsttbl where instid=?::integer", glbObj.instid);
        // With no row (code 2) or an error, the header fields keep their earlier values.
        if (log.error_code != 0) {
            return;
        }
        // Only the first row is read, and a NULL column arrives as the text "None". Keys follow
        // the select list, so "10" (area) goes to inst_Place.
        glbObj.socity_name = glbObj.genMap.get("1").get(0);
        glbObj.inst_address = glbObj.genMap.get("2").get(0);
        glbObj.inst_email_and_website = glbObj.genMap.get("3").get(0);
        glbObj.inst_contact = glbObj.genMap.get("4").get(0);
        glbObj.inst_stream = glbObj.genMap.get("5").get(0);
        glbObj.inst_dise = glbObj.genMap.get("6").get(0);
        glbObj.inst_regno = glbObj.genMap.get("7").get(0);
        glbObj.inst_website = glbObj.genMap.get("8").get(0);
        glbObj.inst_affiliationTo = glbObj.genMap.get("9").get(0);
        glbObj.inst_Place = glbObj.genMap.get("10").get(0);
    }

    public void set_system_date_and_time() {
        Date now = new Date();
        // Both strings come from one Date, so the date and time agree. dd-MM-yyyy puts the day
        // first; HH is the 24-hour clock.
        glbObj.sysDate = new SimpleDateFormat("dd-MM-yyyy").format(now);
        glbObj.sysTime = new SimpleDateFormat("HH:mm:ss").format(now);
    }

    /**
     * The principal's seal and sign image of glbObj.instid.
     */
    public void getSignaturePath() {
        // A relative path resolved against the working directory. Whether the file exists is not
        // checked.
        glbObj.tmpPath = "images/signature/" + glbObj.instid + "/seal.png";
    }

    public void getHdrPath() {
        glbObj.hdrPath = "images/hdr/" + glbObj.instid + "/hdr.png";
    }

    /**
     * Registering an id again replaces both the control and its kind.
     */
    public void add_lable(int id, JLabel label) {
        TGAdminGlobal.langObj.put(id, label);
        TGAdminGlobal.langObjType.put(id, "label");
    }

    public void add_button(int id, JButton button) {
        TGAdminGlobal.langObj.put(id, button);
        TGAdminGlobal.langObjType.put(id, "button");
    }

    public void add_checkbox(int id, JCheckBox box) {
        TGAdminGlobal.langObj.put(id, box);
        TGAdminGlobal.langObjType.put(id, "checkbox");
    }

    /**
     * Sets the text of each registered control of the current screen that has a row in tlangtbl
     * for the language setting.
     */
    public void do_translate() {
        // The language defaults to "English" when tgadmin.properties does not set it.
        select("select ctrlid,txt from trueguide.tlangtbl where screenid=? and lang=?",
                TGAdminGlobal.screenid, settings.getProperty("language", "English"));
        if (log.error_code != 0) {
            return;
        }
        for (int i = 0; i < glbObj.genMap.get("1").size(); i++) {
            Integer id = Integer.valueOf(glbObj.genMap.get("1").get(i));
            String txt = glbObj.genMap.get("2").get(i);
            // Labels are tested first because JLabel is not an AbstractButton; buttons and
            // checkboxes both are. A ctrlid with no registered control is skipped.
            if ("label".equals(TGAdminGlobal.langObjType.get(id))) {
                ((JLabel) TGAdminGlobal.langObj.get(id)).setText(txt);
            } else if (TGAdminGlobal.langObj.containsKey(id)) {
                ((AbstractButton) TGAdminGlobal.langObj.get(id)).setText(txt);
            }
        }
    }
}
