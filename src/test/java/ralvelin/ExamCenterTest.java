/*
 * Drives the exam-centre sheet screen through its widgets on a seeded database, then checks both
 * the stored rows and what the combos, the sheet table and the collected messages show. Each test
 * opens the screen through openSheets, and some first seed classes, subjects and topics through
 * SQL so the expected rows can spell out their ids. Steps inside a test depend on order: a class
 * is picked before its subjects are worked on, and a subject before its topics.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class ExamCenterTest extends ScreenTestBase {

    /**
     * Seeds the EXAM user before any click, so the menu and the sheet screen open against a
     * database that already holds it.
     */
    private static Exam_Center_Sheet_Creation openSheets() throws Exception {
        seedUser("EXAM");
        click(openMenu("jButton3", Exam_Center.class), "jButton1");
        return frame(Exam_Center_Sheet_Creation.class);
    }

    /** Class XI (1) with subjects PHYSICS (1) and CHEMISTRY (2); PHYSICS has topics OPTICS (1) and WAVES (2). */
    private static void seedSubjects(boolean topics) throws Exception {
        // The ids in the comment above (class 1, subjects 1 and 2, topics 1 and 2) come from
        // inserting into fresh tables, and the assertions in the tests match on them.
        sql("insert into trueguide.classtbl(class) values('XI')");
        sql("insert into trueguide.subjecttbl(subject,classid) values('PHYSICS',1),('CHEMISTRY',1)");
        if (topics) {
            sql("insert into trueguide.topictbl(topic,classid,subid) values('OPTICS',1,1),('WAVES',1,1)");
        }
    }

    @Test
    public void classesAreAddedRenamedAndDeleted() throws Exception {
        Exam_Center_Sheet_Creation s = openSheets();
        // Clicking with the field still empty is what puts "Please Enter Class Name" first in the
        // messages.
        click(s, "jButton2");
        // XI is sent twice, and the second attempt gives the duplicate-entry message, so only XI
        // and XII exist before the rename.
        for (String name : new String[]{"XI", "XII", "XI"}) {
            type(s, "jTextField2", name);
            click(s, "jButton2");
        }
        pick(s, "jComboBox2", "XI");
        type(s, "jTextField2", "XI SCIENCE");
        click(s, "jButton7");
        pick(s, "jComboBox2", "XII");
        click(s, "jButton10");
        assertEquals(Arrays.asList("XI SCIENCE"), column("select class from trueguide.classtbl"));
        // The prompt item stays first in the combo after the rename and the delete.
        assertEquals(Arrays.asList("Select Class", "XI SCIENCE"), items(s, "jComboBox2"));
        assertEquals("Please Enter Class Name", messages.get(0));
        assertTrue(messages.contains("Duplicate Entery Not Allowed  1"));
    }

    @Test
    public void subjectsOfTheClassAreAddedRenamedAndDeleted() throws Exception {
        sql("insert into trueguide.classtbl(class) values('XI'),('XII')");
        Exam_Center_Sheet_Creation s = openSheets();
        // jButton11 is clicked before the class is picked, the same order the topic and sheet
        // tests keep.
        click(s, "jButton11");
        pick(s, "jComboBox2", "XI");
        for (String name : new String[]{"PHYSICS", "CHEMISTRY"}) {
            type(s, "jTextField3", name);
            click(s, "jButton4");
        }
        pick(s, "jComboBox3", "PHYSICS");
        type(s, "jTextField3", "APPLIED PHYSICS");
        click(s, "jButton6");
        pick(s, "jComboBox3", "CHEMISTRY");
        click(s, "jButton9");
        // Only the renamed subject survives, with classid 1 from XI, and CHEMISTRY is gone.
        assertEquals(Arrays.asList("APPLIED PHYSICS|1"), column("select subject||'|'||classid from trueguide.subjecttbl"));
        assertEquals(Arrays.asList("Select Subject", "APPLIED PHYSICS"), items(s, "jComboBox3"));
    }

    @Test
    public void topicsOfTheSubjectAreAddedRenamedAndDeleted() throws Exception {
        seedSubjects(false);
        Exam_Center_Sheet_Creation s = openSheets();
        click(s, "jButton11");
        pick(s, "jComboBox2", "XI");
        click(s, "jButton12");
        pick(s, "jComboBox3", "PHYSICS");
        for (String name : new String[]{"OPTICS", "WAVES"}) {
            type(s, "jTextField1", name);
            click(s, "jButton1");
        }
        pick(s, "jComboBox4", "OPTICS");
        type(s, "jTextField1", "RAY OPTICS");
        click(s, "jButton5");
        pick(s, "jComboBox4", "WAVES");
        click(s, "jButton8");
        // The expected row reads topic, class and subject, so RAY OPTICS sits under class 1 and
        // subject 1.
        assertEquals(Arrays.asList("RAY OPTICS|1|1"), column("select topic||'|'||classid||'|'||subid from trueguide.topictbl"));
        assertEquals(Arrays.asList("Select Topic", "RAY OPTICS"), items(s, "jComboBox4"));
    }

    @Test
    public void sheetsAreAddedAndLoadedByTheChosenFilters() throws Exception {
        seedSubjects(true);
        Exam_Center_Sheet_Creation s = openSheets();
        click(s, "jButton11");
        pick(s, "jComboBox2", "XI");
        click(s, "jButton12");
        pick(s, "jComboBox3", "PHYSICS");
        click(s, "jButton13");
        pick(s, "jComboBox5", "NEET");
        pick(s, "jComboBox1", "Level 1");
        String[][] sheets = {{"OPTICS", "LENSES", "http://sheets.local/lenses"}, {"WAVES", "SOUND", "http://sheets.local/sound"}};
        // Each sheet picks its own topic first, so LENSES gets topic 1 and SOUND gets topic 2, as
        // the row check shows.
        for (String[] sheet : sheets) {
            pick(s, "jComboBox4", sheet[0]);
            type(s, "jTextField4", sheet[1]);
            type(s, "jTextField5", sheet[2]);
            click(s, "jButton15");
        }
        assertEquals(Arrays.asList("LENSES|1|1|1|NEET|Level 1", "SOUND|1|1|2|NEET|Level 1"), column(
                "select sheet||'|'||classid||'|'||subid||'|'||topicid||'|'||exmtype||'|'||level from trueguide.sheettbl order by sheetid"));
        pick(s, "jComboBox4", "WAVES");
        // With WAVES picked, jButton14 loads only that topic's sheet; column 2 holds the sheet
        // name and column 7 the topic name.
        click(s, "jButton14");
        assertEquals(Arrays.asList("SOUND"), tableColumn(s, "jTable1", 2));
        assertEquals(Arrays.asList("WAVES"), tableColumn(s, "jTable1", 7));
        // Going back to the prompt item drops the topic filter, so both sheets of the class and
        // subject load.
        pick(s, "jComboBox4", "Select Topic");
        click(s, "jButton14");
        assertEquals(Arrays.asList("LENSES", "SOUND"), tableColumn(s, "jTable1", 2));
    }
}
