package ralvelin;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;
import tgadminlibv2.TGAdminGlobal;
import tgadminlibv2.TGAdminLib;

/**
 * The program's start: the login. A user of tusertbl logs in and gets the main units and sub-units
 * that tclerkinsttbl allows, then the dashboard opens.
 */
public class New_Login_TGDashboard extends javax.swing.JFrame {

    /**
     * The library instance every screen shares.
     */
    public static TGAdminLib admin = new TGAdminLib();

    public New_Login_TGDashboard() {
        initComponents();
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jPasswordField1 = new javax.swing.JPasswordField();
        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(153, 153, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setFont(new java.awt.Font("Times New Roman", 1, 20)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(240, 240, 240));
        jLabel2.setText("LOGIN");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, -1, 30));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel3.setText("User Name:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 70, 110, 30));
        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 70, 220, 30));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel4.setText("Password:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 120, 110, 30));
        jPanel1.add(jPasswordField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 120, 220, 30));

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jButton1.setText("LOGIN");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 170, 120, 40));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(440, 260));
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        String usrname = jTextField1.getText().trim();
        String pwd = new String(jPasswordField1.getPassword());
        if (usrname.isEmpty() || pwd.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter User Name and Password");
            return;
        }
        admin.select("select usrid from trueguide.tusertbl where usrname=? and pwd=?", usrname, pwd);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
            return;
        }
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Invalid User Name or Password");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        String usrid = admin.glbObj.genMap.get("1").get(0);
        // A login starts from a clean state.
        admin.glbObj = new TGAdminGlobal();
        admin.glbObj.login_clerkid = usrid;
        admin.select("select tclerkinsttbl.maininstid, m.instname, tclerkinsttbl.prev, tclerkinsttbl.instid,"
                + " s.instname, s.cid, tclerkinsttbl.studview from trueguide.tclerkinsttbl"
                + " join trueguide.pinsttbl m on m.instid=tclerkinsttbl.maininstid"
                + " join trueguide.pinsttbl s on s.instid=tclerkinsttbl.instid"
                + " where tclerkinsttbl.clerkid=? order by tclerkinsttbl.maininstid, tclerkinsttbl.instid",
                Integer.valueOf(admin.glbObj.login_clerkid));
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Institution Operation Allotted to this User");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        List<String> maininstid = admin.glbObj.genMap.get("1");
        List<String> prev = admin.glbObj.genMap.get("3");
        admin.glbObj.non_academic_instid_lst = new ArrayList();
        admin.glbObj.non_academic_inst_name_lst = new ArrayList();
        for (int i = 0; i < maininstid.size(); i++) {
            if (!admin.glbObj.non_academic_instid_lst.contains(maininstid.get(i))) {
                admin.glbObj.non_academic_instid_lst.add(maininstid.get(i));
                admin.glbObj.non_academic_inst_name_lst.add(admin.glbObj.genMap.get("2").get(i));
            }
            String key = maininstid.get(i) + "-" + prev.get(i);
            LinkedUnitsObj obj = (LinkedUnitsObj) admin.glbObj.non_academic_unit_to_inst_details_map.get(key);
            if (obj == null) {
                obj = new LinkedUnitsObj();
                admin.glbObj.non_academic_unit_to_inst_details_map.put(key, obj);
            }
            obj.LinkedInstid.add(admin.glbObj.genMap.get("4").get(i));
            obj.LinkedInstNames.add(admin.glbObj.genMap.get("5").get(i));
            obj.LinkedInstCid.add(admin.glbObj.genMap.get("6").get(i));
            obj.LinkedInstStudView.add(admin.glbObj.genMap.get("7").get(i));
        }
        new Default_page().setVisible(true);
        this.dispose();
    }//GEN-LAST:event_jButton1ActionPerformed

    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException
                | javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(New_Login_TGDashboard.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new New_Login_TGDashboard().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPasswordField jPasswordField1;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration//GEN-END:variables
}
