/*
 * Builds a full-screen Swing form that defines marking schemes for a class in one academic year of
 * a sub unit. It covers the schemes, their ordered heads with totals and equations, the subjects
 * and scaling factors under a head, and the enclosing heads that group heads. Choices cascade from
 * main unit to sub unit, year and class: each combo handler stores ids in the shared admin.glbObj
 * and clicks the next loader. Reads set admin.glbObj.tlvStr2, call admin.get_generic_ex and take
 * columns from genMap keyed "1", "2" and on, in SELECT order. Writes use admin.non_select, and
 * both report through admin.log.error_code, read here as 0 success, 2 no rows and 101 connection
 * trouble. The combos lead with a placeholder item, so item i+1 matches element i of the parallel
 * lists.
 */
package ralvelin;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import tgadminlibv2.TGAdminLib;

public class Final_Exam_scheme_creation extends javax.swing.JFrame {

    /**
     * The admin instance is read from the login screen's static field when this form is built. Its
     * glbObj carries the current institution, batch, class, scheme and head ids between the
     * handlers below and other screens. Its log.error_code holds the outcome of the last query, so
     * every handler checks it right after its own call and before another query can overwrite it.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    /**
     * The three linked_* lists are parallel and are filled by the jComboBox10 handler from a
     * LinkedUnitsObj. Entry i is the sub unit shown as jComboBox9 item i+1. They stay null until a
     * main unit with linked units has been selected, and jButton17 reads all three with the same
     * index.
     */
    public List linked_instid_lst = null;
    public List linked_instname_lst = null;
    public List linked_inst_cid_lst = null;
    /**
     * Holds one total-head flag per head, parallel with headid_lst, taken from column 6 of the
     * head query. A value of "-1" is shown as REGULAR and any other value as TOTAL. jButton26
     * writes "1" or "-1", and the check for an existing total head looks for the string "1".
     */
    public List tothead_lst = null;
    /**
     * The head_sub_* lists and head_subname_lst are filled together by
     * get_head_marks_for_the_subject and are parallel with the rows of jTable6. jButton23 uses the
     * shtstmid entry of a selected row as the row key to delete. jButton21 uses the subject names
     * to tell an insert from an update.
     */
    public List head_sub_shtstmid_lst = null;
    public List head_sub_factor_lst = null;
    /**
     * schemeheads_lst, enclosinghead_lst and eheadid_lst are filled by jButton15 for the selected
     * scheme. Entry i matches jComboBox6 item i+1 because the placeholder comes first. jButton12
     * picks the eheadid by that offset, and jButton19 checks new names against enclosinghead_lst.
     */
    public List schemeheads_lst = null;
    public List enclosinghead_lst = null;
    public List eheadid_lst = null;
    /**
     * Holds the totmarks column of the head query, parallel with headid_lst. jButton5 appends it
     * in parentheses to the head combo text unless it is "NA". jButton21 copies it into new
     * head-to-subject rows as their totheadmarks.
     */
    public List head_total_lst = null;
    /**
     * Holds the schememarks value of each loaded scheme, parallel with schemeid_lst. The
     * jComboBox3 handler shows a stored "-1" as an empty marks field.
     */
    public List scheme_marks_lst = null;
    public List head_subname_lst = null;
    public List head_sub_tot_marks_lst = null;
    /**
     * Set to true when jButton16 finds subjects already added for the class and year, and to false
     * when the query reports no rows.
     */
    public boolean batch_sub_added = false;
    /**
     * Used as the type filter in the head query and the head delete, and as the type value for new
     * heads. It starts at "0"; jButton5 and jButton8 set it to "1" before they run their queries.
     * jButton9 refreshes the head list only when it is "1".
     */
    public String head_type = "0";
    /**
     * Holds the total flag of the head last clicked in jTable1 or submitted through jButton26. It
     * is compared with "-1" and "1".
     */
    String tothead_cur = "";

    /**
     * Creates new form Final_Exam_scheme_creation
     */
    public Final_Exam_scheme_creation() {
        // initComponents must run first. It creates every component touched below, and it sets
        // EXIT_ON_CLOSE, which a later line replaces.
        initComponents();

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        // sets the dimension of window excatly equal to screen
        pack();
        // pack lays the components out at their preferred sizes first. The frame is then stretched
        // to the screen size and maximized. jScrollPane1 scrolls over the 1360x900 panel when the
        // screen is smaller.
        setSize(dim.width, dim.height);
        this.setExtendedState(MAXIMIZED_BOTH);
        // Closing the window does nothing. The back arrow, jLabel2, is the exit path, and it opens
        // exam_feature_form. This replaces the EXIT_ON_CLOSE set inside initComponents.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        // Passing null centres the frame on the screen before the maximized state takes over.
        this.setLocationRelativeTo(null);
        // jButton25 stays disabled so it cannot be pressed directly. The jComboBox1 handler
        // enables it just long enough to call doClick, because doClick on a disabled button fires
        // no action.
        jButton25.setEnabled(false);
        // Multiple-interval selection lets jButton18 take several subject rows from jTable3 in one
        // insert.
        jTable3.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        jTable2.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // These buttons wait for earlier steps. jButton5 is enabled once an existing scheme is
        // chosen. jButton13, jButton2 and jButton3 are switched by the result of jButton16.
        jButton5.setEnabled(false);
        jButton13.setEnabled(false);
        jButton2.setEnabled(false);
        jButton3.setEnabled(false);
        // Clearing and refilling a JComboBox fires its action listener. The first addItem selects
        // "Select", so the jComboBox10 handler runs with index 0 and resets jComboBox9 to its
        // placeholder. Item x+1 then matches non_academic_instid_lst element x; the loop reads the
        // name list with the id list's size, so both lists must be the same length.
        jComboBox10.removeAllItems();
        jComboBox10.addItem("Select");
        if (admin.glbObj.non_academic_instid_lst != null) {
            for (int x = 0; x < admin.glbObj.non_academic_instid_lst.size(); x++) {
                jComboBox10.addItem(admin.glbObj.non_academic_inst_name_lst.get(x).toString());
            }
        }
        // Selecting monther_unit_ind + 1 skips the placeholder; for example, index 0 in the list
        // becomes combo item 1. The change fires the jComboBox10 handler, which fills the linked_*
        // lists and jComboBox9. The combo is then locked so the main unit cannot be changed on
        // this form.
        if (admin.glbObj.non_academic_instid_lst != null) {
            jComboBox10.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
            jComboBox10.setEnabled(false);
        } else {
            jComboBox10.setSelectedIndex(0);
            jComboBox10.setEnabled(false);
        }

        // linked_instid_lst is non-null here only if the selection above reached the handler and
        // found a LinkedUnitsObj. With a single sub unit, item 1 is selected and the combo is
        // locked. That selection fires the jComboBox9 handler, which loads the academic years.
        if (linked_instid_lst != null) {
            if (linked_instid_lst.size() == 1) {
                jComboBox9.setSelectedIndex(1);
                jComboBox9.setEnabled(false);
            } else {
                jComboBox9.setSelectedIndex(0);
            }
        } else {
            jComboBox9.setSelectedIndex(0);
        }
        // inst_combo and year_combo live in admin.glbObj. The jComboBox9 and jComboBox5 handlers
        // set them, so reopening the form restores the last sub unit and year. -1 means nothing
        // has been recorded yet.
        if (admin.glbObj.inst_combo != -1) {
            jComboBox9.setSelectedIndex(admin.glbObj.inst_combo);
        }
        if ((admin.glbObj.year_combo != -1) && (admin.glbObj.inst_combo != -1)) {
            // The years must be loaded before the year index can be restored. The guard on
            // batchid_lst matters because the index points into that list. Setting jComboBox5 then
            // fires its handler, which loads the classes through jButton4.
            jButton17.doClick();
            if (admin.glbObj.batchid_lst != null) {
                jComboBox5.setSelectedIndex(admin.glbObj.year_combo);
            }
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jComboBox2 = new javax.swing.JComboBox<>();
        jButton4 = new javax.swing.JButton();
        jButton17 = new javax.swing.JButton();
        jComboBox5 = new javax.swing.JComboBox<>();
        jLabel19 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel12 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jLabel4 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jPanel7 = new javax.swing.JPanel();
        jComboBox10 = new javax.swing.JComboBox<>();
        jLabel59 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jComboBox9 = new javax.swing.JComboBox<>();
        jPanel3 = new javax.swing.JPanel();
        jButton2 = new javax.swing.JButton();
        jComboBox3 = new javax.swing.JComboBox<>();
        jTextField2 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jTextField4 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jLabel14 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jTextField7 = new javax.swing.JTextField();
        jLabel26 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jTextField11 = new javax.swing.JTextField();
        jButton22 = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        jComboBox4 = new javax.swing.JComboBox<>();
        jTextField3 = new javax.swing.JTextField();
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jTextField5 = new javax.swing.JTextField();
        jButton10 = new javax.swing.JButton();
        jTextField6 = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        jScrollPane7 = new javax.swing.JScrollPane();
        jTable6 = new javax.swing.JTable();
        jLabel29 = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jButton21 = new javax.swing.JButton();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jTextField8 = new javax.swing.JTextField();
        jButton14 = new javax.swing.JButton();
        jLabel25 = new javax.swing.JLabel();
        jTextField10 = new javax.swing.JTextField();
        jButton23 = new javax.swing.JButton();
        jButton24 = new javax.swing.JButton();
        jCheckBox1 = new javax.swing.JCheckBox();
        jPanel10 = new javax.swing.JPanel();
        jTextField9 = new javax.swing.JTextField();
        jButton19 = new javax.swing.JButton();
        jLabel20 = new javax.swing.JLabel();
        jComboBox6 = new javax.swing.JComboBox<>();
        jButton12 = new javax.swing.JButton();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable4 = new javax.swing.JTable();
        jLabel23 = new javax.swing.JLabel();
        jScrollPane6 = new javax.swing.JScrollPane();
        jTable5 = new javax.swing.JTable();
        jButton15 = new javax.swing.JButton();
        jLabel24 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton9 = new javax.swing.JButton();
        jLabel16 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jButton13 = new javax.swing.JButton();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jLabel22 = new javax.swing.JLabel();
        jButton16 = new javax.swing.JButton();
        jButton18 = new javax.swing.JButton();
        jButton20 = new javax.swing.JButton();
        jButton25 = new javax.swing.JButton();
        jScrollPane8 = new javax.swing.JScrollPane();
        jTable7 = new javax.swing.JTable();
        jCheckBox2 = new javax.swing.JCheckBox();
        jButton26 = new javax.swing.JButton();

        // The constructor replaces this close operation with DO_NOTHING_ON_CLOSE after
        // initComponents returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jScrollPane1.setBackground(new java.awt.Color(102, 102, 102));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(1360, 720));

        jPanel1.setBackground(new java.awt.Color(102, 102, 102));
        jPanel1.setMinimumSize(new java.awt.Dimension(27, 27));
        jPanel1.setPreferredSize(new java.awt.Dimension(1360, 900));
        // AbsoluteLayout places each child at the fixed x, y, width and height given in its
        // AbsoluteConstraints. A value of -1 keeps the component's preferred size in that
        // dimension.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setText("DESIGN EXAM SCHEMES");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1060, 70, 230, 30));

        jPanel4.setBackground(new java.awt.Color(102, 102, 102));
        jPanel4.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel4.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 10, 160, 30));

        jButton4.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jButton4.setText("Load Classes");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 10, 140, 30));

        jButton17.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jButton17.setText("Load Academic Years");
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, -1, 30));

        jComboBox5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox5ActionPerformed(evt);
            }
        });
        jPanel4.add(jComboBox5, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, 155, 30));

        jPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 60, 890, 50));

        jLabel19.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(240, 240, 240));
        jLabel19.setText("HEADS :");
        jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 627, 100, 30));

        // jTable1 shows one row per head, in headid_lst order, because add_into_table appends rows
        // in list order. jTable1MouseClicked and jButton26 use the selected row index directly
        // into headid_lst, equation_lst and tothead_lst. The canEdit array makes every cell
        // read-only.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Heads", "Equation", "order", "Total Marks", "Type"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(jTable1);
        // Narrows the order, total and type columns, which hold short values. The guard skips this
        // when the column model is empty.
        if (jTable1.getColumnModel().getColumnCount() > 0) {
            jTable1.getColumnModel().getColumn(2).setMinWidth(50);
            jTable1.getColumnModel().getColumn(2).setMaxWidth(60);
            jTable1.getColumnModel().getColumn(3).setMinWidth(50);
            jTable1.getColumnModel().getColumn(3).setMaxWidth(60);
            jTable1.getColumnModel().getColumn(4).setMinWidth(50);
            jTable1.getColumnModel().getColumn(4).setMaxWidth(60);
        }

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 670, 430, 220));

        jLabel12.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(240, 240, 240));
        jLabel12.setText("EXAMS :");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(1030, 630, 110, 20));

        // jTable2 has no isCellEditable override, so its cells stay editable. add_into_table_3
        // fills only the exam name column.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Exam Name", "Total Mark"
            }
        ));
        jScrollPane3.setViewportView(jTable2);
        if (jTable2.getColumnModel().getColumnCount() > 0) {
            jTable2.getColumnModel().getColumn(1).setMinWidth(80);
            jTable2.getColumnModel().getColumn(1).setMaxWidth(100);
        }

        jPanel1.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1030, 660, 330, 230));

        jLabel4.setText("-");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 790, -1, -1));

        // Only mouseClicked does work. The pressed and entered handlers are empty.
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel2.setToolTipText("Back");
        jLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jLabel2MousePressed(evt);
            }
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jLabel2MouseEntered(evt);
            }
        });
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 50, 50));

        jPanel7.setBackground(new java.awt.Color(102, 102, 102));
        jPanel7.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        jPanel7.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jComboBox10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox10ActionPerformed(evt);
            }
        });
        jPanel7.add(jComboBox10, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 370, 30));

        jLabel59.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel59.setForeground(new java.awt.Color(255, 255, 255));
        jLabel59.setText("Sub Unit:");
        jPanel7.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 10, -1, 30));

        jLabel8.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(255, 255, 255));
        jLabel8.setText("Main Unit:");
        jPanel7.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 76, 31));

        jComboBox9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox9ActionPerformed(evt);
            }
        });
        jPanel7.add(jComboBox9, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 10, 565, 30));

        jPanel1.add(jPanel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 10, 1140, 50));

        jPanel3.setBackground(new java.awt.Color(102, 102, 102));
        jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton2.setText("Load Schemes");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 120, 30));

        jComboBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });
        jPanel3.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, 140, 30));
        jPanel3.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 80, 180, 30));

        jButton3.setText("ADD");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 120, 30));

        jButton6.setText("Delete");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 200, 150, 30));

        jTextField4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField4ActionPerformed(evt);
            }
        });
        jPanel3.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 160, 320, 30));

        jButton1.setText("LOAD EXAMS");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 121, 30));

        jButton11.setText("Update");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 200, 160, 30));

        jLabel14.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(240, 240, 240));
        jLabel14.setText("LOAD / CREATE SCHEMES :");
        jPanel3.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, -1, -1));

        jLabel10.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(255, 255, 255));
        jLabel10.setText("Scheme Name:");
        jPanel3.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 120, 30));
        jPanel3.add(jTextField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 120, 120, 30));

        jLabel26.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel26.setForeground(new java.awt.Color(255, 255, 255));
        jLabel26.setText("Marks:");
        jPanel3.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 120, 30));

        jLabel5.setForeground(new java.awt.Color(255, 255, 255));
        jLabel5.setText("-");
        jPanel3.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 470, 30));
        jPanel3.add(jTextField11, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 20, 110, 30));

        jButton22.setText("Rename");
        jButton22.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton22, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 20, -1, 30));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 110, 490, 240));

        jPanel5.setBackground(new java.awt.Color(102, 102, 102));
        jPanel5.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jComboBox4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox4ActionPerformed(evt);
            }
        });
        jPanel5.add(jComboBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 30, 130, 30));

        // The two focus handlers keep "Enter Head" as placeholder text in an empty head name
        // field. jButton7 rejects that text as a head name.
        jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField3FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jTextField3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        });
        jPanel5.add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 110, 130, 30));

        jButton7.setText("ADD");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 60, 30));

        jButton8.setText("Delete");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 190, 70, 30));

        jButton5.setText("Heads");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, 30));

        // The key filter keeps typed characters in the Sr.No. field to digits. The value is stored
        // in the ord column.
        jTextField5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextField5KeyTyped(evt);
            }
        });
        jPanel5.add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, 130, 30));

        jButton10.setText("Update");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 190, 70, 30));
        jPanel5.add(jTextField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 100, 120, 30));

        jLabel15.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(255, 255, 255));
        jLabel15.setText("Marks:");
        jPanel5.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 60, 30));

        jLabel21.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel21.setForeground(new java.awt.Color(255, 255, 255));
        jLabel21.setText("Sr.No.");
        jPanel5.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 60, 30));

        jLabel27.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel27.setForeground(new java.awt.Color(240, 240, 240));
        jLabel27.setText("LOAD / CREATE SCHEME HEADS :");
        jPanel5.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, -1, 30));

        jLabel28.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(240, 240, 240));
        jLabel28.setText("Selected Head:");
        jPanel5.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 0, -1, 30));

        // jTable6 lists the subjects attached to the selected head, in the row order of the
        // head_sub_* lists. Clicking a row selects that subject in jComboBox1.
        jTable6.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Subject", "Max. Marks(Head)", "Factor(100/Max. Marks)"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable6MouseClicked(evt);
            }
        });
        jScrollPane7.setViewportView(jTable6);

        jPanel5.add(jScrollPane7, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 30, 370, 170));

        jLabel29.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel29.setForeground(new java.awt.Color(240, 240, 240));
        jLabel29.setText("-");
        jPanel5.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 0, 240, 30));

        jLabel30.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(240, 240, 240));
        jLabel30.setText("Subject:");
        jPanel5.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 40, 50, 30));

        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jPanel5.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 40, 120, 30));

        jButton21.setText("Add Marks");
        jButton21.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton21, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 180, 120, 30));

        jLabel31.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(240, 240, 240));
        jLabel31.setText("Selected Head:");
        jPanel5.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 10, -1, 30));

        jLabel32.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel32.setForeground(new java.awt.Color(240, 240, 240));
        jLabel32.setText("Head");
        jPanel5.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 10, 60, 30));

        jLabel18.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(255, 255, 255));
        jLabel18.setText("<html>Exam<br>Marks:</html>");
        jPanel5.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 100, 60, 30));
        jPanel5.add(jTextField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 140, 120, 30));

        // jButton14 computes 100 divided by the marks in jTextField6 and writes the result to
        // jTextField8. jButton21 reads that value as the scaling factor.
        jButton14.setText("<html>Get Factor</html>");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(615, 140, 60, 30));

        jLabel25.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel25.setForeground(new java.awt.Color(255, 255, 255));
        jLabel25.setText("Head:");
        jPanel5.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 60, 30));
        jPanel5.add(jTextField10, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 150, 130, 30));

        jButton23.setText("Delete Head->Subect");
        jButton23.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton23, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 210, 150, 30));

        jButton24.setText("Update Max Marks");
        jPanel5.add(jButton24, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 210, 170, 30));

        jCheckBox1.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox1.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox1.setText("Add As Max Head Marks");
        jPanel5.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 80, 180, -1));

        jPanel1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 110, 830, 240));

        jPanel10.setBackground(new java.awt.Color(102, 102, 102));
        jPanel10.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        jPanel10.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel10.add(jTextField9, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 80, 140, 30));

        jButton19.setText("Add");
        jButton19.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });
        jPanel10.add(jButton19, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 80, 60, 30));

        jLabel20.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(240, 240, 240));
        jLabel20.setText("CREATE ENCLOSING HEADS TO SCHEME HEADS*:");
        jPanel10.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 0, 390, 30));

        // jComboBox6 starts with one placeholder item. jButton15 later rebuilds it with the
        // enclosing heads and an "Add New" entry.
        jComboBox6.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select Enclosing Head" }));
        jComboBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox6ActionPerformed(evt);
            }
        });
        jPanel10.add(jComboBox6, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 40, 210, 30));

        jButton12.setText("Add Scheme Heads to Enclosing Head");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel10.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 230, 210, 30));

        jTable4.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Enclosing Head", "Scheme Heads"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane5.setViewportView(jTable4);

        jPanel10.add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 380, 140));

        jLabel23.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel23.setForeground(new java.awt.Color(240, 240, 240));
        jLabel23.setText("-");
        jPanel10.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 230, 120, 30));

        // jTable5 has one column. Its rows follow headname_lst order, so jButton12 turns selected
        // row indices into head names through that list.
        jTable5.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Select Scheme Heads"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane6.setViewportView(jTable5);

        jPanel10.add(jScrollPane6, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 10, 350, 210));

        jButton15.setText("Get Enclosing Heads");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jPanel10.add(jButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 160, 30));

        jLabel24.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel24.setForeground(new java.awt.Color(240, 240, 240));
        jLabel24.setText("Enclosing Head");
        jPanel10.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 120, 30));

        jPanel1.add(jPanel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 350, 760, 270));

        jPanel6.setBackground(new java.awt.Color(102, 102, 102));
        jPanel6.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel13.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(240, 240, 240));
        jLabel13.setText("NOTE :");
        jPanel6.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, -1));

        jLabel17.setFont(new java.awt.Font("Times New Roman", 3, 14)); // NOI18N
        jLabel17.setForeground(new java.awt.Color(240, 240, 240));
        jLabel17.setText("Do not type Exam Name Manually, Please Copy it from Table");
        jPanel6.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 80, 380, -1));

        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jPanel6.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 510, 28));

        jButton9.setText("SUBMIT");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel6.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 80, -1, -1));

        jLabel16.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(240, 240, 240));
        jLabel16.setText("CREATE EQUATION :");
        jPanel6.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 150, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
        jLabel6.setText("*SINGLE EXAM:    E_examname^1^/^2");
        jPanel6.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 400, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(255, 255, 255));
        jLabel7.setText("*BEST Of MULTIPLE:    BESTOF^(^E_examname1^/^4^,^E_examname2^...)");
        jPanel6.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 470, 20));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 255, 255));
        jLabel9.setText("<html>*BESTOF-BEST:    BESTOF^-^BESTOF^(^E_examname1^,^E_examname2^)^-^<br>BESTOF(^E_examname3^)</html>");
        jPanel6.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 510, 40));

        jLabel3.setFont(new java.awt.Font("Tahoma", 3, 12)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setText("Equation formats: ");
        jPanel6.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, 23));

        jPanel1.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 630, 530, 260));

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(0));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton13.setFont(new java.awt.Font("Times New Roman", 1, 16)); // NOI18N
        jButton13.setText("Load Subjects");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 60, 130, -1));

        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Subject Name", "Core/NonCore"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane4.setViewportView(jTable3);

        jPanel2.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 160, 210));

        jLabel22.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(240, 240, 240));
        jLabel22.setText("-");
        jPanel2.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 160, 30));

        jButton16.setText("Load Year Subjects");
        jButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 140, 30));

        jButton18.setText("Add Year Subjects");
        jButton18.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 100, 130, 30));

        jButton20.setText("Delete Year Subjects");
        jButton20.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton20, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 140, 130, 30));

        jButton25.setText("Load Exam and Max Marks");
        jButton25.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton25, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 10, 190, 30));

        // jTable7 declares its single column as String. jButton25 wraps each row in html.
        jTable7.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Exam / Max marks"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane8.setViewportView(jTable7);

        jPanel2.add(jScrollPane8, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 50, 230, 200));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 350, 560, 270));

        // jCheckBox2 mirrors the total flag of the head last clicked in jTable1. jButton26 writes
        // the box's state back to the database.
        jCheckBox2.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox2.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox2.setText("Mark As Total Head");
        jPanel1.add(jCheckBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 630, 150, 30));

        jButton26.setText("SUBMIT");
        jButton26.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton26, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 630, 100, 30));

        jScrollPane1.setViewportView(jPanel1);

        // The content pane uses GroupLayout so jScrollPane1 fills the frame both ways.
        // Short.MAX_VALUE lets it grow with the window.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 916, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The disabled label acts as a guard, so a second click cannot open another exam_feature_form.
     * This frame is hidden, not disposed, and the label stays disabled.
     */
    private void jLabel2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel2MouseClicked
        if (jLabel2.isEnabled() == false) {
            return;
        } else {
            jLabel2.setEnabled(false);
        }
        exam_feature_form obj = new exam_feature_form();
        obj.setVisible(true);
        this.setVisible(false);

    }//GEN-LAST:event_jLabel2MouseClicked

    private void jLabel2MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel2MouseEntered
    }//GEN-LAST:event_jLabel2MouseEntered

    private void jLabel2MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel2MousePressed
    }//GEN-LAST:event_jLabel2MousePressed

    /**
     * Item ind matches acdm_yr_classid_lst element ind-1. The clicks then load the exams, teacher
     * subjects, schemes and year subjects in that order. doClick does nothing on a disabled
     * button, so jButton13 and jButton2 respond here only if an earlier jButton16 run enabled
     * them.
     */
    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox2ActionPerformed
        int ind = jComboBox2.getSelectedIndex();
        if (ind > 0) {
            admin.glbObj.classid = admin.glbObj.acdm_yr_classid_lst.get(ind - 1).toString();
            jButton1.doClick();
            jButton13.doClick();
            jButton2.doClick();
            jButton16.doClick();
        }
        // Runs on every selection change, including the placeholder and the -1 index seen while
        // the combo is rebuilt. The heads table and the scheme and head combos are emptied each
        // time.
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        jComboBox3.removeAllItems();
        jComboBox4.removeAllItems();
    }//GEN-LAST:event_jComboBox2ActionPerformed

    /**
     * The table and combos are cleared before validation. Stale heads and schemes therefore
     * disappear even when no year is selected.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        jComboBox3.removeAllItems();
        jComboBox4.removeAllItems();
        admin.log.println("In load class Instid==============" + admin.glbObj.instid);
        int ind = jComboBox5.getSelectedIndex();
        if (ind == 0 || ind == -1) {
            JOptionPane.showMessageDialog(null, "Please select the Academic year first!!");
            return;
        }
        // Year item ind matches batchid_lst element ind-1. The batch id is copied into
        // selected_batchid and batch_id, and the year text into batch_cur, for later queries and
        // other screens.
        admin.glbObj.selected_batchid = admin.glbObj.batchid_lst.get(ind - 1).toString();
        admin.glbObj.batch_id = admin.glbObj.selected_batchid;
        admin.glbObj.batch_cur = admin.glbObj.btc_year_lst.get(ind - 1).toString();
        System.out.println("batchid=======" + admin.glbObj.selected_batchid);
        // Fetches the classes of the selected institution and batch, keeping only rows with ctype
        // '0', ordered by classid.
        String q = "select tinstclasstbl.classid,classname,op,batch,ctype from trueguide.tinstclasstbl,trueguide.pclasstbl where "
                + "tinstclasstbl.classid=pclasstbl.classid and instid='" + admin.glbObj.instid + "' and batchid='"
                + admin.glbObj.selected_batchid + "' and ctype='0' order by classid";

        admin.glbObj.tlvStr2 = q;
        admin.get_generic_ex("");
        // genMap keys "1" to "5" follow the SELECT columns classid, classname, op, batch and
        // ctype. The lists are assigned before the error check below.
        admin.glbObj.acdm_yr_classid_lst = admin.glbObj.genMap.get("1");
        admin.glbObj.acdm_yr_classname_lst = admin.glbObj.genMap.get("2");
        admin.glbObj.class_op_lst = admin.glbObj.genMap.get("3");
        admin.glbObj.batch_name_lst = admin.glbObj.genMap.get("4");
        admin.glbObj.ctype_lst = admin.glbObj.genMap.get("5");
        // Code 101 shows a connection message. Code 2 (no rows) resets the class combo to a single
        // placeholder. Any other non-zero code is shown as it is.
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "Please Check Internet Connection!!");
            return;
        } else if (admin.log.error_code == 2) {
            jComboBox2.removeAllItems();
            jComboBox2.addItem("Select Class");
            JOptionPane.showMessageDialog(null, "SORRY NO CLASS FOUND");
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE:" + admin.log.error_code);
            return;
        }// end if error
        // Rebuilding the combo fires the jComboBox2 handler. Class item i+1 matches
        // acdm_yr_classid_lst element i, which that handler relies on.
        jComboBox2.removeAllItems();
        jComboBox2.addItem("Select");
        for (int i = 0; i < admin.glbObj.acdm_yr_classid_lst.size(); i++) {

            jComboBox2.addItem(admin.glbObj.acdm_yr_classname_lst.get(i).toString());
        }

    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Both unit combos must be past their placeholders. The chosen ids are stored in admin.glbObj:
     * non_academic_instid_cur, instid, linked_inst_cid_cur, inst_name and linked_instname. They
     * all come from the same index minus one.
     */
    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed
        int non_acm_ind = jComboBox10.getSelectedIndex();
        if (non_acm_ind == 0 || non_acm_ind == -1) {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
            return;
        }
        admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
        int inst_ind = jComboBox9.getSelectedIndex();
        if (inst_ind == 0 || inst_ind == -1) {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE SUB UNIT");
            return;
        }
        admin.glbObj.instid = linked_instid_lst.get(inst_ind - 1).toString();
        admin.glbObj.linked_inst_cid_cur = linked_inst_cid_lst.get(inst_ind - 1).toString();
        admin.glbObj.inst_name = linked_instname_lst.get(inst_ind - 1).toString();
        admin.glbObj.linked_instname = linked_instname_lst.get(inst_ind - 1).toString();
        // Years are ordered by srno descending, so the list starts with the highest srno.
        admin.glbObj.tlvStr2 = "select batchid,status,year,prev,next from trueguide.tbatchtbl where instid=" + admin.glbObj.instid + " order by srno desc ";
        admin.get_generic_ex("");
        if (admin.log.error_code == 2) {
            jComboBox5.removeAllItems();
            jComboBox5.addItem("Select");
            JOptionPane.showMessageDialog(null, "NO YEARS FOUND");
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE:" + admin.log.error_code);
            return;
        }
        // Each list is parallel to the query rows. Year combo item i+1 matches batchid_lst element
        // i, which jButton4, jButton16, jButton18 and jButton20 use.
        admin.glbObj.batchid_lst = admin.glbObj.genMap.get("1");
        admin.glbObj.status_lst = admin.glbObj.genMap.get("2");
        admin.glbObj.btc_year_lst = admin.glbObj.genMap.get("3");
        admin.glbObj.prevbatch_lst = admin.glbObj.genMap.get("4");
        admin.glbObj.next_batchid_lst = admin.glbObj.genMap.get("5");

        jComboBox5.removeAllItems();
        jComboBox5.addItem("Select Batch");
        // prev "1" is checked before status "2". A row with both values is therefore labelled "-
        // DATA ENTRY", not "- LATEST BATCH". A row with neither shows the plain year text.
        for (int i = 0; i < admin.glbObj.batchid_lst.size(); i++) {
            if (admin.glbObj.prevbatch_lst.get(i).toString().equals("1")) {
                jComboBox5.addItem(admin.glbObj.btc_year_lst.get(i).toString() + "- DATA ENTRY");
            } else if (admin.glbObj.status_lst.get(i).toString().equals("2")) {
                jComboBox5.addItem(admin.glbObj.btc_year_lst.get(i).toString() + "- LATEST BATCH");
            } else {
                jComboBox5.addItem(admin.glbObj.btc_year_lst.get(i).toString());
            }
        }

    }//GEN-LAST:event_jButton17ActionPerformed

    /**
     * Only a real year triggers the class load. The placeholder and the -1 index seen while the
     * combo is rebuilt are ignored. The index is recorded so the constructor can restore it next
     * time.
     */
    private void jComboBox5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox5ActionPerformed
        int indx = jComboBox5.getSelectedIndex();
        if (indx > 0) {
            jButton4.doClick();
            admin.glbObj.year_combo = indx;
        }

    }//GEN-LAST:event_jComboBox5ActionPerformed

    /**
     * A year and a class must both be selected. The get_schemes flag picks the scheme query inside
     * get_schemes_heads and is cleared right after, so later calls pick their own branch.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        int indx = jComboBox5.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Batch First!!!");
            return;
        }

        indx = jComboBox2.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class...!!!");
            return;
        }
        admin.glbObj.get_schemes = true;
        get_schemes_heads();
        admin.glbObj.get_schemes = false;
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
            return;
        } else if (admin.log.error_code == 2) {
            jComboBox3.removeAllItems();
            jComboBox3.addItem("Select");
            jComboBox3.addItem("Other");
            jTextField4.setText("");
            JOptionPane.showMessageDialog(null, "No Exams Found!!!");
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something wrong with db or query!!!");
            return;
        }
        // The items are rebuilt as "Select", the scheme names, then "Other". Scheme item i+1
        // matches schemeid_lst element i. The loop stops at the shorter of the two lists.
        jComboBox3.removeAllItems();
        jComboBox3.addItem("Select");

        for (int i = 0; i < admin.glbObj.schemeid_lst.size() && i < admin.glbObj.schemename_lst.size(); i++) {
            jComboBox3.addItem(admin.glbObj.schemename_lst.get(i).toString());
        }
        jComboBox3.addItem("Other");

    }//GEN-LAST:event_jButton2ActionPerformed

    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox3ActionPerformed
        jLabel5.setText("-");
        int indx = jComboBox3.getSelectedIndex();
        // removeAllItems fires this handler on an empty combo, so the early return leaves the
        // controls unchanged while the combo is rebuilt.
        if (jComboBox3.getItemCount() <= 0) {
            return;
        }
        // The placeholder disables every scheme editing control, including rename, create, delete,
        // update and the heads loader.
        if (indx <= 0) {
            jTextField11.setText("");
            jButton22.setEnabled(false);
            jTextField2.setEnabled(false);
            jButton3.setEnabled(false);
            jButton5.setEnabled(false);
            jTextField7.setEnabled(false);
            jButton6.setEnabled(false);
            jButton11.setEnabled(false);

        } else {
            jButton22.setEnabled(true);
            String item = jComboBox3.getSelectedItem().toString();
            // "Other" switches the form to creating a scheme. The name and marks fields and ADD
            // are enabled; rename, delete, update and heads are disabled.
            if (item.equalsIgnoreCase("Other")) {
                jTextField11.setText("");
                jButton22.setEnabled(false);
                jTextField2.setEnabled(true);
                jButton3.setEnabled(true);
                jButton6.setEnabled(false);
                jButton11.setEnabled(false);
                jButton5.setEnabled(false);
                jTextField7.setEnabled(true);
            } else if (item.equalsIgnoreCase("Select")) {
                jTextField2.setEnabled(false);
                jButton3.setEnabled(false);
                jButton6.setEnabled(false);
                jButton11.setEnabled(false);
                jButton5.setEnabled(false);
            } else {
                jTextField2.setEnabled(false);
                jButton3.setEnabled(false);
                jButton6.setEnabled(true);
                jButton11.setEnabled(true);
                admin.glbObj.schemeid_cur = admin.glbObj.schemeid_lst.get(indx - 1).toString();
                admin.glbObj.schemename_cur = admin.glbObj.schemename_lst.get(indx - 1).toString();
                String scheme_marks_cur = scheme_marks_lst.get(indx - 1).toString();
                if (scheme_marks_cur.equalsIgnoreCase("-1")) {
                    scheme_marks_cur = "";
                }
                get_scheme_exams();
                jTextField7.setEnabled(true);
                jTextField7.setText(scheme_marks_cur);
                jButton5.setEnabled(true);
            }
        }
        // Clearing the head combo forces a new jButton5 click before heads of the newly chosen
        // scheme can be edited.
        jComboBox4.removeAllItems();
    }//GEN-LAST:event_jComboBox3ActionPerformed

    /**
     * Reads the examname column of the scheme in schemeid_cur and shows the first row in jLabel5.
     * The html wrapper lets a long comma-separated list wrap inside the label. Any non-zero code,
     * including 2, resets the label and shows the code.
     */
    public void get_scheme_exams() {
        admin.glbObj.tlvStr2 = "select examname from trueguide.tschemetbl where schemeid='" + admin.glbObj.schemeid_cur + "'";
        admin.get_generic_ex("");
        if (admin.log.error_code != 0) {
            jLabel5.setText("-");
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        String examname_cur = admin.glbObj.genMap.get("1").get(0).toString();
        jLabel5.setText("<html>" + examname_cur + "</html>");
    }

    /**
     * The name is trimmed and uppercased; for example, " term 1 " becomes "TERM 1". The exam list
     * comes from jTextField4, which add_into_table_3 fills, and an empty list is still accepted.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        admin.glbObj.schemename = jTextField2.getText().toString().toUpperCase().trim();
        if (admin.glbObj.schemename.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Type Scheme Name First...");
            return;
        }
        String scheme_marks = jTextField7.getText().toString().trim();
        if (scheme_marks.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter the Scheme Total");
            return;
        }
        admin.glbObj.examnames = jTextField4.getText().toString();
        if (admin.glbObj.examnames.length() == 0) {
        }

        // The duplicate check compares the uppercased name with schemename_lst, the schemes last
        // loaded into jComboBox3 by jButton2.
        if (admin.glbObj.schemename_lst != null) {
            int scheme_indx = admin.glbObj.schemename_lst.indexOf(admin.glbObj.schemename);
            if (scheme_indx > -1) {
                JOptionPane.showMessageDialog(null, "Duplicate Schemes not allowed...");
                return;
            }
        }
        // The new scheme is stored with status '1' and with the institution, class and batch ids
        // last stored in admin.glbObj. The free-text values pass through escapeQuotes. After
        // success, jButton2 reloads the combo.
        String q = "insert into trueguide.tschemetbl(schemename,classid,instid,batchid,status,examname,schememarks) values('"
                + escapeQuotes(admin.glbObj.schemename) + "','" + admin.glbObj.classid + "','" + admin.glbObj.instid + "','"
                + admin.glbObj.selected_batchid + "','1','" + escapeQuotes(admin.glbObj.examnames) + "','" + escapeQuotes(scheme_marks) + "')";
        admin.non_select(q);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Scheme Created Successfully...");
        jTextField2.setText("");
        jButton2.doClick();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        int indx = jComboBox3.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please select scheme");
            return;
        }
        // showConfirmDialog returns 0 for YES_OPTION, so any other answer, including closing the
        // dialog, cancels the delete.
        int dialogButton = JOptionPane.YES_NO_OPTION;
        int dialogResult = JOptionPane.showConfirmDialog(this, "Do you really want to delete scheme", "SCHEME DELETE", dialogButton);
        if (dialogResult != 0) {
            return;
        }
        admin.glbObj.schemeid_cur = admin.glbObj.schemeid_lst.get(indx - 1).toString();
        admin.glbObj.schemename_cur = admin.glbObj.schemename_lst.get(indx - 1).toString();
        // The delete_schemes flag makes delete_schemes_heads remove the scheme row and then its
        // heads. Any error message is shown inside that method. The schemes are reloaded
        // afterwards either way.
        admin.glbObj.delete_schemes = true;
        delete_schemes_heads();
        admin.glbObj.delete_schemes = false;
        jButton2.doClick();

    }//GEN-LAST:event_jButton6ActionPerformed

    private void jTextField4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField4ActionPerformed
    }//GEN-LAST:event_jTextField4ActionPerformed

    /**
     * A year and a class must be selected. The get_exams flag picks the distinct exam query, which
     * skips exams with online = '2'. add_into_table_3 then shows the names and writes the
     * comma-separated list.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        int indx = jComboBox5.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Batch!!!");
            return;
        }

        indx = jComboBox2.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class...!!!");
            return;
        }

        admin.glbObj.get_exams = true;
        get_schemes_heads();
        admin.glbObj.get_exams = false;
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
            return;
        } else if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Exams Found!!!");
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something wrong with db or query!!!");
            return;
        }
        add_into_table_3();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Rebuilds the heads table from the lists loaded by get_schemes_heads. Row i matches element i
     * of headid_lst, equation_lst and tothead_lst.
     */
    void add_into_table() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        DefaultTableModel model1 = (DefaultTableModel) jTable5.getModel();

        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        for (int i = 0; i < admin.glbObj.headid_lst.size(); i++) {
            String equation = "0";

            // An equation of "0" is shown as 0. Other equations lose their caret separators, so
            // "E_examname^1^/^2" is shown as "E_examname1/2".
            if (!admin.glbObj.equation_lst.get(i).toString().equals("0")) {
                equation = admin.glbObj.equation_lst.get(i).toString().replace("^", "");
            }
            String tothead_cur = tothead_lst.get(i).toString();
            String order = "";

            // When order_lst is null, every row shows order 0. Otherwise the head's own ord value
            // is shown.
            if (admin.glbObj.order_lst == null) {
                order = "0";
            }else{
                order=admin.glbObj.order_lst.get(i).toString();
            }
            // The local tothead_cur hides the field of the same name. Only "-1" gives REGULAR, and
            // any other flag gives TOTAL.
            if (tothead_cur.equalsIgnoreCase("-1")) {
                tothead_cur = "REGULAR";
            } else {
                tothead_cur = "TOTAL";
            }
            // jTable5 receives the same values, but its model has one column. DefaultTableModel
            // trims the row to the column count, so only the head name appears.
            model.addRow(new Object[]{admin.glbObj.headname_lst.get(i).toString(), equation, order, head_total_lst.get(i).toString(), tothead_cur});
            model1.addRow(new Object[]{admin.glbObj.headname_lst.get(i).toString(), equation, order, head_total_lst.get(i).toString()});

        }
    }

    /**
     * Shows one row per distinct exam name. The names are then joined with commas into
     * jTextField4; for example, UNIT1, UNIT2 and FINAL become "UNIT1,UNIT2,FINAL". jButton3 and
     * jButton11 store that text as the scheme's exam list.
     */
    public void add_into_table_3() {
        DefaultTableModel model = (DefaultTableModel) jTable2.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        List exam_list = new ArrayList();
        for (int i = 0; i < admin.glbObj.examname_list.size(); i++) {
            exam_list.add(admin.glbObj.examname_list.get(i).toString());

            model.addRow(new Object[]{admin.glbObj.examname_list.get(i).toString()});


        }
        System.out.println("exams=====" + exam_list);
        // The first name goes in without a separator, and every later name is preceded by a comma,
        // so no comma leads or trails.
        String exam = "";
        for (int j = 0; j < exam_list.size(); j++) {
            if (j == 0) {
                exam = exam + exam_list.get(j).toString();
            } else {
                exam = exam + "," + exam_list.get(j).toString();

            }
        }
        System.out.println("exam string======" + exam);
        jTextField4.setText(exam);
    }

    /**
     * An index of -1 arrives while the combo is cleared or rebuilt. The head editing buttons are
     * then disabled.
     */
    private void jComboBox4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox4ActionPerformed
        int indx = jComboBox4.getSelectedIndex();
        if (indx <= -1) {
            jTextField3.setEnabled(false);
            jButton7.setEnabled(false);
            jButton8.setEnabled(false);
            jButton10.setEnabled(false);
            return;
        }
        // "Other" and "Select" are recognised by their text. Head items carry a "(total)" suffix,
        // so the head values are read by index from the lists, not from the item text.
        String item = jComboBox4.getSelectedItem().toString();
        if (item.equalsIgnoreCase("Other")) {
            jTextField3.setEnabled(true);
            jTextField5.setEnabled(true);
            jTextField3.setText("Enter Head");
            jTextField5.setText("");
            jButton7.setEnabled(true);
            jButton8.setEnabled(false);
            jButton10.setEnabled(false);
            jTextField6.setEnabled(false);
            jButton21.setEnabled(false);
            jLabel29.setText("-");
            jLabel31.setText("-");
        } else if (item.equalsIgnoreCase("Select")) {
            jTextField3.setEnabled(false);
            jTextField5.setEnabled(false);
            jTextField3.setText("");
            jTextField5.setText("");
            jButton7.setEnabled(false);
            jButton8.setEnabled(false);
            jButton10.setEnabled(false);
            jTextField6.setEnabled(false);
            jButton21.setEnabled(false);
            jLabel29.setText("-");
            jLabel31.setText("-");
        } else {
            jTextField6.setEnabled(true);
            jButton21.setEnabled(true);
            jTextField3.setText(admin.glbObj.headname_lst.get(indx - 1).toString());
            jLabel29.setText(admin.glbObj.headname_lst.get(indx - 1).toString());
            jLabel31.setText(admin.glbObj.headname_lst.get(indx - 1).toString());
            String order = "";

            if (admin.glbObj.order_lst == null) {
                order = "0";
            } else {
                order = admin.glbObj.order_lst.get(indx - 1).toString();
            }
            jTextField5.setText(order);
            String head_total_cur = head_total_lst.get(indx - 1).toString();
            if (head_total_cur.equalsIgnoreCase("None") || head_total_cur.equalsIgnoreCase("NA")) {
                head_total_cur = "";
            }
            jTextField10.setText(head_total_cur);
            jTextField3.setEnabled(true);
            jTextField5.setEnabled(true);
            jButton7.setEnabled(false);
            jButton8.setEnabled(true);
            jButton10.setEnabled(true);
            admin.glbObj.headid_cur = admin.glbObj.headid_lst.get(indx - 1).toString();
            admin.glbObj.headname_cur = admin.glbObj.headname_lst.get(indx - 1).toString();
            System.out.println("prof name====" + admin.glbObj.headid_cur);
            get_head_marks_for_the_subject();
        }
    }//GEN-LAST:event_jComboBox4ActionPerformed

    /**
     * A scheme and a head must be selected. The query joins the head-to-subject rows of
     * schemeid_cur and headid_cur with psubtbl to get subject names, ordered by the subject's ord.
     */
    public void get_head_marks_for_the_subject() {
        int ind = jComboBox3.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the scheme");
            return;
        }
        ind = jComboBox4.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the head");
            return;
        }
        DefaultTableModel model1 = (DefaultTableModel) jTable6.getModel();
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);

        }
        admin.glbObj.tlvStr2 = "select subname,totheadmarks,factor,shtstmid from trueguide.tschemeheadtosubjecttotmarkstbl,"
                + "trueguide.psubtbl where schemeid='" + admin.glbObj.schemeid_cur + "' and headid='" + admin.glbObj.headid_cur
                + "' and psubtbl.subid=tschemeheadtosubjecttotmarkstbl.subid order by psubtbl.ord";
        admin.get_generic_ex("");

        // The four lists follow the SELECT order subname, totheadmarks, factor and shtstmid. They
        // stay parallel with the jTable6 rows added below.
        head_subname_lst = admin.glbObj.genMap.get("1");
        head_sub_tot_marks_lst = admin.glbObj.genMap.get("2");
        head_sub_factor_lst = admin.glbObj.genMap.get("3");
        head_sub_shtstmid_lst = admin.glbObj.genMap.get("4");

        // no subjects attached to the head yet is not an error
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        // The null guard covers a head with no subjects, where the table is left empty.
        for (int i = 0; head_subname_lst != null && i < head_subname_lst.size(); i++) {
            model1.addRow(new Object[]{head_subname_lst.get(i).toString(), head_sub_tot_marks_lst.get(i).toString(), head_sub_factor_lst.get(i).toString()});
        }
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed

        // Head names are uppercased before storing and before the duplicate check, so "theory" and
        // "THEORY" collide. The "Enter Head" placeholder text is rejected.
        admin.glbObj.headname = jTextField3.getText().toString().toUpperCase().trim();
        if (admin.glbObj.headname.length() == 0 || admin.glbObj.headname.equalsIgnoreCase("Enter Head")) {
            JOptionPane.showMessageDialog(null, "Please Type Head Name First...");
            return;
        }

        admin.glbObj.order = jTextField5.getText().toString();
        if (admin.glbObj.order.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Type Sr. No. First...");
            return;
        }
        // The duplicate check compares against headname_lst, the heads of the current scheme last
        // loaded by jButton5.
        if (admin.glbObj.headname_lst != null) {
            int head_indx = admin.glbObj.headname_lst.indexOf(admin.glbObj.headname);
            if (head_indx > -1) {
                JOptionPane.showMessageDialog(null, "Duplicate HeadNames not allowed...");
                return;
            }
        }
        String tot_head_marks = jTextField10.getText().trim().toString();
        // A total of "NA" is rejected here, even though the head combo accepts "NA" when it
        // displays an existing head.
        if (tot_head_marks.length() == 0 || tot_head_marks.equalsIgnoreCase("NA")) {
            JOptionPane.showMessageDialog(null, "Please Enter the head marks");
            return;
        }

        // The new head is stored with schemeid_cur and the current head_type. jButton5 has set
        // head_type to "1" before this button can be reached through the head combo.
        String q = "insert into trueguide.theadtbl(headname, schemeid, ord, type,totmarks) values('" + escapeQuotes(admin.glbObj.headname)
                + "','" + admin.glbObj.schemeid_cur + "', '" + escapeQuotes(admin.glbObj.order) + "', '" + head_type + "','"+escapeQuotes(tot_head_marks)+"')";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something went wrong while adding. Please check Sr.no. is numberic only");
            return;
        }
        jTextField3.setText("");
        jTextField5.setText("");
        jTextField10.setText("");
        JOptionPane.showMessageDialog(null, "Head added successfully..");
        jButton5.doClick();
    }//GEN-LAST:event_jButton7ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        int indx = jComboBox4.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please select head");
            return;
        }
        admin.glbObj.headid_cur = admin.glbObj.headid_lst.get(indx - 1).toString();
        admin.glbObj.headname_cur = admin.glbObj.headname_lst.get(indx - 1).toString();
        int dialogButton = JOptionPane.YES_NO_OPTION;
        int dialogResult = JOptionPane.showConfirmDialog(this, "Do you really want to delete head", "HEAD DELETE", dialogButton);
        if (dialogResult != 0) {
            return;
        }
        // head_type is set to "1" so the delete matches heads of that type. The delete_heads flag
        // selects the head branch of delete_schemes_heads.
        head_type = "1";
        admin.glbObj.delete_heads = true;
        delete_schemes_heads();
        admin.glbObj.delete_heads = false;
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection");
            return;
        }
        // Other failures return without a message of their own, because delete_schemes_heads has
        // already shown the error code.
        if (admin.log.error_code != 0) {
            return;
        }

        jTextField3.setText("");
        jTextField5.setText("");
        JOptionPane.showMessageDialog(null, "Head deleted successfully..");
        jButton5.doClick();

    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * Both tables are cleared before the scheme check. With no scheme selected they are left
     * empty.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed

        DefaultTableModel model1 = (DefaultTableModel) jTable5.getModel();
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);

        }

        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        int indx = jComboBox3.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Scheme first...");
            return;
        }
        // The head query filters on type head_type, so it is set to "1" before get_schemes_heads
        // builds the query.
        head_type = "1";
        admin.glbObj.get_heads = true;
        get_schemes_heads();
        admin.glbObj.get_heads = false;
        // With no heads, the head combo offers "Select" and "Other", so a first head can still be
        // added. jComboBox6 and the heads table are reset as well.
        if (admin.log.error_code == 2) {
            jComboBox6.removeAllItems();
            jComboBox6.addItem("Select");
            clear_head_table();
            jComboBox4.removeAllItems();
            jComboBox4.addItem("Select");
            jComboBox4.addItem("Other");
            JOptionPane.showMessageDialog(null, "No heads");
            return;
        }
        jComboBox6.removeAllItems();
        jComboBox6.addItem("Select");
        jComboBox4.removeAllItems();
        jComboBox4.addItem("Select");
        // Each head item is its name plus its total in parentheses; for example, THEORY with 80
        // becomes "THEORY(80)". A total of "NA" adds nothing. "Other" comes last, so head item i+1
        // matches headid_lst element i.
        for (int i = 0; admin.glbObj.headid_lst != null && i < admin.glbObj.headid_lst.size(); i++) {
            String head_total = head_total_lst.get(i).toString();
            if (head_total.equalsIgnoreCase("NA")) {
                head_total = "";
            } else {
                head_total = "(" + head_total + ")";
            }
           
            jComboBox4.addItem(admin.glbObj.headname_lst.get(i).toString() + head_total);
        }
        jComboBox4.addItem("Other");
        add_into_table();
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed

    }//GEN-LAST:event_jTextField1ActionPerformed

    /**
     * The equation is stored exactly as typed, carets included, for the head whose id
     * jTable1MouseClicked or jButton26 last stored in headid_cur_new.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        admin.glbObj.equation = jTextField1.getText().toString();
        if (admin.glbObj.equation.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please type equation first");
            return;
        }
        if (admin.glbObj.headid_cur_new.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please select head from head table to create equation");
            return;
        }
        String q = "update trueguide.theadtbl set equation='" + escapeQuotes(admin.glbObj.equation) + "' where headid='" + admin.glbObj.headid_cur_new + "'";
        admin.non_select(q);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Equation inserted successfully.");
        jTextField1.setText("");
        // With head_type "1", the heads are reloaded so the table shows the new equation.
        if (head_type.equalsIgnoreCase("1")) {
            jButton5.doClick();
        }
        if (head_type.equalsIgnoreCase("2")) {
        }
    }//GEN-LAST:event_jButton9ActionPerformed

    /**
     * The selected row index is used directly into headid_lst, headname_lst, equation_lst and
     * tothead_lst. This works because add_into_table appends rows in list order. The head's raw
     * equation goes into the editor and its total flag sets jCheckBox2.
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
        int indx = jTable1.getSelectedRow();
        admin.glbObj.headid_cur_new = admin.glbObj.headid_lst.get(indx).toString();
        String headname_cur = admin.glbObj.headname_lst.get(indx).toString();
        admin.glbObj.equation_cur_new = admin.glbObj.equation_lst.get(indx).toString();
        tothead_cur = tothead_lst.get(indx).toString();
        jTextField1.setText(admin.glbObj.equation_cur_new);
        jLabel19.setText(headname_cur);
        if (tothead_cur.equalsIgnoreCase("-1")) {
            jCheckBox2.setSelected(false);
        } else {
            jCheckBox2.setSelected(true);
        }
    }//GEN-LAST:event_jTable1MouseClicked

    /**
     * Loads the distinct subjects taught to the class in this institution in batches with status
     * '2', ordered by subject ord. These rows are the candidates that jButton18 adds as year
     * subjects.
     */
    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        DefaultTableModel model = (DefaultTableModel) jTable3.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        admin.glbObj.tlvStr2 = " select distinct subname,tteacherdcsstbl.subid,ord,isgrade "
                + "from trueguide.tbatchtbl,trueguide.psubtbl,trueguide.tteacherdcsstbl where tbatchtbl.batchid=tteacherdcsstbl.batchid and "
                + "psubtbl.subid=tteacherdcsstbl.subid and status='2' and tteacherdcsstbl.instid='" + admin.glbObj.instid + "' and "
                + "tteacherdcsstbl.classid='" + admin.glbObj.classid + "' order by ord";

        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection... Please Check the Internet Connection!!!");
            return;
        } else if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something went wrong with db...");
            return;
        }
        // The shared subject lists are replaced with these rows. jButton18 maps selected jTable3
        // rows to sub_id_lst, so the table row order must match the list order.
        admin.glbObj.cncpt_sub_name_lst = admin.glbObj.genMap.get("1");
        admin.glbObj.sub_id_lst = admin.glbObj.genMap.get("2");
        List isgrade_lst = admin.glbObj.genMap.get("4");
        // isgrade "0" becomes Core and "1" becomes NonCore. Any other value is shown unchanged.
        for (int i = 0; admin.glbObj.sub_id_lst != null && i < admin.glbObj.sub_id_lst.size(); i++) {
            String isgrade_cur = isgrade_lst.get(i).toString();
            if (isgrade_cur.equalsIgnoreCase("0")) {
                isgrade_cur = "Core";
            }
            if (isgrade_cur.equalsIgnoreCase("1")) {
                isgrade_cur = "NonCore";
            }
            model.addRow(new Object[]{admin.glbObj.cncpt_sub_name_lst.get(i).toString(), isgrade_cur});

        }
    }//GEN-LAST:event_jButton13ActionPerformed

    /**
     * A non-digit key is consumed with a beep, so typed characters outside 0-9 never reach the
     * Sr.No. field.
     */
    private void jTextField5KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField5KeyTyped
        char c = evt.getKeyChar();

        if (!((Character.isDigit(c)))) {
            getToolkit().beep();
            evt.consume();
        }


    }//GEN-LAST:event_jTextField5KeyTyped

    /**
     * Applies the same name, Sr.No. and marks checks as jButton7, but runs no duplicate name
     * check. The head row is found by schemeid_cur and headid_cur, both set when the head was
     * chosen in jComboBox4.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        admin.glbObj.headname = jTextField3.getText().toString().toUpperCase().trim();
        if (admin.glbObj.headname.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Type Head Name First...");
            return;
        }

        admin.glbObj.order = jTextField5.getText().toString();
        if (admin.glbObj.order.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Type Sr. No. First...");
            return;
        }
        String tot_head_marks = jTextField10.getText().trim().toString();
        if (tot_head_marks.length() == 0 || tot_head_marks.equalsIgnoreCase("NA")) {
            JOptionPane.showMessageDialog(null, "Please Enter the head marks");
            return;
        }

        String q = " update trueguide.theadtbl set ord = '" + escapeQuotes(admin.glbObj.order) + "',headname='"+escapeQuotes(admin.glbObj.headname)+"',totmarks='"+escapeQuotes(tot_head_marks)+"'  where schemeid='" + admin.glbObj.schemeid_cur + "' and headid='" + admin.glbObj.headid_cur + "'";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something went wrong while adding. Please check Sr.no. is numberic only");
            return;
        }
        // The code is reset so the next check sees only the second statement. That statement
        // copies the new head name onto the head's subject rows.
        admin.log.error_code = 0;
        //Update headname in subject table 
        q = "update trueguide.tschemeheadtosubjecttotmarkstbl set headname='"+escapeQuotes(admin.glbObj.headname)+"' where headid='"+admin.glbObj.headid_cur+"' and schemeid='"+admin.glbObj.schemeid_cur+"'";
        admin.non_select(q);
        // Code 101 is reported and code 9 is accepted as success. Any other non-zero code is
        // reported.
        if(admin.log.error_code==101){
             JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        else if(admin.log.error_code==9){
            admin.log.error_code=0;
        }
        if(admin.log.error_code!=0){
             JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        
        
        
        jTextField3.setText("");
        jTextField5.setText("");
        JOptionPane.showMessageDialog(null, "Head updated successfully..");
        jButton5.doClick();


    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Index 0 resets the stored main unit index and leaves jComboBox9 with just its placeholder.
     */
    private void jComboBox10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox10ActionPerformed
        int ind = jComboBox10.getSelectedIndex();
        if (ind == 0) {
            admin.glbObj.non_acm_inst_combo = 0;
            jComboBox9.removeAllItems();
            jComboBox9.addItem("Select");
        }
        if (ind > 0) {
            // The linked units are looked up under the key "<main unit id>-<prev_cur>" in
            // non_academic_unit_to_inst_details_map.
            String non_acm_instid = admin.glbObj.non_academic_instid_lst.get(ind - 1).toString();
            LinkedUnitsObj obj = (LinkedUnitsObj) admin.glbObj.non_academic_unit_to_inst_details_map.get(non_acm_instid + "-" + admin.glbObj.prev_cur);
            if (obj != null) {
                linked_instid_lst = obj.LinkedInstid;
                linked_instname_lst = obj.LinkedInstNames;
                linked_inst_cid_lst = obj.LinkedInstCid;
                // Rebuilding jComboBox9 fires its handler with index 0, which does nothing. Sub
                // unit item x+1 matches linked_instid_lst element x.
                jComboBox9.removeAllItems();
                jComboBox9.addItem("Select");
                for (int x = 0; x < linked_instid_lst.size(); x++) {
                    jComboBox9.addItem(linked_instname_lst.get(x).toString());
                }

            } else {
                jComboBox9.removeAllItems();
                jComboBox9.addItem("Select");
                JOptionPane.showMessageDialog(null, "No, Institution Operation Allotted To You, Please Contact Main Admin..");
            }
        }
    }//GEN-LAST:event_jComboBox10ActionPerformed

    /**
     * Overwrites the exam list and marks of the scheme in schemeid_cur, then reloads the schemes.
     * The exam list may be empty, as in jButton3.
     */
    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        if (jComboBox3.getSelectedIndex() <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the Scheme First");
            return;
        }
        String scheme_marks = jTextField7.getText().toString();
        if (scheme_marks.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter the Scheme Marks");
            return;
        }
        admin.glbObj.examnames = jTextField4.getText().toString();
        if (admin.glbObj.examnames.length() == 0) {
        }

        String q = "update trueguide.tschemetbl set examname = '" + escapeQuotes(admin.glbObj.examnames) + "',schememarks='" + escapeQuotes(scheme_marks) + "'  where schemeid='" + admin.glbObj.schemeid_cur + "'";
        admin.non_select(q);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Scheme Created Successfully...");
        jTextField2.setText("");
        jButton2.doClick();
    }//GEN-LAST:event_jButton11ActionPerformed

    /**
     * A real sub unit is remembered for the constructor's restore, and the years are then loaded
     * for it.
     */
    private void jComboBox9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox9ActionPerformed
        int ind = jComboBox9.getSelectedIndex();
        if (ind > 0) {
            admin.glbObj.inst_combo = ind;
            jButton17.doClick();
        }
    }//GEN-LAST:event_jComboBox9ActionPerformed

    /**
     * Entering the field clears the "Enter Head" placeholder. Leaving it empty puts the
     * placeholder back.
     */
    private void jTextField3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusGained
        if (jTextField3.getText().equalsIgnoreCase("Enter Head") || jTextField3.getText().equalsIgnoreCase("")) {
            jTextField3.setText("");
        }
    }//GEN-LAST:event_jTextField3FocusGained

    private void jTextField3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusLost
        if (jTextField3.getText().equalsIgnoreCase("")) {
            jTextField3.setText("Enter Head");
        }
    }//GEN-LAST:event_jTextField3FocusLost

    /**
     * The combo and the table are reset before the scheme check, so stale enclosing heads are not
     * shown for another scheme.
     */
    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        jComboBox6.removeAllItems();
        jComboBox6.addItem("Select Enclosing Head");
        DefaultTableModel model = (DefaultTableModel) jTable4.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        int ind = jComboBox3.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Select a scheme");
            return;
        }
        // The scheme id is read from schemeid_lst by the current combo index, not from
        // schemeid_cur.
        String schemeid_cur = admin.glbObj.schemeid_lst.get(ind - 1).toString();
        admin.glbObj.tlvStr2 = "select schemeheads,enclosinghead,eheadid from trueguide.tenclosingheadtbl where schemeid='" + schemeid_cur + "'";
        admin.get_generic_ex("");
        schemeheads_lst = admin.glbObj.genMap.get("1");
        enclosinghead_lst = admin.glbObj.genMap.get("2");
        eheadid_lst = admin.glbObj.genMap.get("3");

        // With no rows, "Add New" is offered, so a first enclosing head can be created.
        if (admin.log.error_code == 2) {
            jComboBox6.addItem("Add New");
            JOptionPane.showMessageDialog(null, "NO DATA");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        // The items are rebuilt as placeholder, enclosing heads, then "Add New". Enclosing head
        // item i+1 matches eheadid_lst element i, which jButton12 relies on.
        for (int i = 0; eheadid_lst != null && i < eheadid_lst.size(); i++) {
            jComboBox6.addItem(enclosinghead_lst.get(i).toString());
        }

        jComboBox6.addItem("Add New");
        for (int i = 0; eheadid_lst != null && i < eheadid_lst.size(); i++) {
            model.addRow(new Object[]{enclosinghead_lst.get(i).toString(), schemeheads_lst.get(i).toString()});

        }
    }//GEN-LAST:event_jButton15ActionPerformed

    /**
     * The placeholder, or -1 while the combo is rebuilt, clears and disables the name field, the
     * Add button and the attach button.
     */
    private void jComboBox6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox6ActionPerformed
        int ind = jComboBox6.getSelectedIndex();
        if (ind <= 0) {
            jTextField9.setEnabled(true);
            jTextField9.setText("");
            jTextField9.setEnabled(false);
            jButton19.setEnabled(false);
            jLabel23.setText("-");
            jButton12.setEnabled(false);

        } else {
            // "Add New" enables typing a new name and its Add button. An existing enclosing head
            // enables the attach button and shows its name in jLabel23.
            String itm = jComboBox6.getSelectedItem().toString();
            if (itm.equalsIgnoreCase("Add New")) {
                jTextField9.setEnabled(true);
                jTextField9.setText("");
                jButton19.setEnabled(true);
                jLabel23.setText("-");
                jButton12.setEnabled(false);

            } else {
                jButton12.setEnabled(true);
                jLabel23.setText(itm);

            }
        }
    }//GEN-LAST:event_jComboBox6ActionPerformed

    /**
     * The Add button is enabled only for "Add New", so in practice ind points at that item here.
     * The name is stored as typed and trimmed, not uppercased.
     */
    private void jButton19ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton19ActionPerformed
        int ind = jComboBox6.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Not Allowed");
            return;
        }
        int scind = jComboBox3.getSelectedIndex();
        if (scind <= 0) {
            JOptionPane.showMessageDialog(null, "Select a scheme");
            return;
        }
        String schemeid_cur = admin.glbObj.schemeid_lst.get(scind - 1).toString();
        String enclosinghead = jTextField9.getText().trim().toString();
        if (enclosinghead.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter the Enclosing head");
            return;
        }

        // The duplicate test is an exact, case-sensitive match against the enclosing heads last
        // loaded by jButton15.
        if (enclosinghead_lst != null) {
            int eind = enclosinghead_lst.indexOf(enclosinghead);
            if (eind > -1) {
                JOptionPane.showMessageDialog(null, "This Enclosing head name already Exists");
                return;
            }
        }
        // The new row holds 'NA' and '-1' until jButton12 attaches heads to it.
        String query = "insert into trueguide.tenclosingheadtbl(schemeid,schemeheads,schemeheadids,enclosinghead) values('" + schemeid_cur + "','NA','-1','" + escapeQuotes(enclosinghead) + "')";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Enclosing head added successfully");
        jButton15.doClick();

    }//GEN-LAST:event_jButton19ActionPerformed

    /**
     * Replaces, rather than appends to, the head list of the chosen enclosing head. Selected
     * jTable5 rows are turned into names through headname_lst.
     */
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        int ind = jComboBox6.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select the Enclosing head");
            return;
        }
        int scind = jComboBox3.getSelectedIndex();
        if (scind <= 0) {
            JOptionPane.showMessageDialog(null, "Select a scheme");
            return;
        }
        String schemeid_cur = admin.glbObj.schemeid_lst.get(scind - 1).toString();
        String eheadid_cur = eheadid_lst.get(ind - 1).toString();
        int rows[] = jTable5.getSelectedRows();
        if (rows.length == 0) {
            JOptionPane.showMessageDialog(null, "Select Scheme heads to Enclose");
            return;
        }
        // The names are joined with commas; for example, rows 0 and 2 of THEORY, PRACTICAL and
        // VIVA give "THEORY,VIVA".
        String headnames = "";
        if (admin.glbObj.headname_lst != null && admin.glbObj.headname_lst.size() > 0) {
            for (int i = 0; i < rows.length; i++) {
                if (i == 0) {
                    headnames = admin.glbObj.headname_lst.get(rows[i]).toString();
                }
                if (i > 0) {
                    headnames = headnames + "," + admin.glbObj.headname_lst.get(rows[i]).toString();
                }
            }
        }
        // Choosing every head is refused. Picking 3 rows out of 3 heads gives 3 names after the
        // split, which equals the list size.
        if (headnames.split(",").length == admin.glbObj.headname_lst.size()) {
            JOptionPane.showMessageDialog(null, "Sorry u cant select all the heads");
            return;
        }
        // Only the head names are stored, and schemeheadids is set to '-1'.
        String query = "update trueguide.tenclosingheadtbl set schemeheads='" + escapeQuotes(headnames) + "',schemeheadids='-1' where schemeid='" + schemeid_cur + "' and eheadid='" + eheadid_cur + "'";
        admin.non_select(query);
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        JOptionPane.showMessageDialog(null, "Scheme heads attached successfully to Enclosing heads");
        jButton15.doClick();

    }//GEN-LAST:event_jButton12ActionPerformed

    /**
     * Shows the subjects already added for the class and year from tschemesubdivfacttbl, ordered
     * by subject ord. The result decides which of the loader and adder buttons are enabled.
     */
    private void jButton16ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton16ActionPerformed
        DefaultTableModel model = (DefaultTableModel) jTable3.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        jComboBox1.removeAllItems();
        jComboBox1.addItem("Select");
        int indx = jComboBox2.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class...!!!");
            return;
        }

        int ind = jComboBox5.getSelectedIndex();
        if (ind == 0 || ind == -1) {
            JOptionPane.showMessageDialog(null, "Please select the Academic year first!!");
            return;
        }
        admin.glbObj.selected_batchid = admin.glbObj.batchid_lst.get(ind - 1).toString();
        admin.glbObj.tlvStr2 = "select tschemesubdivfacttbl.subid,psubtbl.subname,isgrade,op,factor from trueguide.tschemesubdivfacttbl,trueguide.psubtbl "
                + "where batchid='" + admin.glbObj.selected_batchid + "' and tschemesubdivfacttbl.classid='" + admin.glbObj.classid + "' "
                + "and tschemesubdivfacttbl.subid=psubtbl.subid order by psubtbl.ord ";
        admin.get_generic_ex("");
        // With no rows, jButton13 and jButton18 are enabled so subjects can be chosen and added.
        // jButton2 and jButton3 are disabled, so schemes cannot be loaded or created yet.
        if (admin.log.error_code == 2) {
            batch_sub_added = false;
            jButton13.setEnabled(false);
            jButton2.setEnabled(false);
            jButton3.setEnabled(false);
            jButton13.setEnabled(true);
            jButton18.setEnabled(true);
            jLabel22.setText("Not Added");
            JOptionPane.showMessageDialog(null, "Subjects for this year Scheme not add please Add");
            return;
        }
        if (admin.log.error_code != 0) {
            jButton13.setEnabled(false);
            jButton2.setEnabled(false);
            jButton3.setEnabled(false);
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        // jButton13 is enabled and then disabled a few lines later, so it ends disabled. jButton18
        // is disabled because the year's subjects already exist. Scheme loading and creation are
        // enabled.
        jLabel22.setText("Subjects Added");
        jButton13.setEnabled(true);
        jButton2.setEnabled(true);
        jButton3.setEnabled(true);
        jButton18.setEnabled(false);
        jButton13.setEnabled(false);
        batch_sub_added = true;
        // The shared subject lists now hold the year's subjects. jComboBox1 item i+1 and jTable3
        // row i both match sub_id_lst element i.
        admin.glbObj.sub_id_lst = admin.glbObj.genMap.get("1");
        admin.glbObj.cncpt_sub_name_lst = admin.glbObj.genMap.get("2");
        List isgrade_lst = admin.glbObj.genMap.get("3");
        List op_lst = admin.glbObj.genMap.get("4");

        for (int i = 0; admin.glbObj.sub_id_lst != null && i < admin.glbObj.sub_id_lst.size(); i++) {
            String isgrade_cur = isgrade_lst.get(i).toString();
            if (isgrade_cur.equalsIgnoreCase("0")) {
                isgrade_cur = "Core";
            }
            if (isgrade_cur.equalsIgnoreCase("1")) {
                isgrade_cur = "NonCore";
            }
            jComboBox1.addItem(admin.glbObj.cncpt_sub_name_lst.get(i).toString());
            model.addRow(new Object[]{admin.glbObj.cncpt_sub_name_lst.get(i).toString(), isgrade_cur, op_lst.get(i).toString()});

        }
        // "All Subjects" is appended last, at index size+1. The jComboBox1 handler and jButton21
        // recognise it by that position and text.
        if (admin.glbObj.sub_id_lst != null) {
            jComboBox1.addItem("All Subjects");
        }

    }//GEN-LAST:event_jButton16ActionPerformed

    /**
     * Turns the jTable3 rows selected after jButton13 into year subjects. Row indices are mapped
     * to ids through sub_id_lst.
     */
    private void jButton18ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton18ActionPerformed
        int ind = jComboBox5.getSelectedIndex();
        if (ind == 0 || ind == -1) {
            JOptionPane.showMessageDialog(null, "Please select the Academic year first!!");
            return;
        }
        admin.glbObj.selected_batchid = admin.glbObj.batchid_lst.get(ind - 1).toString();
        int indx = jComboBox2.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class...!!!");
            return;
        }
        int selectedRows[] = jTable3.getSelectedRows();
        if (selectedRows.length <= 0) {
            JOptionPane.showMessageDialog(null, "Please select subjects");
            return;
        }
        String subCond = " classid=" + admin.glbObj.classid + " and ";
        String cnd="";
        String divfactQuery = "";
        // Builds one multi-row insert with schemeid '-1' and an OR condition over the same
        // subjects. For classid 12 and subjects 4 and 7, the condition becomes " classid=12 and  (
        // subid=4 or subid=7)".
        for (int i = 0; i < selectedRows.length; i++) {
            Object valueAt = admin.glbObj.sub_id_lst.get(selectedRows[i]).toString();
            if (valueAt != null) {
                if (cnd.isEmpty()) {
                    cnd = "  subid=" + valueAt.toString();
                    divfactQuery = "insert into trueguide.tschemesubdivfacttbl (schemeid, subid,classid,batchid,instid) values ('-1','" + valueAt.toString() + "','" + admin.glbObj.classid + "','"
                            + admin.glbObj.selected_batchid + "','" + admin.glbObj.instid + "')";
                    
                } else {
                    cnd = cnd + " or subid=" + valueAt.toString();
                    divfactQuery = divfactQuery + ", ('-1','" + valueAt.toString() + "','" + admin.glbObj.classid + "','"
                            + admin.glbObj.selected_batchid + "','" + admin.glbObj.instid + "')";

                }
            }
        }
        // The insert runs first, and a failure stops before the condition row is written.
        admin.non_select(divfactQuery);
        divfactQuery = "";
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Error COde: " + admin.log.error_code);
            return;
        }
        subCond=subCond+" ("+cnd+")";
        System.out.println("subCond="+subCond);
        String key=admin.glbObj.classid+"-"+admin.glbObj.selected_batchid;
        // The key is "<classid>-<batchid>". The statement inserts the condition, or replaces it
        // when that key already exists. Its error code is not checked. jButton16 then reloads,
        // finds the rows and switches the buttons.
        String t="insert into trueguide.tschemecondtbl (cond,key) values ('"+subCond+"','"+key+"') on conflict(key) do update set cond='"+subCond+"'";
        admin.non_select(t);
        t="";
        jButton18.setEnabled(false);
        jButton16.doClick();


    }//GEN-LAST:event_jButton18ActionPerformed

    private void jButton20ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton20ActionPerformed
        int ind = jComboBox5.getSelectedIndex();
        if (ind == 0 || ind == -1) {
            JOptionPane.showMessageDialog(null, "Please select the Academic year first!!");
            return;
        }
        admin.glbObj.selected_batchid = admin.glbObj.batchid_lst.get(ind - 1).toString();
        int indx = jComboBox2.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class...!!!");
            return;
        }
        String divfactQuery = "";
        // Removes every year subject row for the class and batch, then the condition row under the
        // same "<classid>-<batchid>" key. No confirmation dialog is shown first.
        divfactQuery = "delete from trueguide.tschemesubdivfacttbl where classid='" + admin.glbObj.classid + "' and batchid='" + admin.glbObj.selected_batchid + "'";
        admin.non_select(divfactQuery);
        divfactQuery = "";
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Error COde: " + admin.log.error_code);
            return;
        }
        String key=admin.glbObj.classid+"-"+admin.glbObj.selected_batchid;
        String t="delete from trueguide.tschemecondtbl where key='"+key+"'";
        admin.non_select(t);
        t="";
        jButton16.doClick();

    }//GEN-LAST:event_jButton20ActionPerformed

    private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField3ActionPerformed
    }//GEN-LAST:event_jTextField3ActionPerformed

    /**
     * Attaches subjects to the selected head, or changes their factor, for the scheme in
     * schemeid_cur. The head's id, name and total come from the head combo index minus one.
     */
    private void jButton21ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton21ActionPerformed
        int ind = jComboBox3.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the scheme");
            return;
        }
        ind = jComboBox4.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the head");
            return;
        }
        String headid_cur = admin.glbObj.headid_lst.get(ind - 1).toString();
        String head_tot = head_total_lst.get(ind - 1).toString();
        String headname_cur = admin.glbObj.headname_lst.get(ind - 1).toString();
        int subind = jComboBox1.getSelectedIndex();
        if (subind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the subject");
            return;
        }
        String sub_itr = jComboBox1.getSelectedItem().toString();
        String query = "";
        String factor = "";
        // For "All Subjects", a row is inserted for each year subject with factor "1" and the
        // head's total as totheadmarks. All rows go into one multi-row statement.
        if (sub_itr.equalsIgnoreCase("All Subjects")) {
            query = "";
            for (int i = 0; admin.glbObj.sub_id_lst != null && i < admin.glbObj.sub_id_lst.size(); i++) {
                factor = "1";
                String subname = admin.glbObj.cncpt_sub_name_lst.get(i).toString();
                String subid = admin.glbObj.sub_id_lst.get(i).toString();
                int sind;
                // subjects already attached to the head are skipped
                if (head_subname_lst != null) {
                    sind = head_subname_lst.indexOf(subname);
                    if (sind > -1) {
                        continue;
                    }
                }
                // The first subject starts the statement, and each later one adds a value tuple.
                // When every subject is already attached, the query stays empty and nothing runs.
                if (query.length() == 0) {
                    query = "insert into trueguide.tschemeheadtosubjecttotmarkstbl(headid,headname,schemeid,subid,totheadmarks,factor) "
                            + "values('" + headid_cur + "','" + escapeQuotes(headname_cur) + "','" + admin.glbObj.schemeid_cur + "','" + subid + "','" + escapeQuotes(head_tot) + "','" + factor + "')";
                } else {
                    query = query + ",('" + headid_cur + "','" + escapeQuotes(headname_cur) + "','" + admin.glbObj.schemeid_cur + "','" + subid + "','" + escapeQuotes(head_tot) + "','" + factor + "')";
                }
            }
        } else {
            // For one subject with jCheckBox1 ticked, the marks typed in jTextField6 are required.
            String marks = "";
            if (jCheckBox1.isSelected()) {
                marks = jTextField6.getText().trim().toString();
                if (marks.length() == 0) {
                    JOptionPane.showMessageDialog(null, "Please Enter the marks for the head");
                    return;
                }

            }
            // Marks of "0" force factor "0" without reading jTextField8. In every other case,
            // including an unticked box where marks is empty, the factor field must be filled.
            if (marks.equalsIgnoreCase("0")) {
                factor = "0";
            } else {
                factor = jTextField8.getText().trim().toString();
                if (factor.length() == 0) {
                    JOptionPane.showMessageDialog(null, "Enter the Scaling factor");
                    return;
                }
            }

            query = "";
            String subid_cur = admin.glbObj.sub_id_lst.get(subind - 1).toString();
            String subname = admin.glbObj.cncpt_sub_name_lst.get(subind - 1).toString();
            int sind = -1;
            // a head with no subjects attached yet gets this subject inserted
            if (head_subname_lst != null) {
                sind = head_subname_lst.indexOf(subname);
            }
            // An attached subject is updated in place. The factor changes, and totheadmarks
            // changes too when the box is ticked. The row is matched by head id and name, scheme
            // and subject.
            if (sind > -1) {
                if (jCheckBox1.isSelected()) {
                    query = "update trueguide.tschemeheadtosubjecttotmarkstbl set factor='" + escapeQuotes(factor) + "',totheadmarks='" + escapeQuotes(marks) + "' where headid='" + admin.glbObj.headid_cur + "' and headname='" + escapeQuotes(admin.glbObj.headname_cur) + "' and schemeid='" + admin.glbObj.schemeid_cur + "' and subid='" + subid_cur + "'";
                } else {
                    query = "update trueguide.tschemeheadtosubjecttotmarkstbl set factor='" + escapeQuotes(factor) + "' where headid='" + admin.glbObj.headid_cur + "' and headname='" + escapeQuotes(admin.glbObj.headname_cur) + "' and schemeid='" + admin.glbObj.schemeid_cur + "' and subid='" + subid_cur + "'";
                }
            } else {
                // A new subject is inserted with the head's total, or with the typed marks when
                // the box is ticked.
                if (jCheckBox1.isSelected()) {
                    head_tot = marks;
                }
                query = "insert into trueguide.tschemeheadtosubjecttotmarkstbl(headid,headname,schemeid,subid,totheadmarks,factor) "
                        + "values('" + admin.glbObj.headid_cur + "','" + escapeQuotes(admin.glbObj.headname_cur) + "','" + admin.glbObj.schemeid_cur + "','" + subid_cur + "','" + escapeQuotes(head_tot) + "','" + escapeQuotes(factor) + "')";
            }
        }
        if (query.length() > 0) {
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            // Reselecting the same index still fires the combo's action listener, so the head's
            // subject table reloads and shows the change.
            int hcmbind = jComboBox4.getSelectedIndex();
            jComboBox4.setSelectedIndex(hcmbind);
        }
    }//GEN-LAST:event_jButton21ActionPerformed

    /**
     * Computes the factor as 100 divided by the entered maximum. For example, 25 gives "4.0" and
     * 30 gives "3.3333333". Text that cannot be parsed leaves max at 0 and shows the same prompt
     * as an empty field.
     */
    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
        String max_marks = jTextField6.getText().toString();
        if (max_marks.length() == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter Max Marks for the subjectfor selected head");
            return;
        }

        float max = 0;
        try {
            max = Float.parseFloat(max_marks);
        } catch (NumberFormatException ex) {
        }
        if (max == 0) {
            JOptionPane.showMessageDialog(null, "Please Enter Max Marks for the subjectfor selected head");
            return;
        }
        String factor = (100 / max) + "";
        jTextField8.setText(factor);

    }//GEN-LAST:event_jButton14ActionPerformed

    /**
     * A year, a class and a scheme must be selected. The new name is trimmed but not uppercased,
     * unlike names created through jButton3.
     */
    private void jButton22ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton22ActionPerformed

        int indx = jComboBox5.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Batch!!!");
            return;
        }

        indx = jComboBox2.getSelectedIndex();
        if (indx <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class...!!!");
            return;
        }

        int ind = jComboBox3.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select the scheme");
            return;
        }

        String new_scheme_name = jTextField11.getText().trim().toString();
        if (new_scheme_name.length() == 0) {
            JOptionPane.showMessageDialog(null, "Enter the scheme name");
            return;
        }

        // The code is reset before the update, so the check below reflects only this statement.
        admin.log.error_code = 0;
        String query = "update trueguide.tschemetbl set schemename='" + escapeQuotes(new_scheme_name) + "' where schemeid='" + admin.glbObj.schemeid_cur + "'";
        admin.non_select(query);

        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Errocode:" + admin.log.error_code);
            return;
        }

        jButton2.doClick();
    }//GEN-LAST:event_jButton22ActionPerformed

    /**
     * Deletes each selected jTable6 row by its shtstmid and the head's id, one statement per row.
     * It stops at the first failure, and rows deleted before it stay deleted.
     */
    private void jButton23ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton23ActionPerformed
        int ind = jComboBox4.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the head");
            return;
        }
        int r[] = jTable6.getSelectedRows();
        if (r.length == 0) {
            JOptionPane.showMessageDialog(null, "Select Subject");
            return;
        }
        String headid_cur = admin.glbObj.headid_lst.get(ind - 1).toString();
        for (int y = 0; y < r.length; y++) {
            String autoid = head_sub_shtstmid_lst.get(r[y]).toString();
            String query = "delete from trueguide.tschemeheadtosubjecttotmarkstbl where shtstmid='" + autoid + "' and headid='" + headid_cur + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
        }
        // Reselecting the head fires the head combo handler, which reloads jTable6 without the
        // deleted subjects.
        jComboBox4.setSelectedIndex(ind);
    }//GEN-LAST:event_jButton23ActionPerformed

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        int ind = jComboBox1.getSelectedIndex();
        // Exam totals load for a single subject, not for the placeholder or the "All Subjects"
        // item at size+1. With 3 subjects, items 1 to 3 load exams and item 4 clears jTable7. When
        // sub_id_lst is null, any positive index passes.
        if (ind > 0 && (admin.glbObj.sub_id_lst == null || (ind != admin.glbObj.sub_id_lst.size() + 1))) {
            int ind1 = jComboBox3.getSelectedIndex();
            if (ind1 <= 0) {
                JOptionPane.showMessageDialog(null, "Please select the scheme");
                return;
            }
            int ind2 = jComboBox4.getSelectedIndex();
            if (ind2 <= 0) {
                JOptionPane.showMessageDialog(null, "Please select the head");
                return;
            }
            // doClick fires nothing on a disabled button, so jButton25 is enabled just for this
            // call and then disabled again.
            jButton25.setEnabled(true);
            jButton25.doClick();
            jButton25.setEnabled(false);
        } else {
            DefaultTableModel model = (DefaultTableModel) jTable7.getModel();
            while (model.getRowCount() > 0) {
                model.removeRow(0);
            }
        }
    }//GEN-LAST:event_jComboBox1ActionPerformed

    /**
     * Lists the distinct exam name and total pairs for the selected subject in the class and
     * batch, skipping exams with online = '2'. No rows leaves the table empty without a message.
     */
    private void jButton25ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton25ActionPerformed
        DefaultTableModel model = (DefaultTableModel) jTable7.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }

        int ind = jComboBox3.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the scheme");
            return;
        }
        ind = jComboBox4.getSelectedIndex();
        if (ind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the head");
            return;
        }
        int subind = jComboBox1.getSelectedIndex();
        if (subind <= 0) {
            JOptionPane.showMessageDialog(null, "Please select the subject");
            return;
        }
        String subid_cur = admin.glbObj.sub_id_lst.get(subind - 1).toString();
        // The parenthesised pair yields one column per row, which is why only genMap key "1" is
        // read.
        admin.glbObj.tlvStr2 = "select distinct(examname,totmarks) from trueguide.texamtbl where instid='" + admin.glbObj.instid + "' and "
                + "classid='" + admin.glbObj.classid + "' and batchid='" + admin.glbObj.selected_batchid + "' and subid='" + subid_cur + "' and online!='2'";
        admin.get_generic_ex("");
        if (admin.log.error_code == 2) {
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        List examname_totmarks_lst = admin.glbObj.genMap.get("1");
        System.out.println("examname_totmarks_lst=====" + examname_totmarks_lst);
        for (int i = 0; examname_totmarks_lst != null && i < examname_totmarks_lst.size(); i++) {
            model.addRow(new Object[]{"<html>" + examname_totmarks_lst.get(i).toString() + "</html>"});
        }
    }//GEN-LAST:event_jButton25ActionPerformed

    /**
     * Selecting the subject by name in jComboBox1 fires its handler, which loads that subject's
     * exam totals. A name missing from the combo leaves the selection unchanged.
     */
    private void jTable6MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable6MouseClicked
        int r = jTable6.getSelectedRow();
        String subname = head_subname_lst.get(r).toString();
        jComboBox1.setSelectedItem(subname);

    }//GEN-LAST:event_jTable6MouseClicked

    /**
     * Writes jCheckBox2's state to the head selected in jTable1, using the row index into the head
     * lists.
     */
    private void jButton26ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton26ActionPerformed
        int r = jTable1.getSelectedRow();
        if (r == -1) {
            JOptionPane.showMessageDialog(null, "Please Select the head from table");
            return;
        }
        admin.glbObj.headid_cur_new = admin.glbObj.headid_lst.get(r).toString();
        admin.glbObj.equation_cur_new = admin.glbObj.equation_lst.get(r).toString();
        tothead_cur = tothead_lst.get(r).toString();

        String query = "";
        // Setting a total head is refused when this head, or another head in tothead_lst, already
        // holds "1". Clearing writes "-1" without those checks. The heads are reloaded in both
        // cases.
        if (jCheckBox2.isSelected()) {
            if (tothead_cur.equalsIgnoreCase("1")) {
                JOptionPane.showMessageDialog(null, "This head already marked as total head");
                return;
            }
            int tothead_ind = tothead_lst.indexOf("1");
            if (tothead_ind > -1) {
                JOptionPane.showMessageDialog(null, "Sorry Only one head can be marked as total");
                return;
            }
            query = "update trueguide.theadtbl set tothead='1' where headid='" + admin.glbObj.headid_cur_new + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            jButton5.doClick();
        } else {
            query = "update trueguide.theadtbl set tothead='-1' where headid='" + admin.glbObj.headid_cur_new + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            jButton5.doClick();
        }


    }//GEN-LAST:event_jButton26ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Switches to Nimbus when it is installed. Otherwise the loop ends and the default
            // look and feel stays in place.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Final_Exam_scheme_creation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Final_Exam_scheme_creation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Final_Exam_scheme_creation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Final_Exam_scheme_creation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is built on the Swing event dispatch thread through invokeLater.
            public void run() {
                new Final_Exam_scheme_creation().setVisible(true);
            }
        });
    }

    /**
     * Runs one of four reads, chosen by whichever admin.glbObj flag the caller set, tested in the
     * order schemes, heads, exams, equations. It stores the columns into the matching lists by
     * SELECT position.
     */
    private void get_schemes_heads() {
        String tlvStr = "";
        if (admin.glbObj.get_schemes) {
            tlvStr = "select schemeid,schemename,schememarks from trueguide.tschemetbl where instid='"
                    + admin.glbObj.instid + "' and batchid='" + admin.glbObj.selected_batchid
                    + "' and classid='" + admin.glbObj.classid + "' order by schemeid";
        } else if (admin.glbObj.get_heads) {
            // Heads of the current scheme and head_type, ordered by ord. The columns are id, name,
            // equation, order, total marks and total flag.
            tlvStr = "select headid, headname, equation, ord,totmarks,tothead from trueguide.theadtbl where schemeid='" + admin.glbObj.schemeid_cur + "' and type='" + head_type + "' order by ord";
        } else if (admin.glbObj.get_exams) {
            tlvStr = "select distinct examname from trueguide.texamtbl where instid='" + admin.glbObj.instid + "' and "
                    + "batchid='" + admin.glbObj.selected_batchid + "' and classid='" + admin.glbObj.classid + "' and online!='2'";
        } else if (admin.glbObj.get_scheme_equations) {
            tlvStr = "select tschemetbl.schemeid,schemename,equation,headname,examname from trueguide.teqntbl,trueguide.tschemetbl where tschemetbl.schemeid=teqntbl.schemeid and instid='" + admin.glbObj.instid + "' and classid='" + admin.glbObj.classid + "'";
        }
        admin.glbObj.tlvStr2 = tlvStr;
        admin.get_generic_ex("");
        // The lists are assigned whatever genMap holds, so on an error they may be stale or null.
        // Callers check error_code before using them.
        if (admin.glbObj.get_schemes) {
            admin.glbObj.schemeid_lst = admin.glbObj.genMap.get("1");
            admin.glbObj.schemename_lst = admin.glbObj.genMap.get("2");
            scheme_marks_lst = admin.glbObj.genMap.get("3");
        } else if (admin.glbObj.get_heads) {
            admin.glbObj.headid_lst = admin.glbObj.genMap.get("1");
            admin.glbObj.headname_lst = admin.glbObj.genMap.get("2");
            admin.glbObj.equation_lst = admin.glbObj.genMap.get("3");
            admin.glbObj.order_lst = admin.glbObj.genMap.get("4");
            head_total_lst = admin.glbObj.genMap.get("5");
            tothead_lst = admin.glbObj.genMap.get("6");

        } else if (admin.glbObj.get_exams) {
            admin.glbObj.examname_list = admin.glbObj.genMap.get("1");
            admin.glbObj.exam_total_lst = admin.glbObj.genMap.get("2");
        } else if (admin.glbObj.get_scheme_equations) {
            admin.glbObj.marks_schemeid_lst = admin.glbObj.genMap.get("1");
            admin.glbObj.marks_schemename_lst = admin.glbObj.genMap.get("2");
            admin.glbObj.marks_equation_lst = admin.glbObj.genMap.get("3");
            admin.glbObj.marks_headname_lst = admin.glbObj.genMap.get("4");
            admin.glbObj.marks_exam_name_lst = admin.glbObj.genMap.get("5");
        }

    }

    /**
     * Deletes by the flag the caller set. For a scheme, the scheme row is removed first and then
     * its heads; a failure stops the remaining step and shows the code.
     */
    private void delete_schemes_heads() {
        String query = "";
        if (admin.glbObj.delete_schemes) {
            query = "delete from trueguide.tschemetbl where schemeid='" + admin.glbObj.schemeid_cur + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }

            query = "delete from trueguide.theadtbl where schemeid='" + admin.glbObj.schemeid_cur + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }

        } else if (admin.glbObj.delete_heads) {
            // A head is removed by its id together with the current head_type.
            query = "delete from trueguide.theadtbl where headid='" + admin.glbObj.headid_cur + "' and type='" + head_type + "'";
            admin.non_select(query);
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
        }
    }

    /**
     * Doubles single quotes so the text fits inside a quoted SQL literal; for example, UNIT'S
     * becomes UNIT''S. A null value is passed through as null.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Removes rows from the front until none are left. jButton5 uses it when the scheme has no
     * heads.
     */
    private void clear_head_table() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton16;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton18;
    private javax.swing.JButton jButton19;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton20;
    private javax.swing.JButton jButton21;
    private javax.swing.JButton jButton22;
    private javax.swing.JButton jButton23;
    private javax.swing.JButton jButton24;
    private javax.swing.JButton jButton25;
    private javax.swing.JButton jButton26;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox jComboBox10;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox jComboBox3;
    private javax.swing.JComboBox jComboBox4;
    private javax.swing.JComboBox jComboBox5;
    private javax.swing.JComboBox<String> jComboBox6;
    private javax.swing.JComboBox jComboBox9;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel59;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JScrollPane jScrollPane8;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    private javax.swing.JTable jTable4;
    private javax.swing.JTable jTable5;
    private javax.swing.JTable jTable6;
    private javax.swing.JTable jTable7;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField10;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField jTextField8;
    private javax.swing.JTextField jTextField9;
    // End of variables declaration//GEN-END:variables
}
