/*
 * Shows a students' fee cash and bank book for one main unit and its linked sub-units in a Swing
 * window, and writes it out as HTML reports. Each query here is SQL text placed in
 * admin.glbObj.tlvStr2 and run by admin.get_generic_ex; the result is checked through
 * admin.log.error_code and read from admin.glbObj.genMap, where keys "1", "2" and so on follow the
 * order of the select list. Load and Search fill a set of parallel list fields, look up the tags
 * of the receipt books those rows use, and then call add_into_table to show them. The headwise
 * report fills the same lists before it writes its file. The regular report builds its rows and a
 * per-class summary from whatever the last fill left in those lists. Combo-box listeners keep the
 * sub-unit lists and a saved sub-unit choice in step with the selected main unit.
 */
package ralvelin;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URISyntaxException;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import tgadminlibv2.ClassToSumAmount;
import tgadminlibv2.TGAdminLib;

public class CashBankBook extends javax.swing.JFrame {
    /**
     * Shared admin object read from the login screen's static field when the window is built.
     * Queries, error codes and global selections all pass through it. Values written to
     * admin.glbObj stay there after this window is hidden, which is how inst_combo carries the
     * sub-unit choice into the next CashBankBook.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    /**
     * Ids of the sub-units linked to the selected main unit, set by jComboBox10ActionPerformed
     * from a LinkedUnitsObj. Entry k belongs to jComboBox9 item k+1, because item 0 is "Select",
     * and the three lists below are parallel to it. It is null until a main unit with linked units
     * is chosen.
     */
    public List linked_instid_lst = null;
    public List linked_instname_lst = null;
    public List linked_inst_cid_lst = null;
    public List linked_inst_stud_view_lst = null;
    /**
     * Fee distribution rows from tinstincmliabilitytbl: transaction id, head name and amount, as
     * three parallel lists. Only the headwise report fills them.
     */
    public List dist_transid_lst = null;
    public List dist_particular_lst = null;
    public List dist_amount_lst = null;
    /**
     * Per-row columns taken from the end of the fee query, each parallel to transdate_lst. They
     * are keys 16 to 21 in Load and Search, and keys 17 to 22 in the headwise query.
     */
    public List icm_studid_lst = null;
    public List icm_instid_lst = null;
    public List icm_doa_lst = null; //Date Of Admission
    public List icm_classname_lst = null;
    public List icm_rcpttypeauto_lst = null;
    public List icm_manual_rcptno_lst = null;
    /**
     * Fee transaction ids, which only the headwise query selects. The headwise report matches them
     * against dist_transid_lst to spread each payment over its heads.
     */
    public List sftransid_lst = null;
    /**
     * Columns of the last fee query, one entry per transaction row. Every list from here to
     * fthrname_lst shares the row index, so a row's cells are read with the same i from each, and
     * all must come from the same fill.
     */
    public List checkno_lst = null;
    public List checkdate_lst = null;
    public List ddno_lst = null;
    public List dddate_lst = null;
    public List transno_lst = null;
    public List transdate_lst = null;
    public List mode_lst = null;
    public List bankname_lst = null;
    public List enttype_lst = null;
    public List feespaid_lst = null;
    public List rcptno_lst = null;
    public List name_lst = null;
  
    public List admsnno_lst = null;
    public List secdesc_lst = null;
    public List fthrname_lst = null;
    /**
     * input parses stored transaction dates written as year-month-day, and output writes them as
     * day-month-year for the table. Only add_into_table uses them.
     */
    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Two-decimal formatter for the table amounts and the summary page. For example, 1250 becomes
     * "1250.00" and 99.5 becomes "99.50".
     */
    DecimalFormat dff=new DecimalFormat("0.00");
    /**
     * Receipt-book tags and their book ids, as parallel lists from the lookup that follows each
     * fill. The tag for book b is tag_lst.get(irbid.indexOf(b)). Both are reset to null before
     * each lookup.
     */
    public List tag_lst = null;
    public List irbid = null;
    /**
     * Where-clause fragment built in the constructor that ORs the main unit id with every linked
     * sub-unit id. For main unit 10 with one sub-unit 21 it is " (tinstrecieptbookstbl.instid='10'
     * or tinstrecieptbookstbl.instid='21') ". get_reciept_books appends it to its query.
     */
    String rcpt_book_payment_book_by_all_inst_query = "";
    /**
     * Receipt books from get_reciept_books: book id, tag, year and status, as parallel lists.
     * Entry k of irbid_lst belongs to jComboBox3 item k+1.
     */
    public List irbid_lst = null;
    public List year_tag_lst = null;
    public List year_lst = null;
    public List year_status_lst = null;
    /**
     * Summary built by the regular report. It maps a sub-unit id to a map from class name to
     * ClassToSumAmount, which holds amounts under keys such as "Cash-Cr." or "BANK-Dr." and the
     * lists of old and new student ids.
     */
    public Map<String, Map<String, ClassToSumAmount>> inst_to_mode_map = new HashMap<>();    
    public CashBankBook() {
         initComponents();
        // The window fills the screen and is maximised. DO_NOTHING_ON_CLOSE replaces the
        // EXIT_ON_CLOSE set in initComponents, because this runs after it, so closing the window
        // does nothing and the back arrow is the way to leave.
        Toolkit toolkit = Toolkit.getDefaultToolkit ();
        Dimension dim = toolkit.getScreenSize();
        this.pack();
        this.setSize(dim.width, dim.height);
        this.setExtendedState(MAXIMIZED_BOTH);
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        setVisible(true);
        // The fee-type combo is disabled, so the queries run with index 0, STUDENT FEE. The
        // branches that show "Feature under Progress" belong to the other fee type.
        jComboBox2.setEnabled(false);
        jComboBox10.removeAllItems();
        jComboBox10.addItem("Select");
        rcpt_book_payment_book_by_all_inst_query = "";
       // Item k+1 of jComboBox10 is the name at index k of non_academic_inst_name_lst, so every
       // later lookup subtracts 1 from the combo index.
       if (admin.glbObj.non_academic_instid_lst != null) {
            for (int x = 0; x < admin.glbObj.non_academic_instid_lst.size(); x++) {
                jComboBox10.addItem(admin.glbObj.non_academic_inst_name_lst.get(x).toString());
            }
        }
       if (admin.glbObj.non_academic_instid_lst != null) {
              // The +1 skips "Select". Changing the selection fires jComboBox10ActionPerformed,
              // which fills linked_instid_lst and jComboBox9, and the checks below depend on that
              // having happened first. The combo is then locked to the main unit chosen elsewhere.
              jComboBox10.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
              // Opens the parenthesised OR list with the main unit id. Each linked sub-unit adds
              // an " or ..." term below, and the closing parenthesis is added once all terms are
              // in.
              rcpt_book_payment_book_by_all_inst_query = " (tinstrecieptbookstbl.instid='" + admin.glbObj.non_academic_instid_lst.get(admin.glbObj.monther_unit_ind).toString() + "'";
              jComboBox10.setEnabled(false);
           } else {
              jComboBox10.setSelectedIndex(0);
              jComboBox10.setEnabled(false);
           }            
            
           if (linked_instid_lst != null) {
            // With exactly one sub-unit, that sub-unit is selected and locked. With more, "Select"
            // stays selected, which the Load and report code treat as all sub-units. In both cases
            // every linked id joins the receipt-book filter.
            if (linked_instid_lst.size() == 1) {
                // Selecting index 1 fires jComboBox9ActionPerformed, which saves 1 in inst_combo
                // and clears the table.
                jComboBox9.setSelectedIndex(1);
                rcpt_book_payment_book_by_all_inst_query = rcpt_book_payment_book_by_all_inst_query + " or tinstrecieptbookstbl.instid='" + linked_instid_lst.get(0).toString() + "'";
                jComboBox9.setEnabled(false);
            } else {
                jComboBox9.setSelectedIndex(0);
                for (int m = 0; m < linked_instid_lst.size(); m++) {
                    rcpt_book_payment_book_by_all_inst_query = rcpt_book_payment_book_by_all_inst_query + " or tinstrecieptbookstbl.instid='" + linked_instid_lst.get(m).toString() + "'";
                }
            }
        
        } else {
            jComboBox9.setSelectedIndex(0);           
        }

        // The list is closed only when it was opened, so an empty fragment stays empty.
        if (rcpt_book_payment_book_by_all_inst_query.length() > 0) {

            rcpt_book_payment_book_by_all_inst_query = rcpt_book_payment_book_by_all_inst_query + ") ";

        }

        // inst_combo holds the sub-unit index last saved by jComboBox9ActionPerformed, and -1 is
        // skipped. Because this runs after the choice above, a saved choice overrides it.
        if(admin.glbObj.inst_combo!=-1){
                   jComboBox9.setSelectedIndex(admin.glbObj.inst_combo);
       }
   //date setting
         java.util.Date date = new java.util.Date();
         // Both ends of the range start at today, so Load can run at once for the current day.
         jDateChooser1.setDate(date);
         jDateChooser2.setDate(date);
         // Receipt books are loaded only after the filter fragment is complete, because
         // get_reciept_books appends it to its query.
         get_reciept_books();
         // The screen id is stored in the shared state before populate_lang_map registers the
         // labels and admin.do_translate runs.
         admin.glbObj.screenid=126;
        populate_lang_map();
        admin.do_translate();
        
        
    }
    
public void get_reciept_books(){
// Books are joined to tbatchtbl on both institute and batch, which supplies the year column.
admin.glbObj.tlvStr2="select irbid,tag,year,status from trueguide.tinstrecieptbookstbl,trueguide.tbatchtbl where tbatchtbl.instid=tinstrecieptbookstbl.instid and tbatchtbl.batchid=tinstrecieptbookstbl.batchid and "+rcpt_book_payment_book_by_all_inst_query;
admin.get_generic_ex("");
// Error code 2 is cleared. Any other code shows a message and stops the method, leaving the combo
// as it was.
if(admin.log.error_code==2)
    admin.log.error_code=0;
if(admin.log.error_code!=0){
   JOptionPane.showMessageDialog(null,"ErrorCode:"+admin.log.error_code);
   return;
}
 // The four lists are parallel. If no list came back for key "1", the loop guard leaves only
 // "Select" in the combo.
 irbid_lst = admin.glbObj.genMap.get("1");
 year_tag_lst = admin.glbObj.genMap.get("2");
 year_lst = admin.glbObj.genMap.get("3");
 year_status_lst = admin.glbObj.genMap.get("4");
jComboBox3.removeAllItems();
jComboBox3.addItem("Select");
 for(int i=0;irbid_lst!=null && i<irbid_lst.size();i++){
     jComboBox3.addItem(year_tag_lst.get(i).toString());
 }    
 
}   
        
/**
 * Sets the date choosers to the main unit's range. It first uses the from and till dates of the
 * unit's batch with status '2'; when both exist, it then moves them to the earliest and latest
 * finance fee transaction dates of that unit. A batch whose dates are "NA" or "None" disables Load
 * and both choosers and asks for the date settings of that year.
 */
public void get_year_and_date_bounds(){
int non_acm_ind=jComboBox10.getSelectedIndex(); 
if(non_acm_ind==0 || non_acm_ind==-1){
    JOptionPane.showMessageDialog(null,"PLEASE SELECT THE MAIN UNIT");
    return;
}
 // The combo index minus one gives the unit id, which becomes the shared current main unit.
 admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
    admin.glbObj.tlvStr2 = "select frmdt,tlldt,year from trueguide.tbatchtbl where status='2' and instid='" + admin.glbObj.non_academic_instid_cur + "'";
    admin.get_generic_ex("");
    if (admin.log.error_code != 0) {
        jDateChooser1.setDate(null);
        jDateChooser1.setEnabled(false);
        jDateChooser2.setDate(null);
        jDateChooser2.setEnabled(false);
        JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
        return;
    
    }
    
    // Only the first row of the batch query is read.
    String frm_dt_cur = admin.glbObj.genMap.get("1").get(0).toString();
    String till_dt_cur = admin.glbObj.genMap.get("2").get(0).toString();
    String year = admin.glbObj.genMap.get("3").get(0).toString();
    // An unset batch date leaves no range, so both choosers are emptied and Load is disabled until
    // the settings are updated.
    if (frm_dt_cur.equalsIgnoreCase("NA") || frm_dt_cur.equalsIgnoreCase("None") || till_dt_cur.equalsIgnoreCase("NA") || till_dt_cur.equalsIgnoreCase("None")) {

        jButton1.setEnabled(false);
        jDateChooser1.setDate(null);
        jDateChooser1.setEnabled(false);
        jDateChooser2.setDate(null);
        jDateChooser2.setEnabled(false);
        JOptionPane.showMessageDialog(null, "Please Update date settings for the year:" + year);
        return;
    }
    jButton1.setEnabled(true);
    java.util.Date transaction_date = null;
    if (!frm_dt_cur.equalsIgnoreCase("NA") && !frm_dt_cur.equalsIgnoreCase("None")) {
        try {
            transaction_date = new SimpleDateFormat("yyyy-MM-dd").parse(frm_dt_cur);
        } catch (ParseException ex) {
            JOptionPane.showMessageDialog(null, "Invalid Date Format");
            return;
        }
        jDateChooser1.setDate(transaction_date);

    }
    if (!till_dt_cur.equalsIgnoreCase("NA") && !till_dt_cur.equalsIgnoreCase("None")) {
        try {
            transaction_date = new SimpleDateFormat("yyyy-MM-dd").parse(till_dt_cur);
        } catch (ParseException ex) {
            JOptionPane.showMessageDialog(null, "Invalid Date Format");
            return;
        }
        jDateChooser2.setDate(transaction_date);           
    }
    
    // The min and max lookups are best effort. Any error code is reset to 0 and the string stays
    // empty, so the batch dates set above remain.
    admin.log.error_code = 0;
    String min_dt_str = "";
    String max_dt_str = "";
    // Earliest finance transaction of this unit with enttype up to 1 and payroll '-1'. The max
    // query below uses the same filter.
    admin.glbObj.tlvStr2 = "select min(transdate) from trueguide.tstudfeestranstbl where nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and prev='FINANCE' and enttype<='1' and payroll='-1'";
    admin.get_generic_ex("");
    if (admin.log.error_code == 0) {
        min_dt_str = admin.glbObj.genMap.get("1").get(0).toString();
    }
    if (admin.log.error_code == 2) {
        admin.log.error_code = 0;
    }
    if (admin.log.error_code != 0) {
        admin.log.error_code = 0;
    }
    admin.log.error_code = 0;
    admin.glbObj.tlvStr2 = "select max(transdate) from trueguide.tstudfeestranstbl where nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and prev='FINANCE' and enttype<='1' and payroll='-1'";
    admin.get_generic_ex("");
    if (admin.log.error_code == 0) {
        max_dt_str = admin.glbObj.genMap.get("1").get(0).toString();
    }
    if (admin.log.error_code == 2) {
        admin.log.error_code = 0;
    }
    if (admin.log.error_code != 0) {
        admin.log.error_code = 0;
    }
    // The choosers move only when both ends are known, so a unit with no transactions keeps its
    // batch range.
    if (min_dt_str.length() > 0 && max_dt_str.length() > 0) {
        try {
            transaction_date = new SimpleDateFormat("yyyy-MM-dd").parse(min_dt_str);
        } catch (ParseException ex) {
            JOptionPane.showMessageDialog(null, "Invalid Date Format");
            return;
        }
        jDateChooser1.setDate(transaction_date);

        try {
            transaction_date = new SimpleDateFormat("yyyy-MM-dd").parse(max_dt_str);
        } catch (ParseException ex) {
            JOptionPane.showMessageDialog(null, "Invalid Date Format");
            return;
        }
        jDateChooser2.setDate(transaction_date);
        
    }

}
        
    /**
     * Builds the GUI: a scrolling dark panel with absolute positions for the unit combos, filters,
     * buttons, the admission-date panel and the transaction table. It also connects each control
     * to its handler.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        jLabel59 = new javax.swing.JLabel();
        jComboBox10 = new javax.swing.JComboBox<>();
        jLabel60 = new javax.swing.JLabel();
        jComboBox9 = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jDateChooser2 = new com.toedter.calendar.JDateChooser();
        jDateChooser1 = new com.toedter.calendar.JDateChooser();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton2 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jComboBox2 = new javax.swing.JComboBox<>();
        jCheckBox1 = new javax.swing.JCheckBox();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox3 = new javax.swing.JCheckBox();
        jLabel12 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jComboBox3 = new javax.swing.JComboBox<>();
        jPanel3 = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        jDateChooser3 = new com.toedter.calendar.JDateChooser();
        jDateChooser4 = new com.toedter.calendar.JDateChooser();
        jLabel14 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        // The constructor replaces this with DO_NOTHING_ON_CLOSE, because it runs after this
        // method.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setPreferredSize(new java.awt.Dimension(1364, 720));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel18.setFont(new java.awt.Font("Arial Unicode MS", 1, 20)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(240, 240, 240));
        jLabel18.setText("STUDENTS FEE TRANSACTION REPORT");
        jPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 10, 420, 30));
        jPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 1360, -1));

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 50, -1));

        jLabel59.setFont(new java.awt.Font("Arial Unicode MS", 0, 16)); // NOI18N
        jLabel59.setForeground(new java.awt.Color(255, 255, 255));
        jLabel59.setText("Main Unit:");
        jPanel2.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, 80, 30));

        // Starts with only "Select"; the constructor adds the main-unit names after it.
        jComboBox10.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select" }));
        jComboBox10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox10ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox10, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 60, 510, 30));

        jLabel60.setFont(new java.awt.Font("Arial Unicode MS", 0, 16)); // NOI18N
        jLabel60.setForeground(new java.awt.Color(255, 255, 255));
        jLabel60.setText("Sub Unit:");
        jPanel2.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 60, 70, 30));

        jComboBox9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox9ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox9, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 60, 620, 30));

        jButton1.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jButton1.setText("Load");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 110, 80, 30));

        jDateChooser2.setDateFormatString("dd-MM-yyyy");
        jPanel2.add(jDateChooser2, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 110, 130, 30));

        jDateChooser1.setDateFormatString("dd-MM-yyyy");
        jPanel2.add(jDateChooser1, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 110, 130, 30));

        // The table is read-only, since every canEdit entry is false. Its 15 headers are fixed,
        // and add_into_table supplies 13 values per row in header order up to Enttype, so the two
        // reconciliation columns get no value.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Sr. No.","Date","Rec. No.","Student/Payer","Father Name","Admission No.", "Adm Date","Class","On Account", "Cash Amount","Bank Amount","Total Amount","Enttype","Reconcln. status","Recocln. Remark"
            }
        ) {
            Class[] types = new Class [] {
                 java.lang.Object.class,java.lang.Object.class,java.lang.Object.class,java.lang.Object.class, java.lang.Object.class,java.lang.Object.class, java.lang.Object.class,java.lang.Object.class,java.lang.Object.class,java.lang.Integer.class, java.lang.Integer.class,java.lang.Integer.class,java.lang.Object.class,java.lang.Object.class,java.lang.Object.class
            };
            boolean[] canEdit = new boolean [] {
               false, false, false,false,false,false, false,false,false,false,false,false,false,false,false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(jTable1);

        jPanel2.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 1350, 570));

        jButton2.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jButton2.setText("Report");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 120, 90, 30));

        // Index 0 is All, 1 is Cash and 2 is Bank, read as payment_mode_ind. Cash adds mode='Cash'
        // and Bank adds mode!='Cash' to the query.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "All", "Cash", "Bank" }));
        jPanel2.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 110, 140, 30));

        // Index 0 is student fees, which is the only type with queries. The constructor disables
        // this combo.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "STUDENT FEE", "OTHER INCOME/EXPENSES" }));
        jPanel2.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 130, 30));

        jCheckBox1.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox1.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jCheckBox1.setForeground(new java.awt.Color(255, 255, 255));
        // When ticked and student fee is chosen, Report builds the distribution-by-head report
        // instead of the regular one.
        jCheckBox1.setText("Headwise");
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel2.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 90, 90, 30));

        jLabel10.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(255, 255, 255));
        jLabel10.setText("Till Date:");
        jPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 110, 60, 30));

        jLabel11.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(255, 255, 255));
        jLabel11.setText("Enter the reciept no:");
        jPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 150, 30));

        jCheckBox2.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox2.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jCheckBox2.setForeground(new java.awt.Color(255, 255, 255));
        // Orders Load and the headwise report by secdesc, and Search by name, secdesc, then
        // transdate.
        jCheckBox2.setText("<html>Sort by section</html>");
        jCheckBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jPanel2.add(jCheckBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 100, 80, 50));

        jCheckBox3.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox3.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jCheckBox3.setForeground(new java.awt.Color(255, 255, 255));
        // Switches every fee and distribution query from del='0' to del='1', and adds "Deleted" to
        // the regular report titles.
        jCheckBox3.setText("Deleted");
        jPanel2.add(jCheckBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1030, 110, 70, 30));

        jLabel12.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(255, 255, 255));
        jLabel12.setText("Mode:");
        jPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 110, 60, 30));
        jPanel2.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 160, 140, 30));

        jButton3.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jButton3.setText("Search");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 160, 100, 30));

        // Receipt-book filter filled by get_reciept_books. Any choice other than "Select" makes
        // Load query by that book.
        jPanel2.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 130, 30));

        // Admission date range. When both dates are set and the end is after the start, the
        // regular report counts old and new students per class.
        jPanel3.setBackground(new java.awt.Color(102, 102, 102));
        jPanel3.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel9.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 255, 255));
        jLabel9.setText("Admission End Date:");
        jPanel3.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, 140, 30));

        jDateChooser3.setDateFormatString("dd-MM-yyyy");
        jPanel3.add(jDateChooser3, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 130, 30));

        jDateChooser4.setDateFormatString("dd-MM-yyyy");
        jPanel3.add(jDateChooser4, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 10, 130, 30));

        jLabel14.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(255, 255, 255));
        jLabel14.setText("Admission Start Date:");
        jPanel3.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 150, 30));

        jPanel2.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 150, 640, 50));

        jLabel13.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 255, 255));
        jLabel13.setText("From Date:");
        jPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 110, 80, 30));

        jScrollPane4.setViewportView(jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane4, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 1364, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane4, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
        );

        pack();
    }                      

    /**
     * Back arrow: opens the finance feature screen and hides this one instead of disposing of it.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {                                     
         finance_feature_form obj=new finance_feature_form();
       obj.setVisible(true);
       this.setVisible(false);
    }                                    

    /**
     * Handles a change of main unit. Index 0 resets the saved combo index and leaves only "Select"
     * among the sub-units. A real unit loads its linked sub-units from the prebuilt map in
     * admin.glbObj. Rebuilding jComboBox9 fires that combo's own listener, which clears the table.
     */
    private void jComboBox10ActionPerformed(java.awt.event.ActionEvent evt) {                                            
       int ind=jComboBox10.getSelectedIndex();
       if (ind == 0) {
            admin.glbObj.non_acm_inst_combo = 0;
            jComboBox9.removeAllItems();
            jComboBox9.addItem("Select");
        }
        if (ind > 0) {
            String non_acm_instid = admin.glbObj.non_academic_instid_lst.get(ind - 1).toString();
            // The map key is the unit id and admin.glbObj.prev_cur joined by a dash, so unit 10 is
            // looked up as "10-" followed by prev_cur.
            LinkedUnitsObj obj = (LinkedUnitsObj) admin.glbObj.non_academic_unit_to_inst_details_map.get(non_acm_instid + "-" + admin.glbObj.prev_cur);
            if (obj != null) {
                linked_instid_lst = obj.LinkedInstid;
                linked_instname_lst = obj.LinkedInstNames;
                linked_inst_cid_lst = obj.LinkedInstCid;
                linked_inst_stud_view_lst = obj.LinkedInstStudView;

                jComboBox9.removeAllItems();
                jComboBox9.addItem("Select");
                for (int x = 0; x < linked_instid_lst.size(); x++) {
                    jComboBox9.addItem(linked_instname_lst.get(x).toString());
                }

            } else {
                // With no linked units the lists become null, so a later Load with "Select" as the
                // sub-unit stops at "NO Subunits Found".
                jComboBox9.removeAllItems();
                jComboBox9.addItem("Select");
                linked_instid_lst = null;
                linked_instname_lst = null;
            }

        }
        
              
    }                                           

    /**
     * Runs on every change of jComboBox9, including the removeAllItems and addItem calls made
     * elsewhere. A real sub-unit index is saved in inst_combo for the next opening of the screen.
     * The table is cleared in every case, so it never shows rows from an earlier sub-unit choice.
     */
    private void jComboBox9ActionPerformed(java.awt.event.ActionEvent evt) {                                           
      int ind=jComboBox9.getSelectedIndex();
       if (ind > 0) {
            admin.glbObj.inst_combo = ind;
        }
         DefaultTableModel model=null;
       model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }

    }                                          

    /**
     * Load button. Builds one fee query from the main unit, sub-unit, receipt book, date range,
     * mode, sort and deleted filters, and stores its 21 columns in the list fields. It then looks
     * up the tags of the receipt books those rows use and fills the table through add_into_table.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int non_acm_ind=jComboBox10.getSelectedIndex();
      if(non_acm_ind==0 || non_acm_ind==-1){
          JOptionPane.showMessageDialog(null,"PLEASE SELECT THE MAIN UNIT");
          return;
      }
      boolean by_rcpt_book=false;
      String selected_rcpt_book_auto="";
      int rcpt_ind=jComboBox3.getSelectedIndex();
      // A chosen book switches to the book query. irbid_lst is one behind jComboBox3 because of
      // "Select".
      if(rcpt_ind>0){
          by_rcpt_book=true;
          selected_rcpt_book_auto=irbid_lst.get(rcpt_ind-1).toString();
      }
      admin.glbObj.non_academic_instid_cur=admin.glbObj.non_academic_instid_lst.get(non_acm_ind-1).toString();
      boolean student_fee=true;
      int fee_type=jComboBox2.getSelectedIndex();
      if(fee_type==0)
          student_fee=true;
      if(fee_type==1)
          student_fee=false;      
      String condition=" and (";
      boolean by_all_subunits=false;
        int inst_ind = jComboBox9.getSelectedIndex();
        // A real sub-unit sets admin.glbObj.instid, cid and inst_name, which the single-unit
        // queries and the report headers read.
        if ((inst_ind == 0 || inst_ind==-1)) {
       
        } else {
            admin.glbObj.instid = linked_instid_lst.get(inst_ind - 1).toString();
            admin.glbObj.cid = linked_inst_cid_lst.get(inst_ind - 1).toString();
            admin.glbObj.inst_name = linked_instname_lst.get(inst_ind - 1).toString();
            
        }
      if(student_fee){
            // For all sub-units, condition gets one term per linked id, each tied to the current
            // main unit. With main unit 10 and sub-units 21 and 22 it becomes " and
            // ((nonacademicinstid='10' and tstudfeestranstbl.instid='21') or
            // (nonacademicinstid='10' and tstudfeestranstbl.instid='22'))".
            if (inst_ind == 0 || inst_ind==-1) { //All subunits
                    by_all_subunits=true;
                    if(linked_instid_lst==null || linked_instid_lst.size()<=0){
                        JOptionPane.showMessageDialog(null,"NO Subunits Found");
                        return;
                    }
                    for (int n = 0; n < linked_instid_lst.size(); n++) {
                    String instid_cur = linked_instid_lst.get(n).toString();
                    if (n == 0) {
                        condition = condition + "(nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and tstudfeestranstbl.instid='" + instid_cur + "')";
                    }
                    if (n >0) {   
                        condition = condition + " or (nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and tstudfeestranstbl.instid='" + instid_cur + "')";
                    }
                        
                     }
                
                    condition = condition + ")";                    
                  
                } 
           }
           DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
           java.util.Date frm_dt = jDateChooser1.getDate();
           java.util.Date till_dt = jDateChooser2.getDate();
           boolean by_dt=false;
           // Dates may be left empty only when a receipt book is chosen, and the book query then
           // runs with no date filter. A till date before the from date is refused in every case.
           if(frm_dt==null || till_dt==null){
              if(by_rcpt_book==false){  
             JOptionPane.showMessageDialog(null, "Please Select the correct date range");
            return;
              }
         by_dt=false;              
           } 
           if (frm_dt != null && till_dt!=null) {
            if (till_dt.before(frm_dt)) {
                JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                return;
            
            }
            by_dt=true;
        }
     String frm_dt_str="";String till_dt_str="";
           // Both bounds are written as yyyy-MM-dd text and used as inclusive transdate limits.
           if(by_dt){
         frm_dt_str = tdf.format(frm_dt);
         till_dt_str = tdf.format(till_dt);
         
          }
     
    int payment_mode_ind = jComboBox1.getSelectedIndex(); //All,Cash,bank
    String order_by_str = "";
    // Sort by section orders by secdesc; otherwise rows are ordered by transaction date, then
    // receipt number.
    if (jCheckBox2.isSelected()) {
        order_by_str = " order by secdesc";
    } else {
        order_by_str = " order by transdate,rcptno";
    }
    // Deleted rows and live rows are never mixed: the query takes either del='1' or del='0'.
    String dele_cond = "";
    if (jCheckBox3.isSelected()) {
     
        dele_cond = " and del='1'";
    } else {
         dele_cond = " and del='0'";
    }       
     if(student_fee)  {
           // Book queries select by rcpttypeauto alone, with no main-unit, sub-unit, lentry or
           // enttype test, so the book itself sets the scope. Every variant here and below selects
           // the same 21 columns in the same order, and the genMap keys read after the query
           // depend on that order.
           if (by_rcpt_book) {
               if(by_dt){
            if (payment_mode_ind == 0) {  //ALL MODE OF PAYMENT

                // Every fee query built by the buttons excludes this same list of modes, so those
                // entries never appear in the book or its totals.
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "rcpttypeauto='"+selected_rcpt_book_auto+"' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "'" + " and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;

            }

            // Each mode variant repeats the filters of the All variant and adds only the mode
            // test.
            if (payment_mode_ind == 1) { //CASH PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where  rcpttypeauto='"+selected_rcpt_book_auto+"' "
                        + "and tstudfeestranstbl.instid=tstudinfotbl.instid and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + "and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;

            }


            if (payment_mode_ind == 2) {  //BANK PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "rcpttypeauto='"+selected_rcpt_book_auto+"' and tstudfeestranstbl.instid=tstudinfotbl.instid and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode!='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;

            }      
            
              }else{
            if (payment_mode_ind == 0) {  //ALL MODE OF PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "rcpttypeauto='"+selected_rcpt_book_auto+"' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + "and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;

            }

            if (payment_mode_ind == 1) { //CASH PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where  rcpttypeauto='"+selected_rcpt_book_auto+"' "
                        + "and tstudfeestranstbl.instid=tstudinfotbl.instid and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + " and mode='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;

            }


            if (payment_mode_ind == 2) {  //BANK PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "rcpttypeauto='"+selected_rcpt_book_auto+"' and tstudfeestranstbl.instid=tstudinfotbl.instid and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and mode!='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;

            }
           
              }
        }else {
         // Without a book, a single sub-unit filters on its instid and the main unit, while all
         // sub-units use the condition built above. Both keep lentry='1', enttype<='1' and
         // oentry='0'.
         if (!by_all_subunits) {   
             if (payment_mode_ind == 0) {  //ALL MODE OF PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "tstudfeestranstbl.instid='" + admin.glbObj.instid + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "'" + " and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;

            }

            if (payment_mode_ind == 1) { //CASH PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "tstudfeestranstbl.instid='" + admin.glbObj.instid + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;

            }


            if (payment_mode_ind == 2) {  //BANK PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "tstudfeestranstbl.instid='" + admin.glbObj.instid + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode!='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;
            }
         }
         else{
            if (payment_mode_ind == 0) {  //ALL MODE OF PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "lentry='1'  and enttype<='1'  and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + condition + "" + order_by_str;

            }

            if (payment_mode_ind == 1) { //CASH PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "lentry='1'  and enttype<='1'  and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + condition + "" + order_by_str;

            }


            if (payment_mode_ind == 2) {  //BANK PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "lentry='1'  and enttype<='1'  and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode!='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + condition + "" + dele_cond + " " + order_by_str;
            }
         }
        }
     } else {
         // Only student fees have queries, so other fee types stop here.
         JOptionPane.showMessageDialog(null,"Feature under Progress");
         return;
     }
     
      // On a failed query the table is emptied before the message, so old rows are not left on
      // screen as if they were the result of the new filters.
      admin.get_generic_ex("");
      if (admin.log.error_code != 0) {
          
          DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
          while (model.getRowCount() > 0) {
            model.removeRow(0);
          } 
          
          
      JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
      return;
     }
      if(admin.log.error_code!=0){
        JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
        return;
      }
        // These lists stay as fields. The Report button reads them later, so the regular report
        // reflects the last Load, Search or headwise report, each of which fills all of them.
        transdate_lst = admin.glbObj.genMap.get("1");
        mode_lst = admin.glbObj.genMap.get("2");
        bankname_lst = admin.glbObj.genMap.get("3");
        enttype_lst = admin.glbObj.genMap.get("4");
        feespaid_lst = admin.glbObj.genMap.get("5");
        rcptno_lst = admin.glbObj.genMap.get("6");
        name_lst = admin.glbObj.genMap.get("7");
        admsnno_lst = admin.glbObj.genMap.get("8");
        secdesc_lst = admin.glbObj.genMap.get("9");
        fthrname_lst = admin.glbObj.genMap.get("10");
        transno_lst = admin.glbObj.genMap.get("11");
        checkno_lst = admin.glbObj.genMap.get("12");
        checkdate_lst = admin.glbObj.genMap.get("13");
        ddno_lst = admin.glbObj.genMap.get("14");
        dddate_lst = admin.glbObj.genMap.get("15");
        icm_manual_rcptno_lst = admin.glbObj.genMap.get("16");
        icm_rcpttypeauto_lst = admin.glbObj.genMap.get("17");
        icm_classname_lst= admin.glbObj.genMap.get("18");
        // Keys 19 and 20 are instid and then doa here and in Search; the headwise query has them
        // the other way round.
        icm_instid_lst =admin.glbObj.genMap.get("19");
        icm_doa_lst =admin.glbObj.genMap.get("20");
        icm_studid_lst =admin.glbObj.genMap.get("21");
      
        // Distinct book ids used by the rows. "-1" marks a row with no receipt book, which has no
        // tag to fetch, so it is removed.
        HashSet<String> hset1 = new HashSet<String>(icm_rcpttypeauto_lst);
        ArrayList<String> distinct_rcpt_auto = new ArrayList<>(hset1);
        while(distinct_rcpt_auto.size()>0 && distinct_rcpt_auto.contains("-1"))      
           distinct_rcpt_auto.remove("-1"); 
        
        // Tags are reset so that a fill with no book rows does not keep the tags of the previous
        // fill. add_into_table reads them only for rows whose book id is not "-1".
        tag_lst = null;
        irbid = null;
       if(distinct_rcpt_auto.size()>0){
           // Builds an unquoted id list; books 5 and 7 give "in (5,7)".
           String cond="in (";
           for(int u=0;u<distinct_rcpt_auto.size();u++){
               if(u==0)
                   cond=cond+distinct_rcpt_auto.get(u).toString();
               else
                   cond=cond+","+distinct_rcpt_auto.get(u).toString();
               
           }
           cond=cond+")"; 
        admin.glbObj.tlvStr2="select tag,irbid from trueguide.tinstrecieptbookstbl where irbid "+cond;
        admin.get_generic_ex("");
       tag_lst = admin.glbObj.genMap.get("1");
       irbid = admin.glbObj.genMap.get("2");
       // Error code 2 from the tag lookup stops without calling add_into_table, although the row
       // lists above already hold the new rows.
       if(admin.log.error_code==2){
           JOptionPane.showMessageDialog(null,"Recipet books not found");
            return;  
       }
        if(admin.log.error_code!=0){
        JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
        return;
      }
      
           
       } 
       
       // Fills the table from the lists and tags just loaded.
       add_into_table();
       
       

                
             
    }                                        

    /**
     * Report button. With Headwise ticked and student fee chosen, it queries fee rows and their
     * distributions again and writes a report with one column per fee head. Otherwise it writes
     * the regular report and a per-class summary page from the lists already loaded. Both branches
     * need a from date and a till date and write ./FeeReport/Cash_Bank_Book.html.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         


        java.util.Date adm_frm_dt = jDateChooser3.getDate();
        java.util.Date adm_till_dt = jDateChooser4.getDate();
        // Old and new counts are shown only when both admission dates are set and the end is
        // strictly after the start; equal dates turn counting off.
        boolean display_student_count=false;
        if(adm_till_dt!=null && adm_frm_dt!=null && adm_till_dt.after(adm_frm_dt))
            display_student_count=true;
        
       // The headwise report runs only for student fees. Every other case builds the regular
       // report from the lists that the last Load, Search or headwise report filled.
       if(jCheckBox1.isSelected()  && jComboBox2.getSelectedIndex()==0){ //Headwise
     
      int non_acm_ind=jComboBox10.getSelectedIndex();
      if(non_acm_ind==0 || non_acm_ind==-1){
          JOptionPane.showMessageDialog(null,"PLEASE SELECT THE MAIN UNIT");
          return;
      }
      admin.glbObj.non_academic_instid_cur=admin.glbObj.non_academic_instid_lst.get(non_acm_ind-1).toString();
      boolean student_fee=true;
      int fee_type=jComboBox2.getSelectedIndex();
      if(fee_type==0)
          student_fee=true;
      if(fee_type==1)
          student_fee=false;      
      boolean by_all_subunits=false;
      String condition=" and (";
      // condition2 is the same sub-unit filter written against tinstincmliabilitytbl.instid, for
      // the distribution query.
      String condition2=" and (";
        int inst_ind = jComboBox9.getSelectedIndex();
        if ((inst_ind == 0 || inst_ind==-1)) {
       
        } else {
            admin.glbObj.instid = linked_instid_lst.get(inst_ind - 1).toString();
            admin.glbObj.cid = linked_inst_cid_lst.get(inst_ind - 1).toString();
            admin.glbObj.inst_name = linked_instname_lst.get(inst_ind - 1).toString();
            
        }
      if(student_fee){
            if (inst_ind == 0 || inst_ind==-1) { //All subunits
                    by_all_subunits=true;
                   if(linked_instid_lst==null || linked_instid_lst.size()<=0){
                        JOptionPane.showMessageDialog(null,"NO Subunits Found");
                        return;
                    }
                    for (int n = 0; n < linked_instid_lst.size(); n++) {
                    String instid_cur = linked_instid_lst.get(n).toString();
                    if (n == 0) {
                        condition = condition + "(nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and tstudfeestranstbl.instid='" + instid_cur + "')";
                        condition2 = condition2 + "(nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and tinstincmliabilitytbl.instid='" + instid_cur + "')";
                    }
                    if (n >0) {   
                        condition = condition + " or (nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and tstudfeestranstbl.instid='" + instid_cur + "')";
                        condition2 = condition2 + " or (nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and tinstincmliabilitytbl.instid='" + instid_cur + "')";
                    }
                    
                }
                 condition = condition + ")";  
                 condition2 = condition2 + ")"; 
            

            }
 
      }
           DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
           java.util.Date frm_dt = jDateChooser1.getDate();
           java.util.Date till_dt = jDateChooser2.getDate();
           // The headwise report needs both dates. Without them it goes to the "correct date
           // range" message at the end of this branch.
           if (frm_dt != null && till_dt!=null) {
            if (till_dt.before(frm_dt)) {
                JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                return;
            
            }       
         String frm_dt_str = tdf.format(frm_dt);
         String till_dt_str = tdf.format(till_dt);
    int payment_mode_ind = jComboBox1.getSelectedIndex(); //All,Cash,bank
    String order_by_str = "";
    if (jCheckBox2.isSelected()) {
        order_by_str = " order by secdesc";
    } else {
        order_by_str = " order by transdate,rcptno";
    }
    String dele_cond = "";
    if (jCheckBox3.isSelected()) {
     
        dele_cond = " and del='1'";
    } else {
         dele_cond = " and del='0'";
    }       
     if(student_fee)  {
         if (!by_all_subunits) {  
             if (payment_mode_ind == 0) {  //ALL MODE OF PAYMENT

                // The headwise select adds sftransid as column 16, which makes 22 columns; the key
                // mapping after the query follows this order.
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,sftransid,manualrcptno,rcpttypeauto,pclasstbl.classname,doa,tstudfeestranstbl.instid,tstudfeestranstbl.studid  from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "tstudfeestranstbl.instid='" + admin.glbObj.instid + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "'" + " and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;

            }

            if (payment_mode_ind == 1) { //CASH PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,sftransid,manualrcptno,rcpttypeauto,pclasstbl.classname,doa,tstudfeestranstbl.instid,tstudfeestranstbl.studid  from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "tstudfeestranstbl.instid='" + admin.glbObj.instid + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;

            }


            if (payment_mode_ind == 2) {  //BANK PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,sftransid,manualrcptno,rcpttypeauto,pclasstbl.classname,doa,tstudfeestranstbl.instid,tstudfeestranstbl.studid  from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "tstudfeestranstbl.instid='" + admin.glbObj.instid + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode!='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + order_by_str;

            }      
         }
         else{
         
        if (payment_mode_ind == 0) {  //ALL MODE OF PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,sftransid,manualrcptno,rcpttypeauto,pclasstbl.classname,doa,tstudfeestranstbl.instid,tstudfeestranstbl.studid  from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "lentry='1'  and enttype<='1'  and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and transdate>='" + frm_dt_str + "' and  transdate<='" + till_dt_str + "' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + condition + "" + order_by_str;

            }

            if (payment_mode_ind == 1) { //CASH PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,sftransid,manualrcptno,rcpttypeauto,pclasstbl.classname,doa,tstudfeestranstbl.instid,tstudfeestranstbl.studid  from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "lentry='1'  and enttype<='1'  and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + condition + "" + order_by_str;

            }


            if (payment_mode_ind == 2) {  //BANK PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,sftransid,manualrcptno,rcpttypeauto,pclasstbl.classname,doa,tstudfeestranstbl.instid,tstudfeestranstbl.studid  from " + "trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where "
                        + "lentry='1'  and enttype<='1'  and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode!='Cash' and pclasstbl.classid=tstudfeestranstbl.classid " + dele_cond + " " + condition + "" + order_by_str;

            }
         
      
          }
      } else {
          JOptionPane.showMessageDialog(null,"Feature under Progress");
          return;
      }
     
      // Same failure handling as Load: the table is emptied before the error code is shown.
      admin.get_generic_ex("");
      if (admin.log.error_code != 0) {
          
          DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
          while (model.getRowCount() > 0) {
            model.removeRow(0);
          } 
          
          
      JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
      return;
     }
      if(admin.log.error_code!=0){
        JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
        return;
      }
        transdate_lst = admin.glbObj.genMap.get("1");
        mode_lst = admin.glbObj.genMap.get("2");
        bankname_lst = admin.glbObj.genMap.get("3");
        enttype_lst = admin.glbObj.genMap.get("4");
        feespaid_lst = admin.glbObj.genMap.get("5");
        rcptno_lst = admin.glbObj.genMap.get("6");
        name_lst = admin.glbObj.genMap.get("7");
        admsnno_lst = admin.glbObj.genMap.get("8");
        secdesc_lst = admin.glbObj.genMap.get("9");
        fthrname_lst = admin.glbObj.genMap.get("10");
        transno_lst = admin.glbObj.genMap.get("11");
        checkno_lst = admin.glbObj.genMap.get("12");
        checkdate_lst = admin.glbObj.genMap.get("13");
        ddno_lst = admin.glbObj.genMap.get("14");
        dddate_lst = admin.glbObj.genMap.get("15");
         // In the headwise query, sftransid takes column 16, so the later columns have other keys
         // than in the Load query. For example, manualrcptno is "17" here but "16" there.
         sftransid_lst=admin.glbObj.genMap.get("16");
        icm_manual_rcptno_lst = admin.glbObj.genMap.get("17");
        icm_rcpttypeauto_lst = admin.glbObj.genMap.get("18");
        icm_classname_lst= admin.glbObj.genMap.get("19");
        icm_doa_lst =admin.glbObj.genMap.get("20");
        icm_instid_lst =admin.glbObj.genMap.get("21");
        icm_studid_lst =admin.glbObj.genMap.get("22");
        // Same book tag lookup as Load, so the lists and tags stay in step for a later regular
        // report.
        HashSet<String> hset1 = new HashSet<String>(icm_rcpttypeauto_lst);
        ArrayList<String> distinct_rcpt_auto = new ArrayList<>(hset1);
         while(distinct_rcpt_auto.size()>0 && distinct_rcpt_auto.contains("-1"))      
           distinct_rcpt_auto.remove("-1");
         
        tag_lst = null;
        irbid = null;
       if(distinct_rcpt_auto.size()>0){
           String cond="in (";
           for(int u=0;u<distinct_rcpt_auto.size();u++){
               if(u==0)
                   cond=cond+distinct_rcpt_auto.get(u).toString();
               else
                   cond=cond+","+distinct_rcpt_auto.get(u).toString();
               
           }
           cond=cond+")"; 
        admin.glbObj.tlvStr2="select tag,irbid from trueguide.tinstrecieptbookstbl where irbid "+cond;
        admin.get_generic_ex("");
       tag_lst = admin.glbObj.genMap.get("1");
       irbid = admin.glbObj.genMap.get("2");
       if(admin.log.error_code==2){
           JOptionPane.showMessageDialog(null,"Recipet books not found");
            return;  
       }
        if(admin.log.error_code!=0){
        JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
        return;
      }
      
           
       } 
       // Distribution rows for the same scope, date range, mode and deleted filter, read from
       // tinstincmliabilitytbl with dt as the date. They are not ordered, and each is matched to
       // its fee row by transaction id further down.
       if(student_fee){ //Student fee
           if (!by_all_subunits) {  //single unit
               
           if (payment_mode_ind == 0) {  //ALL MODE OF PAYMENT

                admin.glbObj.tlvStr2 = "select transid,particular,amount from trueguide.tinstincmliabilitytbl where "
                        + "instid='" + admin.glbObj.instid + "' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0' " 
                        + " and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + " and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "'" +  " " + dele_cond;

            }

            if (payment_mode_ind == 1) { //CASH PAYMENT

                 admin.glbObj.tlvStr2 = "select transid,particular,amount from trueguide.tinstincmliabilitytbl where "
                        + "instid='" + admin.glbObj.instid + "'  and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0' and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "' and mode='Cash'" + " " + dele_cond ;
            }


            if (payment_mode_ind == 2) {  //BANK PAYMENT

                 admin.glbObj.tlvStr2 = "select transid,particular,amount from trueguide.tinstincmliabilitytbl where "
                        + "instid='" + admin.glbObj.instid + "' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0'  and  payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "' and mode!='Cash'" + " " + dele_cond;

            }      
            
             
           }else{
                
                // For all sub-units, the single instid test is replaced by condition2.
                if (payment_mode_ind == 0) {  //ALL MODE OF PAYMENT

                admin.glbObj.tlvStr2 = "select transid,particular,amount from trueguide.tinstincmliabilitytbl where "
                        + "  oentry='0'  "
                        + " and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + " and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "'" +  " " + dele_cond+" "+condition2;

            }

            if (payment_mode_ind == 1) { //CASH PAYMENT

                admin.glbObj.tlvStr2 = "select transid,particular,amount from trueguide.tinstincmliabilitytbl where "
                         + " oentry='0' and  payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "' "+" and mode='Cash'" + " " + dele_cond+" "+condition2;

            }


            if (payment_mode_ind == 2) {  //BANK PAYMENT

                admin.glbObj.tlvStr2 = "select transid,particular,amount from trueguide.tinstincmliabilitytbl where "
                        + " oentry='0' and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + " and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "'" +  "  and mode!='Cash'"  +" "+ dele_cond+" "+condition2;

            }  
           }
           
       }
     
     
      // Here error code 2 is cleared, so only other codes stop the method.
      admin.get_generic_ex("");
      if (admin.log.error_code == 2) {
          admin.log.error_code = 0; 
      }
       if (admin.log.error_code != 0) {
        JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
        return;
        }        
       dist_transid_lst=admin.glbObj.genMap.get("1");
       dist_particular_lst=admin.glbObj.genMap.get("2");
        dist_amount_lst=admin.glbObj.genMap.get("3");
        // Distinct head names in HashSet order. The same list builds both the header cells and
        // each row's cells, so the columns stay aligned even though the order is not sorted.
        HashSet<String> hset = new HashSet<String>(dist_particular_lst);
        ArrayList<String> particulars_lst = new ArrayList<>(hset);    
        //create report functionality
        if (!by_all_subunits) {
           admin.get_socity_header_details();
       } else {
           get_header_2();
       }
        String tableStr = "<html><body>";
        tableStr = tableStr + "<table border=\"0\" align=\"center\"; style=\"width: 1000px; border-collapse:collapse;\"><tbody><tr>";
        // Logo paths are absolute paths under the working directory, written with backslash
        // separators.
        String socicon_path = getCwd() + "\\images\\soclogo\\logo.png";
        tableStr = tableStr + "<td align=\"left\"><img  src=\"" + socicon_path + "\" alt=\"Upload Society Logo\" style=\"width:100px; height:100px;\"></td>";
        tableStr = tableStr + "<td align=\"center\">";
        // The society name line is left out when admin.glbObj.cid is "-1".
        if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
            tableStr = tableStr + "<center><p><span style=\"font-size:14px;\"><b>" + admin.glbObj.socity_name + "</b></span></p></center>";
        }
         // The title names the chosen sub-unit, or shows the main unit's combo text when all
         // sub-units are covered.
         if(jComboBox9.getSelectedIndex()>0)
        tableStr = tableStr + "<center><p><span style=\"font-size:18px;\"><b>" + admin.glbObj.inst_name + "</b></span></p></center>"; 
          else
              tableStr = tableStr + "<center><p><span style=\"font-size:18px;\"><b>" + jComboBox10.getSelectedItem().toString() + "</b></span></p></center>";
        DateFormat df3 = new SimpleDateFormat("dd-MM-yyyy");
        tableStr = tableStr + "<center><p><span style=\"font-size:16px;\">Students Fee Transaction Report (Headwise) From "+df3.format(frm_dt)+" To "+df3.format(till_dt)+"</span></p></center>";
        tableStr = tableStr + "</td>";
        String insticon_path="";
        if(jComboBox9.getSelectedIndex()>0)
         insticon_path = getCwd() + "\\images\\logo\\" + admin.glbObj.instid + "\\logo.png";
           else
         insticon_path = getCwd() + "\\images\\logo\\" + admin.glbObj.non_academic_instid_cur + "\\logo.png";
        tableStr = tableStr + "<td align=\"right\"><img src=\"" + insticon_path + "\"  alt=\"Upload Institute Logo\" style=\"width:100px; height:100px;\"></td>";
        tableStr = tableStr + "</tr></tbody></table>";
        tableStr = tableStr + "<br>";
        tableStr = tableStr + "<table border=\"1\" align=\"center\" style=\"width: 1000px; font-family: lato; font-size:16px; border-collapse:collapse;\"><tbody>";
        // Nine fixed columns span both header rows. The Distributions cell spans one column per
        // head, and the second row names the heads; with heads Tuition and Bus, that cell has
        // colspan 2.
        tableStr = tableStr + "<tr><th rowspan=\"2\">" + "Sr. No." + "</th><th rowspan=\"2\">" + "Date" + "</th><th rowspan=\"2\">" + "Rec.No." + "</th><th rowspan=\"2\">" + "Student Name" + "</th><th rowspan=\"2\">" + "Class" + "</th><th rowspan=\"2\">" + "On Account" + "</th><th rowspan=\"2\">" + "Cash Amount" + "</th><th rowspan=\"2\">" + "Bank Amount" + "</th><th rowspan=\"2\">" + "Total Amount" + "</th><th colspan=\""+particulars_lst.size()+"\">"+"Distributions"+"</th></tr><tr>";
         for(int z=0;z<particulars_lst.size();z++){
             tableStr = tableStr + "<th>" + particulars_lst.get(z).toString()+ "</th>";
         }
         tableStr = tableStr +"</tr>";
        float cash_amount = 0f, bank_amount = 0f, total_amount = 0f;

        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-mm-dd");
        SimpleDateFormat fdate = new SimpleDateFormat("dd-mm-yyyy");

        // One report row per fee transaction, built from the parallel lists at index i.
        for (int i = 0; transdate_lst != null && i < transdate_lst.size(); i++) {
            String sftransid_cur=sftransid_lst.get(i).toString();
            String mode_str = mode_lst.get(i).toString();
            String cash_amnt = "-", bank_amnt = "-";
            String enttype = enttype_lst.get(i).toString();

            // Non-cash rows show bank/mode/reference, where the reference is the cheque number for
            // Cheque, the DD number for DD and the transaction number otherwise; a cheque row
            // becomes bankname/Cheque/checkno. The amount goes in the bank column, and cash rows
            // fill only the cash column.
            if (!mode_str.equalsIgnoreCase("Cash")) {
                mode_str = bankname_lst.get(i).toString() + "/" + mode_lst.get(i).toString();
                if (mode_lst.get(i).toString().equalsIgnoreCase("Cheque")) {
                    mode_str = mode_str + "/" + checkno_lst.get(i).toString();
                } else if (mode_lst.get(i).toString().equalsIgnoreCase("DD")) {
                    mode_str = mode_str + "/" + ddno_lst.get(i).toString();
                } else {
                    mode_str = mode_str + "/" + transno_lst.get(i).toString();
                }
                bank_amnt = feespaid_lst.get(i).toString();

            } else {
                cash_amnt = feespaid_lst.get(i).toString();
            }

            // Entry type 1 shows as Cr. and 0 as Dr.; other values pass through unchanged.
            if (enttype.equalsIgnoreCase("1")) {
                enttype = "Cr.";
            }

            if (enttype.equalsIgnoreCase("0")) {
                enttype = "Dr.";
            }
         
            Date date = null;
            boolean except = false;
            try {
                date = dateFormat1.parse(transdate_lst.get(i).toString());
            } catch (ParseException ex) {
                Logger.getLogger(CashBankBook.class.getName()).log(Level.SEVERE, null, ex);
                except = true;
            }
            if (except) {
                JOptionPane.showMessageDialog(null, "Unknow Date format");
                return;
            }
            String rcpt_no=rcptno_lst.get(i).toString();
            // A manual receipt number other than "NA" replaces the automatic one and is marked
            // with a star, so automatic 120 with manual M45 shows as "M45*".
            String manual_rcpt_no=icm_manual_rcptno_lst.get(i).toString();
            if(!manual_rcpt_no.equalsIgnoreCase("NA"))
                rcpt_no=manual_rcpt_no+"*";
            String trans_dt = fdate.format(date);
           

            tableStr = tableStr + "<tr><td  align=\"center\">" + (i + 1) + "</td><td style=\"white-space: nowrap;\">" + trans_dt + "</td><td align=\"center\">" + rcpt_no + "</td><td>" + name_lst.get(i).toString() + "</td><td>" + secdesc_lst.get(i).toString() + "</td><td>" + mode_str + "</td><td align=\"center\">" + cash_amnt + "</td><td align=\"center\">" + bank_amnt + "</td><td align=\"center\">" + feespaid_lst.get(i).toString() + "</td>";

                for(int z=0;z<particulars_lst.size();z++){
                   String itr_particulars_cur=particulars_lst.get(z).toString();
                   boolean matched=false;
                   String head_amount="";
                 // A distribution matches on both the fee transaction id and the head. For each
                 // head, the matching amounts are added into one cell, and a head with no match adds "-".
                 for(int s=0;s<dist_transid_lst.size();s++){
                     String dist_transid_cur=dist_transid_lst.get(s).toString();
                     String dist_particular_cur=dist_particular_lst.get(s).toString();
                     if(dist_transid_cur.equalsIgnoreCase(sftransid_cur) && dist_particular_cur.equalsIgnoreCase(itr_particulars_cur)){
                         // BigDecimal adds the amounts as written, without float rounding; matches
                         // of 1000 and 500.50 give "1500.50". The first match is taken as text
                         // unchanged.
                         head_amount=matched ? new java.math.BigDecimal(head_amount).add(new java.math.BigDecimal(dist_amount_lst.get(s).toString())).toPlainString() : dist_amount_lst.get(s).toString();
                         matched=true;

                     }
                 }   
                 if(matched==false){
                        tableStr = tableStr + "<th>" + "-" + "</th>";
                 }else{
                        tableStr = tableStr + "<th>" + head_amount + "</th>";
                 }
             }        
                 tableStr = tableStr + "</tr>";
            
            tableStr = tableStr + "</tr>";
            // The cash and bank totals add only the filled column, while the total adds every row,
            // so the two column totals add up to the total column, apart from float rounding.
            if (!cash_amnt.equalsIgnoreCase("-")) {
                cash_amount = cash_amount + Float.parseFloat(cash_amnt);
            }
            if (!bank_amnt.equalsIgnoreCase("-")) {
                bank_amount = bank_amount + Float.parseFloat(bank_amnt);
            }

            total_amount = total_amount + Float.parseFloat(feespaid_lst.get(i).toString());

        }

        // #.## prints at most two decimals and drops trailing zeros, so 1500.0 prints as "1500"
        // and 1250.5 as "1250.5".
        DecimalFormat df = new DecimalFormat("#.##");
        tableStr = tableStr + "<tr><th align=\"center\">Total</th><td></td><td></td><td></td><td></td><td></td><th align=\"center\">" + df.format(cash_amount) + "</th><th align=\"center\">" + df.format(bank_amount) + "</th><th align=\"center\">" + df.format(total_amount) + "</th></tr>";
        tableStr = tableStr + "</tbody></table>";

        tableStr = tableStr + "</body></html>";
        // Both report kinds use this file name under ./FeeReport/. The HTML goes to
        // admin.create_report_new, and HtmlEditorKitTest then opens htmlPath.
        String fileName = "Cash_Bank_Book.html";
        admin.glbObj.filepath = "./FeeReport/";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
        admin.create_report_new(tableStr);
        try {
            new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException exm) {
            Logger.getLogger(CashBankBook.class.getName()).log(Level.SEVERE, null, exm);
        }
                
        } 
     else{
              // Reached when the from date or the till date is missing in the headwise branch.
              JOptionPane.showMessageDialog(null,"Please Select the correct date range");
               return;
           }
           
           
        }else{//regular report, built from the lists of the last Load, Search or headwise report
      
           // The regular report also needs both dates but uses them only in the titles. Its rows
           // are whatever the last fill left in the lists.
           java.util.Date frm_dt = jDateChooser1.getDate();
           java.util.Date till_dt = jDateChooser2.getDate();
           if (frm_dt != null && till_dt!=null) {
            if (till_dt.before(frm_dt)) {
                JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                return;
            
            }       
      // The fee type and sub-unit choice are read again here, because this branch does not rebuild
      // the queries. It still must agree with the choices made when those lists were loaded.
      boolean student_fee=true;
      int fee_type=jComboBox2.getSelectedIndex();
      if(fee_type==0)
          student_fee=true;
      if(fee_type==1)
          student_fee=false;
      
      boolean by_all_subunits=false;
        int inst_ind = jComboBox9.getSelectedIndex();
        // All sub-units means that no real sub-unit is chosen while student fee is selected. Here
        // it only decides where the header details come from.
        if ((inst_ind == 0 || inst_ind==-1) && student_fee == true) {
            by_all_subunits=true;
        }
          
           // Same choice of header source as the headwise branch.
           if(!by_all_subunits){
            admin.get_socity_header_details();
            } else {
            get_header_2();
            }
          
           
           String tableStr = "";
           tableStr = "<html><body>";
           tableStr = tableStr+"<table border=\"0\" align=\"center\"; style=\"width: 1000px; border-collapse:collapse;\"><tbody><tr>";
            String socicon_path=getCwd()+"\\images\\soclogo\\logo.png";
            tableStr = tableStr + "<td align=\"left\"><img  src=\"" + socicon_path + "\" alt=\"Upload Society Logo\" style=\"width:100px; height:100px;\"></td>";
            tableStr=tableStr+ "<td align=\"center\">";
            if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
                tableStr = tableStr + "<center><p><span style=\"font-size:14px;\"><b>"+admin.glbObj.socity_name+"</b></span></p></center>";
           }
       if(jComboBox9.getSelectedIndex()>0){
           tableStr = tableStr + "<center><p><span style=\"font-size:18px;\"><b>"+admin.glbObj.inst_name+"</b></span></p></center>";
       }else{
            tableStr = tableStr + "<center><p><span style=\"font-size:18px;\"><b>"+jComboBox10.getSelectedItem().toString()+"</b></span></p></center>";
       }
       DateFormat df3 = new SimpleDateFormat("dd-MM-yyyy");
       String tpl="";
       if (jCheckBox3.isSelected())
           tpl=" Deleted ";
       tableStr = tableStr + "<center><p><span style=\"font-size:16px;\">Students Fee"+tpl+"Transaction Report From "+df3.format(frm_dt)+" To "+df3.format(till_dt)+"</span></p></center>";
       tableStr = tableStr + "</td>";
       String insticon_path="";
       if(jComboBox9.getSelectedIndex()>0){
             insticon_path=getCwd()+"\\images\\logo\\"+admin.glbObj.instid+"\\logo.png";
       }else{
           insticon_path=getCwd()+"\\images\\logo\\"+admin.glbObj.non_academic_instid_cur+"\\logo.png";
       } 
       tableStr = tableStr + "<td align=\"right\"><img src=\"" + insticon_path + "\"  alt=\"Upload Institute Logo\" style=\"width:100px; height:100px;\"></td>";
       tableStr=tableStr + "</tr></tbody></table>";
       
       
       
        tableStr = tableStr+"<br>";
        tableStr = tableStr+"<table border=\"1\" align=\"center\" style=\"width: 1000px; font-family: lato; font-size:16px; border-collapse:collapse;\"><tbody>";
        tableStr = tableStr+"<tr><th>"+"Sr. No."+"</th><th>"+"Date"+"</th><th>"+"Rec.No."+"</th><th>"+"Student Name"+"</th><th>"+"Father Name"+"</th><th>"+"Adm.No."+"</th><th>"+"Adm.Date."+"</th><th>"+"Class"+"</th><th>"+"On Account"+"</th><th>"+"Cash Amount"+"</th><th>"+"Bank Amount"+"</th><th>"+"Total Amount"+"</th><th>"+"Entry Type"+"</th></tr>";
       float cash_amount=0f,bank_amount=0f,total_amount=0f;

       DateFormat dateFormat1 = new SimpleDateFormat("yyyy-mm-dd");
       SimpleDateFormat fdate = new SimpleDateFormat("dd-mm-yyyy");
       // The summary map is rebuilt from empty on each report, so sums never carry over from an
       // earlier report.
       inst_to_mode_map=new HashMap<>();

        for(int i=0;transdate_lst != null && i<transdate_lst.size();i++){

            String mode_str=mode_lst.get(i).toString();
            String map_mode=mode_str; //grouping key: Cash, or BANK for every other mode
            System.out.println("mode_str=="+mode_str);

            String cash_amnt="-",bank_amnt="-";
            String enttype=enttype_lst.get(i).toString();
            
            //feilds to store in map
            
            String auto=icm_rcpttypeauto_lst.get(i).toString();
            String instid_cur=icm_instid_lst.get(i).toString();
            String classname_cur=icm_classname_lst.get(i).toString();
            String doa_cur=icm_doa_lst.get(i).toString();
            String studid_cur = icm_studid_lst.get(i).toString();
            String stud_name_cur=name_lst.get(i).toString();
            String doa=icm_doa_lst.get(i).toString();
            String tag = "";
            // A row with a book id gets that book's tag as a receipt-number prefix. A book id
            // missing from the lookup ends the report with "Reciept book deleted", and no file is
            // written.
            if(!auto.equalsIgnoreCase("-1")){
                 int ind=irbid.indexOf(auto);
               if(ind==-1){
               JOptionPane.showMessageDialog(null,"Reciept book deleted");
               return;
                }   
                 tag=tag_lst.get(ind).toString();
            }
            // Same cash or bank split as the table. map_mode folds every non-cash mode into BANK,
            // so the summary has just two mode columns.
            if(!mode_str.equalsIgnoreCase("Cash")){
              map_mode="BANK";
              mode_str=bankname_lst.get(i).toString()+"/"+mode_lst.get(i).toString();
              if(mode_lst.get(i).toString().equalsIgnoreCase("Cheque")){
                 mode_str=mode_str+"/"+checkno_lst.get(i).toString();
              }else if(mode_lst.get(i).toString().equalsIgnoreCase("DD")){
                 mode_str=mode_str+"/"+ddno_lst.get(i).toString();
              }else{
                    mode_str=mode_str+"/"+transno_lst.get(i).toString();
              }
              bank_amnt=feespaid_lst.get(i).toString();

            }else{
               cash_amnt=feespaid_lst.get(i).toString();
            }
         
          if(enttype.equalsIgnoreCase("1")){
              enttype="Cr.";
          }
          if(enttype.equalsIgnoreCase("0")){
              enttype="Dr.";
          }
          
          //Here comes the map
          Map<String,ClassToSumAmount> itr_map=inst_to_mode_map.get(instid_cur);
          // Three cases. A new sub-unit gets a new class map; a new class in a known sub-unit gets
          // a new ClassToSumAmount; a known class either starts or adds to the amount under its
          // mode-entry key. Two Cash credits of 1000 and 250 in class 5 of sub-unit 21 leave
          // "Cash-Cr." at 1250.
          if(itr_map==null){ //First Entry
             ClassToSumAmount Objcur=null;
             Objcur= new ClassToSumAmount();
             // Keys join the mode and the entry type, such as "Cash-Cr." or "BANK-Dr."; the
             // summary page reads only those four keys.
             Objcur.modetoamount_map.put(map_mode+"-"+enttype,Float.parseFloat(feespaid_lst.get(i).toString()));
             // A student is counted once per class, as old or new, by studid. The amount stored
             // beside that count is added only with the student's first row in the class.
             if(display_student_count==true){
                 String st=get_student_old_new_count(doa_cur,adm_frm_dt,adm_till_dt,stud_name_cur);
                 if(st.equalsIgnoreCase("old")){
                     int iind=Objcur.tot_students_old_lst.indexOf(studid_cur);
                     if(iind==-1){
                         Objcur.tot_students_old_lst.add(studid_cur);
                          Objcur.tot_students_old_amount=Objcur.tot_students_old_amount+Float.parseFloat(feespaid_lst.get(i).toString());
                     }
                 }
                 
                  if(st.equalsIgnoreCase("new")){
                     int iind=Objcur.tot_students_new_lst.indexOf(studid_cur);
                     if(iind==-1){
                         Objcur.tot_students_new_lst.add(studid_cur);
                         Objcur.tot_students_new_amount=Objcur.tot_students_new_amount+Float.parseFloat(feespaid_lst.get(i).toString());
                     }
                 }
                 
             }
            itr_map=new HashMap<>();
            System.out.println("mode_str+++"+map_mode);
            itr_map.put(classname_cur,Objcur);
          }else{
            // A sub-unit already in the map: look up the class inside it.
            ClassToSumAmount Objcur=itr_map.get(classname_cur);
             System.out.println("Objcur==="+Objcur);
            if(Objcur==null){ //Class not found
                Objcur= new ClassToSumAmount();
                Objcur.modetoamount_map.put(map_mode+"-"+enttype,Float.parseFloat(feespaid_lst.get(i).toString()));     
                //students old new
                if(display_student_count==true){
                 String st=get_student_old_new_count(doa_cur,adm_frm_dt,adm_till_dt,stud_name_cur);    
                 if(st.equalsIgnoreCase("old")){
                     int iind=Objcur.tot_students_old_lst.indexOf(studid_cur);
                     if(iind==-1){
                         Objcur.tot_students_old_lst.add(studid_cur);
                         Objcur.tot_students_old_amount=Objcur.tot_students_old_amount+Float.parseFloat(feespaid_lst.get(i).toString());
                     }
                }
                if(st.equalsIgnoreCase("new")){
                     int iind=Objcur.tot_students_new_lst.indexOf(studid_cur);
                     if(iind==-1){
                         Objcur.tot_students_new_lst.add(studid_cur);
                         Objcur.tot_students_new_amount=Objcur.tot_students_new_amount+Float.parseFloat(feespaid_lst.get(i).toString());
                     }
                }     
                   
             }
                itr_map.put(classname_cur,Objcur);
             
            
            }else{
              // A class without this mode-entry key yet starts it with the row's amount.
              if(Objcur.modetoamount_map.get(map_mode+"-"+enttype)==null){
                  
                  Objcur.modetoamount_map.put(map_mode+"-"+enttype,Float.parseFloat(feespaid_lst.get(i).toString()));
                //students old new
               if(display_student_count==true){
                   
                 String st=get_student_old_new_count(doa_cur,adm_frm_dt,adm_till_dt,stud_name_cur);    
                 if(st.equalsIgnoreCase("old")){
                     int iind=Objcur.tot_students_old_lst.indexOf(studid_cur);
                     if(iind==-1){
                         Objcur.tot_students_old_lst.add(studid_cur);
                         Objcur.tot_students_old_amount=Objcur.tot_students_old_amount+Float.parseFloat(feespaid_lst.get(i).toString());
                     }
                }
                if(st.equalsIgnoreCase("new")){
                     int iind=Objcur.tot_students_new_lst.indexOf(studid_cur);
                     if(iind==-1){
                         Objcur.tot_students_new_lst.add(studid_cur);
                         Objcur.tot_students_new_amount=Objcur.tot_students_new_amount+Float.parseFloat(feespaid_lst.get(i).toString());
                     }
                }     
                   
             }
                 
              }else{
                 // An existing key adds the row's amount to the stored float.
                 float amnt_cur=Objcur.modetoamount_map.get(map_mode+"-"+enttype);
                 float new_amnt=amnt_cur+Float.parseFloat(feespaid_lst.get(i).toString());
                 System.out.println("new amount==="+new_amnt);
                 Objcur.modetoamount_map.put(map_mode+"-"+enttype,new_amnt);
                 if(display_student_count==true){
                 String st=get_student_old_new_count(doa_cur,adm_frm_dt,adm_till_dt,stud_name_cur);    
                 if(st.equalsIgnoreCase("old")){
                     int iind=Objcur.tot_students_old_lst.indexOf(studid_cur);
                     if(iind==-1){
                         Objcur.tot_students_old_lst.add(studid_cur);
                         Objcur.tot_students_old_amount=Objcur.tot_students_old_amount+Float.parseFloat(feespaid_lst.get(i).toString());
                     }
                }
                if(st.equalsIgnoreCase("new")){
                     int iind=Objcur.tot_students_new_lst.indexOf(studid_cur);
                     if(iind==-1){
                         Objcur.tot_students_new_lst.add(studid_cur);
                         Objcur.tot_students_new_amount=Objcur.tot_students_new_amount+Float.parseFloat(feespaid_lst.get(i).toString());
                     }
                }     
                   
             }
              }
              itr_map.put(classname_cur,Objcur);
              
              
            }
          
            
          }
          // Put back after every row. This is needed on a sub-unit's first row, where itr_map is a
          // new map not yet in inst_to_mode_map.
          inst_to_mode_map.put(instid_cur,itr_map);
          
          //table
                  Date date=null;
                  boolean except=false;
                  try {
                      date = dateFormat1.parse(transdate_lst.get(i).toString());
                  } catch (ParseException ex) {
                      Logger.getLogger(CashBankBook.class.getName()).log(Level.SEVERE, null, ex);
                      except=true;
                  }
                  if(except){
                      JOptionPane.showMessageDialog(null,"Unknow Date format");
                      return;
                  }
                  String trans_dt = fdate.format(date);

                  // In a regular row the receipt cell is the tag plus the automatic receipt
                  // number, and doa is printed as stored, without reformatting.
                  tableStr = tableStr+"<tr><td  align=\"center\">"+(i+1)+"</td><td style=\"white-space: nowrap;\">"+trans_dt+"</td><td align=\"center\">"+tag+rcptno_lst.get(i).toString()+"</td><td>"+name_lst.get(i).toString()+"</td><td>"+fthrname_lst.get(i).toString()+"</td><td>"+admsnno_lst.get(i).toString()+"</td><td>"+doa+"</td><td>"+secdesc_lst.get(i).toString()+"</td><td>"+mode_str+"</td><td align=\"center\">"+cash_amnt+"</td><td align=\"center\">"+bank_amnt+"</td><td align=\"center\">"+feespaid_lst.get(i).toString()+"</td><td>"+enttype+"</td></tr>";

                        if(!cash_amnt.equalsIgnoreCase("-")){
                            cash_amount=cash_amount+Float.parseFloat(cash_amnt);
                        }
                        if(!bank_amnt.equalsIgnoreCase("-")){
                            bank_amount=bank_amount+Float.parseFloat(bank_amnt);
                        }

                        total_amount=total_amount+Float.parseFloat(feespaid_lst.get(i).toString());

                       }

      //end table         

              DecimalFormat df = new DecimalFormat("#.##");
        // Nine empty cells place the sums under the cash, bank and total columns.
        tableStr = tableStr+"<tr><th align=\"center\">Total</th><td></td><td></td><td></td><td></td><td></td><td></td><td></td><td></td><th align=\"center\">"+df.format(cash_amount)+"</th><th align=\"center\">"+df.format(bank_amount)+"</th><th align=\"center\">"+df.format(total_amount)+"</th><td></td></tr>";
        tableStr=tableStr+"</tbody></table>";
        tableStr = tableStr + "<br>";

              // The per-class summary starts on a new printed page and repeats the same header
              // block.
              tableStr = tableStr + "<p style=\"page-break-after: always;\"></p>";
              tableStr = tableStr + "<table border=\"0\" align=\"center\"; style=\"width: 1000px; border-collapse:collapse;\"><tbody><tr>";
              tableStr = tableStr + "<td align=\"left\"><img  src=\"" + socicon_path + "\" alt=\"Upload Society Logo\" style=\"width:100px; height:100px;\"></td>";
              tableStr=tableStr+ "<td align=\"center\">";
              if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
                  tableStr = tableStr + "<center><p><span style=\"font-size:14px;\"><b>"+admin.glbObj.socity_name+"</b></span></p></center>";
             }
         if(jComboBox9.getSelectedIndex()>0){
             tableStr = tableStr + "<center><p><span style=\"font-size:18px;\"><b>"+admin.glbObj.inst_name+"</b></span></p></center>";
         }else{
              tableStr = tableStr + "<center><p><span style=\"font-size:18px;\"><b>"+jComboBox10.getSelectedItem().toString()+"</b></span></p></center>";
         }
         if (jCheckBox3.isSelected())
          tpl=" Deleted ";
         tableStr = tableStr + "<center><p><span style=\"font-size:16px;\">Students Fee"+tpl+"Transaction Report From "+df3.format(frm_dt)+" To "+df3.format(till_dt)+"</span></p></center>";
         tableStr = tableStr + "</td>";
         if(jComboBox9.getSelectedIndex()>0){
               insticon_path=getCwd()+"\\images\\logo\\"+admin.glbObj.instid+"\\logo.png";
         }else{
             insticon_path=getCwd()+"\\images\\logo\\"+admin.glbObj.non_academic_instid_cur+"\\logo.png";
         } 
         tableStr = tableStr + "<td align=\"right\"><img src=\"" + insticon_path + "\"  alt=\"Upload Institute Logo\" style=\"width:100px; height:100px;\"></td>";
         tableStr=tableStr + "</tr></tbody></table>";
         tableStr=tableStr+"<table border=\"1\" align=\"center\" style=\"width: 1000px; font-family: lato; font-size:16px; border-collapse:collapse;\"><tbody>";  
  
//Admission date rows

int grand_tot_old_new=0;
// The grand_tot_ values total one sub-unit and are reset for each sub-unit below. The g_grand_tot_
// values add those totals across all sub-units for the final row.
float grand_tot_cash_cr=0,grand_tot_cash_dr=0,grand_tot_bank_cr=0,grand_tot_bank_dr=0;
int grand_tot_old=0;
int grand_tot_new=0;

int g_grand_tot_old_new=0;
float g_grand_tot_cash_cr=0,g_grand_tot_cash_dr=0,g_grand_tot_bank_cr=0,g_grand_tot_bank_dr=0;
int g_grand_tot_old=0;
int g_grand_tot_new=0;

// One block per sub-unit, in HashMap order, so neither the sub-units nor the classes come out
// sorted.
for(Map.Entry<String, Map<String,ClassToSumAmount>> entry : inst_to_mode_map.entrySet()) {

   
   // The heading rows are written only for ids found in linked_instid_lst; the class rows follow
   // in either case.
   int ind=linked_instid_lst.indexOf(entry.getKey().toString());
   if(ind>-1){    
       tableStr=tableStr+"<tr align=\"center\"><td colspan=\"6\"><b>"+linked_instname_lst.get(ind).toString()+"</b></td><tr>";
       tableStr=tableStr+"<tr align=\"center\"><td>Class</td><td>Cash</td><td>Bank</td><td>Old Students</td><td>New Students</td><td><b>Total Students</b></td><tr>";
   }   

grand_tot_old_new=0;
grand_tot_cash_cr=0;
grand_tot_cash_dr=0;
grand_tot_bank_cr=0;
grand_tot_bank_dr=0;
grand_tot_old=0;
grand_tot_new=0;
// One summary row per class of this sub-unit.
for(Map.Entry<String,ClassToSumAmount> entry2 :entry.getValue().entrySet()) {
      tableStr=tableStr+"<tr align=\"center\"><td>"+entry2.getKey()+"</td>";
      String Cash_Cr_Dr="";
      String Bank_Cr_Dr="";
      // Each money cell shows credits as (+) and debits as (-) with two decimals. A missing key
      // prints 0.00 and adds nothing, so a class with Cash-Cr. 1250 and no debit shows (+)1250.00
      // and (-)0.00.
      Float val=entry2.getValue().modetoamount_map.get("Cash-Cr.");
      if(val!=null){
          Cash_Cr_Dr=Cash_Cr_Dr+"<br>(+)"+dff.format(val);
          grand_tot_cash_cr =grand_tot_cash_cr+val;
      }else{
          Cash_Cr_Dr=Cash_Cr_Dr+"<br>(+)0.00";
      }
      val=entry2.getValue().modetoamount_map.get("Cash-Dr.");
     if(val!=null){
          Cash_Cr_Dr=Cash_Cr_Dr+"<br>(-)"+dff.format(val);
           grand_tot_cash_dr=grand_tot_cash_dr+val;
      }else{
          Cash_Cr_Dr=Cash_Cr_Dr+"<br>(-)0.00";
      }
       tableStr=tableStr+"<td align=\"right\">"+Cash_Cr_Dr+"</td>";
       
      // The same credit and debit pair for the bank column, read from the BANK keys.
      val=entry2.getValue().modetoamount_map.get("BANK-Cr.");
      if(val!=null){
          Bank_Cr_Dr=Bank_Cr_Dr+"<br>(+)"+dff.format(val);
           grand_tot_bank_cr=grand_tot_bank_cr+val;
      }else{
          Bank_Cr_Dr=Bank_Cr_Dr+"<br>(+)0.00";
      }
      val=entry2.getValue().modetoamount_map.get("BANK-Dr.");
     if(val!=null){
          Bank_Cr_Dr=Bank_Cr_Dr+"<br>(-)"+dff.format(val);
           grand_tot_bank_dr=grand_tot_bank_dr+val;
      }else{
          Bank_Cr_Dr=Bank_Cr_Dr+"<br>(-)0.00";
      }
      tableStr=tableStr+"<td align=\"right\">"+Bank_Cr_Dr+"</td>";
      
      //tot old and tot new
       if(display_student_count==true){
           // The counts are the sizes of the distinct old and new id lists. Their sum is the class
           // total, and all three feed the sub-unit totals.
           tableStr=tableStr+"<td>"+entry2.getValue().tot_students_old_lst.size()+"</td><td>"+entry2.getValue().tot_students_new_lst.size()+"</td>";
          int total_old_new=entry2.getValue().tot_students_old_lst.size()+entry2.getValue().tot_students_new_lst.size();
          tableStr=tableStr+"<td><b>"+total_old_new+"</b></td>";
          grand_tot_old_new=grand_tot_old_new+total_old_new;
          grand_tot_old=grand_tot_old+entry2.getValue().tot_students_old_lst.size();
          grand_tot_new=grand_tot_new+entry2.getValue().tot_students_new_lst.size();
          
       }else{
         tableStr=tableStr+"<td>-</td><td>-</td>";  
       }
       tableStr=tableStr+" </tr>";
      
      
    }
  // Sub-unit TOTAL row from the sums above. Those sums are then added into the grand totals.
  tableStr=tableStr+"<tr align=\"center\"><td><b>TOTAL</b></td><td align=\"right\">(+)<b>"+dff.format(grand_tot_cash_cr)+"</b><br>(-)<b>"+dff.format(grand_tot_cash_dr)+"</b></td><td align=\"right\">(+)<b>"+dff.format(grand_tot_bank_cr)+"</b><br>(-)<b>"+dff.format(grand_tot_bank_dr)+"</b></td><td><b>"+grand_tot_old+"</b></td><td><b>"+grand_tot_new+"</b></td><td><b>"+grand_tot_old_new+"</b></td></tr>";
   
   g_grand_tot_old_new=g_grand_tot_old_new+grand_tot_old_new;
   g_grand_tot_cash_cr=g_grand_tot_cash_cr+grand_tot_cash_cr;
   g_grand_tot_cash_dr=g_grand_tot_cash_dr+grand_tot_cash_dr;
   g_grand_tot_bank_cr=g_grand_tot_bank_cr+grand_tot_bank_cr;
   g_grand_tot_bank_dr=g_grand_tot_bank_dr+grand_tot_bank_dr;
   g_grand_tot_old=g_grand_tot_old+grand_tot_old;
   g_grand_tot_new=g_grand_tot_new+grand_tot_new;
   
   
}
 // GRAND TOTAL over every sub-unit in the map.
 tableStr=tableStr+"<tr align=\"center\"><td><i><b>GRAND TOTAL</b></i></td><td align=\"right\">(+)<i><b>"+dff.format(g_grand_tot_cash_cr)+"</i></b><br>(-)<i><b>"+dff.format(g_grand_tot_cash_dr)+"</i></b></td><td align=\"right\">(+)<i><b>"+dff.format(g_grand_tot_bank_cr)+"</i></b><br>(-)<i><b>"+dff.format(g_grand_tot_bank_dr)+"</i></b></td><td><i><b>"+g_grand_tot_old+"</i></b></td><td><i><b>"+g_grand_tot_new+"</i></b></td><td><i><b>"+g_grand_tot_old_new+"</i></b></td></tr>";
////////////////Admission date rows ends here///////////////////////


          tableStr=tableStr+"</tbody></table>";
        tableStr=tableStr+"</body></html>";
        // Same file name and opening steps as the headwise branch.
        String fileName="Cash_Bank_Book.html";
        admin.glbObj.filepath = "./FeeReport/";
        admin.glbObj.htmlPath = admin.glbObj.filepath+fileName;
        admin.create_report_new(tableStr);
        try {
            new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException exm) {
            Logger.getLogger(CashBankBook.class.getName()).log(Level.SEVERE, null, exm);
        }
        

           }
           else{
              // Reached when the from date or the till date is missing for the regular report.
              JOptionPane.showMessageDialog(null,"Please Select the correct date range");
               return;
           }
        
        }
        
    }                                        

    /**
     * No action: the sort choice is read when a query is built.
     */
    private void jCheckBox2ActionPerformed(java.awt.event.ActionEvent evt) {                                           
    }                                          

    /**
     * No action: the headwise choice is read when Report runs.
     */
    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
    }                                          
/**
 * Returns "new" when the admission date doa_cur falls within the admission range, both ends
 * included, and "old" otherwise. doa_cur must be yyyy-MM-dd text; if it cannot be parsed, for
 * example "NA", the student counts as old. The name is used only in console output.
 */
public String get_student_old_new_count(String doa_cur,java.util.Date adm_frm_dt,java.util.Date adm_till_dt,String name){
java.util.Date conv_dt=null;
try {
 conv_dt=new SimpleDateFormat("yyyy-MM-dd").parse(doa_cur);
 // The start day counts from its midnight, as doa has no time of day.
 adm_frm_dt=new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy-MM-dd").format(adm_frm_dt));
} catch (ParseException ex) {
    return "old";
   
}
System.out.println("name=="+name);
 System.out.println("adm_frm_dt="+adm_frm_dt);
 System.out.println("conv_dt=="+conv_dt);
 System.out.println("adm_till_dt=="+adm_till_dt);

// Inclusive test: on or after the start day, and on or before adm_till_dt.
if((conv_dt.after(adm_frm_dt) || conv_dt.equals(adm_frm_dt)) && (conv_dt.before(adm_till_dt) || conv_dt.equals(adm_till_dt)))
    return "new";   
else
    return "old";

}
    /**
     * Search button. Finds fee rows carrying the typed receipt number within the chosen sub-unit
     * scope, mode and deleted filter, with no date or book filter. It then fills the lists, the
     * tags and the table just as Load does.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
      int non_acm_ind=jComboBox10.getSelectedIndex();
      if(non_acm_ind==0 || non_acm_ind==-1){
          JOptionPane.showMessageDialog(null,"PLEASE SELECT THE MAIN UNIT");
          return;
      }
      admin.glbObj.non_academic_instid_cur=admin.glbObj.non_academic_instid_lst.get(non_acm_ind-1).toString();
       boolean student_fee=true;
      int fee_type=jComboBox2.getSelectedIndex();
      if(fee_type==0)
          student_fee=true;
      if(fee_type==1)
          student_fee=false;      
      String condition=" and (";
      boolean by_all_subunits=false;
        int inst_ind = jComboBox9.getSelectedIndex();
        if ((inst_ind == 0 || inst_ind==-1)) {
       
        } else {
            admin.glbObj.instid = linked_instid_lst.get(inst_ind - 1).toString();
            admin.glbObj.cid = linked_inst_cid_lst.get(inst_ind - 1).toString();
            admin.glbObj.inst_name = linked_instname_lst.get(inst_ind - 1).toString();
            
        }
      if(student_fee){
            if (inst_ind == 0 || inst_ind==-1) { //All subunits
                    by_all_subunits=true;
                    if(linked_instid_lst==null || linked_instid_lst.size()<=0){
                        JOptionPane.showMessageDialog(null,"NO Subunits Found");
                        return;
                    }
                    for (int n = 0; n < linked_instid_lst.size(); n++) {
                    String instid_cur = linked_instid_lst.get(n).toString();
                    if (n == 0) {
                        condition = condition + "(nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and tstudfeestranstbl.instid='" + instid_cur + "')";
                    }
                    if (n >0) {   
                        condition = condition + " or (nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and tstudfeestranstbl.instid='" + instid_cur + "')";
                    }
                        
                }
                
                    condition = condition + ")";                    
                  
            }
            
      }
            // A receipt number is required.
            String rcpt_no=jTextField1.getText().toString().trim();
            if(rcpt_no.length()==0){
               JOptionPane.showMessageDialog(null,"Please Enter reciept no");
               return;
            }
            // Single quotes are doubled so the typed value stays inside its SQL string literal, so
            // 12'A is sent as 12''A.
            rcpt_no=rcpt_no.replace("'","''");
    int payment_mode_ind = jComboBox1.getSelectedIndex(); //All,Cash,bank
    String order_by_str = "";
    if (jCheckBox2.isSelected()) {
        // With Sort by section ticked, search hits are ordered by name, then section, then date.
        order_by_str = " order by name,secdesc,transdate";
    } else {
        order_by_str = " order by transdate,rcptno";
    }
    String dele_cond = "";
    if (jCheckBox3.isSelected()) {
     
        dele_cond = " and del='1'";
    } else {
         dele_cond = " and del='0'";
    }       
     if(student_fee)  {
         // A single sub-unit fixes instid and the main unit; all sub-units add the condition built
         // above.
         if (!by_all_subunits) {  
             if (payment_mode_ind == 0) {  //ALL MODE OF PAYMENT

                // This select has the same 21 columns as Load's, so every list that add_into_table
                // and the regular report read comes from this search.
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where pclasstbl.classid=tstudfeestranstbl.classid and "
                        + "tstudfeestranstbl.instid='" + admin.glbObj.instid + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + " and rcptno='" + rcpt_no + "' " + dele_cond + " " + order_by_str;

            }

            if (payment_mode_ind == 1) { //CASH PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where pclasstbl.classid=tstudfeestranstbl.classid and "
                        + "tstudfeestranstbl.instid='" + admin.glbObj.instid + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and rcptno='" + rcpt_no + "' and mode='Cash'" + dele_cond + " " + order_by_str;

            }


            if (payment_mode_ind == 2) {  //BANK PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where pclasstbl.classid=tstudfeestranstbl.classid and "
                        + "tstudfeestranstbl.instid='" + admin.glbObj.instid + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and rcptno='" + rcpt_no + "' and mode!='Cash'" + dele_cond + " " + order_by_str;

            }      
         }
         else{
         
            if (payment_mode_ind == 0) {  //ALL MODE OF PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where pclasstbl.classid=tstudfeestranstbl.classid and "
                        + "lentry='1'  and enttype<='1'  and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + "and rcptno='" + rcpt_no + "' " + condition + " " + dele_cond + " " + order_by_str;

            }

            if (payment_mode_ind == 1) { //CASH PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where pclasstbl.classid=tstudfeestranstbl.classid and "
                        + "lentry='1'  and enttype<='1'  and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')"
                        + " and rcptno='" + rcpt_no + "' and mode='Cash' " + condition + " " + dele_cond + " " + order_by_str;

            }


            if (payment_mode_ind == 2) {  //BANK PAYMENT

                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,name,admsnno,secdesc,fthrname,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,pclasstbl.classname,tstudfeestranstbl.instid,doa,tstudfeestranstbl.studid from trueguide.tstudfeestranstbl,trueguide.tstudinfotbl,trueguide.pclasstbl where pclasstbl.classid=tstudfeestranstbl.classid and "
                        + "lentry='1'  and enttype<='1'  and oentry='0' and tstudfeestranstbl.instid=tstudinfotbl.instid "
                        + "and tstudfeestranstbl.usrid=tstudinfotbl.usrid  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') "
                        + " and rcptno='" + rcpt_no + "' and mode!='Cash' " + condition + " " + dele_cond + " " + order_by_str;

            }
         
      
          }
      } else {
          JOptionPane.showMessageDialog(null,"Feature under Progress");
          return;
      }
      // Same failure handling and list fill as Load; keys 1 to 21 match its columns.
      admin.get_generic_ex("");
      if (admin.log.error_code != 0) {
          
          DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
          while (model.getRowCount() > 0) {
            model.removeRow(0);
          } 
          
          
      JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
      return;
     }
      if(admin.log.error_code!=0){
        JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
        return;
      }
        transdate_lst = admin.glbObj.genMap.get("1");
        mode_lst = admin.glbObj.genMap.get("2");
        bankname_lst = admin.glbObj.genMap.get("3");
        enttype_lst = admin.glbObj.genMap.get("4");
        feespaid_lst = admin.glbObj.genMap.get("5");
        rcptno_lst = admin.glbObj.genMap.get("6");
        name_lst = admin.glbObj.genMap.get("7");
        admsnno_lst = admin.glbObj.genMap.get("8");
        secdesc_lst = admin.glbObj.genMap.get("9");
        fthrname_lst = admin.glbObj.genMap.get("10");
        transno_lst = admin.glbObj.genMap.get("11");
        checkno_lst = admin.glbObj.genMap.get("12");
        checkdate_lst = admin.glbObj.genMap.get("13");
        ddno_lst = admin.glbObj.genMap.get("14");
        dddate_lst = admin.glbObj.genMap.get("15");
        icm_manual_rcptno_lst = admin.glbObj.genMap.get("16");
        icm_rcpttypeauto_lst = admin.glbObj.genMap.get("17");
        icm_classname_lst= admin.glbObj.genMap.get("18");
        icm_instid_lst =admin.glbObj.genMap.get("19");
        icm_doa_lst =admin.glbObj.genMap.get("20");
        icm_studid_lst =admin.glbObj.genMap.get("21");
        
        // Same book tag lookup as Load; add_into_table needs it for rows that carry a book id.
        HashSet<String> hset = new HashSet<String>(icm_rcpttypeauto_lst);
        ArrayList<String> distinct_rcpt_auto = new ArrayList<>(hset);
         while(distinct_rcpt_auto.size()>0 && distinct_rcpt_auto.contains("-1"))      
           distinct_rcpt_auto.remove("-1");
         
        tag_lst = null;
        irbid = null;
       if(distinct_rcpt_auto.size()>0){
           String cond="in (";
           for(int u=0;u<distinct_rcpt_auto.size();u++){
               if(u==0)
                   cond=cond+distinct_rcpt_auto.get(u).toString();
               else
                   cond=cond+","+distinct_rcpt_auto.get(u).toString();
               
           }
           cond=cond+")"; 
        admin.glbObj.tlvStr2="select tag,irbid from trueguide.tinstrecieptbookstbl where irbid "+cond;
        admin.get_generic_ex("");
       tag_lst = admin.glbObj.genMap.get("1");
       irbid = admin.glbObj.genMap.get("2");
       if(admin.log.error_code==2){
           JOptionPane.showMessageDialog(null,"Recipet books not found");
            return;  
       }
        if(admin.log.error_code!=0){
        JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
        return;
      }
      
           
       } 
       // Shows the search hits in the table.
       add_into_table();
    }                                        

    /**
     * Absolute, normalised path of the working directory, used as the base of the logo paths in
     * the reports.
     */
    String getCwd() {
        String path = Paths.get(".").toAbsolutePath().normalize().toString();
        return path;
    }

    

    /**
     * Loads the main unit's own details from pinsttbl into the admin.glbObj header fields, reading
     * the first row only and going by select order. Email goes into inst_email_and_website and
     * area into inst_Place. The reports use it when they span all sub-units.
     */
    public void get_header_2() {
        admin.glbObj.tlvStr2 = "select societyname,address,email,contact,stream, dise, regno, website, affiliatedto, area from trueguide.pinsttbl where instid='"+admin.glbObj.non_academic_instid_cur+"'";
        admin.get_generic_ex("");
        admin.glbObj.socity_name = admin.glbObj.genMap.get("1").get(0).toString();
        admin.glbObj.inst_address = admin.glbObj.genMap.get("2").get(0).toString();
        admin.glbObj.inst_email_and_website = admin.glbObj.genMap.get("3").get(0).toString();
        admin.glbObj.inst_contact = admin.glbObj.genMap.get("4").get(0).toString();
        admin.glbObj.inst_stream = admin.glbObj.genMap.get("5").get(0).toString();
        admin.glbObj.inst_dise = admin.glbObj.genMap.get("6").get(0).toString();
        admin.glbObj.inst_regno = admin.glbObj.genMap.get("7").get(0).toString();
        admin.glbObj.inst_website = admin.glbObj.genMap.get("8").get(0).toString();
        admin.glbObj.inst_affiliationTo = admin.glbObj.genMap.get("9").get(0).toString();
        admin.glbObj.inst_Place = admin.glbObj.genMap.get("10").get(0).toString();
    }
    
/**
 * Rebuilds the table from the current lists, one row per transaction. It puts the book tag before
 * the receipt number, turns dates from year-month-day into day-month-year and formats amounts with
 * two decimals. It stops at the first row whose book is missing from the lookup or whose date does
 * not parse, and keeps the rows added up to that point.
 */
public void add_into_table(){
     DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        for(int i=0;transdate_lst != null && i<transdate_lst.size();i++){
            String mode_str=mode_lst.get(i).toString();
            String cash_amnt="-",bank_amnt="-";
            String enttype=enttype_lst.get(i).toString();
            String auto=icm_rcpttypeauto_lst.get(i).toString();
            String doa=icm_doa_lst.get(i).toString();
            String tag = "";
            // Only rows with a book id need the tag lookup; for other rows the tag stays empty.
            if(!auto.equalsIgnoreCase("-1")){
                 int ind=irbid.indexOf(auto);
               if(ind==-1){
               JOptionPane.showMessageDialog(null,"Reciept book deleted");
               return;
                }   
                 tag=tag_lst.get(ind).toString();
            }
            // Same cash or bank split and bank/mode/reference text as the reports.
            if(!mode_str.equalsIgnoreCase("Cash")){
              mode_str=bankname_lst.get(i).toString()+"/"+mode_lst.get(i).toString();
              if(mode_lst.get(i).toString().equalsIgnoreCase("Cheque")){
                 mode_str=mode_str+"/"+checkno_lst.get(i).toString();
              }else if(mode_lst.get(i).toString().equalsIgnoreCase("DD")){
                 mode_str=mode_str+"/"+ddno_lst.get(i).toString();
              }else{
                    mode_str=mode_str+"/"+transno_lst.get(i).toString();
              }
              bank_amnt=feespaid_lst.get(i).toString();

            }else{
               cash_amnt=feespaid_lst.get(i).toString();
            }
         
          if(enttype.equalsIgnoreCase("1")){
              enttype="Cr.";
          }
          if(enttype.equalsIgnoreCase("0")){
              enttype="Dr.";
          }
          // The stored date is parsed with input and written back with output, so the table shows
          // day-month-year.
          Date dateValue = null;
           try {
               dateValue = input.parse(transdate_lst.get(i).toString()); //parsing
           } catch (ParseException ex) {
               JOptionPane.showMessageDialog(null,"Invalid date format");
               Logger.getLogger(CashBankBook.class.getName()).log(Level.SEVERE, null, ex);
               return;
           }
           String transdate = output.format(dateValue);  //formatting according to my need

          // A dash stays a dash, and real amounts get two decimals, so "1500" shows as "1500.00".
          if(!cash_amnt.equalsIgnoreCase("-"))
              cash_amnt=dff.format(Float.parseFloat(cash_amnt));
          
          if(!bank_amnt.equalsIgnoreCase("-"))
              bank_amnt=dff.format(Float.parseFloat(bank_amnt));
                    String rcpt_no=rcptno_lst.get(i).toString();
                    String manual_rcpt_no=icm_manual_rcptno_lst.get(i).toString();
                    // A manual receipt number other than "NA" replaces the automatic one and is
                    // marked with a star; the book tag is still put in front.
                    if(!manual_rcpt_no.equalsIgnoreCase("NA"))
                      rcpt_no=manual_rcpt_no+"*";

          // The values follow the header order up to Enttype, and Sr. No. counts from 1.
          model.addRow(new Object[]{(i+1),transdate,tag+rcpt_no,name_lst.get(i).toString(),fthrname_lst.get(i).toString()
                  ,admsnno_lst.get(i).toString(),doa,secdesc_lst.get(i).toString(),mode_str,cash_amnt,bank_amnt,
                  dff.format(Float.parseFloat(feespaid_lst.get(i).toString())),enttype});
          
         
        }
        
    }
  /**
   * Clears the shared label registry and registers this screen's labels, check boxes and buttons
   * under the numbers 1 to 15. The constructor calls admin.do_translate right after this.
   */
  private void populate_lang_map() {
          admin.glbObj.langObj.clear();
          admin.glbObj.langObjType.clear();
          admin.add_lable(1,jLabel18);
          admin.add_lable(2,jLabel59);
          admin.add_lable(3,jLabel60);
          admin.add_lable(4,jLabel12);
          admin.add_lable(5,jLabel13);
          admin.add_lable(6,jLabel10);
          admin.add_checkbox(7,jCheckBox2);
          admin.add_checkbox(8,jCheckBox3);
          admin.add_button(9,jButton1);
          admin.add_checkbox(10,jCheckBox1);
          admin.add_button(11,jButton2);
          admin.add_lable(12,jLabel11);
          admin.add_button(13,jButton3);
          admin.add_lable(14,jLabel14);
          admin.add_lable(15,jLabel9);
  }  
    /**
     * Stand-alone start that uses the Nimbus look and feel when it is installed and builds the
     * window on the event thread. The constructor reads admin.glbObj, so
     * New_Login_TGDashboard.admin must already be set up.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(CashBankBook.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(CashBankBook.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(CashBankBook.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(CashBankBook.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new CashBankBook().setVisible(true);
            }
        });
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    /**
     * Headwise choice for the Report button.
     */
    private javax.swing.JCheckBox jCheckBox1;
    /**
     * Sort by section.
     */
    private javax.swing.JCheckBox jCheckBox2;
    /**
     * Deleted rows instead of live ones.
     */
    private javax.swing.JCheckBox jCheckBox3;
    /**
     * Payment mode: All, Cash or Bank.
     */
    private javax.swing.JComboBox jComboBox1;
    /**
     * Main units. Item 0 is "Select" and item k is non_academic_instid_lst entry k-1; the
     * constructor locks it.
     */
    private javax.swing.JComboBox jComboBox10;
    /**
     * Fee type, disabled by the constructor.
     */
    private javax.swing.JComboBox jComboBox2;
    /**
     * Receipt books. Item 0 is "Select" and item k is irbid_lst entry k-1.
     */
    private javax.swing.JComboBox<String> jComboBox3;
    /**
     * Sub-units. Item 0 means all sub-units and item k is linked_instid_lst entry k-1.
     */
    private javax.swing.JComboBox jComboBox9;
    /**
     * From date of the transaction range.
     */
    private com.toedter.calendar.JDateChooser jDateChooser1;
    /**
     * Till date of the transaction range.
     */
    private com.toedter.calendar.JDateChooser jDateChooser2;
    /**
     * Start of the admission range for old and new counts.
     */
    private com.toedter.calendar.JDateChooser jDateChooser3;
    /**
     * End of the admission range for old and new counts.
     */
    private com.toedter.calendar.JDateChooser jDateChooser4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel59;
    private javax.swing.JLabel jLabel60;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JSeparator jSeparator1;
    /**
     * Read-only view filled by add_into_table.
     */
    private javax.swing.JTable jTable1;
    /**
     * Receipt number typed for Search.
     */
    private javax.swing.JTextField jTextField1;
    // End of variables declaration                   
}
