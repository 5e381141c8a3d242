package ralvelin;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import tgadminlibv2.TGAdminLib;

public class Exam_Center_Sheet_Creation extends javax.swing.JFrame {

    /**
     * Shares the library instance created at login, so its global state and error codes are common
     * to all screens.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    List ESID_Lst1 = null;
    List ExamCenter_lst1 = null;
    List subid_lst = null;
    List subject_lst = null;
    List Class_id_Lst = null;
    List Class_name_Lst = null;
    List topicid_lst = null;
    List topic_lst = null;
    List sheetid_LSTT = null;
    List sheet_LSTT = null;
    List lnk_LSTT = null;
    List exmtype_LSTT = null;
    List level_LSTT = null;
    List classid_LSTT = null;
    List class_LSTT = null;
    List subid_LSTT = null;
    List subject_LSTT = null;
    List topicid_LSTT = null;
    List topic_LSTT = null;
    List exgfid_Lst = null;
    List sheetid_Lst = null;
    List examname_Lst = null;
    List formlnk_Lst = null;
    public boolean class_wise_search = false;
    public boolean sec_wise_search = false;
    private HtmlEditorKitTest htmlPane;
    public List paret_stud_usrid_lst = null;
    public boolean parent_search = false;
    List ESID_Lst = null;
    List ExamCenter_lst = null;
    Map<String, StudObj> StudMap = new TreeMap<>();
    Map<String, StudObj> StudComMap = new TreeMap<>();
    public List linked_instid_lst = null;
    public List linked_instname_lst = null;
    public List linked_inst_cid_lst = null;
    public List linked_inst_stud_view_lst = null;
    private New_Bulk_add_Journal_to_other_income_heads bind_journal;
    private New_Bulk_Bind_Route_Stops_To_Students bind_stops;
    public List mapped_head_lst = null;
    public List mapped_colum_lst = null;
    public List mapped_htype_lst = null;
    public List mapped_instid_lst = null;
    List exshedid_lst1 = null;
    List exgfid_lst1 = null;
    List examname_lst1 = null;
    List ecid_lst1 = null;
    List examcenter_lst1 = null;
    List exmdate_lst1 = null;
    List stime_lst1 = null;
    List etime_lst1 = null;
    List tot_mrks_lst1 = null;
    List pass_mrks_lst1 = null;
    public String stud_view_cur = "";
    public Map<String, List> vals = new HashMap<String, List>();
    public DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
    private int stud_act = 0;
    private int stud_inact = 0;
    private int stud_fail = 0;
    private int stud_pass = 0;
    private int stud_prom = 0;
    private int stud_demo = 0;
    private int stud_bloc = 0;
    private int stud_readdm = 0;
    private int stud_enroll = 0;
    String set_allow_student_details_edit = "";
    String classid_promote = "";
    String batchid_promote = "";
    boolean left_logo = true;
    boolean right_logo = true;

    /**
     * Creates new form Exam_Center_Sheet_Creation
     */
    public Exam_Center_Sheet_Creation() {
        initComponents();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        pack();
        setSize(dim.width, dim.height);
        // The frame is sized to the full screen and then maximized, so it fills the screen either
        // way.
        setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
        // Closing the window does nothing, so the back arrow is the only way to leave this screen.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);

        // These shared flags are reset every time the screen opens, so settings left by an earlier
        // screen do not carry over.
        admin.glbObj.oby_rollno = false;
        admin.glbObj.oby_aplha = false;
        admin.glbObj.manage_detaine_classes = false;
        admin.glbObj.latest_detained_classes = false;
        admin.glbObj.stud_control_panel = true;
        admin.glbObj.visible = true;
        // The blood group list is filled only when it is null, so opening the screen again does
        // not add duplicates.
        if (admin.glbObj.pbgroup_lst == null) {
            admin.glbObj.pbgroup_lst = new ArrayList<String>();
            admin.glbObj.pbgroup_lst.add("A+");
            admin.glbObj.pbgroup_lst.add("A-");
            admin.glbObj.pbgroup_lst.add("B-");
            admin.glbObj.pbgroup_lst.add("B+");
            admin.glbObj.pbgroup_lst.add("AB+");
            admin.glbObj.pbgroup_lst.add("AB-");
            admin.glbObj.pbgroup_lst.add("O+");
            admin.glbObj.pbgroup_lst.add("O-");
        }
        // The screen id must be set before the label map is filled and translated.
        admin.glbObj.screenid = 21;
        populate_lang_map();
        admin.do_translate();

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane2 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel61 = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        jComboBox1 = new javax.swing.JComboBox<>();
        jComboBox2 = new javax.swing.JComboBox<>();
        jComboBox3 = new javax.swing.JComboBox<>();
        jComboBox4 = new javax.swing.JComboBox<>();
        jLabel67 = new javax.swing.JLabel();
        jLabel68 = new javax.swing.JLabel();
        jLabel69 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jTextField2 = new javax.swing.JTextField();
        jTextField3 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();
        jSeparator3 = new javax.swing.JSeparator();
        jLabel63 = new javax.swing.JLabel();
        jComboBox5 = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel60 = new javax.swing.JLabel();
        jLabel64 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel65 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jButton14 = new javax.swing.JButton();
        jButton15 = new javax.swing.JButton();
        jButton16 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(153, 153, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, 50));

        jLabel61.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel61.setText("EXAM SHEET CREATION");
        jPanel1.add(jLabel61, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 10, 190, 30));
        jPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 1360, -1));

        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Select Level", "Level 1", "Level 2", "Level 3", "Level 4"}));
        jPanel1.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 180, 380, 30));

        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Select Class"}));
        jComboBox2.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox2ItemStateChanged(evt);
            }
        });
        jPanel1.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 60, 380, 30));

        jComboBox3.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Select Subject"}));
        jComboBox3.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox3ItemStateChanged(evt);
            }
        });
        jPanel1.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 100, 380, 30));

        jComboBox4.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Select Topic"}));
        jComboBox4.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox4ItemStateChanged(evt);
            }
        });
        jPanel1.add(jComboBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 140, 380, 30));

        jLabel67.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel67.setText("Enter Class Name : ");
        jPanel1.add(jLabel67, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 60, 160, 30));

        jLabel68.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel68.setText("Enter Subject Name : ");
        jPanel1.add(jLabel68, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 100, 160, 30));

        jLabel69.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel69.setText("Enter Topic Name : ");
        jPanel1.add(jLabel69, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 140, 160, 30));
        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 140, 270, 30));
        jPanel1.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 60, 270, 30));
        jPanel1.add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 100, 270, 30));

        jButton1.setText("Add Topic");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 140, 100, -1));

        jButton2.setText("Add Class");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 60, 100, -1));

        jButton4.setText("Add Subject");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 100, -1, -1));

        jButton5.setText("Update Topic ");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 140, 120, -1));

        jButton6.setText("Update Subject");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 100, -1, -1));

        jButton7.setText("Update Class");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 60, 120, -1));

        jButton8.setText("Delte Topic");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(1230, 140, 120, -1));

        jButton9.setText("Delete Subject");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(1230, 100, -1, -1));

        jButton10.setText(" Delete Class");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(1230, 60, 120, -1));

        jButton11.setText("Load Class");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 110, -1));

        jButton12.setText("Load Subject");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, -1));

        jButton13.setText("Load Topic");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 110, -1));
        jPanel1.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 214, 1370, -1));

        jLabel63.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel63.setText("Enter Sheet Name : ");
        jPanel1.add(jLabel63, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 150, 30));

        jComboBox5.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Select Exam Type", "NEET", "CET", "JEE", "AIEEE"}));
        jPanel1.add(jComboBox5, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 180, 380, 30));

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "SL NO", "SHEET_ID", "SHEET_NAME", "SHEET_URL", "EXAM TYPE", "CLASS", "SUBJECT", "TOPIC", "LEVEL"
                }
        ) {
            // Only the SHEET_NAME column (index 2) can be edited in the table; every other column
            // is read-only.
            boolean[] canEdit = new boolean[]{
                false, false, true, false, false, false, false, false, false
            };

            // canEdit is indexed by model column, so it must keep exactly one entry per column
            // name above, nine in all.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 301, 1350, 480));

        jLabel60.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel60.setText("Select Level : ");
        jPanel1.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 180, 110, 30));

        jLabel64.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel64.setText("Select Exam Type : ");
        jPanel1.add(jLabel64, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 130, 30));
        jPanel1.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 230, 350, 30));

        jLabel65.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel65.setText("Enter Sheet URL : ");
        jPanel1.add(jLabel65, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 230, 150, 30));
        jPanel1.add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 230, 690, 30));

        jButton3.setText("Delete Sheet");
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 270, -1, -1));

        jButton14.setText("Load Sheets");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, -1, -1));

        jButton15.setText("Add Sheet");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 270, -1, -1));

        jButton16.setText("Update Sheet");
        jPanel1.add(jButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 270, -1, -1));

        jScrollPane2.setViewportView(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 937, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        // Going back is refused while another form is open.
        if (admin.glbObj.form_open) {
            JOptionPane.showMessageDialog(null, "Please close opened Form first.");
            return;
        }
        // Disabling the arrow on the first click makes a second click return early, so only one
        // exam center screen is opened.
        if (jLabel1.isEnabled() == false) {
            return;
        }
        jLabel1.setEnabled(false);
        admin.glbObj.from_feature = "";
        admin.glbObj.stud_control_panel = false;
        admin.glbObj.frm_feature = "";
        admin.glbObj.panel = "";
        clear_value();
        Exam_Center obj = new Exam_Center();
        obj.setVisible(true);
        this.setVisible(false);
    }//GEN-LAST:event_jLabel1MouseClicked

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        // delete class
        String clsid = "";
        int row = jComboBox2.getSelectedIndex();
        if (row <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class From Combo Box");
            return;
        }
        // Index 0 of the class combo is the "Select Class" placeholder, so combo item n maps to
        // Class_id_Lst entry n-1. For example, the third item (index 2) uses Class_id_Lst.get(1).
        // This holds only while the combo is filled in the same order as the list.
        clsid = Class_id_Lst.get(row - 1).toString();
        String q = "delete from trueguide.classtbl where classid='" + clsid + "' ";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Duplicate Entery Not Allowed  " + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Class Deleted Sucessfully  " + admin.log.error_code);
        // Reloading the classes rebuilds the combo from the database, so the selection falls back
        // to the placeholder.
        jButton11.doClick();
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        // delete subject
        String subid = "";
        int row = jComboBox3.getSelectedIndex();
        if (row <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Subject From Combo Box");
            return;
        }
        subid = subid_lst.get(row - 1).toString();
        String q = "delete from trueguide.subjecttbl  where subid='" + subid + "'";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Error  " + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Subject Deleted Sucessfully  " + admin.log.error_code);
        jButton12.doClick();
    }//GEN-LAST:event_jButton9ActionPerformed

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        //load subject
        jComboBox3.removeAllItems();
        jComboBox3.addItem("Select Subject");
        String clsid = "";
        int row = jComboBox2.getSelectedIndex();
        if (row <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class From Combo Box");
            return;
        }
        clsid = Class_id_Lst.get(row - 1).toString();
        admin.glbObj.tlvStr2 = "select subid,subject from trueguide.subjecttbl where classid='" + clsid + "' ";
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Data Not Found" + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Failed" + admin.log.error_code);
            return;
        }

        subject_lst = null;
        subid_lst = null;
        // Keys "1" and "2" are the first and second selected columns, subid and subject. The two
        // lists are parallel, and entry i belongs to combo item i+1.
        subid_lst = (List) admin.glbObj.genMap.get("1");
        subject_lst = (List) admin.glbObj.genMap.get("2");
        // The bound comes from the id list, and the name at the same index is added, so both lists
        // must be the same length.
        for (int i = 0; i < subid_lst.size(); i++) {
            jComboBox3.addItem(subject_lst.get(i).toString());
        }

    }//GEN-LAST:event_jButton12ActionPerformed

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        //load class

        jComboBox2.removeAllItems();
        jComboBox2.addItem("Select Class");
        admin.glbObj.tlvStr2 = "select classid,class from trueguide.classtbl";
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        // Error code 2 means the query found no rows. The combo then holds only the placeholder.
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Data Not Found" + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Failed" + admin.log.error_code);
            return;
        }

        Class_name_Lst = null;
        Class_id_Lst = null;
        Class_id_Lst = (List) admin.glbObj.genMap.get("1");
        Class_name_Lst = (List) admin.glbObj.genMap.get("2");
        for (int i = 0; i < Class_id_Lst.size(); i++) {
            jComboBox2.addItem(Class_name_Lst.get(i).toString());
        }
    }//GEN-LAST:event_jButton11ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        //add new class

        String cls_name = jTextField2.getText().toString().trim();
        if (cls_name.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Class Name");
            return;
        }
        String q = "insert into trueguide.classtbl(class) values('" + sql_escape(cls_name) + "')";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Duplicate Entery Not Allowed  " + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "New Class Added Sucessfully  " + admin.log.error_code);
        jButton11.doClick();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        //update class
        String clsid = "";
        int row = jComboBox2.getSelectedIndex();
        if (row <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class From Combo Box");
            return;
        }
        clsid = Class_id_Lst.get(row - 1).toString();
        String cls_name = jTextField2.getText().toString().trim();
        if (cls_name.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Class Name");
            return;
        }
        String q = "update trueguide.classtbl set class='" + sql_escape(cls_name) + "' where classid='" + clsid + "' ";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Duplicate Entery Not Allowed  " + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Class Updated Sucessfully  " + admin.log.error_code);
        jButton11.doClick();

    }//GEN-LAST:event_jButton7ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        //add new subject
        String clsid = "";
        int row = jComboBox2.getSelectedIndex();
        if (row <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class From Combo Box");
            return;
        }
        clsid = Class_id_Lst.get(row - 1).toString();
        String sub_name = jTextField3.getText().toString().trim();
        if (sub_name.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Subject Name");
            return;
        }
        String q = "insert into trueguide.subjecttbl(subject,classid) values('" + sql_escape(sub_name) + "','" + clsid + "')";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Error  " + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "New Subject Added Sucessfully  " + admin.log.error_code);
        jButton12.doClick();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        // update subject
        String subid = "";
        int row = jComboBox3.getSelectedIndex();
        if (row <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Subject From Combo Box");
            return;
        }
        subid = subid_lst.get(row - 1).toString();
        String sub_name = jTextField3.getText().toString().trim();
        if (sub_name.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Subject Name");
            return;
        }
        String q = "update trueguide.subjecttbl set subject='" + sql_escape(sub_name) + "' where subid='" + subid + "'";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Error  " + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Subject Updated Sucessfully  " + admin.log.error_code);
        jButton12.doClick();


    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        //load topic
        jComboBox4.removeAllItems();
        jComboBox4.addItem("Select Topic");
        String subid = "";
        int row1 = jComboBox3.getSelectedIndex();
        if (row1 <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Subject From Combo Box");
            return;
        }
        subid = subid_lst.get(row1 - 1).toString();
        admin.glbObj.tlvStr2 = "select topicid,topic from trueguide.topictbl where subid='" + subid + "' ";
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Data Not Found" + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Failed" + admin.log.error_code);
            return;
        }

        topic_lst = null;
        topicid_lst = null;
        topicid_lst = (List) admin.glbObj.genMap.get("1");
        topic_lst = (List) admin.glbObj.genMap.get("2");
        for (int i = 0; i < topicid_lst.size(); i++) {
            jComboBox4.addItem(topic_lst.get(i).toString());
        }
    }//GEN-LAST:event_jButton13ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // add new topic
        String clsid = "";
        int row = jComboBox2.getSelectedIndex();
        if (row <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class From Combo Box");
            return;
        }
        clsid = Class_id_Lst.get(row - 1).toString();
        String subid = "";
        int row1 = jComboBox3.getSelectedIndex();
        if (row1 <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Subject From Combo Box");
            return;
        }
        subid = subid_lst.get(row1 - 1).toString();

        String topic = jTextField1.getText().toString().trim();
        if (topic.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Topic Name");
            return;
        }
        String q = "insert into trueguide.topictbl(topic,classid,subid) values('" + sql_escape(topic) + "','" + clsid + "','" + subid + "')";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Error  " + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "New Topic Added Sucessfully  " + admin.log.error_code);
        jButton13.doClick();

    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        //update topic 
        String topicid = "";
        int row1 = jComboBox4.getSelectedIndex();
        if (row1 <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Subject From Combo Box");
            return;
        }
        topicid = topicid_lst.get(row1 - 1).toString();
        String topic = jTextField1.getText().toString().trim();
        if (topic.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Topic Name");
            return;
        }
        String q = "update trueguide.topictbl set topic='" + sql_escape(topic) + "' where topicid='" + topicid + "' ";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Error  " + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Topic Updated Sucessfully  " + admin.log.error_code);
        jButton13.doClick();
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        //delete topic
        String topicid = "";
        int row1 = jComboBox4.getSelectedIndex();
        if (row1 <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Subject From Combo Box");
            return;
        }
        topicid = topicid_lst.get(row1 - 1).toString();
        String q = "delete from trueguide.topictbl where topicid='" + topicid + "' ";

        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Error  " + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "Topic Deleted Sucessfully  " + admin.log.error_code);
        jButton13.doClick();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        // add new sheet
        String q = "";
        String clsid = "";
        String subid = "";
        String topicid = "";
        String exmtype = "";
        String level = "";
        String sheet = "";
        String url = "";
        int row = jComboBox2.getSelectedIndex();
        if (row <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Class From Combo Box");
            return;
        }
        clsid = Class_id_Lst.get(row - 1).toString();

        int row1 = jComboBox3.getSelectedIndex();
        if (row1 <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Subject From Combo Box");
            return;
        }
        subid = subid_lst.get(row1 - 1).toString();

        int row2 = jComboBox4.getSelectedIndex();
        if (row2 <= 0) {
            JOptionPane.showMessageDialog(null, "Please Select Subject From Combo Box");
            return;
        }
        topicid = topicid_lst.get(row2 - 1).toString();

        // The exam type and level are stored as their display text, so the placeholder is rejected
        // by comparing its text rather than its index.
        exmtype = jComboBox5.getSelectedItem().toString().trim();
        if (exmtype.equalsIgnoreCase("Select Exam Type")) {
            JOptionPane.showMessageDialog(null, "Please Select Exam Type");
            return;
        }
        level = jComboBox1.getSelectedItem().toString().trim();
        if (level.equalsIgnoreCase("Select Level")) {
            JOptionPane.showMessageDialog(null, "Please Select Level");
            return;
        }
        sheet = jTextField4.getText().toString().trim();
        if (sheet.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Sheet Name");
            return;
        }
        url = jTextField5.getText().toString().trim();
        if (url.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Sheet_URL");
            return;
        }

        // The sheet name and URL pass through sql_escape. The ids and the combo texts are put in
        // as they are.
        q = "insert into trueguide.sheettbl(sheet,lnk,classid,subid,topicid,exmtype,level) " +
                "values('" + sql_escape(sheet) + "','" + sql_escape(url) + "','" + clsid + "','" + subid + "','" + topicid + "','" + exmtype + "','" + level + "')";
        admin.non_select(q);

        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Error  " + admin.log.error_code);
            return;
        }
        JOptionPane.showMessageDialog(null, "New Sheet Added Sucessfully  " + admin.log.error_code);
        // After a successful insert, the sheet table is reloaded using whatever filters are
        // currently selected.
        jButton14.doClick();
    }//GEN-LAST:event_jButton15ActionPerformed

    /**
     * Copies the chosen class name into the text field, so Update Class starts from the current
     * name. The placeholder (index 0) and an empty combo (-1) leave the field unchanged.
     */
    private void jComboBox2ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox2ItemStateChanged

        int i = jComboBox2.getSelectedIndex();
        if (i <= 0) {
        } else {
            jTextField2.setText(Class_name_Lst.get(i - 1).toString());
        }

    }//GEN-LAST:event_jComboBox2ItemStateChanged

    /**
     * Copies the chosen subject name into its text field. Indices of 0 or below are ignored, for
     * the same reason as in the class combo.
     */
    private void jComboBox3ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox3ItemStateChanged

        int i = jComboBox3.getSelectedIndex();
        if (i <= 0) {
        } else {
            jTextField3.setText(subject_lst.get(i - 1).toString());
        }
    }//GEN-LAST:event_jComboBox3ItemStateChanged

    /**
     * Copies the chosen topic name into its text field. Indices of 0 or below are ignored.
     */
    private void jComboBox4ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox4ItemStateChanged

        int i = jComboBox4.getSelectedIndex();
        if (i <= 0) {
        } else {
            jTextField1.setText(topic_lst.get(i - 1).toString());
        }
    }//GEN-LAST:event_jComboBox4ItemStateChanged

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
        //load sheets
        DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
        // Row 0 is removed until the model is empty, so no stale rows stay in the table when the
        // query finds nothing or fails.
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }

        String q = "";
        String clsid = "";
        String subid = "";
        String topicid = "";
        String exmtype = "";
        String level = "";
        String sheet = "";
        String url = "";
        // Each filter clause begins with "and", so fltr can be appended straight after the join
        // conditions. An empty fltr means no filter. Only the class clause has a leading space;
        // the later clauses rely on the trailing space of the text before them. For example, with
        // class and level chosen, fltr becomes " and sheettbl.classid='5' and level='Level 2' ".
        String fltr = "";
        int row = jComboBox2.getSelectedIndex();
        if (row <= 0) {
            fltr = fltr + "";
        } else {
            clsid = Class_id_Lst.get(row - 1).toString();
            fltr = fltr + " and sheettbl.classid='" + clsid + "' ";
        }

        int row1 = jComboBox3.getSelectedIndex();
        if (row1 <= 0) {
            fltr = fltr + "";
        } else {
            subid = subid_lst.get(row1 - 1).toString();
            fltr = fltr + "and sheettbl.subid='" + subid + "' ";
        }

        int row2 = jComboBox4.getSelectedIndex();
        if (row2 <= 0) {
            fltr = fltr + "";
        } else {
            topicid = topicid_lst.get(row2 - 1).toString();
            fltr = fltr + "and sheettbl.topicid='" + topicid + "' ";
        }

        exmtype = jComboBox5.getSelectedItem().toString().trim();
        if (exmtype.equalsIgnoreCase("Select Exam Type")) {
            fltr = fltr + "";
        } else {
            fltr = fltr + "and exmtype='" + exmtype + "' ";
        }
        level = jComboBox1.getSelectedItem().toString().trim();
        if (level.equalsIgnoreCase("Select Level")) {
            fltr = fltr + "";
        } else {
            fltr = fltr + "and level='" + level + "' ";
        }

        // The three join conditions must come before fltr, because fltr only adds "and ..."
        // clauses and cannot start the where part itself.
        admin.glbObj.tlvStr2 = "select sheetid,sheet,lnk,exmtype,level,sheettbl.classid,class,sheettbl.subid,subject,sheettbl.topicid,topic from " +
                "trueguide_examcenter.sheettbl,trueguide_examcenter.topictbl,trueguide_examcenter.subjecttbl,trueguide_examcenter.classtbl " +
                "where sheettbl.classid=classtbl.classid and sheettbl.subid=subjecttbl.subid and sheettbl.topicid=topictbl.topicid " + fltr + " ";
        System.out.println("admin.glbObj.tlvStr2==" + admin.glbObj.tlvStr2);
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Data Not Found" + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Failed" + admin.log.error_code);
            return;
        }

        topic_LSTT = null;
        topicid_LSTT = null;
        subject_LSTT = null;
        subid_LSTT = null;
        class_LSTT = null;
        classid_LSTT = null;
        level_LSTT = null;
        exmtype_LSTT = null;
        lnk_LSTT = null;
        sheet_LSTT = null;
        sheetid_LSTT = null;
        // genMap keys "1" to "11" follow the column order of the select above, counted from 1.
        // Adding, removing or reordering a selected column shifts every key after it.
        sheetid_LSTT = (List) admin.glbObj.genMap.get("1");
        sheet_LSTT = (List) admin.glbObj.genMap.get("2");
        lnk_LSTT = (List) admin.glbObj.genMap.get("3");
        exmtype_LSTT = (List) admin.glbObj.genMap.get("4");
        level_LSTT = (List) admin.glbObj.genMap.get("5");
        classid_LSTT = (List) admin.glbObj.genMap.get("6");
        class_LSTT = (List) admin.glbObj.genMap.get("7");
        subid_LSTT = (List) admin.glbObj.genMap.get("8");
        subject_LSTT = (List) admin.glbObj.genMap.get("9");
        topicid_LSTT = (List) admin.glbObj.genMap.get("10");
        topic_LSTT = (List) admin.glbObj.genMap.get("11");

        // The loop is bounded by the sheet id list, so every other column list must have at least
        // as many entries.
        for (int i = 0; i < sheetid_LSTT.size(); i++) {
            // SL NO is a 1-based display counter, not a stored value. The class, subject and topic
            // ids are read back but not shown.
            model1.addRow(new Object[]{
                    i + 1,
                    sheetid_LSTT.get(i).toString(),
                    sheet_LSTT.get(i).toString(),
                    lnk_LSTT.get(i).toString(),
                    exmtype_LSTT.get(i).toString(),
                    class_LSTT.get(i).toString(),
                    subject_LSTT.get(i).toString(),
                    topic_LSTT.get(i).toString(),
                    level_LSTT.get(i).toString()});
        }
    }//GEN-LAST:event_jButton14ActionPerformed

    /**
     * Clears the shared translation maps and then registers only jLabel60, so any labels
     * registered by an earlier screen are dropped.
     */
    private void populate_lang_map() {
        admin.glbObj.langObj.clear();
        admin.glbObj.langObjType.clear();
        admin.add_lable(2, jLabel60);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Exam_Center_Sheet_Creation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Exam_Center_Sheet_Creation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Exam_Center_Sheet_Creation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Exam_Center_Sheet_Creation.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Exam_Center_Sheet_Creation().setVisible(true);
            }
        });
    }

    /**
     * In this check, error code 0 means the lookup found rows, so the student is not deletable.
     * Any other code, including 101, moves on to the next table. The result is true only when none
     * of the six lookups return a row.
     */
    private boolean isDeletable(String studid) {
        boolean r = true;
        admin.glbObj.tlvStr2 = "select studid from trueguide.tstudmarkstbl where studid='" + studid + "'";
        admin.get_generic_ex("");

        if (admin.log.error_code == 0) {
            return false;
        }
        admin.glbObj.tlvStr2 = "select studid from trueguide.tstudfeestranstbl where studid='" + studid + "' and del='0'";
        admin.get_generic_ex("");

        if (admin.log.error_code == 0) {
            return false;
        }
        admin.glbObj.tlvStr2 = "select studid from trueguide.tattendencetbl where studid='" + studid + "'";
        admin.get_generic_ex("");

        if (admin.log.error_code == 0) {
            return false;
        }
        admin.glbObj.tlvStr2 = "select studid from trueguide.onlineexamanstbl where studid='" + studid + "'";
        admin.get_generic_ex("");

        if (admin.log.error_code == 0) {
            return false;
        }
        admin.glbObj.tlvStr2 = "select studid from trueguide.tliveconfstudattendtbl where studid='" + studid + "'";
        admin.get_generic_ex("");

        if (admin.log.error_code == 0) {
            return false;
        }
        admin.glbObj.tlvStr2 = "select studid from trueguide.tconsoleattendencetbl where studid='" + studid + "'";
        admin.get_generic_ex("");

        if (admin.log.error_code == 0) {
            return false;
        }
        return true;
    }

    /**
     * Only error 101 stops the deletes and returns false. Any other error is reset to 0 so the
     * next delete still runs. Deletes that already succeeded are kept when a later one stops the
     * run.
     */
    private boolean ForcedDelete(String studid) {
        boolean r = true;
        String query = "";
        query = "delete from trueguide.tstudmarkstbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code == 101) {
            return false;
        }
        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }
        query = "delete from trueguide.tstudfeestranstbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code == 101) {
            return false;
        }
        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }
        query = "delete from trueguide.tinstincmliabilitytbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code == 101) {
            return false;
        }
        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }
        query = "delete from trueguide.tattendencetbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code == 101) {
            return false;
        }
        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }
        query = "delete from trueguide.onlineexamanstbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code == 101) {
            return false;
        }
        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }
        query = "delete from trueguide.tliveconfstudattendtbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code == 101) {
            return false;
        }
        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }
        query = "delete from trueguide.tconsoleattendencetbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code == 101) {
            return false;
        }
        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }
        return true;
    }

    /**
     * This variant never returns early and always returns true. Errors are reset after each
     * delete, and the fee and income tables are left alone.
     */
    private boolean ForcedDelete_2(String studid) {
        boolean r = true;
        String query = "";
        query = "delete from trueguide.tstudmarkstbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }

        query = "delete from trueguide.tattendencetbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }
        query = "delete from trueguide.onlineexamanstbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }
        query = "delete from trueguide.tliveconfstudattendtbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }
        query = "delete from trueguide.tconsoleattendencetbl where studid='" + studid + "'";
        admin.non_select(query);

        if (admin.log.error_code != 0) {
            admin.log.error_code = 0;
        }
        return true;
    }

    /**
     * Empties the shared student lists held in admin.glbObj before this screen hands over to the
     * exam center screen, so the next screen starts with no rows from here.
     */
    private void clear_value() {
        admin.glbObj.studids_lst.clear();
        admin.glbObj.remarks_lst.clear();
        admin.glbObj.stud_userids_lst.clear();
        admin.glbObj.stud_secdesc_classwise_lst.clear();
        admin.glbObj.stud_rollno_lst.clear();
        admin.glbObj.stud_status_lst.clear();
        admin.glbObj.adm_status.clear();
        admin.glbObj.afps_lst.clear();
        admin.glbObj.username_lst.clear();
        admin.glbObj.mobno_lst.clear();
        admin.glbObj.adhar_lst.clear();
        admin.glbObj.pwd_lst.clear();
        admin.glbObj.contact_no_lst.clear();
        admin.glbObj.stud_addrs_lst.clear();
        admin.glbObj.dob_lst.clear();
        admin.glbObj.mother_name_lst.clear();
        admin.glbObj.stud_adm_no_lst.clear();
        admin.glbObj.stud_sts_no_lst.clear();
        admin.glbObj.stud_usn_no_lst.clear();
        admin.glbObj.father_name_lst.clear();
        admin.glbObj.father_contact.clear();
        admin.glbObj.mother_contact.clear();
        admin.glbObj.stud_caste_lst.clear();
        admin.glbObj.stud_income_lst.clear();
        admin.glbObj.stud_lastschl_lst.clear();
        admin.glbObj.adm_date_lst.clear();
        admin.glbObj.tlvStr2 = "";
        admin.glbObj.usr_lst.clear();
        admin.glbObj.adm_date_lst.clear();
        admin.glbObj.quota_lst.clear();
        admin.glbObj.prevschname_lst.clear();
    }

    /**
     * String.replace matches literal text, not a pattern. "\\?", "\\$" and "\\+" each remove a
     * backslash followed by that character, while the other calls remove single characters. For
     * example, "a_b'c" becomes "abc".
     */
    public String replaceSpecial(String input) {
        input = input.replace("_", "");
        input = input.replace("&", "");
        input = input.replace("^", "");
        input = input.replace("'", "");
        input = input.replace("=", "");
        input = input.replace("@", "");
        input = input.replace("\\?", "");
        input = input.replace("\\$", "");
        input = input.replace("\\+", "");
        return input;
    }

    /**
     * Keeps only printable ASCII, codes 32 to 126, and drops the apostrophe and the backtick (96).
     * For example, "O'Ne`il\t" becomes "ONeil".
     */
    private String clean_string(String sname) {

        int ln = sname.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ln; i++) {

            char charAt = sname.charAt(i);

            if ((charAt >= 32) && (charAt <= 126) && (charAt != '\'') && (charAt != 96)) {
                builder.append(charAt);
            }
        }
        return builder.toString();
    }

    // doubles single quotes so typed text stays inside its SQL string literal
    private String sql_escape(String value) {
        // For example, "Newton's laws" becomes "Newton''s laws", which the database reads back as
        // the original text.
        return value.replace("'", "''");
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
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    private javax.swing.JComboBox<String> jComboBox4;
    private javax.swing.JComboBox<String> jComboBox5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel60;
    private javax.swing.JLabel jLabel61;
    private javax.swing.JLabel jLabel63;
    private javax.swing.JLabel jLabel64;
    private javax.swing.JLabel jLabel65;
    private javax.swing.JLabel jLabel67;
    private javax.swing.JLabel jLabel68;
    private javax.swing.JLabel jLabel69;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    // End of variables declaration//GEN-END:variables
}
