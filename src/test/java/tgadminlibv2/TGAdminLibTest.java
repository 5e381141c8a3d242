/*
 * Tests TGAdminLib against a live database through the helpers of ScreenTestBase. Each test checks
 * the error_code left in lib.log: 0 for success, 2 for a select with no rows or only nulls, 9 for
 * a write that changed no rows, 101 when no connection is made, and another value for an SQL
 * error. Select results land in glbObj.genMap, keyed by column position from "1", each holding
 * that column's values as text.
 */
package tgadminlibv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JLabel;
import org.junit.Test;
import ralvelin.ScreenTestBase;

public class TGAdminLibTest extends ScreenTestBase {

    /**
     * JUnit builds a new test object per method, so each test starts with its own TGAdminLib.
     */
    private final TGAdminLib lib = new TGAdminLib();

    /**
     * The statement is passed in through glbObj.tlvStr2 before get_generic_ex runs, so these two
     * lines must stay in this order.
     */
    private void query(String q) {
        lib.glbObj.tlvStr2 = q;
        lib.get_generic_ex("");
    }

    @Test
    public void selectGivesColumnsOfTextWithNoneForNull() throws Exception {
        // Row 7 leaves area null, so the third column shows how a null is rendered: as "None".
        sql("insert into trueguide.pinsttbl(instid,instname,cid,area) values(7,'A',3,null),(8,'B',-1,'Town')");
        query("select instid,instname,area from trueguide.pinsttbl order by instid");
        assertEquals(0, lib.log.error_code);
        assertEquals(Arrays.asList("7", "8"), lib.glbObj.genMap.get("1"));
        assertEquals(Arrays.asList("A", "B"), lib.glbObj.genMap.get("2"));
        assertEquals(Arrays.asList("None", "Town"), lib.glbObj.genMap.get("3"));
    }

    @Test
    public void noRowsAndAllNullAggregateGiveTwoWithEmptyLists() throws Exception {
        query("select instid,instname from trueguide.pinsttbl");
        assertEquals(2, lib.log.error_code);
        assertEquals(Collections.emptyList(), lib.glbObj.genMap.get("1"));
        assertEquals(Collections.emptyList(), lib.glbObj.genMap.get("2"));

        // Min and max over an empty table give one row of nulls, and this is still expected to
        // give 2.
        query("select min(transdate),max(transdate) from trueguide.tstudfeestranstbl");
        assertEquals(2, lib.log.error_code);
    }

    @Test
    public void sqlErrorGivesAnotherCode() {
        query("select nosuchcolumn from trueguide.pinsttbl");
        int code = lib.log.error_code;
        // Only the known codes are ruled out, since the exact code for an SQL error is not pinned.
        assertTrue(code != 0 && code != 2 && code != 9 && code != 101);
        assertTrue(lib.glbObj.genMap.isEmpty());
    }

    @Test
    public void nonSelectGivesZeroWhenRowsChangedAndNineWhenNone() throws Exception {
        lib.non_select("insert into trueguide.classtbl(class) values('I'),('II')");
        assertEquals(0, lib.log.error_code);
        lib.non_select("update trueguide.classtbl set class='III' where class='IV'");
        assertEquals(9, lib.log.error_code);
        lib.non_select("insert into trueguide.classtbl(class) values('I')");
        assertTrue(lib.log.error_code != 0 && lib.log.error_code != 9 && lib.log.error_code != 101);
        assertEquals(Arrays.asList("I", "II"), column("select class from trueguide.classtbl order by class"));
    }

    @Test
    public void noDatabaseGives101() {
        ((Properties) get(lib, "settings")).setProperty("url", "jdbc:postgresql://localhost:1/trueguide");
        query("select 1");
        assertEquals(101, lib.log.error_code);
        lib.non_select("delete from trueguide.classtbl");
        assertEquals(101, lib.log.error_code);
    }

    @Test
    public void translateSetsRegisteredControlsThatHaveARow() throws Exception {
        sql("insert into trueguide.tlangtbl values(5,1,'English','Von'),(5,2,'English','Laden'),(6,3,'English','X')");
        JLabel from = new JLabel("From");
        JButton load = new JButton("Load");
        JLabel till = new JLabel("Till");
        // The language registries are static, so clearing them keeps controls from other tests out
        // of do_translate.
        TGAdminGlobal.langObj.clear();
        TGAdminGlobal.langObjType.clear();
        lib.add_lable(1, from);
        lib.add_button(2, load);
        lib.add_lable(3, till);
        // Screen 5 has rows only for ids 1 and 2, and id 3's row belongs to screen 6, so "Till"
        // keeps its text.
        TGAdminGlobal.screenid = 5;
        lib.do_translate();
        assertEquals("Von", from.getText());
        assertEquals("Laden", load.getText());
        assertEquals("Till", till.getText());
    }
}
