package ralvelin;

import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import tgadminlibv2.TGAdminLib;

/**
 * The Student Reports menu: the sub-unit, year, class and (optional) section whose students the
 * student info report lists.
 */
public class New_Student_Reports extends javax.swing.JFrame {

    public TGAdminLib admin = New_Login_TGDashboard.admin;
    List linked_instid_lst = null;
    List linked_instname_lst = null;
    List batchid_lst = null;
    List year_lst = null;
    List classid_lst = null;
    List classname_lst = null;
    List secdesc_lst = null;

    public New_Student_Reports() {
        initComponents();
        setLocationRelativeTo(null);
        LinkedUnitsObj obj = (LinkedUnitsObj) admin.glbObj.non_academic_unit_to_inst_details_map.get(admin.glbObj.non_academic_instid_cur + "-" + admin.glbObj.prev_cur);
        if (obj == null) {
            JOptionPane.showMessageDialog(null, "No, Institution Operation Allotted To You, Please Contact Main Admin..");
            return;
        }
        linked_instid_lst = obj.LinkedInstid;
        linked_instname_lst = obj.LinkedInstNames;
        for (int i = 0; i < linked_instid_lst.size(); i++) {
            jComboBox1.addItem(linked_instname_lst.get(i).toString());
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        jComboBox2 = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        jComboBox3 = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        jComboBox4 = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();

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

        jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 20)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(240, 240, 240));
        jLabel2.setText("STUDENT REPORTS");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, -1, 30));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel3.setText("Sub Unit:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, 100, 30));

        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select" }));
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 70, 250, 30));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel4.setText("Year:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 120, 100, 30));

        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select" }));
        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 120, 250, 30));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel5.setText("Class:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 170, 100, 30));

        jComboBox3.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select" }));
        jComboBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 170, 250, 30));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel6.setText("Section:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 220, 100, 30));

        jComboBox4.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select" }));
        jPanel1.add(jComboBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 220, 250, 30));

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jButton1.setText("Student Info Report");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 280, 250, 40));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(520, 380));
    }// </editor-fold>//GEN-END:initComponents

    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        new Default_page().setVisible(true);
        this.dispose();
    }//GEN-LAST:event_jLabel1MouseClicked

    /**
     * Fills a combo with "Select" and the first column of the query's rows; false, with a
     * message, when there are none.
     */
    private boolean load(JComboBox combo, String none, String q, Object... params) {
        combo.removeAllItems();
        combo.addItem("Select");
        admin.select(q, params);
        if (admin.log.error_code == 2) {
            if (!none.isEmpty()) {
                JOptionPane.showMessageDialog(null, none);
            }
            return false;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return false;
        }
        for (int i = 0; i < admin.glbObj.genMap.get("1").size(); i++) {
            combo.addItem(admin.glbObj.genMap.get("1").get(i));
        }
        return true;
    }

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            return;
        }
        admin.glbObj.inst_combo = ind;
        admin.glbObj.instid = linked_instid_lst.get(ind - 1).toString();
        admin.glbObj.inst_name = linked_instname_lst.get(ind - 1).toString();
        if (load(jComboBox2, "NO ACADEMIC YEARS FOUND", "select year,batchid from trueguide.tbatchtbl where instid=?::integer order by srno desc", admin.glbObj.instid)) {
            year_lst = admin.glbObj.genMap.get("1");
            batchid_lst = admin.glbObj.genMap.get("2");
        }
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox2ActionPerformed
        int ind = jComboBox2.getSelectedIndex();
        if (ind <= 0) {
            return;
        }
        admin.glbObj.batch_id = batchid_lst.get(ind - 1).toString();
        admin.glbObj.batch_cur = year_lst.get(ind - 1).toString();
        if (load(jComboBox3, "NO CLASSES FOUND", "select classname,pclasstbl.classid from trueguide.pclasstbl,trueguide.tinstclasstbl where pclasstbl.classid=tinstclasstbl.classid and instid=?::integer and batchid=?::integer and ctype='0' order by pclasstbl.classid", admin.glbObj.instid, admin.glbObj.batch_id)) {
            classname_lst = admin.glbObj.genMap.get("1");
            classid_lst = admin.glbObj.genMap.get("2");
        }
    }//GEN-LAST:event_jComboBox2ActionPerformed

    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox3ActionPerformed
        int ind = jComboBox3.getSelectedIndex();
        if (ind <= 0) {
            return;
        }
        admin.glbObj.classid_search = classid_lst.get(ind - 1).toString();
        admin.glbObj.class_name = classname_lst.get(ind - 1).toString();
        // The section is optional: none found leaves the whole class.
        if (load(jComboBox4, "", "select secdesc from trueguide.tclasectbl where instid=?::integer and classid=?::integer and batchid=?::integer and ctype='0' order by secdesc", admin.glbObj.instid, admin.glbObj.classid_search, admin.glbObj.batch_id)) {
            secdesc_lst = admin.glbObj.genMap.get("1");
        }
    }//GEN-LAST:event_jComboBox3ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if (jComboBox1.getSelectedIndex() <= 0) {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE SUB UNIT");
            return;
        }
        if (jComboBox2.getSelectedIndex() <= 0) {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE ACADEMIC YEAR");
            return;
        }
        if (jComboBox3.getSelectedIndex() <= 0) {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE CLASS");
            return;
        }
        int sec_ind = jComboBox4.getSelectedIndex();
        admin.glbObj.sec_wise_search_rep = sec_ind > 0;
        admin.glbObj.class_wise_search_rep = sec_ind <= 0;
        if (sec_ind > 0) {
            admin.glbObj.secdesc_ctrlpnl = secdesc_lst.get(sec_ind - 1).toString();
            admin.glbObj.secid_search = admin.glbObj.class_name + "-" + admin.glbObj.secdesc_ctrlpnl;
        }
        admin.glbObj.form_open = true;
        new StudentInfoExtensiveReport().setVisible(true);
    }//GEN-LAST:event_jButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    private javax.swing.JComboBox<String> jComboBox4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    // End of variables declaration//GEN-END:variables
}
