/*
 * Tests the library report screen end to end: each test seeds a clerk, two libraries of main unit
 * 10, their books and their borrowings, and opens the screen from the dashboard's library menu. It
 * then drives the screen's combos, date choosers and report labels, and reads the HTML file each
 * report writes. Reports are checked by searching the file text, often after tags and non-breaking
 * spaces are turned into single spaces so that a table row reads as one phrase. Every test starts
 * from empty tables and no open windows, because the base class truncates the tables and disposes
 * every window after each test.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class LibraryTest extends ScreenTestBase {

    /**
     * The clerk's libraries CENTRAL (1) and BRANCH (2) of main unit 10. CENTRAL holds SCIENCE
     * (OPTICS, WAVES) and ARTS (POEMS, and the e-book EPOEMS); its borrowings: OPTICS (due
     * 2024-05-15, fine 10) and WAVES (due 2024-06-15, fine 5.5) overdue, POEMS due in 2099. BRANCH
     * has ATLAS overdue.
     */
    private static Library_Reports openLibrary(boolean bound) throws Exception {
        seedUser("LIBRARY");
        sql("insert into trueguide.plibrarytbl values(1,'CENTRAL'),(2,'BRANCH')");
        if (bound) {
            // Without these binding rows the clerk is linked to no library, which the first test
            // relies on.
            sql("insert into trueguide.tclerklibrarytbl values(1,10,1),(1,10,2)");
        }
        sql("insert into trueguide.tbookcategorytbl values(1,'SCIENCE',1),(2,'ARTS',1)");
        // EPOEMS carries the e-book flag 1 and a price of 0, and the tests below expect it to be
        // left out of the book reports or, with the e-book box ticked, to keep only its category
        // in the combo.
        sql("insert into trueguide.tuniquebooktbl(tbookcatid,instid,libid,ebook,bname,author,publisher,price,accno)"
                + " values(1,10,1,0,'OPTICS','NEWTON','OUP',100,'AC1'),(1,10,1,0,'WAVES','HUYGENS','OUP',120,'AC2'),"
                + "(2,10,1,0,'POEMS','KEATS','PENGUIN',80,'AC3'),(2,10,1,1,'EPOEMS','KEATS','PENGUIN',0,'AC4')");
        sql("insert into trueguide.tbookborrowtbl(libid,instid,userid,bookname,author,issuedate,duedate,fine,status) values"
                + "(1,10,201,'OPTICS','NEWTON','2024-05-01','2024-05-15',10,0),(1,10,202,'WAVES','HUYGENS','2024-06-01','2024-06-15',5.5,0),"
                + "(1,10,203,'POEMS','KEATS','2024-07-01','2099-01-01',0,0),(2,10,204,'ATLAS','MERCATOR','2024-05-01','2024-05-20',0,0)");
        // jButton4 on the dashboard opens the library menu and that menu's jButton1 opens the
        // report screen; frame then returns the visible report window.
        click(openMenu("jButton4", library_feature_form.class), "jButton1");
        return frame(Library_Reports.class);
    }

    private static Library_Reports openCentral() throws Exception {
        Library_Reports l = openLibrary(true);
        assertEquals(Arrays.asList("Select", "CENTRAL", "BRANCH"), items(l, "jComboBox3"));
        pick(l, "jComboBox3", "CENTRAL");
        return l;
    }

    @Test
    public void aClerkBoundToNoLibraryIsTold() throws Exception {
        Library_Reports l = openLibrary(false);
        // The combo keeps only its placeholder and the first dialog tells the clerk there is no
        // library binding; asking for the fine report through jLabel7 with no library picked then
        // gives the second message.
        assertEquals(Arrays.asList("Select"), items(l, "jComboBox3"));
        assertTrue(messages.get(0).startsWith("Sorry U r not Binded to any Library"));
        click(l, "jLabel7");
        assertEquals("Please Select Library", messages.get(1));
    }

    @Test
    public void categoriesOfTheLibraryLoadEbookOrNot() throws Exception {
        Library_Reports l = openCentral();
        click(l, "jButton1");
        // The categories are compared as sets because their order is not what is tested here; with
        // the box unticked both categories are listed.
        assertEquals(new java.util.HashSet<>(Arrays.asList("Select Category", "ARTS", "SCIENCE")), new java.util.HashSet<>(items(l, "jComboBox4")));
        ui(() -> ((javax.swing.JCheckBox) get(l, "jCheckBox1")).setSelected(true));
        click(l, "jButton1");
        // With jCheckBox1 ticked only ARTS remains, the one category that holds an e-book.
        assertEquals(Arrays.asList("Select Category", "ARTS"), items(l, "jComboBox4"));
    }

    @Test
    public void dueDateReportListsTheOverdueBooksOrThoseDueInTheRange() throws Exception {
        Library_Reports l = openCentral();
        click(l, "jLabel6");
        String html = report("Library_Reports/user_due_date_report.html");
        // With no dates set, the due-date report for CENTRAL is expected to list the two overdue
        // borrowings but not POEMS, whose due date lies far ahead, and not ATLAS, which belongs to
        // BRANCH.
        assertTrue(html.contains("OPTICS") && html.contains("WAVES") && !html.contains("POEMS") && !html.contains("ATLAS"));
        assertTrue(frame(HtmlEditorKitTest.class) != null);

        pick(l, "jComboBox3", "BRANCH");
        date(l, "jDateChooser1", "2024-05-01");
        date(l, "jDateChooser2", "2024-05-31");
        click(l, "jLabel6");
        html = report("Library_Reports/user_due_date_report.html");
        // With a range set, ATLAS falls due inside it and is listed for BRANCH, while CENTRAL's
        // OPTICS is not.
        assertTrue(html.contains("ATLAS") && !html.contains("OPTICS"));
    }

    @Test
    public void fineReportListsTheBorrowingsWithTheGrandTotal() throws Exception {
        Library_Reports l = openCentral();
        click(l, "jLabel7");
        String html = report("Library_Reports/user_fine_report.html").replaceAll("<[^>]*>|&nbsp;", " ").replaceAll("\\s+", " ");
        assertTrue(html.contains("OPTICS NEWTON 10") && html.contains("WAVES HUYGENS 5.5") && html.contains("POEMS"));
        // The grand total is 10 + 5.5 + 0 = 15.5; the HTML is passed as the assertion message so
        // that a failure shows what was written.
        assertTrue(html, html.contains("15.5"));

        date(l, "jDateChooser1", "2024-06-01");
        date(l, "jDateChooser2", "2024-07-31");
        click(l, "jLabel7");
        html = report("Library_Reports/user_fine_report.html");
        // The range is expected to match on issue date: WAVES and POEMS were issued inside it and
        // OPTICS before it, even though POEMS's due date lies far outside it.
        assertTrue(html.contains("WAVES") && html.contains("POEMS") && !html.contains("OPTICS"));
    }

    @Test
    public void bookDetailsHaveOneTablePerCategory() throws Exception {
        Library_Reports l = openCentral();
        click(l, "jLabel3");
        String html = report("Library_Reports/book_details_report.html");
        int science = html.indexOf("SCIENCE");
        int arts = html.indexOf("ARTS");
        // Each category's table is taken as the text from its name up to the other category's
        // name, or up to the end for whichever name comes last, so that each book is checked
        // against the table it falls in.
        String scienceTable = science < arts ? html.substring(science, arts) : html.substring(science);
        String artsTable = arts < science ? html.substring(arts, science) : html.substring(arts);
        assertTrue(scienceTable.contains("OPTICS") && scienceTable.contains("WAVES") && !scienceTable.contains("POEMS"));
        // EPOEMS must not appear anywhere in the file.
        assertTrue(artsTable.contains("POEMS") && !artsTable.contains("OPTICS") && !html.contains("EPOEMS"));
    }

    @Test
    public void aLostConnectionIsToldWhenTheLibrariesOrTheBookDetailsLoad() throws Exception {
        Library_Reports l = openLibrary(true);
        // Ends every other backend on the current database except the test's own connection,
        // waiting up to 5000 ms, so that the screen's connection breaks; it runs through column
        // because the SELECT returns one row per backend.
        String drop = "select pg_terminate_backend(pid, 5000) from pg_stat_activity where datname=current_database() and pid<>pg_backend_pid()";
        click(l, "jLabel2");
        column(drop);
        click(frame(library_feature_form.class), "jButton1");
        // Reopening the screen after the first break leaves the library combo at its placeholder.
        assertEquals(Arrays.asList("Select"), items(frame(Library_Reports.class), "jComboBox3"));
        click(frame(Library_Reports.class), "jLabel2");
        click(frame(library_feature_form.class), "jButton1");
        pick(frame(Library_Reports.class), "jComboBox3", "CENTRAL");
        // The second break comes after a library is picked, so that the failure hits the
        // book-details load rather than the library list.
        column(drop);
        click(frame(Library_Reports.class), "jLabel3");
        // There are exactly two messages, one for each failed load.
        assertEquals(2, messages.size());
        assertTrue(messages.toString(), messages.get(0).startsWith("Something Went Wrong! :") && messages.get(1).startsWith("Something Went Wrong! :"));
    }

    @Test
    public void categoriesAreCountedAndOneCategorysBooksListed() throws Exception {
        Library_Reports l = openCentral();
        click(l, "jLabel8");
        String html = report("Library_reports/bookcount.html").replaceAll("<[^>]*>|&nbsp;", " ").replaceAll("\\s+", " ");
        // ARTS counts 1 because EPOEMS is left out, SCIENCE counts 2, and the total is 1 + 2 = 3;
        // the spaces around 3 keep it from matching a digit inside another number.
        assertTrue(html, html.contains("ARTS 1") && html.contains("SCIENCE 2") && html.contains(" 3 "));

        click(l, "jButton1");
        pick(l, "jComboBox4", "SCIENCE");
        click(l, "jLabel9");
        html = report("Library_reports/bookcount.html");
        assertTrue(html.contains("OPTICS") && html.contains("WAVES"));
        // Only the chosen category's books are listed.
        assertFalse(html.contains("POEMS"));
    }
}
