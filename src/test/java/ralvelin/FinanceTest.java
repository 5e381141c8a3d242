/*
 * Drives the cash/bank book screen and the other-income/expense screen on a seeded fee database.
 * Each test checks table columns, the written report html or the collected messages. seedFees lays
 * down two students in different sub-units and seven transactions, so that each filter (date
 * range, mode, deleted flag, receipt book) has rows to keep and rows to drop, plus head rows for
 * the headwise reports. Each test opens its screen through a helper that seeds first. Several
 * tests rely on state left by an earlier click in the same test, such as the range and rows of a
 * load reused by a later report.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class FinanceTest extends ScreenTestBase {

    /**
     * Students ASHA (sub-unit 11) and RAVI (sub-unit 12) of class BCA I; receipts 1 (cash 1000)
     * and 2 (NEFT 500) in June 2024, receipt 3 in 2023, receipt 4 deleted, receipt 5 of book 7
     * (manual number M-9); the other income 6 (cash 300, heads TRANSPORT) and expense 7 (NEFT 120).
     */
    private static void seedFees() throws Exception {
        seedUser("FINANCE");
        sql("insert into trueguide.pclasstbl values(1,'BCA I')");
        sql("insert into trueguide.tstudinfotbl(usrid,instid,name,fthrname,admsnno,doa) values"
                + "(101,11,'ASHA','RAMA','A1','2024-06-02'),(102,12,'RAVI','SHIVA','A2','2020-06-01')");
        // The batch and the receipt book belong to unit 10, the nonacademicinstid shared by every
        // transaction below.
        sql("insert into trueguide.tbatchtbl(batchid,instid,year,status,frmdt,tlldt) values(1,10,'2024-25',2,'2024-04-01','2025-03-31')");
        sql("insert into trueguide.tinstrecieptbookstbl(irbid,instid,batchid,tag) values(7,10,1,'BOOK-A/')");
        String cols = "insert into trueguide.tstudfeestranstbl(sftransid,usrid,instid,nonacademicinstid,classid,secdesc,"
                + "prev,transdate,mode,bankname,transno,enttype,feespaid,rcptno,manualrcptno,rcpttypeauto,lentry,oentry,"
                + "payroll,del,othpayer,remark) values";
        // Rows 6 and 7 carry usrid 0, oentry 1 and a payer and remark, and row 7 alone has enttype
        // 0. Row 4 alone has del 1. Row 5 alone holds a receipt-book id (7) in rcpttypeauto and a
        // manual number.
        sql(cols + "(1,101,11,10,1,'A','FINANCE','2024-06-05','Cash',null,null,1,1000,'1','NA',-1,1,0,-1,0,null,null),"
                + "(2,102,12,10,1,'A','FINANCE','2024-06-10','NEFT','SBI','TX9',1,500,'2','NA',-1,1,0,-1,0,null,null),"
                + "(3,101,11,10,1,'A','FINANCE','2023-06-05','Cash',null,null,1,700,'3','NA',-1,1,0,-1,0,null,null),"
                + "(4,101,11,10,1,'A','FINANCE','2024-06-06','Cash',null,null,1,40,'4','NA',-1,1,0,-1,1,null,null),"
                + "(5,102,12,10,1,'A','FINANCE','2024-05-01','Cash',null,null,1,250,'5','M-9',7,1,0,-1,0,null,null),"
                + "(6,0,10,10,0,null,'FINANCE','2024-04-20','Cash',null,null,1,300,'6','NA',-1,1,1,-1,0,'MR BUS','fare'),"
                + "(7,0,10,10,0,null,'FINANCE','2024-07-15','NEFT','SBI','TX7',0,120,'7','NA',-1,1,1,-1,0,'PRINTER','ink')");
        // Head rows exist for transactions 1, 2 and 6 with the same amounts and modes, and the row
        // for 6 has oentry 1.
        sql("insert into trueguide.tinstincmliabilitytbl(transid,instid,nonacademicinstid,particular,head,amount,mode,dt,oentry,payroll,del) values"
                + "(1,11,10,'TUITION','TUITION',1000,'Cash','2024-06-05',0,-1,0),"
                + "(2,12,10,'LIBRARY','LIBRARY',500,'NEFT','2024-06-10',0,-1,0),"
                + "(6,10,10,'TRANSPORT','TRANSPORT',300,'Cash','2024-04-20',1,-1,0)");
    }

    private static CashBankBook openCashBook() throws Exception {
        seedFees();
        click(openMenu("jButton1", finance_feature_form.class), "jButton1");
        return frame(CashBankBook.class);
    }

    @Test
    public void cashBookOpensWithTheSubUnitsAndReceiptBooks() throws Exception {
        CashBankBook book = openCashBook();
        // On open, the main unit, both sub-units and the one receipt book are listed, with no
        // messages.
        assertEquals(Arrays.asList("Select", "MAIN TRUST"), items(book, "jComboBox10"));
        assertEquals(Arrays.asList("Select", "FIRST COLLEGE", "SECOND COLLEGE"), items(book, "jComboBox9"));
        assertEquals(Arrays.asList("Select", "BOOK-A/"), items(book, "jComboBox3"));
        assertEquals(Collections.emptyList(), messages);
    }

    @Test
    public void cashBookLoadsTheReceiptsOfTheRangeByUnitModeAndDeletedFlag() throws Exception {
        CashBankBook book = openCashBook();
        // The June range keeps receipts 1 and 2. Receipt 3 is from another year, 4 is deleted and
        // 5 falls in May.
        date(book, "jDateChooser1", "2024-06-01");
        date(book, "jDateChooser2", "2024-06-30");
        click(book, "jButton1");
        assertEquals(Arrays.asList("ASHA", "RAVI"), tableColumn(book, "jTable1", 3));
        // Column 9 holds cash amounts and column 10 bank amounts, with "-" in the other. Column 8
        // joins bank, mode and transaction number with slashes.
        assertEquals(Arrays.asList("1000.00", "-"), tableColumn(book, "jTable1", 9));
        assertEquals(Arrays.asList("-", "500.00"), tableColumn(book, "jTable1", 10));
        assertEquals(Arrays.asList("Cash", "SBI/NEFT/TX9"), tableColumn(book, "jTable1", 8));

        pick(book, "jComboBox1", "Bank");
        click(book, "jButton1");
        assertEquals(Arrays.asList("RAVI"), tableColumn(book, "jTable1", 3));

        // With the sub-unit picked and jCheckBox3 set, only the deleted receipt 4 is listed, so
        // the box swaps live rows for deleted ones.
        pick(book, "jComboBox1", "All");
        pick(book, "jComboBox9", "FIRST COLLEGE");
        ui(() -> ((javax.swing.JCheckBox) get(book, "jCheckBox3")).setSelected(true));
        click(book, "jButton1");
        assertEquals(Arrays.asList("4"), tableColumn(book, "jTable1", 2));
        assertEquals(Collections.emptyList(), messages);
    }

    @Test
    public void cashBookLoadsOneReceiptBookWithoutDatesAndMarksManualNumbers() throws Exception {
        CashBankBook book = openCashBook();
        // With the start date cleared and a book picked, the load still runs and lists only that
        // book's receipt. Its number is shown as the book tag plus the manual number and "*".
        date(book, "jDateChooser1", null);
        pick(book, "jComboBox3", "BOOK-A/");
        click(book, "jButton1");
        assertEquals(Arrays.asList("RAVI"), tableColumn(book, "jTable1", 3));
        assertEquals(Arrays.asList("BOOK-A/M-9*"), tableColumn(book, "jTable1", 2));
    }

    @Test
    public void cashBookChecksTheDatesAndTheReceiptNumber() throws Exception {
        CashBankBook book = openCashBook();
        // A missing end date and a reversed range each give the range message, and jButton3 with
        // an empty number asks for one. That makes three messages in this order.
        date(book, "jDateChooser2", null);
        click(book, "jButton1");
        date(book, "jDateChooser1", "2024-06-30");
        date(book, "jDateChooser2", "2024-06-01");
        click(book, "jButton1");
        click(book, "jButton3");
        assertEquals(Arrays.asList("Please Select the correct date range", "Please Select the correct date range",
                "Please Enter reciept no"), messages);
    }

    @Test
    public void cashBookSearchesAReceiptNumber() throws Exception {
        CashBankBook book = openCashBook();
        date(book, "jDateChooser1", "2024-06-01");
        date(book, "jDateChooser2", "2024-06-30");
        click(book, "jButton1");
        // Searching number 2 within the loaded range finds receipt 2, and column 6 shows the
        // student's admission date.
        type(book, "jTextField1", "2");
        click(book, "jButton3");
        assertEquals(Arrays.asList("RAVI"), tableColumn(book, "jTable1", 3));
        assertEquals(Arrays.asList("2020-06-01"), tableColumn(book, "jTable1", 6));
        // The report of the search sums RAVI's receipt under his own sub-unit.
        click(book, "jButton2");
        String html = report("FeeReport/Cash_Bank_Book.html");
        assertTrue(html.contains("SECOND COLLEGE") && !html.contains("FIRST COLLEGE"));
    }

    @Test
    public void cashBookOfAMainUnitWithoutFinanceSubUnitsSaysSo() throws Exception {
        // An EXAM user's main unit has no finance sub-units, so both Load and the search give the
        // same message.
        seedUser("EXAM");
        click(openMenu("jButton1", finance_feature_form.class), "jButton1");
        CashBankBook book = frame(CashBankBook.class);
        click(book, "jButton1");
        type(book, "jTextField1", "2");
        click(book, "jButton3");
        assertEquals(Arrays.asList("NO Subunits Found", "NO Subunits Found"), messages);
    }

    @Test
    public void cashBookReportHoldsTheRowsAndTheSummaryTotals() throws Exception {
        CashBankBook book = openCashBook();
        date(book, "jDateChooser1", "2024-06-01");
        date(book, "jDateChooser2", "2024-06-30");
        // jDateChooser3 and jDateChooser4 hold the admission range, which the summary uses to
        // count new and old students.
        date(book, "jDateChooser3", "2024-06-01");
        date(book, "jDateChooser4", "2024-06-30");
        click(book, "jButton1");
        click(book, "jButton2");
        String html = report("FeeReport/Cash_Bank_Book.html");
        assertTrue(html.contains("ASHA") && html.contains("RAVI") && !html.contains("700"));
        // Cash 1000 and bank 500; ASHA was admitted within the admission range (new), RAVI before it.
        String grand = html.substring(html.indexOf("GRAND TOTAL")).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
        assertTrue(grand, grand.startsWith("GRAND TOTAL (+) 1000.00 (-) 0.00 (+) 500.00 (-) 0.00 1 1 2"));
        assertNotNull(frame(HtmlEditorKitTest.class));
    }

    @Test
    public void cashBookHeadwiseReportSplitsTheRangeOverTheHeads() throws Exception {
        CashBankBook book = openCashBook();
        date(book, "jDateChooser1", "2024-06-01");
        date(book, "jDateChooser2", "2024-06-30");
        // jCheckBox1 selects the headwise report, produced here without a prior Load.
        ui(() -> ((javax.swing.JCheckBox) get(book, "jCheckBox1")).setSelected(true));
        click(book, "jButton2");
        String html = report("FeeReport/Cash_Bank_Book.html");
        assertTrue(html.contains("TUITION") && html.contains("LIBRARY") && html.contains("MAIN SOCIETY"));
        assertTrue(html.contains("ASHA") && html.contains("RAVI"));
        // The regular report that follows takes the headwise report's rows with their sub-units.
        ui(() -> ((javax.swing.JCheckBox) get(book, "jCheckBox1")).setSelected(false));
        click(book, "jButton2");
        html = report("FeeReport/Cash_Bank_Book.html");
        assertTrue(html.contains("GRAND TOTAL") && html.contains("FIRST COLLEGE") && html.contains("SECOND COLLEGE"));
        assertEquals(Collections.emptyList(), messages);
    }

    private static OtherIncomeExpenseTransactionReport openOtherIncome() throws Exception {
        seedFees();
        click(openMenu("jButton1", finance_feature_form.class), "jButton2");
        return frame(OtherIncomeExpenseTransactionReport.class);
    }

    @Test
    public void otherIncomeOpensOnTheFirstAndLastTransactionDates() throws Exception {
        OtherIncomeExpenseTransactionReport other = openOtherIncome();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
        assertEquals("2023-06-05", f.format(((com.toedter.calendar.JDateChooser) get(other, "jDateChooser1")).getDate()));
        assertEquals("2024-07-15", f.format(((com.toedter.calendar.JDateChooser) get(other, "jDateChooser2")).getDate()));
        assertEquals(Collections.emptyList(), messages);
    }

    @Test
    public void otherIncomeLoadsTheUnitsRowsByModeAndDeletedFlag() throws Exception {
        OtherIncomeExpenseTransactionReport other = openOtherIncome();
        click(other, "jButton1");
        // Column 7 holds income and column 8 expense, so the income row has "-" in 8 and the
        // expense row "-" in 7.
        assertEquals(Arrays.asList("MR BUS", "PRINTER"), tableColumn(other, "jTable1", 3));
        assertEquals(Arrays.asList("300.00", "-"), tableColumn(other, "jTable1", 7));
        assertEquals(Arrays.asList("-", "120.00"), tableColumn(other, "jTable1", 8));
        pick(other, "jComboBox1", "Cash");
        click(other, "jButton1");
        assertEquals(Arrays.asList("MR BUS"), tableColumn(other, "jTable1", 3));
        // Cash together with jCheckBox3 matches no row, and this empty load is what leaves
        // "ErrorCode:2", the no-rows code, first in the messages.
        ui(() -> ((javax.swing.JCheckBox) get(other, "jCheckBox3")).setSelected(true));
        click(other, "jButton1");
        assertEquals(Collections.emptyList(), tableColumn(other, "jTable1", 3));
        // A cleared start date gives the range message instead of a load.
        date(other, "jDateChooser1", null);
        click(other, "jButton1");
        assertEquals(Arrays.asList("ErrorCode:2", "Please Select the correct date range"), messages);
    }

    @Test
    public void otherIncomeReportsPlainAndHeadwise() throws Exception {
        OtherIncomeExpenseTransactionReport other = openOtherIncome();
        click(other, "jButton1");
        click(other, "jButton2");
        String html = report("FeeReport/Cash_Bank_Book.html");
        assertTrue(html.contains("MR BUS") && html.contains("PRINTER") && html.contains("MAIN SOCIETY"));
        assertTrue(html.contains("300.00") && html.contains("120.00"));
        assertNotNull(frame(HtmlEditorKitTest.class));

        // The headwise report names the income head TRANSPORT and still lists the expense by its
        // payer.
        ui(() -> ((javax.swing.JCheckBox) get(other, "jCheckBox1")).setSelected(true));
        click(other, "jButton2");
        html = report("FeeReport/Cash_Bank_Book.html");
        assertTrue(html.contains("Headwise") && html.contains("TRANSPORT") && html.contains("PRINTER"));
        // The plain report takes the range chosen now, without a new Load.
        ui(() -> ((javax.swing.JCheckBox) get(other, "jCheckBox1")).setSelected(false));
        // Only the expense falls in July, so the plain report drops the income row.
        date(other, "jDateChooser1", "2024-07-01");
        date(other, "jDateChooser2", "2024-07-31");
        click(other, "jButton2");
        html = report("FeeReport/Cash_Bank_Book.html");
        assertTrue(html.contains("PRINTER") && !html.contains("MR BUS"));
        assertEquals(Collections.emptyList(), messages);
    }
}
