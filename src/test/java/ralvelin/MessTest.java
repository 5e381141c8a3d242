/*
 * Tests the non-consumable stock screen, which can be opened from the inventory menu or the mess
 * menu and writes purchase, stock and issue reports as HTML files. openStock seeds two categories,
 * three items and one details row per unit, opens the screen and sets the date range to one month,
 * so that every test starts from the same stock and the same range. The tests then pick filters,
 * click the report buttons and search the report text, which text flattens so that each table row
 * reads as one space-separated phrase. The dialog messages collected by the base class show what
 * the screen told the user.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.HashSet;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import org.junit.Test;

public class MessTest extends ScreenTestBase {

    /**
     * Inventory of main unit 10: FURNITURE (CHAIR, TABLE) and ELECTRONICS (FAN). In June 2024 three
     * chairs from ACME at 500 in the HALL (one good, one damaged, one dead) and a table from WOODS at
     * 1500 in the LAB; an older chair in the STORE (January) and a fan in May.
     */
    private static Mess_Item_Stock_Non_Report openStock() throws Exception {
        return openStock("INVENTORY", "jButton6", inventory_feature_form.class);
    }

    /** The same inventory, with the stock screen opened from the dashboard's menu of prev. */
    private static Mess_Item_Stock_Non_Report openStock(String prev, String button, Class<? extends java.awt.Frame> menu) throws Exception {
        seedUser(prev);
        // Every category, item and details row seeded here carries INVENTORY in prev, so a screen
        // opened under MESS is expected to find none of them.
        sql("insert into trueguide.tmessitemcattbl(catname,instid,consumable,prev) values('FURNITURE',10,2,'INVENTORY'),('ELECTRONICS',10,2,'INVENTORY')");
        sql("insert into trueguide.tmessitemtbl(itemid,item,category,unit,instid,consumable,prev) values"
                + "(1,'CHAIR','FURNITURE','NOS',10,0,'INVENTORY'),(2,'TABLE','FURNITURE','NOS',10,0,'INVENTORY'),(3,'FAN','ELECTRONICS','NOS',10,0,'INVENTORY')");
        // Each details row is one unit: the three HALL chairs inside the range differ only in
        // their damage and deadstock columns, while the STORE chair and the fan were bought before
        // the range set below.
        sql("insert into trueguide.tmessitemdetailstbl(itemid,instid,prev,date,location,vendor,price,damage,deadstock,remark) values"
                + "(1,10,'INVENTORY','2024-06-01','HALL','ACME',500,0,0,'new'),(1,10,'INVENTORY','2024-06-01','HALL','ACME',500,1,0,'leg loose'),"
                + "(1,10,'INVENTORY','2024-06-01','HALL','ACME',500,2,1,'broken'),(2,10,'INVENTORY','2024-06-02','LAB','WOODS',1500,0,0,'teak'),"
                + "(1,10,'INVENTORY','2024-01-10','STORE','ACME',500,0,0,'old'),(3,10,'INVENTORY','2024-05-01','HALL','ACME',900,0,0,'ceiling')");
        click(openMenu(button, menu), "jButton1");
        Mess_Item_Stock_Non_Report m = frame(Mess_Item_Stock_Non_Report.class);
        // The range covers only the month of the HALL and LAB purchases.
        date(m, "jDateChooser1", "2024-06-01");
        date(m, "jDateChooser2", "2024-06-30");
        return m;
    }

    private static String text(String path) throws Exception {
        // Tags and &nbsp; become spaces and runs of whitespace collapse to one, so the cells of a
        // row join into a phrase such as FURNITURE CHAIR 1 1 1 3.
        return report(path).replaceAll("<[^>]*>|&nbsp;", " ").replaceAll("\\s+", " ");
    }

    @Test
    public void openingFillsTheFiltersAndCategoryOrSearchNarrowsTheItems() throws Exception {
        // TOOLS is added before openStock so that there is one category with no items.
        sql("insert into trueguide.tmessitemcattbl(catname,instid,consumable,prev) values('TOOLS',10,2,'INVENTORY')");
        Mess_Item_Stock_Non_Report m = openStock();
        // Order matters here: the categories are expected in sorted order, with All Categories
        // last.
        assertEquals(Arrays.asList("Select Category", "ELECTRONICS", "FURNITURE", "TOOLS", "All Categories"), items(m, "jComboBox7"));
        assertEquals(new HashSet<>(Arrays.asList("Select Item", "CHAIR", "TABLE", "FAN")), new HashSet<>(items(m, "jComboBox6")));
        assertEquals(new HashSet<>(Arrays.asList("Select Location", "HALL", "LAB", "STORE")), new HashSet<>(items(m, "jComboBox1")));
        assertEquals(new HashSet<>(Arrays.asList("Select Vendor", "ACME", "WOODS")), new HashSet<>(items(m, "jComboBox2")));
        pick(m, "jComboBox7", "FURNITURE");
        // Picking FURNITURE narrows the item combo to that category's items.
        assertEquals(new HashSet<>(Arrays.asList("Select Item", "CHAIR", "TABLE")), new HashSet<>(items(m, "jComboBox6")));
        pick(m, "jComboBox7", "All Categories");
        JTextField search = (JTextField) get(m, "jTextField8");
        // setText alone fires no key listener, so a key-released event is handed to each listener
        // directly; the lower-case ta is expected to match TABLE alone, so the search ignores case
        // and leaves out CHAIR and FAN.
        ui(() -> {
            search.setText("ta");
            KeyEvent key = new KeyEvent(search, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a');
            for (KeyListener l : search.getKeyListeners()) {
                l.keyReleased(key);
            }
        });
        assertEquals(Arrays.asList("Select Item", "TABLE"), items(m, "jComboBox6"));
        // No dialog has appeared up to this point.
        assertEquals(Arrays.asList(), messages);
        // A category without items leaves no item of another category to pick.
        pick(m, "jComboBox7", "TOOLS");
        assertEquals(Arrays.asList("Select Item"), items(m, "jComboBox6"));
        assertTrue(messages.contains("No Items Found"));
    }

    @Test
    public void purchaseReportGroupsTheRangesPurchasesWithOldAndTotalQuantities() throws Exception {
        Mess_Item_Stock_Non_Report m = openStock();
        pick(m, "jComboBox7", "All Categories");
        click(m, "jButton1");
        String html = text("Inventory_reports./Non-Consumable_Purchase_Report.html");
        // Three chairs were bought inside the range and one older chair counts as old stock, so
        // the total is 3 + 1 = 4.0; the table has no older unit, giving 0.0 and 1.0.
        assertTrue(html, html.contains("2024-06-01 FURNITURE CHAIR ACME 3 500 / NOS 1.0 4.0"));
        assertTrue(html, html.contains("2024-06-02 FURNITURE TABLE WOODS 1 1500 / NOS 0.0 1.0"));
        // The fan was bought only before the range, so no purchase row names it.
        assertFalse(html.contains("FAN"));
        assertTrue(frame(HtmlEditorKitTest.class) != null);
    }

    @Test
    public void fromTheMessMenuTheReportsListTheMessUnitsOnly() throws Exception {
        sql("insert into trueguide.tmessitemcattbl(catname,instid,consumable,prev) values('UTENSILS',10,2,'MESS')");
        sql("insert into trueguide.tmessitemtbl(itemid,item,category,unit,instid,consumable,prev) values(4,'PLATE','UTENSILS','NOS',10,0,'MESS')");
        sql("insert into trueguide.tmessitemdetailstbl(itemid,instid,prev,date,location,vendor,price,damage,deadstock,remark) values"
                + "(4,10,'MESS','2024-06-03','KITCHEN','STEEL',50,0,0,'new'),(4,10,'MESS','2024-06-03','KITCHEN','STEEL',50,0,0,'new')");
        // jButton5 on the dashboard opens the mess menu, and the seeded user holds the MESS prev.
        Mess_Item_Stock_Non_Report m = openStock("MESS", "jButton5", mess_feature_form.class);
        click(m, "jButton1");
        String html = text("Inventory_reports./Non-Consumable_Purchase_Report.html");
        // The two plates give a count of 2 with no older stock, and INVENTORY's chairs are absent.
        assertTrue(html, html.contains("2024-06-03 UTENSILS PLATE STEEL 2 50 / NOS 0.0 2.0") && !html.contains("CHAIR"));
        pick(m, "jComboBox2", "STEEL");
        click(m, "jButton3");
        html = text("Inventory_reports./Non-Consumable_Stock_Issue_Report.html");
        assertTrue(html, html.contains("PLATE 50 KITCHEN new") && !html.contains("CHAIR"));
    }

    @Test
    public void stockReportCountsGoodServiceableAndDeadStock() throws Exception {
        Mess_Item_Stock_Non_Report m = openStock();
        pick(m, "jComboBox7", "All Categories");
        click(m, "jButton2");
        String html = text("Inventory_reports./Non-Consumable_Stock_Report.html");
        // The three chairs inside the range have damage 0, 1 and 2, and the last also has
        // deadstock 1, which gives one chair of each kind and a total of 3; the older STORE chair
        // is not counted.
        assertTrue(html, html.contains("FURNITURE CHAIR 1 1 1 3") && html.contains("FURNITURE TABLE 1 0 0 1"));
    }

    @Test
    public void issueReportListsEachCategorysUnitsWithLocation() throws Exception {
        Mess_Item_Stock_Non_Report m = openStock();
        pick(m, "jComboBox7", "All Categories");
        click(m, "jButton3");
        String html = text("Inventory_reports./Non-Consumable_Stock_Issue_Report.html");
        // Each category's heading comes before its units; the fan and the older STORE chair are
        // expected here even though they were bought before the range.
        assertTrue(html, html.indexOf("ELECTRONICS") < html.indexOf("FAN 900 HALL ceiling"));
        assertTrue(html, html.indexOf("FURNITURE") < html.indexOf("CHAIR 500 STORE old")
                && html.contains("TABLE 1500 LAB teak") && html.contains("CHAIR 500 HALL leg loose"));
    }

    @Test
    public void filtersNarrowTheReportsOneStockKindAtATimeAndClear() throws Exception {
        Mess_Item_Stock_Non_Report m = openStock();
        pick(m, "jComboBox7", "FURNITURE");
        JCheckBox good = (JCheckBox) get(m, "jCheckBox2");
        JCheckBox dead = (JCheckBox) get(m, "jCheckBox1");
        // Ticking the dead-stock box after the good box clears the good box, so only one stock
        // kind is chosen at a time.
        click(m, "jCheckBox2");
        click(m, "jCheckBox1");
        assertFalse(good.isSelected());
        click(m, "jButton2");
        // Only the broken chair is dead stock, so its counts are 0 0 1 with a total of 1.
        assertTrue(text("Inventory_reports./Non-Consumable_Stock_Report.html").contains("FURNITURE CHAIR 0 0 1 1"));
        // Unticking the dead-stock box before the location filter lets the LAB table through.
        click(m, "jCheckBox1");
        pick(m, "jComboBox1", "LAB");
        click(m, "jButton3");
        String html = text("Inventory_reports./Non-Consumable_Stock_Issue_Report.html");
        assertTrue(html.contains("TABLE 1500 LAB teak") && !html.contains("CHAIR"));
        // Setting the location back to its placeholder leaves the vendor as the only filter.
        pick(m, "jComboBox1", "Select Location");
        pick(m, "jComboBox2", "WOODS");
        click(m, "jButton1");
        html = text("Inventory_reports./Non-Consumable_Purchase_Report.html");
        assertTrue(html.contains("TABLE") && !html.contains("CHAIR"));

        // jButton4 returns every combo to its placeholder and clears the dead-stock box.
        click(m, "jButton4");
        assertEquals(Arrays.asList(0, 0, 0, 0, false), Arrays.asList(((javax.swing.JComboBox) get(m, "jComboBox1")).getSelectedIndex(),
                ((javax.swing.JComboBox) get(m, "jComboBox2")).getSelectedIndex(), ((javax.swing.JComboBox) get(m, "jComboBox6")).getSelectedIndex(),
                ((javax.swing.JComboBox) get(m, "jComboBox7")).getSelectedIndex(), dead.isSelected()));
        date(m, "jDateChooser1", null);
        click(m, "jButton2");
        // With no from date the stock report gives this message, and the equality proves that no
        // earlier dialog appeared.
        assertEquals(Arrays.asList("Select From Date"), messages);
    }

    @Test
    public void translationId7LabelsTheToDate() throws Exception {
        // The row carries 7 in its second column; the screen is expected to take jLabel7's text
        // from it, while jLabel6 keeps its own text.
        sql("insert into trueguide.tlangtbl values(73,7,'English','Bis Datum:')");
        Mess_Item_Stock_Non_Report m = openStock();
        assertEquals("Select From Date:", ((JLabel) get(m, "jLabel6")).getText());
        assertEquals("Bis Datum:", ((JLabel) get(m, "jLabel7")).getText());
    }
}
