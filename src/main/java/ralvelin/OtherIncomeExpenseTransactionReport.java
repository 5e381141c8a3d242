/*
 * Lists and prints the other-income and expense transactions of one main unit between two dates.
 * The constructor fills the unit combo from admin.glbObj and locks it on the unit at
 * monther_unit_ind. get_year_and_date_bounds then sets the date pickers from the year's date
 * settings and narrows them to the first and last matching transaction. Load builds a query from
 * the mode, dates and Deleted flag, copies the result columns from admin.glbObj.genMap into
 * parallel list fields, and add_into_table fills the grid from those lists. Report builds an HTML
 * page from the same kind of rows and writes it under ./FeeReport/. Every query shares tlvStr2 and
 * genMap, so each result must be copied out before the next query runs.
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
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import tgadminlibv2.TGAdminLib;

public class OtherIncomeExpenseTransactionReport extends javax.swing.JFrame {

    /**
     * Shared session object taken from the login screen. Each query here is placed in
     * admin.glbObj.tlvStr2 and run by get_generic_ex. The columns come back in admin.glbObj.genMap
     * under the keys "1", "2" and so on, in select-list order, and any failure is reported through
     * admin.log.error_code.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public List linked_instid_lst = null;
    public List linked_instname_lst = null;
    public List linked_inst_cid_lst = null;
    public List linked_inst_stud_view_lst = null;
    /**
     * The three dist_ lists are filled only by the headwise report. They run in parallel by index:
     * the transaction id, head name and amount of each distribution row.
     */
    public List dist_transid_lst = null;
    public List dist_particular_lst = null;
    public List dist_amount_lst = null;
    public List remark_lst = null;
    /**
     * Manual receipt number of each row. Any value other than "NA" replaces the system receipt
     * number in the grid and the headwise report, with a trailing "*" to mark it.
     */
    public List icm_manual_rcptno_lst = null;
    /**
     * Transaction id of each row. Only the headwise query selects it, as its 15th column, and it
     * is matched against dist_transid_lst to place amounts under their heads.
     */
    public List sftransid_lst = null;
    public List checkno_lst = null;
    public List checkdate_lst = null;
    public List ddno_lst = null;
    public List dddate_lst = null;
    public List transno_lst = null;

    /**
     * All row lists from here up must hold the same number of entries, because index i in each one
     * describes the same transaction. transdate_lst also decides how many rows are drawn, and each
     * loop tests it for null before using it.
     */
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
     * input parses the yyyy-MM-dd dates stored in the database, and output writes them back as
     * dd-MM-yyyy for the grid. Both are used only by add_into_table.
     */
    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Formats amounts with exactly two decimals, so 1500 becomes "1500.00" and 7.5 becomes "7.50".
     */
    java.text.DecimalFormat dff = new java.text.DecimalFormat("0.00");

    /**
     * Builds the window, sizes it to the whole screen and maximises it. It then fills and locks
     * the unit combo and loads the date bounds. setVisible is already called here, so callers do
     * not need to call it.
     */
    public OtherIncomeExpenseTransactionReport() {
        initComponents();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        this.pack();
        this.setSize(dim.width, dim.height);
        this.setExtendedState(this.MAXIMIZED_BOTH);
        // This runs after initComponents has set EXIT_ON_CLOSE, so this later setting wins and the
        // window's close button does nothing. The back-arrow label is the way out of this screen.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
        // The fee-type combo has only one entry, so it stays disabled at index 0. This keeps the
        // headwise path of Report available.
        jComboBox2.setEnabled(false);

        // Combo index 0 is the "Select" placeholder, so unit x sits at combo index x + 1. The name
        // list must run parallel to non_academic_instid_lst and be at least as long, or the get
        // call fails.
        jComboBox10.removeAllItems();
        jComboBox10.addItem("Select");
        if (admin.glbObj.non_academic_instid_lst != null) {
            for (int x = 0; x < admin.glbObj.non_academic_instid_lst.size(); x++) {
                jComboBox10.addItem(admin.glbObj.non_academic_inst_name_lst.get(x).toString());
            }
        }
        if (admin.glbObj.non_academic_instid_lst != null) {
            // monther_unit_ind is a 0-based index into the unit lists, and the + 1 skips "Select".
            // For example, index 0 selects combo item 1, the first unit. Disabling the combo fixes
            // this window to that unit.
            jComboBox10.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
            jComboBox10.setEnabled(false);
        } else {
            // With no unit list, only "Select" exists. get_year_and_date_bounds will then show its
            // prompt and return at once.
            jComboBox10.setSelectedIndex(0);
            jComboBox10.setEnabled(false);
        }
        get_year_and_date_bounds();
    }

    /**
     * Reads from, till and year from the tbatchtbl row with status '2' for the selected unit and
     * shows the year in jLabel8. Only the first row returned is used. The pickers start at those
     * bounds and are narrowed to the earliest and latest FINANCE transaction when both can be
     * found. Every early return skips the screen-id and translation steps at the end, so the
     * labels stay untranslated on any of those paths.
     */
    public void get_year_and_date_bounds() {

        // check that the selected unit has a from date and till date set for the year
        int non_acm_ind = jComboBox10.getSelectedIndex();
        // Index 0 is "Select" and -1 means nothing is selected. Neither maps to a unit.
        if (non_acm_ind == 0 || non_acm_ind == -1) {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
            return;
        }

        // Stores the current unit id in the shared object. Every later query in this window reads
        // it from non_academic_instid_cur.
        admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
        admin.glbObj.tlvStr2 = "select frmdt,tlldt,year from trueguide.tbatchtbl where status='2' and instid='" + admin.glbObj.non_academic_instid_cur + "'";
        admin.get_generic_ex("");
        // Any non-zero code counts as failure here, including code 2, which later queries clear
        // and carry on from. The pickers are then emptied and disabled, so Load will report a bad
        // date range.
        if (admin.log.error_code != 0) {
            jDateChooser1.setDate(null);
            jDateChooser1.setEnabled(false);
            jDateChooser2.setDate(null);
            jDateChooser2.setEnabled(false);
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        // genMap keys are column positions as strings, so "1" is frmdt, "2" is tlldt and "3" is
        // year. Only the first row is read.
        String frm_dt_cur = admin.glbObj.genMap.get("1").get(0).toString();
        String till_dt_cur = admin.glbObj.genMap.get("2").get(0).toString();
        String year = admin.glbObj.genMap.get("3").get(0).toString();
        jLabel8.setText(year);
        // "NA" and "None" are the placeholders for an unset bound. If either bound is unset, Load
        // is disabled and the pickers are cleared, so no report can run for that year.
        if (frm_dt_cur.equalsIgnoreCase("NA") || frm_dt_cur.equalsIgnoreCase("None") || till_dt_cur.equalsIgnoreCase("NA") || till_dt_cur.equalsIgnoreCase("None")) {
            jButton1.setEnabled(false);
            jDateChooser1.setDate(null);
            jDateChooser1.setEnabled(false);
            jDateChooser2.setDate(null);
            jDateChooser2.setEnabled(false);
            JOptionPane.showMessageDialog(null, "Please Update date settings for the year:" + year);
            return;
        }
        // Load is enabled only on this path, where both bounds are real dates.
        jButton1.setEnabled(true);

        {
            java.util.Date transaction_date = null;
            if (!frm_dt_cur.equalsIgnoreCase("NA") && !frm_dt_cur.equalsIgnoreCase("None")) {
                try {
                    transaction_date = new SimpleDateFormat("yyyy-MM-dd").parse(frm_dt_cur);
                } catch (ParseException ex) {
                    JOptionPane.showMessageDialog(null, "Invalid Date Format");
                    return;
                }
                // The pickers first get the year's own bounds. These stay in place when the
                // transaction query below finds nothing.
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

            //check min and max date from transaction
            admin.log.error_code = 0;
            String min_dt_str = "";
            String max_dt_str = "";
            // Earliest transaction date of the unit's FINANCE entries with enttype up to '1' and
            // payroll '-1'. Unlike the Load queries, this one does not filter on mode, del, lentry
            // or oentry.
            admin.glbObj.tlvStr2 = "select min(transdate) from trueguide.tstudfeestranstbl where nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and prev='FINANCE' and enttype<='1' and payroll='-1'";
            admin.get_generic_ex("");
            if (admin.log.error_code == 0) {
                // min_dt_str stays "" when the query fails, and that later skips the narrowing
                // step.
                min_dt_str = admin.glbObj.genMap.get("1").get(0).toString();
            }

            {
                // Both tests end with the code at 0, so a failure here never blocks the max query
                // or reaches the user.
                if (admin.log.error_code == 2) {
                    admin.log.error_code = 0;
                }
                if (admin.log.error_code != 0) {
                    admin.log.error_code = 0;
                }
            }

            admin.log.error_code = 0;
            // Latest transaction date, using the same filter as the min query above.
            admin.glbObj.tlvStr2 = "select max(transdate) from trueguide.tstudfeestranstbl where nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and prev='FINANCE' and enttype<='1' and payroll='-1'";
            admin.get_generic_ex("");
            if (admin.log.error_code == 0) {
                max_dt_str = admin.glbObj.genMap.get("1").get(0).toString();
            }

            {
                if (admin.log.error_code == 2) {
                    admin.log.error_code = 0;
                }
                if (admin.log.error_code != 0) {
                    admin.log.error_code = 0;
                }
            }
            // Narrowing happens only when both values were read. A value that does not parse as
            // yyyy-MM-dd shows "Invalid Date Format" and returns before the translation steps run.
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

            // Set before the label map is built and translated, so do_translate runs against
            // screen 128 with the ids 1 to 9 that populate_lang_map registers.
            admin.glbObj.screenid = 128;

            populate_lang_map();

            admin.do_translate();

        }
    }

    /**
     * Designer layout code. All components sit at fixed pixel positions on jPanel2, which is
     * wrapped in jScrollPane4 so that smaller screens can scroll.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        jLabel59 = new javax.swing.JLabel();
        jComboBox10 = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jDateChooser2 = new com.toedter.calendar.JDateChooser();
        jDateChooser1 = new com.toedter.calendar.JDateChooser();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton2 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jComboBox2 = new javax.swing.JComboBox<>();
        jCheckBox1 = new javax.swing.JCheckBox();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jCheckBox3 = new javax.swing.JCheckBox();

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

        // The constructor replaces this close operation after initComponents returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setPreferredSize(new java.awt.Dimension(1364, 720));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel18.setFont(new java.awt.Font("Arial Unicode MS", 1, 20)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(240, 240, 240));
        jLabel18.setText("OTHER INCOME AND EXPENSES TRANSACTION REPORT");
        jPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 10, 810, 30));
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

        jComboBox10.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select" }));
        jComboBox10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox10ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox10, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 60, 510, 30));

        jButton1.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jButton1.setText("Load");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1060, 110, 110, 30));

        jDateChooser2.setDateFormatString("dd-MM-yyyy");
        jPanel2.add(jDateChooser2, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 110, 130, 30));

        jDateChooser1.setDateFormatString("dd-MM-yyyy");
        jPanel2.add(jDateChooser1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 110, 130, 30));

        // Twelve grid columns. add_into_table fills them positionally in this order, so adding or
        // moving a column means changing its Object[] as well.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Sr. No.", "Date", "Rec. No.", "Payer Name", "On Account", "Cash Amount", "Bank Amount", "Cr.", "Dr.", "Remark", "Reconcln. status", "Recocln. Remark"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class
            };
            // All false, so the grid is read-only.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // The scroll pane that wraps the table is placed on jPanel2 just below.
        jScrollPane2.setViewportView(jTable1);

        jPanel2.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 1350, 610));

        jButton2.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jButton2.setText("Report");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 110, 90, 30));

        // Load and Report branch on the index, not the text: 0 is All, 1 is Cash and 2 is Bank.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "All", "Cash", "Bank" }));
        jPanel2.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 110, 140, 30));

        // Its only entry is index 0, which the headwise branch of Report requires.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "OTHER INCOME/EXPENSES" }));
        jPanel2.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 130, 30));

        jCheckBox1.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox1.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jCheckBox1.setForeground(new java.awt.Color(255, 255, 255));
        // When ticked, Report builds the headwise page with one extra column per head.
        jCheckBox1.setText("Headwise");
        jPanel2.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1180, 110, 80, 30));

        jLabel8.setFont(new java.awt.Font("Lato", 0, 14)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(255, 255, 255));
        jLabel8.setText("-");
        jPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 120, 30));

        jLabel9.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 255, 255));
        jLabel9.setText("From Date:");
        jPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 110, 80, 30));

        jLabel10.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(255, 255, 255));
        jLabel10.setText("Till Date:");
        jPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 110, 60, 30));

        jLabel11.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(255, 255, 255));
        jLabel11.setText("Mode:");
        jPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 110, 60, 30));

        jCheckBox3.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        // When ticked, the queries return only rows with del='1' in place of del='0'. The two
        // states are never shown together.
        jCheckBox3.setText("Deleted");
        jPanel2.add(jCheckBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 110, 70, 30));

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
    }// </editor-fold>//GEN-END:initComponents

    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt)//GEN-FIRST:event_jLabel1MouseClicked
    {//GEN-HEADEREND:event_jLabel1MouseClicked
        // Opens the finance menu and hides this window without disposing it.
        finance_feature_form obj = new finance_feature_form();
        obj.setVisible(true);
        this.setVisible(false);
    }//GEN-LAST:event_jLabel1MouseClicked

    /**
     * Left empty. The unit combo is disabled after construction, so the year bounds are never
     * reloaded from here.
     */
    private void jComboBox10ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jComboBox10ActionPerformed
    {//GEN-HEADEREND:event_jComboBox10ActionPerformed

    }//GEN-LAST:event_jComboBox10ActionPerformed

    /**
     * Load checks the unit and dates, picks one of three query texts by payment mode, and copies
     * the 14 result columns into the row lists. add_into_table then redraws the grid. Report's
     * plain path calls this with a null event, which is never read.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        int non_acm_ind = jComboBox10.getSelectedIndex();
        if (non_acm_ind == 0 || non_acm_ind == -1) {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
            return;
        }
        admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
        boolean other_fee = true;
        int fee_type = jComboBox2.getSelectedIndex();
        if (fee_type == 0) {
            other_fee = true;
        }
        if (fee_type == 1) {
            other_fee = false;
        }
        java.text.DateFormat tdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        Date frm_dt = jDateChooser1.getDate();
        Date till_dt = jDateChooser2.getDate();
        // Both pickers must hold a date. They are null when get_year_and_date_bounds disabled
        // them.
        if (frm_dt == null || till_dt == null) {
            JOptionPane.showMessageDialog(null, "Please Select the correct date range");
            return;
        }
        // Only a till date strictly before the from date is rejected, so a single-day range is
        // allowed.
        if (till_dt.before(frm_dt)) {
            JOptionPane.showMessageDialog(null, "Please Select the correct date range");
            return;
        }
        // Formatted as yyyy-MM-dd for comparison with transdate. The >= and <= tests include both
        // end dates.
        String frm_dt_str = tdf.format(frm_dt);
        String till_dt_str = tdf.format(till_dt);
        int payment_mode_ind = jComboBox1.getSelectedIndex();

        // Rows are sorted by date and then by receipt number. Sr. No. in the grid follows this
        // order.
        String order_by_str = "order by transdate,rcptno";
        String dele_cond = "";
        if (jCheckBox3.isSelected()) {
            dele_cond = " and del='1'";
        } else {
            dele_cond = " and del='0'";
        }

        // All modes. Every branch excludes CONCESSION rows and keeps only lentry='1', oentry='1',
        // payroll='-1' and enttype up to '1'.
        if (payment_mode_ind == 0) //All
        {
            admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark from trueguide.tstudfeestranstbl "
                    + "where tstudfeestranstbl.instid='"
                    + admin.glbObj.non_academic_instid_cur + "' and lentry='1' "
                    + " and enttype<='1' and nonacademicinstid='"
                    + admin.glbObj.non_academic_instid_cur + "' and instid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1' "
                    + " and payroll='-1' and mode!='CONCESSION'"
                    + " and transdate>='" + frm_dt_str + "'"
                    + " and transdate<='" + till_dt_str + "' " + dele_cond + " " + order_by_str;
        }

        // Cash only, matched on mode='Cash'.
        if (payment_mode_ind == 1) //Cash
        {
            admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark from trueguide.tstudfeestranstbl "
                    + "where tstudfeestranstbl.instid='"
                    + admin.glbObj.non_academic_instid_cur + "' and lentry='1' "
                    + " and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "'"
                    + " and oentry='1' "
                    + " and payroll='-1' and mode!='CONCESSION'"
                    + " and transdate>='" + frm_dt_str + "'"
                    + " and transdate<='" + till_dt_str + "' and mode='Cash' " + dele_cond + " " + order_by_str;
        }

        // Bank means any mode other than 'Cash', which covers cheque, DD and other transfer modes.
        if (payment_mode_ind == 2) //Bank
        {
            admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark from trueguide.tstudfeestranstbl "
                    + "where tstudfeestranstbl.instid='"
                    + admin.glbObj.non_academic_instid_cur + "' and lentry='1' "
                    + " and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "'"
                    + " and oentry='1'"
                    + " and payroll='-1' and mode!='CONCESSION'"
                    + " and transdate>='" + frm_dt_str + "'"
                    + " and transdate<='" + till_dt_str + "' and mode!='Cash' " + dele_cond + " " + order_by_str;
        }

        admin.get_generic_ex("");
        // On any error the grid is emptied, so rows from an earlier load do not stay on screen
        // next to the error.
        if (admin.log.error_code != 0) {
            DefaultTableModel model = (DefaultTableModel) (jTable1.getModel());
            while (model.getRowCount() > 0) {
                model.removeRow(0);
            }
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        // Keys "1" to "14" follow the select list above. Changing the selected columns means
        // renumbering these lines.
        transdate_lst = admin.glbObj.genMap.get("1");
        mode_lst = admin.glbObj.genMap.get("2");
        bankname_lst = admin.glbObj.genMap.get("3");
        enttype_lst = admin.glbObj.genMap.get("4");
        feespaid_lst = admin.glbObj.genMap.get("5");
        rcptno_lst = admin.glbObj.genMap.get("6");
        name_lst = admin.glbObj.genMap.get("7");
        transno_lst = admin.glbObj.genMap.get("8");
        checkno_lst = admin.glbObj.genMap.get("9");
        checkdate_lst = admin.glbObj.genMap.get("10");
        ddno_lst = admin.glbObj.genMap.get("11");
        dddate_lst = admin.glbObj.genMap.get("12");
        icm_manual_rcptno_lst = admin.glbObj.genMap.get("13");
        remark_lst = admin.glbObj.genMap.get("14");
        // Rebuilds the grid from the lists just stored.
        add_into_table();
        return;

    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Report builds an HTML page, saves it, and opens it. The headwise variant runs its own query.
     * The plain variant prints the rows of a new Load.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
    {//GEN-HEADEREND:event_jButton2ActionPerformed
        // The headwise page is built only when Headwise is ticked and fee type is index 0.
        // Otherwise control falls through to the plain report below.
        if (jCheckBox1.isSelected() && jComboBox2.getSelectedIndex() == 0) {
            // headwise report: transactions plus their distribution over heads
            int non_acm_ind = jComboBox10.getSelectedIndex();
            if (non_acm_ind == 0 || non_acm_ind == -1) {
                JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
                return;
            }
            // Same unit, date, mode and deleted checks as Load. This path runs its own query and
            // does not call Load.
            admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
            boolean other_fee = true;
            int fee_type = jComboBox2.getSelectedIndex();
            if (fee_type == 0) {
                other_fee = true;
            }
            if (fee_type == 1) {
                other_fee = false;
            }
            java.text.DateFormat tdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
            Date frm_dt = jDateChooser1.getDate();
            Date till_dt = jDateChooser2.getDate();
            if (frm_dt == null || till_dt == null) {
                JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                return;
            }
            if (till_dt.before(frm_dt)) {
                JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                return;
            }
            String frm_dt_str = tdf.format(frm_dt);
            String till_dt_str = tdf.format(till_dt);
            int payment_mode_ind = jComboBox1.getSelectedIndex();
            String dele_cond = "";
            if (jCheckBox3.isSelected()) {
                dele_cond = " and del='1'";
            } else {
                dele_cond = " and del='0'";
            }

            String order_by_str = "order by transdate,rcptno";
            if (payment_mode_ind == 0) //All
            {
                // Same filters as Load's query, plus sftransid as the 15th column so that each row
                // can be linked to its distribution rows.
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark,sftransid from trueguide.tstudfeestranstbl "
                        + "where tstudfeestranstbl.instid='"
                        + admin.glbObj.non_academic_instid_cur + "' and lentry='1' "
                        + " and enttype<='1' and nonacademicinstid='"
                        + admin.glbObj.non_academic_instid_cur + "' and instid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1' "
                        + " and payroll='-1' and mode!='CONCESSION'"
                        + " and transdate>='" + frm_dt_str + "'"
                        + " and transdate<='" + till_dt_str + "' " + dele_cond + " " + order_by_str;
            }

            if (payment_mode_ind == 1) //Cash
            {
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark,sftransid from trueguide.tstudfeestranstbl "
                        + "where tstudfeestranstbl.instid='"
                        + admin.glbObj.non_academic_instid_cur + "' and lentry='1' "
                        + " and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "'"
                        + " and oentry='1' "
                        + " and payroll='-1' and mode!='CONCESSION'"
                        + " and transdate>='" + frm_dt_str + "'"
                        + " and transdate<='" + till_dt_str + "' and mode='Cash' " + dele_cond + " " + order_by_str;
            }

            if (payment_mode_ind == 2) //Bank
            {
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark,sftransid from trueguide.tstudfeestranstbl "
                        + "where tstudfeestranstbl.instid='"
                        + admin.glbObj.non_academic_instid_cur + "' and lentry='1' "
                        + " and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "'"
                        + " and oentry='1'"
                        + " and payroll='-1' and mode!='CONCESSION'"
                        + " and transdate>='" + frm_dt_str + "'"
                        + " and transdate<='" + till_dt_str + "' and mode!='Cash' " + dele_cond + " " + order_by_str;
            }
            admin.get_generic_ex("");
            // On error the grid is cleared and no page is written.
            if (admin.log.error_code != 0) {
                DefaultTableModel model = (DefaultTableModel) (jTable1.getModel());
                while (model.getRowCount() > 0) {
                    model.removeRow(0);
                }
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            transdate_lst = admin.glbObj.genMap.get("1");
            mode_lst = admin.glbObj.genMap.get("2");
            bankname_lst = admin.glbObj.genMap.get("3");
            enttype_lst = admin.glbObj.genMap.get("4");
            feespaid_lst = admin.glbObj.genMap.get("5");
            rcptno_lst = admin.glbObj.genMap.get("6");
            name_lst = admin.glbObj.genMap.get("7");
            transno_lst = admin.glbObj.genMap.get("8");
            checkno_lst = admin.glbObj.genMap.get("9");
            checkdate_lst = admin.glbObj.genMap.get("10");
            ddno_lst = admin.glbObj.genMap.get("11");
            dddate_lst = admin.glbObj.genMap.get("12");
            icm_manual_rcptno_lst = admin.glbObj.genMap.get("13");
            remark_lst = admin.glbObj.genMap.get("14");
            // Taken before the second query, which overwrites genMap.
            sftransid_lst = admin.glbObj.genMap.get("15");

            // Second query: distribution rows with the same unit, mode, date and del filters. This
            // table uses dt as its date column, and the rows are unordered because matching is
            // done by transaction id.
            if (payment_mode_ind == 0) //All
            {
                admin.glbObj.tlvStr2 = "select transid,head,amount from trueguide.tinstincmliabilitytbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and nonacademicinstid='"
                        + admin.glbObj.non_academic_instid_cur + "'"
                        + " and oentry='1' "
                        + " and payroll='-1' and mode!='CONCESSION'"
                        + " and dt>='" + frm_dt_str + "'"
                        + " and dt<='" + till_dt_str + "'" + dele_cond;
            }

            if (payment_mode_ind == 1) //Cash
            {
                admin.glbObj.tlvStr2 = "select transid,head,amount from trueguide.tinstincmliabilitytbl where instid='" + admin.glbObj.non_academic_instid_cur + "' "
                        + " and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "'"
                        + " and oentry='1'"
                        + " and payroll='-1' and mode!='CONCESSION'"
                        + " and dt>='" + frm_dt_str + "'"
                        + " and dt<='" + till_dt_str + "' and mode='Cash'" + dele_cond;
            }

            if (payment_mode_ind == 2) //Bank
            {
                admin.glbObj.tlvStr2 = "select transid,head,amount from trueguide.tinstincmliabilitytbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and nonacademicinstid='"
                        + admin.glbObj.non_academic_instid_cur + "'"
                        + " and oentry='1' "
                        + " and  payroll='-1' and mode!='CONCESSION'"
                        + " and dt>='" + frm_dt_str + "'"
                        + " and dt<='" + till_dt_str + "' and mode!='Cash'" + dele_cond;
            }
            admin.get_generic_ex("");
            // Code 2 is cleared and the build carries on. Any other non-zero code stops the
            // report.
            if (admin.log.error_code == 2) {
                admin.log.error_code = 0;
            }
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }

            // After this point genMap holds only the distribution columns. The transaction lists
            // above are therefore the only copy of the transaction rows.
            this.dist_transid_lst = admin.glbObj.genMap.get("1");
            this.dist_particular_lst = admin.glbObj.genMap.get("2");
            this.dist_amount_lst = admin.glbObj.genMap.get("3");

            // The HashSet keeps each head name once. The column order follows the set's iteration
            // order, but the same particulars_lst drives both the header cells and the per-row
            // cells, so they stay aligned.
            HashSet<String> hset = new HashSet<String>(this.dist_particular_lst);
            ArrayList<String> particulars_lst = new ArrayList<String>(hset);
            System.out.println("particulars_lst===" + particulars_lst);

            // Loads the unit's header details. Of these, only socity_name is used on this page.
            this.get_header_2();
            String tableStr = "<html><body>";
            tableStr += "<table border=\"0\" align=\"center\"; style=\"width: 1000px; border-collapse:collapse;\"><tbody><tr>";
            // Logo paths are built from the working directory. A missing image falls back to the
            // alt text.
            String socicon_path = this.getCwd() + "\\images\\soclogo\\logo.png";
            tableStr += "<td align=\"left\"><img  src=\"" + socicon_path + "\" alt=\"Upload Society Logo\" style=\"width:100px; height:100px;\"></td>";
            tableStr += "<td align=\"center\">";
            // A cid of "-1" leaves the society name out of the heading.
            if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
                tableStr += "<center><p><span style=\"font-size:14px;\"><b>" + admin.glbObj.socity_name + "</b></span></p></center>";
            }
            tableStr += "<center><p><span style=\"font-size:18px;\"><b>" + jComboBox10.getSelectedItem().toString() + "</b></span></p></center>";

            java.text.DateFormat df3 = new java.text.SimpleDateFormat("dd-MM-yyyy");
            tableStr += "<center><p><span style=\"font-size:16px;\">Other Income and Expense Transaction Report (Headwise) From " + df3.format(frm_dt) + " To " + df3.format(till_dt) + "</span></p></center>";
            tableStr += "</td>";
            String insticon_path = "";
            {
                insticon_path = this.getCwd() + "\\images\\logo\\" + admin.glbObj.non_academic_instid_cur + "\\logo.png";
            }
            tableStr += "<td align=\"right\"><img src=\"" + insticon_path + "\"  alt=\"Upload Institute Logo\" style=\"width:100px; height:100px;\"></td>";
            tableStr += "</tr></tbody></table>";
            tableStr += "<br>";
            tableStr += "<table border=\"1\" align=\"center\" style=\"width: 1000px; font-family: lato; font-size:16px; border-collapse:collapse;\"><tbody>";
            // Ten fixed columns span both header rows. Then comes a "Distributions" cell spanning
            // one column per head, and the second header row holds the head names in
            // particulars_lst order.
            tableStr += "<tr><th rowspan=\"2\">Sr. No.</th><th rowspan=\"2\">Date</th><th rowspan=\"2\">Rec.No.</th>"
                    + "<th rowspan=\"2\">Payer Name</th><th rowspan=\"2\">On Account</th><th rowspan=\"2\">Cash Amount</th>"
                    + "<th rowspan=\"2\">Bank Amount</th><th rowspan=\"2\">Cr.</th><th rowspan=\"2\">Dr.</th>"
                    + "<th rowspan=\"2\">Remark</th><th colspan=\"" + particulars_lst.size() + "\">Distributions</th></tr><tr>";

            for (int z = 0; z < particulars_lst.size(); z++) {
                tableStr += "<th>" + particulars_lst.get(z).toString() + "</th>";
            }
            tableStr += "</tr>";

            // Cash and bank totals are summed as floats here, while the credit and debit totals
            // use doubles.
            float cash_amount = 0;
            float bank_amount = 0;

            float total_amount = 0;

            DateFormat dateFormat1 = new SimpleDateFormat("yyyy-mm-dd");
            SimpleDateFormat fdate = new SimpleDateFormat("dd-mm-yyyy");

            double credit_sum = 0;
            double debit_sum = 0;
            // The null test guards the case where genMap had no entry for "1".
            for (int i = 0; transdate_lst != null && i < transdate_lst.size(); i++) {
                String credit_amount = "";
                String debit_amount = "";
                String sftransid_cur=sftransid_lst.get(i).toString();
                String mode_str = mode_lst.get(i).toString();
                String cash_amnt = "-";
                String bank_amnt = "-";
                String enttype;
                enttype = enttype_lst.get(i).toString();
                // Any mode other than Cash is shown as bank/mode/number, using checkno for Cheque,
                // ddno for DD and transno for anything else. For example, bank B, mode Cheque and
                // cheque 123 give "B/Cheque/123". Each row fills exactly one of the Cash and Bank
                // cells, and the other shows "-".
                if (!mode_str.equalsIgnoreCase("Cash")) {
                    mode_str = bankname_lst.get(i).toString() + "/" + mode_lst.get(i).toString();
                    if (mode_lst.get(i).toString().equalsIgnoreCase("Cheque")) {
                        mode_str += "/" + checkno_lst.get(i).toString();
                    } else if (mode_lst.get(i).toString().equalsIgnoreCase("DD")) {
                        mode_str += "/" + ddno_lst.get(i).toString();
                    } else {
                        mode_str += "/" + transno_lst.get(i).toString();
                    }                 
                    bank_amnt = feespaid_lst.get(i).toString();
                } else {
                    cash_amnt = feespaid_lst.get(i).toString();
                }
                // enttype "1" is a credit and "0" is a debit, and both add feespaid to their sums.
                // Any other value leaves both cells empty and adds to neither sum. Amounts here
                // are printed as stored, without two-decimal formatting.
                if (enttype.equalsIgnoreCase("1")) {
                    enttype = "Cr.";
                    credit_sum += Double.parseDouble(feespaid_lst.get(i).toString());
                    credit_amount = feespaid_lst.get(i).toString();
                    debit_amount = "-";
                }
                if (enttype.equalsIgnoreCase("0")) {
                    enttype = "Dr.";
                    debit_sum += Double.parseDouble(feespaid_lst.get(i).toString());
                    debit_amount = feespaid_lst.get(i).toString();
                    credit_amount = "-";
                }
                
                java.util.Date date = null;
                boolean except = false;

                try {
                    date = dateFormat1.parse(transdate_lst.get(i).toString());
                } catch (ParseException ex) {
                    Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(Level.SEVERE, null, ex);
                    except = true;
                }
                // A date that does not parse stops the whole report after showing a message, and
                // no file is written.
                if (except) {
                    JOptionPane.showMessageDialog(null, "Unknow Date format");
                    return;
                }
                String rcpt_no = rcptno_lst.get(i).toString();
                String manual_rcpt_no = icm_manual_rcptno_lst.get(i).toString();
                // A manual number other than "NA" takes the place of the system receipt number,
                // marked with "*". For example, manual "M12" is shown as "M12*".
                if (!manual_rcpt_no.equalsIgnoreCase("NA")) {
                    rcpt_no = manual_rcpt_no + "*";
                }
                String trans_dt = fdate.format(date);
                tableStr += "<tr><td  align=\"center\">" + (i + 1)
                        + "</td><td style=\"white-space: nowrap;\">" + trans_dt
                        + "</td><td align=\"center\">" + rcpt_no
                        + "</td><td>" + name_lst.get(i).toString()
                        + "</td><td>" + mode_str
                        + "</td><td align=\"center\">" + cash_amnt
                        + "</td><td align=\"center\">" + bank_amnt
                        + "</td><td align=\"center\">" + credit_amount+"</td><td align=\"center\">"+debit_amount
                        + "</td><td align=\"center\">" + remark_lst.get(i).toString() + "</td>";
                // For each head, the distribution rows with this transaction's id and head are added
                // into one cell. When nothing matches, a single "-" is written.
                for(int z=0;z<particulars_lst.size();z++)
                {
                    String itr_particulars_cur=particulars_lst.get(z).toString();
                    boolean matched=false;
                    String head_amount="";
                    // Each head scans every distribution row, so the work grows as rows × heads ×
                    // distribution rows. Both the id and the head are compared ignoring case.
                    for(int s=0;s<dist_transid_lst.size();s++)
                    {
                        String dist_transid_cur=dist_transid_lst.get(s).toString();
                        String dist_particular_cur=dist_particular_lst.get(s).toString();
                        if(dist_transid_cur.equalsIgnoreCase(sftransid_cur) && dist_particular_cur.equalsIgnoreCase(itr_particulars_cur))
                        {
                            // Adds the amounts of repeat matches with BigDecimal on their text.
                            // The first match is taken as is, so "100" followed by "50.5" gives
                            // "150.5".
                            head_amount=matched ? new java.math.BigDecimal(head_amount).add(new java.math.BigDecimal(dist_amount_lst.get(s).toString())).toPlainString() : dist_amount_lst.get(s).toString();
                            matched=true;
                        }
                    }
                    if(!matched)
                    {
                        // A head with no matching row shows "-".
                        tableStr+="<th>-</th>";
                    }
                    else
                    {
                        tableStr+="<th>"+head_amount+"</th>";
                    }
                }
                tableStr += "</tr>";
                tableStr += "</tr>";

                // Totals are taken from the cell text, so a row adds only to the Cash total or
                // only to the Bank total.
                if (!cash_amnt.equalsIgnoreCase("-")) {
                    cash_amount += Float.parseFloat(cash_amnt);
                }
                if (!bank_amnt.equalsIgnoreCase("-")) {
                    bank_amount += Float.parseFloat(bank_amnt);
                }
            }

            // "#.##" drops trailing zeros, so 1500.0 prints as "1500" and 12.5 as "12.5". The
            // totals row fills only the first nine columns and leaves the Remark and head columns
            // out.
            DecimalFormat df = new DecimalFormat("#.##");
            tableStr += "<tr><th align=\"center\">Total</th><td></td><td></td><td></td><td></td><th align=\"center\">" + df.format(cash_amount) + "</th><th align=\"center\">" + df.format(bank_amount) + "</th>"
                    + "<th align=\"center\">"+df.format(credit_sum) +"</th><th align=\"center\">"+df.format(debit_sum) +"</th></tr>";
            tableStr += "</tbody></table>";
            tableStr += "</body></html>";
            // The headwise and plain reports share this file name, so each run overwrites the last
            // page.
            String fileName = "Cash_Bank_Book.html";
            admin.glbObj.filepath = "./FeeReport/";
            admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
            // Writes tableStr to htmlPath and then opens that file in a viewer window.
            admin.create_report_new(tableStr);
            try {
                // Opening the HTML in swing based HTML editor
                new HtmlEditorKitTest(admin.glbObj.htmlPath);
            } catch (URISyntaxException exm) {
                Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(Level.SEVERE, null, exm);
            }
            return;
        }

        // The plain report runs Load again for the dates, mode and deleted flag chosen now and
        // prints the lists it stores. If Load finds no rows, transdate_lst stays null and only the
        // header and totals appear.

        Date frm_dt = jDateChooser1.getDate();
        // Checked here too, so a bad range stops the report before Load shows its own message.
        Date till_dt = jDateChooser2.getDate();

        if (frm_dt == null || till_dt == null) {
            JOptionPane.showMessageDialog(null, "Please Select the correct date range");
            return;
        }

        if (till_dt.before(frm_dt)) {
            JOptionPane.showMessageDialog(null, "Please Select the correct date range");
            return;
        }
        // Cleared before Load runs, so if Load returns early on any check or error the page has no
        // rows rather than stale ones.
        transdate_lst = null;
        // Also redraws the grid with the same rows the page will show.
        jButton1ActionPerformed(null);
        boolean other_fee = true;
        int fee_type = jComboBox2.getSelectedIndex();
        if (fee_type == 0)
        {
            other_fee = true;
        }
        if (fee_type == 1)
        {
            other_fee = false;
        }

        // Same heading block as the headwise page, with the title text changed and bold.
        this.get_header_2();
        String tableStr = "<html><body>";
        tableStr += "<table border=\"0\" align=\"center\"; style=\"width: 1000px; border-collapse:collapse;\"><tbody><tr>";
        String socicon_path = getCwd() + "\\images\\soclogo\\logo.png";
        tableStr += "<td align=\"left\"><img  src=\"" + socicon_path + "\" alt=\"Upload Society Logo\" style=\"width:100px; height:100px;\"></td>";
        tableStr += "<td align=\"center\">";
        if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
            tableStr += "<center><p><span style=\"font-size:14px;\"><b>" + admin.glbObj.socity_name + "</b></span></p></center>";
        }
        tableStr += "<center><p><span style=\"font-size:18px;\"><b>" + jComboBox10.getSelectedItem().toString() + "</b></span></p></center>";

        java.text.DateFormat df3 = new java.text.SimpleDateFormat("dd-MM-yyyy");
        tableStr += "<center><p><span style=\"font-size:16px;\"><b>Other Income/Expense Transaction Report From " + df3.format(frm_dt) + " To " + df3.format(till_dt) + "</b></span></p></center>";
        tableStr += "</td>";
        String insticon_path = "";
        {
            insticon_path = this.getCwd() + "\\images\\logo\\" + admin.glbObj.non_academic_instid_cur + "\\logo.png";
        }
        tableStr += "<td align=\"right\"><img src=\"" + insticon_path + "\"  alt=\"Upload Institute Logo\" style=\"width:100px; height:100px;\"></td>";
        tableStr += "</tr></tbody></table>";
        tableStr += "<br>";
        tableStr += "<table border=\"1\" align=\"center\" style=\"width: 1000px; font-family: lato; font-size:16px; border-collapse:collapse;\"><tbody>";
        // Same ten columns as the headwise page, without the Distributions group. The second
        // header row is left empty.
        tableStr += "<tr><th rowspan=\"2\">Sr. No.</th><th rowspan=\"2\">Date</th><th rowspan=\"2\">Rec.No.</th>"
                + "<th rowspan=\"2\">Payer Name</th><th rowspan=\"2\">On Account</th><th rowspan=\"2\">Cash Amount</th>"
                + "<th rowspan=\"2\">Bank Amount</th><th rowspan=\"2\">Cr.</th><th rowspan=\"2\">Dr.</th>"
                + "<th rowspan=\"2\">Remark</th></tr><tr>";

        // This path keeps all its sums in doubles.
        double cash_amount = 0;
        double bank_amount = 0;

        double total_amount = 0;

        DateFormat dateFormat1 = new SimpleDateFormat("yyyy-mm-dd");
        SimpleDateFormat fdate = new SimpleDateFormat("dd-mm-yyyy");

        double credit_sum = 0;
        double debit_sum = 0;

        for (int i = 0; transdate_lst != null && i < transdate_lst.size(); i++) {
            String mode_str = mode_lst.get(i).toString();
            String cash_amnt = "-";
            String bank_amnt = "-";
            String credit_amount = "";
            String debit_amount = "";

            String enttype;
            enttype = enttype_lst.get(i).toString();
            if (!mode_str.equalsIgnoreCase("Cash")) {
                mode_str = bankname_lst.get(i).toString() + "/" + mode_lst.get(i).toString();
                if (mode_lst.get(i).toString().equalsIgnoreCase("Cheque")) {
                    mode_str += "/" + checkno_lst.get(i).toString();
                } else if (mode_lst.get(i).toString().equalsIgnoreCase("DD")) {
                    mode_str += "/" + ddno_lst.get(i).toString();
                } else {
                    mode_str += "/" + transno_lst.get(i).toString();
                }
                // Cell amounts are formatted with dff, and the Cash and Bank totals later parse
                // that text back. Each total is therefore a sum of values already rounded to two
                // decimals, for example 1500 shown as "1500.00".
                bank_amnt = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
            } else {
                cash_amnt = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
            }
            // Same credit and debit rule as the headwise page, but with two-decimal cells. The
            // credit and debit sums still use the unformatted feespaid values.
            if (enttype.equalsIgnoreCase("1")) {

                enttype = "Cr.";
                credit_sum += Double.parseDouble(feespaid_lst.get(i).toString());
                credit_amount = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
                debit_amount = "-";
            }
            if (enttype.equalsIgnoreCase("0")) {
                enttype = "Dr.";
                debit_sum += Double.parseDouble(feespaid_lst.get(i).toString());
                debit_amount = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
                credit_amount = "-";
            }
            java.util.Date date = null;
            boolean except = false;
            try {
                date = dateFormat1.parse(transdate_lst.get(i).toString());
            } catch (ParseException ex) {
                Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(Level.SEVERE, null, ex);
                except = true;
            }
            if (except) {
                JOptionPane.showMessageDialog(null, "Unknow Date format");
                return;
            }
            String trans_dt = fdate.format(date);
            // The plain page always shows the system receipt number, even when a manual number
            // exists. Amounts are right-aligned.
            tableStr += "<tr><td  align=\"center\">" + (i + 1)
                    + "</td><td style=\"white-space: nowrap;\">" + trans_dt
                    + "</td><td align=\"center\">" + rcptno_lst.get(i).toString()
                    + "</td><td>" + name_lst.get(i).toString()
                    + "</td><td>" + mode_str
                    + "</td><td align=\"right\">" + cash_amnt
                    + "</td><td align=\"right\">" + bank_amnt
                    + "</td><td align=\"right\">" + credit_amount
                    + "</td><td align=\"right\">" + debit_amount
                    + "</td><td align=\"left\">" + remark_lst.get(i).toString() + "</td></tr>";

            if (!cash_amnt.equalsIgnoreCase("-")) {
                cash_amount += Double.parseDouble(cash_amnt);
            }
            if (!bank_amnt.equalsIgnoreCase("-")) {
                bank_amount += Double.parseDouble(bank_amnt);
            }

            total_amount += Double.parseDouble(feespaid_lst.get(i).toString());
        }
        // The totals row covers the first nine columns, and the Remark column is left out.
        tableStr += "<tr><th align=\"center\">Total</th><td></td><td></td><td></td><td></td>"
                + "<th align=\"right\">" + dff.format(cash_amount) + "</th>"
                + "<th align=\"right\">" + dff.format(bank_amount) + "</th>"
                + "<th align=\"center\">" + dff.format(credit_sum) + "</th>"
                + "<th align=\"center\">" + dff.format(debit_sum) + "</th></tr>";
        tableStr += "</tbody></table>";
        tableStr += "</body></html>";

        String fileName = "Cash_Bank_Book.html";
        admin.glbObj.filepath = "./FeeReport/";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
        // Saved to the same ./FeeReport/Cash_Bank_Book.html path as the headwise page and opened
        // the same way.
        admin.create_report_new(tableStr);
        try {
            // Opening the HTML in swing based HTML editor
            new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException exm) {
            Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(Level.SEVERE, null, exm);

        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Absolute, normalised working directory. Both logo image paths are built from it.
     */
    String getCwd() {
        return Paths.get(".").toAbsolutePath().normalize().toString();
    }

    /**
     * Reads one pinsttbl row for the current unit and copies its ten columns from the first row
     * into admin.glbObj fields. There is no error check, so the lookup assumes the query returned
     * a row.
     */
    public void get_header_2() {
        admin.glbObj.tlvStr2 = "select societyname,address,email,contact,stream, dise, regno, website, affiliatedto, area from trueguide.pinsttbl where instid='" + admin.glbObj.non_academic_instid_cur + "'";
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
     * Rebuilds the grid from the row lists, clearing the old rows first. Each row shows the date
     * as dd-MM-yyyy, a two-decimal Cash or Bank amount, a Cr. or Dr. amount, the receipt number
     * and the remark. The two reconciliation columns are always "-".
     */
    public void add_into_table() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }


        for (int i = 0; transdate_lst != null && i < transdate_lst.size(); i++) {
            String credit_amount = "";
            String debit_amount = "";

            String mode_str = mode_lst.get(i).toString();
            String cash_amnt = "-";
            String bank_amnt = "-";
            String enttype;
            enttype = enttype_lst.get(i).toString();

            // Same mode text as the reports: bank/mode/number for any non-cash mode, with the
            // number chosen by Cheque, DD or the default.
            if (!mode_str.equalsIgnoreCase("Cash")) {
                mode_str = bankname_lst.get(i).toString() + "/" + mode_lst.get(i).toString();
                if (mode_lst.get(i).toString().equalsIgnoreCase("Cheque")) {
                    mode_str += "/" + checkno_lst.get(i).toString();
                } else if (mode_lst.get(i).toString().equalsIgnoreCase("DD")) {
                    mode_str += "/" + ddno_lst.get(i).toString();
                } else {
                    mode_str += "/" + transno_lst.get(i).toString();
                }
                bank_amnt = feespaid_lst.get(i).toString();
            } else {
                cash_amnt = feespaid_lst.get(i).toString();
            }
            // Credit for "1" and debit for "0", with the other cell set to "-". Any other value
            // leaves both cells empty.
            if (enttype.equalsIgnoreCase("1")) {
                enttype = "Cr.";
                credit_amount = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
                debit_amount = "-";
            }
            if (enttype.equalsIgnoreCase("0")) {
                enttype = "Dr.";
                credit_amount = "-";
                debit_amount = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
            }
            java.util.Date dateValue = null;
            // A bad date shows a message and returns, leaving only the rows added so far in the
            // grid.
            try {
                dateValue = input.parse(transdate_lst.get(i).toString());
            } catch (ParseException ex) {
                JOptionPane.showMessageDialog(null, "Invalid date format");
                Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(Level.SEVERE, null, ex);
                return;

            }
            String transdate = output.format(dateValue);

            // The raw amounts are formatted here, so 250 shows as "250.00".
            if (!cash_amnt.equalsIgnoreCase("-")) {
                cash_amnt = dff.format(Double.parseDouble(cash_amnt));
            }
            if (!bank_amnt.equalsIgnoreCase("-")) {
                bank_amnt = dff.format(Double.parseDouble(bank_amnt));
            }
            String rcpt_no = rcptno_lst.get(i).toString();
            String manual_rcpt_no = icm_manual_rcptno_lst.get(i).toString();
            if (!manual_rcpt_no.equalsIgnoreCase("NA")) {
                rcpt_no = manual_rcpt_no + "*";
            }

            // The values run in the jTable1 column order. Sr. No. is i + 1, so it counts from 1 in
            // query order.
            model.addRow(new Object[]{i + 1, transdate, rcpt_no, name_lst.get(i).toString(),
                mode_str,
                cash_amnt,
                bank_amnt,
                credit_amount, debit_amount,
                remark_lst.get(i).toString(), "-", "-"
            });

        }

    }

    /**
     * Clears the shared language maps and registers this screen's nine labels, checkboxes and
     * buttons under ids 1 to 9. do_translate then works on exactly these components, with nothing
     * left over from an earlier screen.
     */
    private void populate_lang_map() {
        admin.glbObj.langObj.clear();
        admin.glbObj.langObjType.clear();

        admin.add_lable(1, jLabel18);
        admin.add_lable(2, jLabel59);
        admin.add_lable(3, jLabel11);
        admin.add_lable(4, jLabel9);
        admin.add_lable(5, jLabel10);
        admin.add_checkbox(6, jCheckBox3);
        admin.add_button(7, jButton1);
        admin.add_checkbox(8, jCheckBox1);
        admin.add_button(9, jButton2);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Uses Nimbus when it is installed and the default look otherwise. A failure is only
            // logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Stand-alone start. The field initialiser reads New_Login_TGDashboard.admin and
                // the constructor reads admin.glbObj at once, so admin must already be set. The
                // constructor has already made the window visible.
                new OtherIncomeExpenseTransactionReport().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox3;
    /**
     * Payment mode filter: 0 All, 1 Cash, 2 Bank.
     */
    private javax.swing.JComboBox jComboBox1;
    /**
     * Unit selector, locked after construction. Index minus one gives the position in
     * non_academic_instid_lst.
     */
    private javax.swing.JComboBox<String> jComboBox10;
    private javax.swing.JComboBox jComboBox2;
    /**
     * From-date picker, set by get_year_and_date_bounds and read by Load and Report.
     */
    private com.toedter.calendar.JDateChooser jDateChooser1;
    /**
     * Till-date picker, which must not be before the from date.
     */
    private com.toedter.calendar.JDateChooser jDateChooser2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel59;
    /**
     * Shows the year read from the year's date settings.
     */
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTable jTable1;
    // End of variables declaration//GEN-END:variables
}
