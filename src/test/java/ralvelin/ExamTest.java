/*
 * Exercises the final-exam scheme screen and the hall-ticket screen through their widgets on a
 * seeded database. seedExam lays down one sub-unit year with a class, a section, three subjects
 * and a two-subject exam, and the other seeders build on it, so every test calls it first.
 * openSchemes and openHallTickets pick the sub-unit, the year, the class and, for tickets, the
 * section and the exam, in the order the combos fill. They assert the items on the way so a
 * failure shows where that cascade stopped. Results are read back through SQL and through the
 * screens' combos, tables, text fields, messages and the written report.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import org.junit.Test;

public class ExamTest extends ScreenTestBase {

    /**
     * Sub-unit 11's year 2024-25 (batch 1) with class BCA I (1), section A and subjects MATHS (1),
     * PHYSICS (2) and YOGA (3); the exam MID TERM of MATHS and PHYSICS.
     */
    private static void seedExam() throws Exception {
        seedUser("EXAM");
        // This batch row supplies the year that the year combo later lists as "2024-25- LATEST
        // BATCH".
        sql("insert into trueguide.tbatchtbl(batchid,instid,year,status,prev,next,srno) values(1,11,'2024-25',2,0,-1,1)");
        sql("insert into trueguide.pclasstbl values(1,'BCA I')");
        sql("insert into trueguide.tinstclasstbl values(11,1,1,0,1,'2024-25','NA')");
        sql("insert into trueguide.tclasectbl values(11,1,1,0,'A','2024-25')");
        sql("insert into trueguide.psubtbl values(1,'MATHS','M1',1,0,'NA'),(2,'PHYSICS','P1',2,0,'NA'),(3,'YOGA','Y1',3,1,'NA')");
        sql("insert into trueguide.tteacherdcsstbl values(11,1,1,1),(11,1,1,2),(11,1,1,3)");
        sql("insert into trueguide.tinstdcstbl values(11,1,1),(11,1,2),(11,1,3)");
        // There are two MID TERM rows, one for subject 1 and one for subject 2, so YOGA has no
        // exam row. Their dates and start times are what the hall tickets print.
        sql("insert into trueguide.texamtbl(instid,batchid,classid,ctype,secdesc,subid,examname,status,totmarks,exdate,stime,etime)"
                + " values(11,1,1,0,'A',1,'MID TERM',1,50,'2025-03-01','10:00','13:00'),"
                + "(11,1,1,0,'A',2,'MID TERM',1,50,'2025-03-03','10:00','13:00')");
    }

    /** MATHS and PHYSICS are the year's subjects of BCA I. */
    private static void seedYearSubjects() throws Exception {
        // These are the same two subject rows the first test adds through the screen, so later
        // tests can skip that step.
        sql("insert into trueguide.tschemesubdivfacttbl(schemeid,subid,classid,batchid,instid) values(-1,1,1,1,11),(-1,2,1,1,11)");
    }

    /** Opens the scheme screen, picks the sub-unit, the year and the class, and loads the schemes. */
    private static Final_Exam_scheme_creation openSchemes() throws Exception {
        // jButton2 of the main menu opens the exam feature form, and its jButton1 opens the scheme
        // screen.
        click(openMenu("jButton2", exam_feature_form.class), "jButton1");
        Final_Exam_scheme_creation s = frame(Final_Exam_scheme_creation.class);
        pick(s, "jComboBox9", "FIRST COLLEGE");
        // Checks that picking the sub-unit filled the year combo before the year is picked.
        assertEquals(Arrays.asList("Select Batch", "2024-25- LATEST BATCH"), items(s, "jComboBox5"));
        pick(s, "jComboBox5", "2024-25- LATEST BATCH");
        assertEquals(Arrays.asList("Select", "BCA I"), items(s, "jComboBox2"));
        pick(s, "jComboBox2", "BCA I");
        // Picking a class clears the scheme combo: the user loads the schemes.
        click(s, "jButton2");
        return s;
    }

    /**
     * setSelected on a JCheckBox fires item and change events but no action event, so only
     * listeners of those kinds react before the next click.
     */
    private static void check(Object owner, String box, boolean on) throws Exception {
        JCheckBox c = (JCheckBox) get(owner, box);
        ui(() -> c.setSelected(on));
    }

    @Test
    public void schemeScreenLoadsTheClassExamsAndAddsAndDeletesYearSubjects() throws Exception {
        seedExam();
        Final_Exam_scheme_creation s = openSchemes();
        // With no year subjects seeded, loading still lists the class's exam, fills the exam field
        // and warns that subjects are missing.
        assertEquals(Arrays.asList("MID TERM"), tableColumn(s, "jTable2", 0));
        assertEquals("MID TERM", ((JTextField) get(s, "jTextField4")).getText());
        assertTrue(messages.contains("Subjects for this year Scheme not add please Add"));
        click(s, "jButton13");
        // jButton13 lists every subject of the class, YOGA included, not only the year's.
        assertEquals(Arrays.asList("MATHS", "PHYSICS", "YOGA"), tableColumn(s, "jTable3", 0));
        // Rows 0 and 1 are MATHS and PHYSICS. Adding them stores their subids and one condition
        // keyed '1-1' that joins the two subids with "or".
        selectRows(s, "jTable3", 0, 1);
        click(s, "jButton18");
        assertEquals(Arrays.asList("1", "2"), column("select subid from trueguide.tschemesubdivfacttbl where classid=1 and batchid=1 and instid=11 order by subid"));
        assertEquals(Arrays.asList(" classid=1 and  (  subid=1 or subid=2)"), column("select cond from trueguide.tschemecondtbl where key='1-1'"));
        // The subject combo then offers the two added subjects plus an "All Subjects" choice.
        assertEquals(Arrays.asList("Select", "MATHS", "PHYSICS", "All Subjects"), items(s, "jComboBox1"));
        // jButton20 removes both the subject rows and the stored condition.
        click(s, "jButton20");
        assertEquals(Arrays.asList(), column("select subid from trueguide.tschemesubdivfacttbl"));
        assertEquals(Arrays.asList(), column("select cond from trueguide.tschemecondtbl"));
    }

    @Test
    public void schemesAreAddedUpdatedRenamedAndDeleted() throws Exception {
        seedExam();
        seedYearSubjects();
        Final_Exam_scheme_creation s = openSchemes();
        // The first jButton3 click comes before any name is typed, which produces the empty-name
        // warning that the last assertions look for.
        click(s, "jButton1");
        pick(s, "jComboBox3", "Other");
        click(s, "jButton3");
        // The name is typed in lower case and stored upper case, together with the exam name and
        // the picked sub-unit, year and class.
        type(s, "jTextField2", "final");
        type(s, "jTextField7", "100");
        click(s, "jButton3");
        assertEquals(Arrays.asList("FINAL|MID TERM|100|11|1|1"), column("select schemename||'|'||examname||'|'||schememarks||'|'||instid||'|'||batchid||'|'||classid from trueguide.tschemetbl"));
        // "Final" differs from the stored FINAL only in case, so it is refused with the duplicate
        // message.
        pick(s, "jComboBox3", "Other");
        type(s, "jTextField2", "Final");
        type(s, "jTextField7", "100");
        click(s, "jButton3");
        pick(s, "jComboBox3", "FINAL");
        type(s, "jTextField7", "200");
        // jButton11 updates the picked scheme's marks to 200, and jButton22 then renames it to the
        // jTextField11 text.
        click(s, "jButton11");
        pick(s, "jComboBox3", "FINAL");
        type(s, "jTextField11", "ANNUAL");
        click(s, "jButton22");
        assertEquals(Arrays.asList("ANNUAL|200"), column("select schemename||'|'||schememarks from trueguide.tschemetbl"));
        pick(s, "jComboBox3", "ANNUAL");
        click(s, "jButton6");
        assertEquals(Arrays.asList(), column("select schemename from trueguide.tschemetbl"));
        // indexOf finds the first success message, and the message just before it must be the
        // empty-name warning.
        assertEquals("Please Type Scheme Name First...", messages.get(messages.indexOf("Scheme Created Successfully...") - 1));
        assertTrue(messages.contains("Duplicate Schemes not allowed..."));
    }

    /** The scheme FINAL (1) of BCA I with the heads THEORY (1, 80 marks) and PRACTICAL (2, 20). */
    private static void seedScheme(boolean heads) throws Exception {
        seedYearSubjects();
        sql("insert into trueguide.tschemetbl(schemeid,schemename,classid,instid,batchid,status,examname,schememarks)"
                + " values(1,'FINAL',1,11,1,1,'MID TERM','100')");
        // The ids were inserted by hand, so the sequence is set to 1 and its next value is 2.
        // Without this, a scheme added through the screen would take id 1 again and collide; the
        // same holds for the head sequence below.
        sql("select setval('trueguide.tschemetbl_schemeid_seq', 1)");
        if (heads) {
            sql("insert into trueguide.theadtbl(headid,schemeid,headname,ord,type,totmarks) values(1,1,'THEORY',1,1,'80'),(2,1,'PRACTICAL',2,1,'20')");
            sql("select setval('trueguide.theadtbl_headid_seq', 2)");
        }
    }

    @Test
    public void headsAreAddedUpdatedDeletedAndGetAnEquationAndATotal() throws Exception {
        seedExam();
        seedScheme(false);
        Final_Exam_scheme_creation s = openSchemes();
        pick(s, "jComboBox3", "FINAL");
        // jButton5 loads the picked scheme's heads; with none seeded, only the prompt and "Other"
        // appear.
        click(s, "jButton5");
        assertEquals(Arrays.asList("Select", "Other"), items(s, "jComboBox4"));
        // Each head is added through the "Other" choice with a name, an order and marks. The combo
        // then shows each one upper-cased as NAME(marks).
        for (String[] head : new String[][]{{"theory", "1", "80"}, {"practical", "2", "20"}}) {
            pick(s, "jComboBox4", "Other");
            type(s, "jTextField3", head[0]);
            type(s, "jTextField5", head[1]);
            type(s, "jTextField10", head[2]);
            click(s, "jButton7");
        }
        assertEquals(Arrays.asList("Select", "THEORY(80)", "PRACTICAL(20)", "Other"), items(s, "jComboBox4"));
        pick(s, "jComboBox4", "THEORY(80)");
        type(s, "jTextField10", "70");
        // jButton10 changes THEORY's marks from 80 to 70, and jButton8 deletes PRACTICAL, leaving
        // the one row checked below.
        click(s, "jButton10");
        pick(s, "jComboBox4", "PRACTICAL(20)");
        click(s, "jButton8");
        assertEquals(Arrays.asList("THEORY|1|70"), column("select headname||'|'||ord||'|'||totmarks from trueguide.theadtbl"));

        selectRows(s, "jTable1", 0);
        // The equation keeps its ^ separators when stored, but the table shows the parts joined
        // without them, as the check on "E_MID TERM1/2" shows.
        type(s, "jTextField1", "E_MID TERM^1^/^2");
        click(s, "jButton9");
        // The row is selected again before the check box and jButton26, which store tothead 1 and
        // show TOTAL in column 4.
        selectRows(s, "jTable1", 0);
        check(s, "jCheckBox2", true);
        click(s, "jButton26");
        assertEquals(Arrays.asList("E_MID TERM^1^/^2|1"), column("select equation||'|'||tothead from trueguide.theadtbl"));
        assertEquals(Arrays.asList("E_MID TERM1/2"), tableColumn(s, "jTable1", 1));
        assertEquals(Arrays.asList("TOTAL"), tableColumn(s, "jTable1", 4));
        assertTrue(messages.contains("Head updated successfully..") && messages.contains("Equation inserted successfully."));
    }

    @Test
    public void marksAreAddedForAllSubjectsOrOneWithAFactorAndDeleted() throws Exception {
        seedExam();
        seedScheme(true);
        Final_Exam_scheme_creation s = openSchemes();
        pick(s, "jComboBox3", "FINAL");
        click(s, "jButton5");
        pick(s, "jComboBox4", "THEORY(80)");
        // "All Subjects" with jButton21 attaches THEORY to both year subjects with factor 1.
        pick(s, "jComboBox1", "All Subjects");
        click(s, "jButton21");
        assertEquals(Arrays.asList("MATHS", "PHYSICS"), tableColumn(s, "jTable6", 0));

        pick(s, "jComboBox4", "PRACTICAL(20)");
        pick(s, "jComboBox1", "MATHS");
        // Picking PRACTICAL and MATHS lists the exam name and its marks in jTable7, wrapped in
        // html.
        assertEquals(Arrays.asList("<html>(\"MID TERM\",50)</html>"), tableColumn(s, "jTable7", 0));
        type(s, "jTextField6", "50");
        // jButton14 works out the factor from the typed 50 and shows 2.0. The following jButton21
        // stores it on a PRACTICAL row for MATHS only.
        click(s, "jButton14");
        assertEquals("2.0", ((JTextField) get(s, "jTextField8")).getText());
        click(s, "jButton21");
        // Rows come in insertion order: THEORY for subjects 1 and 2, then PRACTICAL for subject 1.
        assertEquals(Arrays.asList("THEORY|1|80|1", "THEORY|2|80|1", "PRACTICAL|1|20|2.0"), column(
                "select headname||'|'||subid||'|'||totheadmarks||'|'||factor from trueguide.tschemeheadtosubjecttotmarkstbl order by shtstmid"));

        pick(s, "jComboBox4", "THEORY(80)");
        // Back on THEORY, row 1 (PHYSICS) is deleted with jButton23. MATHS keeps its THEORY and
        // PRACTICAL rows, so subid 1 appears twice.
        selectRows(s, "jTable6", 1);
        click(s, "jButton23");
        assertEquals(Arrays.asList("MATHS"), tableColumn(s, "jTable6", 0));
        assertEquals(Arrays.asList("1", "1"), column("select subid from trueguide.tschemeheadtosubjecttotmarkstbl order by shtstmid"));
    }

    @Test
    public void enclosingHeadsAreAddedAndGetTheirSchemeHeads() throws Exception {
        seedExam();
        seedScheme(true);
        Final_Exam_scheme_creation s = openSchemes();
        pick(s, "jComboBox3", "FINAL");
        click(s, "jButton5");
        // jButton15 opens the enclosing-head part, where "Add New" with a typed name and jButton19
        // creates PART A.
        click(s, "jButton15");
        pick(s, "jComboBox6", "Add New");
        type(s, "jTextField9", "PART A");
        click(s, "jButton19");
        pick(s, "jComboBox6", "PART A");
        selectRows(s, "jTable5", 0);
        // THEORY, row 0 of jTable5, is attached with jButton12 and stored as the enclosing head's
        // scheme heads.
        click(s, "jButton12");
        assertEquals(Arrays.asList("PART A|THEORY"), column("select enclosinghead||'|'||schemeheads from trueguide.tenclosingheadtbl"));
        // The last three messages must come in this order: "NO DATA" before the add, then the two
        // success messages.
        assertEquals(Arrays.asList("NO DATA", "Enclosing head added successfully",
                "Scheme heads attached successfully to Enclosing heads"), messages.subList(messages.size() - 3, messages.size()));
    }

    /**
     * Section A of BCA I: KIRAN (group G1: MATHS, PHYSICS and YOGA, which MID TERM does not hold; a
     * backlog in PHYSICS) and MEERA
     * (group G2: MATHS); NAVYA has left (status 0).
     */
    private static New_Student_Hall_Tickets_For_All openHallTickets() throws Exception {
        seedExam();
        // The three students share class 1 and section A and differ in status, which is 1, 3 and
        // 0.
        sql("insert into trueguide.tusertbl(usrid,usrname,pwd) values(201,'KIRAN',null),(202,'MEERA',null),(203,'NAVYA',null)");
        sql("insert into trueguide.tstudenttbl(usrid,instid,classid,secdesc,batchid,ctype,status,rollno,usnno,stsno,subjgroup,fathername,mothername)"
                + " values(201,11,1,'A',1,0,1,'1','U1','S1','G1','RAJ','RANI'),(202,11,1,'A',1,0,3,'2','U2','S2','G2','DEV','DEVI'),"
                + "(203,11,1,'A',1,0,0,'3','U3','S3','G2','SAM','SITA')");
        // The group rows give each group's subject ids as a dash-joined list, and the backlog row
        // ties student 201 to subject 2.
        sql("insert into trueguide.tstudsubjgroupstbl values(11,1,'G1','1-2-3'),(11,1,'G2','1')");
        sql("insert into trueguide.tstudbacklogstbl values(201,2,11,1,1)");
        click(openMenu("jButton2", exam_feature_form.class), "jButton2");
        New_Student_Hall_Tickets_For_All h = frame(New_Student_Hall_Tickets_For_All.class);
        pick(h, "jComboBox9", "FIRST COLLEGE");
        pick(h, "jComboBox6", "2024-25- LATEST BATCH");
        pick(h, "jComboBox2", "BCA I");
        // The section item joins the section name and the year.
        pick(h, "jComboBox3", "A(2024-25)");
        // MID TERM appears once, even though the exam has a row for each of two subjects.
        assertEquals(Arrays.asList("Select", "MID TERM"), items(h, "jComboBox1"));
        pick(h, "jComboBox1", "MID TERM");
        return h;
    }

    /** The tickets of a report, each with its text (tags dropped). */
    private static java.util.List<String> tickets(String html) {
        java.util.List<String> tickets = new java.util.ArrayList<>();
        // Splitting on the ticket heading leaves the text before the first ticket in part 0, which
        // subList(1, …) drops; html without a ticket gives an empty list. Tags become spaces, and
        // runs of &nbsp; or whitespace shrink to one space so phrase checks can match across
        // cells.
        for (String part : html.split("ADMISSION TICKET FOR")) {
            tickets.add(part.replaceAll("<[^>]*>", " ").replaceAll("(&nbsp;|\\s)+", " "));
        }
        return tickets.subList(1, tickets.size());
    }

    @Test
    public void hallTicketsListEachStudentsGroupSubjectsWithTheirDates() throws Exception {
        New_Student_Hall_Tickets_For_All h = openHallTickets();
        click(h, "jButton2");
        // Only two tickets are written: the student with status 0 gets none, and YOGA is missing
        // because no MID TERM row holds it.
        java.util.List<String> tickets = tickets(report("EXAM/preprint_markscard.html"));
        assertEquals(2, tickets.size());
        assertTrue(tickets.get(0), tickets.get(0).contains("KIRAN") && tickets.get(0).contains("M1 - MATHS 01.03.2025 / 10:00 AM")
                && tickets.get(0).contains("P1 - PHYSICS 03.03.2025 / 10:00 AM") && !tickets.get(0).contains("YOGA"));
        assertTrue(tickets.get(1).contains("MEERA") && tickets.get(1).contains("MATHS") && !tickets.get(1).contains("PHYSICS"));
        assertTrue(report("EXAM/preprint_markscard.html").contains("MAIN SOCIETY"));
        // A non-null HtmlEditorKitTest frame shows the report window was opened.
        assertTrue(frame(HtmlEditorKitTest.class) != null);

        // With jCheckBox1 set, only the student with a backlog gets a ticket, and it lists only
        // the backlog subject.
        check(h, "jCheckBox1", true);
        click(h, "jButton2");
        tickets = tickets(report("EXAM/preprint_markscard.html"));
        assertEquals(1, tickets.size());
        assertTrue(tickets.get(0).contains("KIRAN") && tickets.get(0).contains("PHYSICS") && !tickets.get(0).contains("MATHS"));

        // Going back to the prompt item makes jButton2 refuse with the last message checked.
        pick(h, "jComboBox1", "Select");
        click(h, "jButton2");
        assertEquals("Please select the Completed Exam First", messages.get(messages.size() - 1));
    }

    @Test
    public void principalsSealIsUploadedToTheSignaturePath() throws Exception {
        New_Student_Hall_Tickets_For_All h = openHallTickets();
        java.nio.file.Path seal = java.nio.file.Files.createTempFile("seal", ".png");
        // The seal is copied from a bundled image to a temp file, and chosenFile is set before the
        // click so the upload takes this file.
        java.nio.file.Files.copy(getClass().getResourceAsStream("/img/Back Arrow.png"), seal,
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        chosenFile = seal.toFile();
        click(h, "jButton8");
        // The upload must copy the bytes unchanged to the folder named by sub-unit 11.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(seal),
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("images/signature/11/seal.png"))));
    }
}
