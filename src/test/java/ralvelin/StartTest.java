/*
 * Tests logging in and moving between the dashboard, its menus and their screens. Each test seeds
 * the clerk with a set of prev values and logs in through the login window. It then checks which
 * windows are visible, the items and the global state the login fills, and the dialog messages.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class StartTest extends ScreenTestBase {

    @Test
    public void goodUserReachesTheDashboardWithTheirMainUnits() throws Exception {
        seedUser("FINANCE", "EXAM");
        Default_page dash = login("clerk", "secret");
        assertNotNull(dash);
        // The main unit appears once even though seedUser links it through several prev and
        // sub-unit rows.
        assertEquals(Arrays.asList("Select", "MAIN TRUST"), items(dash, "jComboBox1"));
        assertEquals(Collections.emptyList(), messages);
        LinkedUnitsObj exam = (LinkedUnitsObj) New_Login_TGDashboard.admin.glbObj
                .non_academic_unit_to_inst_details_map.get("10-EXAM");
        assertEquals(Arrays.asList("11", "12"), exam.LinkedInstid);
        assertEquals(Arrays.asList("FIRST COLLEGE", "SECOND COLLEGE"), exam.LinkedInstNames);
        assertEquals("10", New_Login_TGDashboard.admin.glbObj.non_academic_instid_cur);
        assertEquals("3", New_Login_TGDashboard.admin.glbObj.cid);
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() throws Exception {
        seedUser("FINANCE");
        // login returns null here because no dashboard becomes visible.
        assertNull(login("clerk", "wrong"));
        assertNull(login("", "secret"));
        // The messages come in call order, with the wrong password first.
        assertEquals(Arrays.asList("Invalid User Name or Password", "Please Enter User Name and Password"), messages);
    }

    /** Opens the menu from the dashboard, each screen from the menu, and back again. */
    private void roundTrip(String dashButton, Class<? extends Frame> menu, Object... screens) throws Exception {
        Frame m = openMenu(dashButton, menu);
        assertNotNull(menu.getSimpleName(), m);
        // screens holds triples: the menu button, the screen class that button opens, and that
        // screen's back control.
        for (int i = 0; i < screens.length; i += 3) {
            click(m, (String) screens[i]);
            Frame screen = frame((Class<? extends Frame>) screens[i + 1]);
            assertNotNull(screens[i + 1].toString(), screen);
            click(screen, (String) screens[i + 2]);
            m = frame(menu);
            assertNotNull("back from " + screens[i + 1], m);
        }
        // jLabel1 on each menu leads back to the dashboard.
        click(m, "jLabel1");
        assertNotNull(frame(Default_page.class));
    }

    @Test
    public void eachMenuOpensItsScreensAndTheirBackArrowsLeadBack() throws Exception {
        seedUser("FINANCE", "EXAM", "LIBRARY", "MESS", "INVENTORY", "STUDENT");
        roundTrip("jButton1", finance_feature_form.class,
                "jButton1", CashBankBook.class, "jLabel1",
                "jButton2", OtherIncomeExpenseTransactionReport.class, "jLabel1");
        roundTrip("jButton2", exam_feature_form.class,
                "jButton1", Final_Exam_scheme_creation.class, "jLabel2",
                "jButton2", New_Student_Hall_Tickets_For_All.class, "jLabel3");
        // Exam_Center is opened straight from the dashboard and is treated as a menu here.
        roundTrip("jButton3", Exam_Center.class,
                "jButton1", Exam_Center_Sheet_Creation.class, "jLabel1");
        roundTrip("jButton4", library_feature_form.class,
                "jButton1", Library_Reports.class, "jLabel2");
        // The mess menu and the inventory menu open the same stock screen class.
        roundTrip("jButton5", mess_feature_form.class,
                "jButton1", Mess_Item_Stock_Non_Report.class, "jLabel1");
        roundTrip("jButton6", inventory_feature_form.class,
                "jButton1", Mess_Item_Stock_Non_Report.class, "jLabel1");
    }
}
