/*
 * Tests the student reports. Picking a sub-unit, year, class and section opens an extensive report
 * screen whose table lists the sub-unit's admission heads, and picking heads there writes an
 * admission report as HTML. openStudentReports seeds one class with two sections and three
 * students, then opens the selection screen from the dashboard. openReport fills each combo in
 * turn, because each pick loads the items of the next combo.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import javax.swing.JLabel;
import org.junit.Test;
import tgadminlibv2.TGAdminGlobal;

public class StudentsTest extends ScreenTestBase {

    /**
     * Sub-unit 11's year 2024-25 (batch 1) with class BCA I (1), sections A and B; its admission
     * heads; ANU (section A, born 2005-03-04) and BALA (section B) study there, CHITRA has left.
     */
    private static New_Student_Reports openStudentReports() throws Exception {
        seedUser("STUDENT");
        sql("insert into trueguide.tbatchtbl(batchid,instid,year,status,srno) values(1,11,'2024-25',2,1)");
        sql("insert into trueguide.pclasstbl values(1,'BCA I')");
        sql("insert into trueguide.tinstclasstbl values(11,1,1,0,1,'2024-25','NA')");
        sql("insert into trueguide.tclasectbl values(11,1,1,0,'A','2024-25'),(11,1,1,0,'B','2024-25')");
        // The heads of unit 11 are numbered 1 to 6; the single row for unit 12 must not show on
        // unit 11's report.
        sql("insert into trueguide.tadmissioninfoheadtbl values(11,'Student Name','name',1),(11,'Admission No','admsnno',2),"
                + "(11,'Date of Birth','dob',3),(11,'Nationality','nationality',4),(11,'Caste','NA',5),(11,'Religion','NA',6),(12,'Other Unit','name',1)");
        sql("insert into trueguide.tstudinfotbl(usrid,instid,name,admsnno,dob) values(301,11,'ANU','A1','2005-03-04'),"
                + "(302,11,'BALA','A2','2005-07-08'),(303,11,'CHITRA','A3','2005-01-01')");
        // CHITRA's last column is 0 where the other students have 1, and the tests expect her to
        // be left out.
        sql("insert into trueguide.tstudenttbl(usrid,instid,classid,secdesc,batchid,ctype,status) values"
                + "(301,11,1,'A',1,0,1),(302,11,1,'B',1,0,1),(303,11,1,'A',1,0,0)");
        return openMenu("jButton7", New_Student_Reports.class);
    }

    /** Picks the sub-unit, year, class and section, and opens the report. */
    private static StudentInfoExtensiveReport openReport(New_Student_Reports r, String section) throws Exception {
        pick(r, "jComboBox1", "FIRST COLLEGE");
        assertEquals(Arrays.asList("Select", "2024-25"), items(r, "jComboBox2"));
        pick(r, "jComboBox2", "2024-25");
        assertEquals(Arrays.asList("Select", "BCA I"), items(r, "jComboBox3"));
        pick(r, "jComboBox3", "BCA I");
        assertEquals(Arrays.asList("Select", "A", "B"), items(r, "jComboBox4"));
        pick(r, "jComboBox4", section);
        click(r, "jButton1");
        return frame(StudentInfoExtensiveReport.class);
    }

    @Test
    public void selectionOpensTheReportWithItsContext() throws Exception {
        New_Student_Reports r = openStudentReports();
        // Clicking before any pick opens no report and gives the sub-unit message checked below.
        click(r, "jButton1");
        assertNull(frame(StudentInfoExtensiveReport.class));
        StudentInfoExtensiveReport s = openReport(r, "A");
        assertNotNull(s);
        TGAdminGlobal g = New_Login_TGDashboard.admin.glbObj;
        // The report's context is held in the shared global object; the section id is the class
        // name and the section joined by a hyphen.
        assertEquals(Arrays.asList("11", "FIRST COLLEGE", "1", "2024-25", "1", "BCA I", "A", "BCA I-A"), Arrays.asList(g.instid,
                g.inst_name, g.batch_id, g.batch_cur, g.classid_search, g.class_name, g.secdesc_ctrlpnl, g.secid_search));
        assertTrue(g.sec_wise_search_rep && !g.class_wise_search_rep && g.form_open);
        assertEquals("2024-25", ((JLabel) get(s, "jLabel65")).getText());
        assertEquals("BCA I-A", ((JLabel) get(s, "jLabel79")).getText());
        assertEquals("PLEASE SELECT THE SUB UNIT", messages.get(0));

        click(s, "jLabel1");
        assertNull(frame(StudentInfoExtensiveReport.class));
        // Leaving through jLabel1 closes the report and clears form_open.
        assertFalse(g.form_open);
        click(r, "jLabel1");
        assertNotNull(frame(Default_page.class));
    }

    @Test
    public void headsOfTheSubUnitAreListed() throws Exception {
        // The Select section opens the report for the whole class.
        StudentInfoExtensiveReport s = openReport(openStudentReports(), "Select");
        // Column 1 holds the head names in their seeded order.
        assertEquals(Arrays.asList("Student Name", "Admission No", "Date of Birth", "Nationality", "Caste", "Religion"), tableColumn(s, "jTable1", 1));
        click(s, "jButton3");
        assertEquals(Arrays.asList("Please Select from table"), messages);
    }

    @Test
    public void reportListsTheClassOrTheSectionsStudents() throws Exception {
        StudentInfoExtensiveReport s = openReport(openStudentReports(), "Select");
        // Rows 0 to 5 select all six heads.
        selectRows(s, "jTable1", 0, 1, 2, 3, 4, 5);
        // This pattern writes each birth date with the month spelled out.
        pick(s, "jComboBox1", "dd MMMM yyyy");
        click(s, "jButton3");
        String html = report("stud_reports./Admission_status_report.html").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
        // Students are numbered from 1 in the report.
        assertTrue(html, html.contains("1 ANU A1 04 March 2005 BCA I") && html.contains("2 BALA A2 08 July 2005 BCA I"));
        assertFalse(html.contains("CHITRA"));
        assertNotNull(frame(HtmlEditorKitTest.class));

        click(s, "jLabel1");
        s = openReport(frame(New_Student_Reports.class), "B");
        selectRows(s, "jTable1", 0);
        // With section B and only the name head picked, the report shows BALA alone and names the
        // section.
        click(s, "jButton3");
        html = report("stud_reports./Admission_status_report.html");
        assertTrue(html.contains("BALA") && !html.contains("ANU") && html.contains("BCA I-B"));
    }
}
