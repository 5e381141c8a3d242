/*
 * Builds printable exam admission tickets for one class section of an institute and opens them as
 * an HTML report. The user narrows the scope through chained combo boxes: main unit, sub unit,
 * academic year, class, section and then exam. Choosing an entry in each combo clicks the loader
 * for the next level, and each loader runs a query through the shared admin library and reads the
 * columns back from admin.glbObj.genMap. Submit runs five queries into parallel list fields:
 * students, exam schedule, institute subjects, subject groups and, when the checkbox is set,
 * backlogs. get_hallticket_report then reads those lists by matching index and by subject id to
 * write one ticket per student. Most selections are also stored in admin.glbObj, so they are
 * shared with the rest of the program and restored when the form is opened again.
 */
package ralvelin;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import tgadminlibv2.TGAdminGlobal;
import tgadminlibv2.TGAdminLib;

/**
 * Frame for the hall ticket screen. Every combo box holds a leading "Select" entry, so combo index
 * i always refers to element i-1 of the list that filled it, and index 0 or -1 means nothing is
 * chosen. The handlers rely on that offset throughout.
 */
public class New_Student_Hall_Tickets_For_All extends javax.swing.JFrame {
   private HtmlEditorKitTest htmlPane;
    /**
     * Shared library instance taken from the login screen's static field. All queries, error codes
     * and cross-screen selections go through it, so the login screen must have set it before this
     * form is built.
     */
    public tgadminlibv2.TGAdminLib admin=New_Login_TGDashboard.admin;
    public String html="";
    /**
     * Parallel result lists: each holds one column of a query, and the same index across lists of
     * one query refers to the same row. The linked_* lists are filled by the main unit combo
     * handler; the student, exam, subject, group and backlog lists are filled by Submit before the
     * report reads them.
     */
    public List linked_instid_lst=null,linked_instname_lst=null,linked_inst_cid_lst=null,rollno_lst=null,usrname_lst = null,usrid_lst = null,adhar_lst = null,contactno_lst = null,
            street_lst = null,dob_lst = null,mothername_lst =null,admno_lst =null,stsno_lst =null,usnno_lst =null,fathername_lst =null,subjgroup_lst=null,
            exam_subid_lst=null,exam_exdate_lst=null,exam_stime_lst=null,exam_etime_lst =null,inst_subids_lst =null,inst_subname_lst =null,inst_subcode_lst=null,group_subid_cat_lst=null,
            group_sgroup_lst=null,backlog_usrid_lst=null,backlog_subid_lst=null;
    /**
     * Maps a student's user id to the subject ids of that student's backlogs. Submit clears it on
     * every run and rebuilds it only when the backlog checkbox is ticked, so it never carries
     * entries from an earlier submission into the report.
     */
    public Map<String,List> studusrid_to_backsubid_map=new HashMap();
    /**
     * The constructor lays out the components, sizes the frame to the screen, fills the main unit
     * combo, and replays earlier selections so the user can return to the same class quickly.
     * Selecting a combo index fires that combo's action listener, so the restore steps below
     * cascade into the loaders.
     */
    public New_Student_Hall_Tickets_For_All() {
        initComponents();
         Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        this.pack();
        this.setSize(dim.width,dim.height);
        this.setExtendedState(JFrame.MAXIMIZED_BOTH); 
        // Replaces the EXIT_ON_CLOSE set in initComponents, so the window's close button does
        // nothing. The only way out of this screen is the back arrow label.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        admin.glbObj.online_exam=false;
        admin.log.println("Institute name is========"+admin.glbObj.inst_name);
        admin.glbObj.visible=true;
        admin.glbObj.stud_control_panel=true;
       // getSignaturePath leaves the stored seal and signature image path in glbObj.tmpPath. That
       // image is shown scaled to 120x120 in jLabel5 as a preview.
       admin.getSignaturePath();
       admin.log.println("logo path==="+admin.glbObj.tmpPath);
        ImageIcon icon = new ImageIcon(admin.glbObj.tmpPath);
        if(icon != null) {
                Image image =icon.getImage();
                Image newimg = image.getScaledInstance(120, 120,java.awt.Image.SCALE_SMOOTH);
                ImageIcon imageIcon = new ImageIcon(newimg);
                this.jLabel5.setIcon(imageIcon);
        }
        admin.glbObj.visible=true;
        // Fills the main unit combo with "Select" followed by one name per non-academic unit. The
        // names are added in list order, so unit x ends up at combo index x+1.
        jComboBox10.removeAllItems();
        jComboBox10.addItem("Select");
        if(admin.glbObj.non_academic_instid_lst!=null){
                    for(int x=0;x<admin.glbObj.non_academic_instid_lst.size();x++)
                             jComboBox10.addItem(admin.glbObj.non_academic_inst_name_lst.get(x).toString());               
            }

        if(admin.glbObj.non_academic_instid_lst!=null){
                // Adds one to monther_unit_ind to skip the "Select" entry; a stored index of 0
                // selects combo index 1. This selection fires jComboBox10ActionPerformed, which
                // fills linked_instid_lst and the sub unit combo before the check below reads
                // them. The combo is then locked.
                jComboBox10.setSelectedIndex(admin.glbObj.monther_unit_ind+1);
                jComboBox10.setEnabled(false);
        }else{
                jComboBox10.setSelectedIndex(0);
         jComboBox10.setEnabled(false);
        }
        // When the chosen main unit has exactly one sub unit, that sub unit is picked and locked.
        // Selecting it fires jComboBox9ActionPerformed, which loads the academic years at once.
        if(linked_instid_lst!=null){
                if(linked_instid_lst.size()==1){
                             this.jComboBox9.setSelectedIndex(1);
                             this.jComboBox9.setEnabled(false);
                }
                else
                    this.jComboBox9.setSelectedIndex(0);
                }else
                    this.jComboBox9.setSelectedIndex(0);

                // inst_combo and year_combo hold the combo indexes saved on an earlier visit; -1
                // means nothing was saved, and the combo stays on "Select".
                if(admin.glbObj.inst_combo!=-1)
                    this.jComboBox9.setSelectedIndex(admin.glbObj.inst_combo);

                // The years must be loaded (jButton17) before the saved year index can be
                // selected. Selecting it then fires the year handler, which loads the classes.
                if(admin.glbObj.year_combo!=-1&&admin.glbObj.inst_combo!=-1){    
                    this.jButton17.doClick();
                    this.jComboBox6.setSelectedIndex(admin.glbObj.year_combo);
        }
 // Registers this screen's id and its translatable components before admin.do_translate runs, so
 // the translation pass finds the labels and buttons of this form.
 TGAdminGlobal.screenid=38;
         populate_lang_map();
        admin.do_translate();
    }
  /**
   * Returns the absolute, normalized path of the process working directory. The report uses it to
   * build the society and institute logo paths.
   */
  String getCwd(){
         
        Path currentRelativePath = Paths.get(".");
        String s = currentRelativePath.toAbsolutePath().normalize().toString();
        return s;
    }                          

    /**
     * Builds the layout. Both panels use absolute pixel positions. Each button and combo forwards
     * its action event to the matching handler below, and the back arrow label forwards its mouse
     * events.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();
        jPanel2 = new javax.swing.JPanel();
        jButton6 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox();
        jLabel2 = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jComboBox3 = new javax.swing.JComboBox();
        jButton4 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox();
        jButton2 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        jComboBox6 = new javax.swing.JComboBox<String>();
        jButton17 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        jCheckBox1 = new javax.swing.JCheckBox();
        jLabel3 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel58 = new javax.swing.JLabel();
        jComboBox10 = new javax.swing.JComboBox();
        jLabel60 = new javax.swing.JLabel();
        jComboBox9 = new javax.swing.JComboBox();

        // The constructor replaces this close operation with DO_NOTHING_ON_CLOSE once
        // initComponents has returned.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new java.awt.Color(102, 102, 102));

        jPanel1.setBackground(new java.awt.Color(102, 102, 102));
        jPanel1.setMinimumSize(new java.awt.Dimension(27, 27));
        jPanel1.setPreferredSize(new java.awt.Dimension(1360, 720));
        // AbsoluteLayout places each child at fixed x, y, width and height values. Moving a
        // control means editing its AbsoluteConstraints; no layout manager will reflow it.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 1320, 10));

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton6.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton6.setText("Load Classes");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 80, 166, 31));

        jComboBox2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 80, 290, 31));

        jLabel2.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("Exam name to display:");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 240, 166, 29));

        jButton7.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton7.setText("Load Section");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 130, 166, 30));

        jComboBox3.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jComboBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 290, 30));

        jButton4.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton4.setText("Get Scheduled Exams");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 180, 166, 30));

        jComboBox1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 180, 294, 30));

        jButton2.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton2.setText("Submit");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 300, 178, 33));

        jButton8.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton8.setText("Upload Principal Seal and Sign");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 370, 217, 30));
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 427, 140, 78));

        jComboBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox6ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox6, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 30, 290, 30));

        jButton17.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton17.setText("Load Years");
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 30, 166, 30));
        // Free-text exam title. When it is left blank, the report prints the selected exam name
        // instead.
        jPanel2.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 240, 460, 30));

        jCheckBox1.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox1.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jCheckBox1.setForeground(new java.awt.Color(255, 255, 255));
        // When ticked, Submit loads backlogs, and the report keeps only students with backlogs and
        // only their backlog subjects.
        jCheckBox1.setText("Display Backlogs only");
        jPanel2.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 300, 160, 30));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 150, 950, 520));

        // Back arrow image loaded from the classpath. Clicking it returns to the exam feature
        // screen.
        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel3.setToolTipText("Back");
        jLabel3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jLabel3MousePressed(evt);
            }
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel3MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jLabel3MouseEntered(evt);
            }
        });
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 50, 56));

        jLabel1.setFont(new java.awt.Font("Arial Unicode MS", 1, 18)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Student Hall Tickets");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 10, 240, 30));

        jLabel58.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel58.setForeground(new java.awt.Color(255, 255, 255));
        jLabel58.setText("Main Unit:");
        jPanel1.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 100, 80, 30));

        jComboBox10.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jComboBox10.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Select" }));
        jComboBox10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox10ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox10, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 100, 380, 30));

        jLabel60.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel60.setForeground(new java.awt.Color(255, 255, 255));
        jLabel60.setText("Sub Unit:");
        jPanel1.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 100, 70, 30));

        jComboBox9.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jComboBox9.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Select" }));
        jComboBox9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox9ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox9, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 100, 510, 30));

        // The content panel sits in a scroll pane, so when the window is smaller than the 1360x720
        // preferred size the controls can still be reached by scrolling.
        jScrollPane1.setViewportView(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1360, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
        );

        pack();
    }

    /**
     * Load Classes. The year combo index minus one selects the batch id and year label from the
     * lists that Load Years filled. The query returns the batch's classes of ctype 0 for the
     * current institute, ordered by class id, and the columns are read back by position.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       
    int ind=this.jComboBox6.getSelectedIndex();
        if(ind==0||ind==-1){
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE YEAR");
            return;
        }
        // The selected batch is stored in both selected_batchid and batch_id. Later queries on
        // this screen filter by selected_batchid.
        admin.glbObj.selected_batchid=admin.glbObj.batchid_lst.get(ind-1).toString();
        admin.glbObj.batch_id=admin.glbObj.selected_batchid;
        admin.glbObj.batch_cur=admin.glbObj.btc_year_lst.get(ind-1).toString();
        admin.glbObj.tlvStr2="select classname,tinstclasstbl.classid, visible,batch,op, ctype From trueguide.pclasstbl,trueguide.tinstclasstbl where pclasstbl.classid=tinstclasstbl.classid and   instid='"+admin.glbObj.instid+"' and batchid='"+admin.glbObj.selected_batchid+"' and ctype='0' order by pclasstbl.classid"; 
        admin.get_generic_ex("");
        admin.glbObj.acdm_yr_classname_lst=admin.glbObj.genMap.get("1");
        // Both glbObj fields point to the same class id list. Load Section indexes it through one
        // name and Get Scheduled Exams and Submit through the other, and both rely on the class
        // combo order.
        admin.glbObj.acdm_yr_classid_lst=admin.glbObj.classid_lst=admin.glbObj.genMap.get("2");
        admin.glbObj.acdm_year_batch_lst=admin.glbObj.genMap.get("4");
        admin.glbObj.ctype_lst=admin.glbObj.genMap.get("6");
       // error_code 2 is shown as "no class found" and clears the downstream combos. Any other
       // non-zero code is shown raw and leaves the combos as they were.
       if(admin.log.error_code==2){
            this.jComboBox1.removeAllItems();
            this.jComboBox2.removeAllItems();
            this.jComboBox2.addItem("Select");
           JOptionPane.showMessageDialog(null, "SORRY NO CLASS FOUND");
           return;
       }else if(admin.log.error_code!=0){
           JOptionPane.showMessageDialog(null, "ERROR CODE:"+admin.log.error_code);
           return;
       }
        this.jComboBox1.removeAllItems();
        this.jComboBox2.removeAllItems();
        this.jComboBox2.addItem("Select");
        // Class names are added in list order after "Select", keeping class combo index i aligned
        // with class id list index i-1.
        for(int i=0;i<admin.glbObj.acdm_yr_classid_lst.size();i++){
            this.jComboBox2.addItem(admin.glbObj.acdm_yr_classname_lst.get(i).toString());
        }
        
    }                                        

    /**
     * Picking a class clears the section and exam combos and loads sections at once. Index 0 is
     * also reached when the combo is cleared and refilled, and then only the section combo is
     * emptied.
     */
    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        int ind=this.jComboBox2.getSelectedIndex();
        if(ind>0){
            this.jComboBox3.removeAllItems();
            this.jComboBox1.removeAllItems();
            this.jButton7.doClick();
        }
        else
        { this.jComboBox3.removeAllItems();}
    }                                          

    /**
     * Load Section. The class combo index picks the class id and class type. The query returns
     * each section description together with its batch column for this institute, class, batch and
     * type.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int index=this.jComboBox2.getSelectedIndex();
       if(index==-1||index==0){
           JOptionPane.showMessageDialog(null, "PLEASE SELECT CLASS");
           return;
       }
       admin.glbObj.classid=admin.glbObj.acdm_yr_classid_lst.get(index-1).toString();
       admin.glbObj.batch_id=admin.glbObj.selected_batchid;
       admin.glbObj.class_type_cur=admin.glbObj.ctype_lst.get(index-1).toString();
       // Class id, batch and class type are all stored in glbObj before the query string is built,
       // because the string reads them from there.
       admin.glbObj.tlvStr2="select secdesc, batch from trueguide.tclasectbl where instid='"+admin.glbObj.instid+"' and classid='"+admin.glbObj.classid+"' and batchid='"+admin.glbObj.batch_id+"' and ctype = '"+admin.glbObj.class_type_cur+"'";
       admin.get_generic_ex("");
        // With no sections the combo is reset to a lone "Select", so the section handler and the
        // later checks treat it as nothing chosen.
        if(admin.log.error_code==2){
            this.jComboBox3.removeAllItems();
            this.jComboBox3.addItem("Select");
           JOptionPane.showMessageDialog(null, "NO SECTIONS FOUND");
           return;
       }else if(admin.log.error_code!=0){
           JOptionPane.showMessageDialog(null, "ERROR CODE:"+admin.log.error_code);
           return;
       }
       admin.glbObj.sec_id_lst=admin.glbObj.genMap.get("1");
       admin.glbObj.sec_desc_batch_lst=admin.glbObj.genMap.get("2");
       admin.log.println("admin.glbObj.sec_id_lst=="+admin.glbObj.sec_id_lst);
       this.jComboBox3.removeAllItems();
       this.jComboBox3.addItem("Select");
       for(int i=0;admin.glbObj.sec_id_lst!=null&&i<admin.glbObj.sec_id_lst.size();i++){
           // Each entry shows the section followed by its batch in parentheses, but sec_id_lst
           // keeps the bare section value. Handlers map the combo index back to that bare value
           // rather than parsing the shown text.
           this.jComboBox3.addItem(admin.glbObj.sec_id_lst.get(i).toString()+"("+admin.glbObj.sec_desc_batch_lst.get(i).toString()+")");
       }
        
    }                                        

    /**
     * Choosing a real section clears the exam combo and clicks Get Scheduled Exams, so the exam
     * list always matches the section on screen.
     */
    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {                                           
      int ind=this.jComboBox3.getSelectedIndex();
      if(ind>0){
          this.jComboBox1.removeAllItems();
          this.jButton4.doClick();
      }
    }                       
   
    /**
     * Get Scheduled Exams. It checks the class and section choices, then queries the distinct exam
     * names with status 1 or higher for this institute, batch, class, section and class type.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int index=this.jComboBox2.getSelectedIndex();

        if(index<=0){
            JOptionPane.showMessageDialog(null, "Please Load and Select the Class First");
            return;
        }
        admin.glbObj.classid=admin.glbObj.classid_lst.get(index-1).toString();
        admin.glbObj.class_type_cur=admin.glbObj.ctype_lst.get(index-1).toString();
        int index_Section=this.jComboBox3.getSelectedIndex();
        if(index_Section<=0){
            JOptionPane.showMessageDialog(null, "Please Load and Select the Section First");
            return;
        }
        admin.glbObj.batch_type=false;
        // The section is stored in both sec_ids_cur and secid_search. The student and exam queries
        // in Submit filter by secid_search, which is set only here, so Submit depends on this
        // handler having run for the chosen section. The section combo handler makes sure it does.
        admin.glbObj.sec_ids_cur=admin.glbObj.sec_id_lst.get(index_Section-1).toString();
        admin.glbObj.secid_search=admin.glbObj.sec_ids_cur;
        admin.glbObj.tlvStr2="select distinct examname from trueguide.texamtbl where instid='"+admin.glbObj.instid+"' and batchid='"+admin.glbObj.selected_batchid+"' and classid='"+admin.glbObj.classid+"' and status>='1' and secdesc='"+admin.glbObj.secid_search+"' and ctype='"+admin.glbObj.class_type_cur+"'";
        admin.get_generic_ex(""); 
        // Error code 101 is reported as a lost connection and 2 as no data. Any other non-zero
        // code is shown raw, and in every error case the exam combo keeps its previous contents.
        if(admin.log.error_code==101){
           JOptionPane.showMessageDialog(null, "No Internet Connection... Please Check the Internet Connection!!!");
           return;
       }
        else if(admin.log.error_code==2){
           JOptionPane.showMessageDialog(null, "No Data found");
           return;
       }
        else if(admin.log.error_code!=0){
           JOptionPane.showMessageDialog(null, "Error Code :"+admin.log.error_code);
           return;
       }
        admin.glbObj.distinct_examname_lst=admin.glbObj.genMap.get("1");
        this.jComboBox1.removeAllItems();
        this.jComboBox1.addItem("Select");
        // Exam names are added in list order after "Select", so Submit can map the exam combo
        // index minus one back to distinct_examname_lst.
        for(int i=0;i<admin.glbObj.distinct_examname_lst.size();i++){
            this.jComboBox1.addItem(admin.glbObj.distinct_examname_lst.get(i).toString());
        }
       
    }                                        

    /**
     * Nothing happens on an exam change; Submit reads the selected exam when it runs.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        
    }                                          
   
    /**
     * Submit. It checks the class, section and exam choices, then loads every list that
     * get_hallticket_report reads and calls it. Each query stops with a message on an error,
     * before the report is built.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       // The shared subject map is emptied before any check runs, so it is empty even when the
       // handler returns early.
       admin.glbObj.main_subid_map.clear();
        int index=this.jComboBox2.getSelectedIndex();
        if(index==-1||index==0){
          JOptionPane.showMessageDialog(null, "Please Load the Class First");
          return;
        }
        admin.glbObj.batch_id=admin.glbObj.selected_batchid;
        admin.glbObj.classid=admin.glbObj.classid_lst.get(index-1).toString();
        admin.glbObj.class_type_cur=admin.glbObj.ctype_lst.get(index-1).toString();
        int ind=this.jComboBox3.getSelectedIndex();
        if(ind==-1||ind==0){
          JOptionPane.showMessageDialog(null, "Please Load the section First");
          return;
        }
        admin.glbObj.exam_section=admin.glbObj.sec_id_lst.get(ind-1).toString();
        int ind_exam=this.jComboBox1.getSelectedIndex();
        if(ind_exam==-1||ind_exam==0){
          JOptionPane.showMessageDialog(null, "Please select the Completed Exam First");
          return;
        }
        admin.glbObj.distinct_examname_cur=admin.glbObj.distinct_examname_lst.get(ind_exam-1).toString();
        // Called before the report, which reads the society and institute header fields from
        // admin.glbObj.
        admin.get_socity_header_details();
        // Loads the students of the section with status 1 or 3, ordered by student id. The eight
        // selected columns land in the eight parallel lists below, in the same order as the select
        // list.
        admin.glbObj.tlvStr2="select usrname,tstudenttbl.usrid,mothername,usnno,fathername,subjgroup,rollno,stsno from trueguide.tstudenttbl, trueguide.tusertbl where tstudenttbl.usrid=tusertbl.usrid and instid='"+admin.glbObj.instid+"' and classid='"+admin.glbObj.classid+"' and secdesc='"+admin.glbObj.secid_search+"' and batchid='"+admin.glbObj.selected_batchid+"' and ctype='0' and tstudenttbl.status in (1,3) order by studid";
        admin.get_generic_ex("");
         if(admin.log.error_code==101){
               JOptionPane.showMessageDialog(null, "No Internet Connection....");
               return;
           }  else if(admin.log.error_code==2){
              JOptionPane.showMessageDialog(null, "no data Found");
              return; 
        }else if(admin.log.error_code!=0){
              JOptionPane.showMessageDialog(null, "ERROR CODE :"+admin.log.error_code);
              return; 
           }
        usrname_lst=admin.glbObj.genMap.get("1");
        usrid_lst=admin.glbObj.genMap.get("2");
        mothername_lst=admin.glbObj.genMap.get("3");
        usnno_lst=admin.glbObj.genMap.get("4");
        fathername_lst=admin.glbObj.genMap.get("5");
        subjgroup_lst=admin.glbObj.genMap.get("6");
        rollno_lst=admin.glbObj.genMap.get("7");
        stsno_lst=admin.glbObj.genMap.get("8");
        
         //Get Exam Details
       admin.glbObj.tlvStr2="select subid,exdate,stime,etime from trueguide.texamtbl where instid='"+admin.glbObj.instid+"' and examname='"+admin.glbObj.distinct_examname_cur+"' and batchid='"+admin.glbObj.selected_batchid+"' and classid='"+admin.glbObj.classid+"' and secdesc='"+admin.glbObj.secid_search+"'";
        admin.get_generic_ex("");
                exam_subid_lst=admin.glbObj.genMap.get("1");
                exam_exdate_lst=admin.glbObj.genMap.get("2");
                exam_stime_lst=admin.glbObj.genMap.get("3");
                exam_etime_lst=admin.glbObj.genMap.get("4");
                if(admin.log.error_code!=0){
                    JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
                    return; 
                }
                admin.glbObj.tlvStr2="select tinstdcstbl.subid,subname,subcode from trueguide.tinstdcstbl,trueguide.psubtbl where instid='"+admin.glbObj.instid+"' and tinstdcstbl.classid='"+admin.glbObj.classid+"' and psubtbl.subid=tinstdcstbl.subid";
                // Loads the institute's subjects for this class with their names and codes, using
                // get_generic_ex_2 instead of get_generic_ex. The report uses these lists to turn
                // subject ids into a name and code.
                admin.get_generic_ex_2("");
                inst_subids_lst=admin.glbObj.genMap.get("1");
                inst_subname_lst=admin.glbObj.genMap.get("2");
                inst_subcode_lst=admin.glbObj.genMap.get("3");
                if(admin.log.error_code==101){
                    JOptionPane.showMessageDialog(null, "No Internet Connection....");
                    return;
                }else if(admin.log.error_code==2){
                      JOptionPane.showMessageDialog(null, "no data Found");
                      return; 
                }else if(admin.log.error_code!=0){
                     JOptionPane.showMessageDialog(null, "ERROR CODE :"+admin.log.error_code);
                     return; 
                 }
                // Loads the subject groups of the class. Each subids value is a dash-separated
                // list of subject ids and each sgroup is a group name matched against the
                // student's subjgroup. Error code 2 is reset to 0, so a class with no groups still
                // goes on to the report.
                admin.glbObj.tlvStr2="select subids,sgroup from  trueguide.tstudsubjgroupstbl where instid='"+admin.glbObj.instid+"' and classid='"+admin.glbObj.classid+"'";
                admin.get_generic_ex(""); 
                if(admin.log.error_code==2) admin.log.error_code=0;
                 if(admin.log.error_code!=0){
                     JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
                     return; 
                 }
                group_subid_cat_lst=admin.glbObj.genMap.get("1");
                group_sgroup_lst=admin.glbObj.genMap.get("2");
                
                 // Cleared on every Submit, so a run without backlogs never reuses the map built
                 // by an earlier run.
                 studusrid_to_backsubid_map.clear();
                 if(this.jCheckBox1.isSelected()){
                       // The error code is reset before the backlog query, so the check below
                       // reflects only this query.
                       admin.log.error_code=0;
                        // Selects a user id and subject id pair for each backlog row of this
                        // institute, class and batch, joined with the student, class and subject
                        // tables.
                        admin.glbObj.tlvStr2="select tstudbacklogstbl.usrid,tstudbacklogstbl.subid  from trueguide.tstudbacklogstbl,trueguide.tstudenttbl,trueguide.pclasstbl,trueguide.psubtbl where tstudenttbl.usrid=tstudbacklogstbl.usrid and tstudbacklogstbl.instid='"+admin.glbObj.instid+"' and tstudbacklogstbl.instid=tstudenttbl.instid and tstudbacklogstbl.classid=pclasstbl.classid and tstudbacklogstbl.classid=tstudenttbl.classid and tstudbacklogstbl.subid=psubtbl.subid and tstudbacklogstbl.classid='"+admin.glbObj.classid+"'  and tstudbacklogstbl.batchid='"+admin.glbObj.selected_batchid+"' and tstudbacklogstbl.batchid=tstudenttbl.batchid";
                        admin.get_generic_ex(""); 
                        backlog_usrid_lst=admin.glbObj.genMap.get("1");
                        backlog_subid_lst=admin.glbObj.genMap.get("2");
                        // No backlogs (code 2) is accepted. In that case the map stays empty, so
                        // every student is skipped in the report.
                        if(admin.log.error_code==2) admin.log.error_code=0;
                        if(admin.log.error_code!=0){
                             JOptionPane.showMessageDialog(null, "ErrorCode:"+admin.log.error_code);
                             return; 
                         }
                         //Group backlog subject ids per student
                         List back_subid_lst=null;
                         // Groups the pairs by student. For example, rows (u1,s5), (u1,s7),
                         // (u2,s5) give {u1:[s5,s7], u2:[s5]}. Both branches produce the same
                         // grouping: a missing key gets a new list, and a repeated pair is added
                         // twice.
                         for(int m=0;backlog_usrid_lst!=null&&m<backlog_usrid_lst.size();m++){
                              String backlog_usrid_cur=backlog_usrid_lst.get(m).toString();
                              String backlog_subid_cur=backlog_subid_lst.get(m).toString();
                              if(studusrid_to_backsubid_map.size()>0){
                                  back_subid_lst=studusrid_to_backsubid_map.get(backlog_usrid_cur);
                                  if(back_subid_lst==null) back_subid_lst=new ArrayList();
                                   back_subid_lst.add(backlog_subid_cur);
                                   studusrid_to_backsubid_map.put(backlog_usrid_cur, back_subid_lst);
                              }else{
                                  back_subid_lst=new ArrayList();
                                   back_subid_lst.add(backlog_subid_cur);
                                  studusrid_to_backsubid_map.put(backlog_usrid_cur, back_subid_lst);
                              }
                         }
                       System.out.println("studusrid_to_backsubid_map---"+studusrid_to_backsubid_map);
                 }     
                  // Runs only after every list above has been filled for the current selection.
                  get_hallticket_report();
    }                                        
    /**
     * Builds one HTML string holding a ticket per student, writes it through
     * admin.create_report_new to ./EXAM/preprint_markscard.html, and opens that file. A student's
     * subject rows are the ids of the student's group that appear in both the institute subject
     * list and the exam schedule, further limited to the student's backlogs when the checkbox is
     * ticked.
     */
    public void get_hallticket_report(){
      // Fixed to false here, which picks the single centered title cell below. The true branch
      // would lay the title out in a four-cell row instead.
      boolean pre_print=false;
      // Written into each border attribute as "1px;".
      String border = "1";
      String tableStr = "<html><body>";
      // Collapsed borders, and fixed layout with word wrap for .subtable tables, make long subject
      // and parent names wrap inside their cells instead of widening the ticket.
      tableStr+="<style>table {  border-collapse: collapse;\n" +
                                                  "}.subtable, .subtable tr, .subtable td { table-layout: fixed;overflow: hidden;word-wrap: break-word; }</style>";
                // z is the row index of the student query, so every student list is read at z for
                // the same student.
                for (int z = 0; z < usrid_lst.size(); z++) {
                     String usrid=usrid_lst.get(z).toString();
                     List stud_backlog_subid_lst=null;
                     if(this.jCheckBox1.isSelected()){
                         stud_backlog_subid_lst=studusrid_to_backsubid_map.get(usrid);
                         // In backlog mode, a student with no backlog entry gets no ticket at all.
                         if(stud_backlog_subid_lst==null) continue;
                     }
                     String rollno_cur=rollno_lst.get(z).toString();
                     String usrname_cur=usrname_lst.get(z).toString();
                     String usn_no=usnno_lst.get(z).toString();
                     String subject_group=subjgroup_lst.get(z).toString();
                     String mother_name=mothername_lst.get(z).toString();
                     String father_name=fathername_lst.get(z).toString();
                     System.out.println("father_name==="+father_name);
                     String stsno=stsno_lst.get(z).toString();
                      
                      tableStr+="<table class=\"fixed\" border=\""+border+"px;\" align=\"center\" style=\"width: "+793.7+"px; height: "+559.748+"px;  \">";
                             tableStr+="<tbody>";
                                     tableStr+="<tr><td><table class=\"fixed\" border=\""+border+"px;\"  align=\"center\" style=\"width: "+748.57+"px; height: "+518.178+"px; \">";
                                            tableStr+="<tbody>";
                                            tableStr+="<tr style= \"width: "+748.346+"px; height:"+113.385+"px;\"><td colspan=\"4\" align=\"center\" >";
                                              tableStr+="<table align=\"center\" border=\"0px\" >\n";
                                              tableStr+="<tbody><tr>\n";
                                              // The society logo is read from
                                              // images\soclogo\logo.png under the working
                                              // directory, and the institute logo from
                                              // images\logo\<instid>\logo.png. Both paths use
                                              // backslash separators.
                                              String socicon_path=getCwd()+ "\\images\\soclogo"+"\\"+"logo.png";
                                              tableStr+="<td><img  src=\""+socicon_path+"\" style=\"width:100px; height:100px;\"></td>\n"; 
                                              tableStr+="<td style=\"width:650px\"><table align=\"center\" border=\"0px\">\n";
                                              tableStr+="<tbody>\n";
                                              tableStr+="<tr><td align=\"center\"><span><b>"+admin.glbObj.socity_name+"'s,</b></span></td></tr>\n";
                                              tableStr+="<tr><td align=\"center\"><span font-family:sans-serif;\"><b>"+admin.glbObj.inst_name.toUpperCase().replace(" CBSE","")+"</b></span></td></tr>\n";
                                              // The affiliation line appears only when the value
                                              // is not "NA".
                                              if(!admin.glbObj.inst_affiliationTo.equalsIgnoreCase("NA"))
                                              tableStr+="<tr><td align=\"center\"><span>("+admin.glbObj.inst_affiliationTo+")</span></td></tr>\n";
                                              tableStr+="<tr><td align=\"center\"><span>"+admin.glbObj.inst_address+"</span></td></tr>\n";
                                              // The website text stays empty when the value is
                                              // "NA", so the contact line then reads "Email: x |
                                              // | Ph:y".
                                              String website_str="";
                                              if(!admin.glbObj.inst_website.equalsIgnoreCase("NA"))
                                                  website_str=" Website:"+admin.glbObj.inst_website;
                                              tableStr+="<tr><span><td>Email: "+admin.glbObj.inst_email_and_website+" | "+website_str+" | Ph:"+admin.glbObj.inst_contact+"</td></tr>\n";
                                              tableStr+="</tbody></table></td>\n";
                                              String insticon_path=getCwd()+ "\\images\\logo"+"\\"+admin.glbObj.instid+"\\"+"logo.png";
                                              tableStr+="<td><img src=\""+insticon_path+"\"   style=\"width:100px; height:100px;\"></td>\n";
                                              tableStr+="</tr></tbody></table>"; 
                                              
                                              //Check Group
                                        int grp_ind=group_sgroup_lst.indexOf(subject_group);
                                        if(grp_ind!=-1){
                                              // A non-blank exam title typed in the text field
                                              // wins; otherwise the selected exam combo item is
                                              // printed.
                                              String examname_to_display=this.jTextField1.getText().toString().trim();
                                              if(examname_to_display.length()==0)
                                                  examname_to_display=this.jComboBox1.getSelectedItem().toString();
                                        tableStr+="</td></tr>";
                                        if(!pre_print)
                                        tableStr+="<tr><td colspan=\"4\"><table class=\"subtable\" style=\"width: "+748.346+"px; height:"+26.45+"px;\"><tbody><tr><td align=\"center\" style=\"width: 396.84;\" >ADMISSION TICKET FOR "+examname_to_display+"</td></tr></tbody></table>";
                                        else
                                        tableStr+="<tr><td colspan=\"4\"><table class=\"subtable\" style=\"width: "+748.346+"px; height:"+26.45+"px;\"><tbody><tr><td align=\"left\" style=\"width: 396.84px;\" ></td><td align=\"center\" style=\"width: 75.598px;\">ADMISSION TICKET FOR "+examname_to_display+"</td><td align=\"left\" style=\"width: 94.488px;\"></td><td  align=\"left\" style=\"width: 192.755px;\"> </td></tr></tbody></table></td></tr>";
                                        String student_name=usrname_cur.toUpperCase();
                                        // The font size follows the length of the uppercased name:
                                        // up to 15 characters gives 16px, 16 to 24 gives 15px, and
                                        // 25 or more gives 14px. For example, a 20-character name
                                        // prints at 15px.
                                        String name_font_size="";
                                        if(student_name.length()<=15) name_font_size="16px";
                                        else if(student_name.length()<25) name_font_size="15px";
                                        else name_font_size="14px";
                                        //Student Photo
                                        String fn=usrid+".jpg";
                                        // The photo is expected at
                                        // images\student_photos\<instid>\<usrid>.jpg under
                                        // user.dir. When the file is absent, src is left empty so
                                        // the alt text "Upload Student Photo" shows instead.
                                        String imgPath=getImgCwd() + "\\images\\student_photos"+"\\"+admin.glbObj.instid+"\\"+fn;
                                        File fs= new File(imgPath);
                                        if(!fs.exists()) imgPath="";
                                        if(imgPath.isEmpty()) imgPath="";
                                        //Student Info
                                        tableStr+="<tr align=\"center\" style= \"width: "+748.346+"px; height:"+17.95225+"px; font-size:"+name_font_size+";\">";
                                        tableStr+="<td align=\"left\" style= \"width: "+113.39+"px; height:"+132.28+"px;\" rowspan=\"4\" ><img  src=\""+imgPath+"\" alt=\"Upload Student Photo\" style=\"width:110px; height:120px;\"></td>";
                                        tableStr+="<td style= \"width: "+362.83+"px; height:"+17.95225+"px;  vertical-align: bottom;\">Name of the Candidate</td><td style= \"width: 128.50px; height:"+17.95225+"px;  vertical-align: bottom;\" >Student No</td><td style= \"width: 128.50px; height:"+17.95225+"px;  vertical-align: bottom;\" >Roll No.</td></tr>";
                                        tableStr+="<tr align=\"center\"><td style= \"width: "+362.83+"px; height:"+53.856775+"px;  vertical-align: bottom;\" >"+usrname_cur.toUpperCase()+"</td><td style= \"width: 128.50px; height:"+53.856775+"px;  vertical-align: bottom;\" >"+usn_no+"</td><td style= \"width: 128.50px; height:"+53.856775+"px;  vertical-align: bottom;\" >"+rollno_cur+"</td></tr>";
                                        tableStr+="<tr align=\"center\" style= \"width: "+748.346+"px; height:"+17.95225+"px;  vertical-align: bottom;\"><td style= \"width: "+362.83+"px; height:"+17.95225+"px; overflow: hidden; word-wrap: break-word;\" >Name of Father</td><td style= \"width: 128.50px; height:"+17.95225+"px;\" >Name of Mother</td><td style= \"width: 128.50px; height:"+17.95225+"px;\" >STS No.</td></tr>";
                                        tableStr+="<tr align=\"center\" style= \"width: "+748.346+"px; height:"+53.856775+"px;  vertical-align: bottom;\"><td style= \"width: "+362.83+"px; height:"+53.856775+"px; overflow: hidden; word-wrap: break-word;\" >"+father_name+"</td><td style= \"width: 128.50px; height:"+53.856775+"px;\" >"+mother_name+"</td><td style= \"width: 128.50px; height:"+53.856775+"px;\" >"+stsno+"</td></tr>";
                                        
                    //Subject Matrix for Requested Exam
                    tableStr+="<tr><td colspan=\"4\"><table class=\"subtable\"  border=\""+border+"px;\"  align=\"center\" style=\"width: "+763.46+"px; height: "+158.739+"px\">";
                               tableStr+="<tbody>";
                               if(!pre_print)
                                   tableStr+="<tr style= \"width: "+748.346+"px; height:"+30.24+"px; \">";
                                else
                                     tableStr+="<tr style= \"width: "+748.346+"px; height:"+30.24+"px; \">";
                               String row="<td align=\"center\">Subjects Offered</td><td align=\"center\">Date/Time</td><td  align=\"center\">Invigilators Sign</td>";
                               row+="</tr>";
                               tableStr+= row;
                                    
                                     // Splits the group's subids on "-"; for example "12-15-18"
                                     // gives the subjects 12, 15 and 18, which are printed in that
                                     // order.
                                     String [] student_subjectids=group_subid_cat_lst.get(grp_ind).toString().split("-");
                                       Date  stime = null;
                                       Date date=null;
                                            for ( int m=0;m<student_subjectids.length;m++) {
                                                 String itr_subid=student_subjectids[m];
                                                  // A subject is skipped unless it is both one of the
                                                  // institute's subjects for this class and scheduled
                                                  // in the chosen exam. The two indexes found here
                                                  // then read the name and code lists and the schedule
                                                  // lists.
                                                  int inst_subj_ind=inst_subids_lst.indexOf(itr_subid);
                                                  if(inst_subj_ind==-1){
                                                      continue;
                                                  }
                                                  int exam_subj_ind=exam_subid_lst.indexOf(itr_subid);
                                                   if(exam_subj_ind==-1){
                                                      continue;
                                                  }
                                                  String subjectname=inst_subname_lst.get(inst_subj_ind).toString();
                                                  if(this.jCheckBox1.isSelected()){
                                                      System.out.println("in here==itr_subid=="+itr_subid+"----"+stud_backlog_subid_lst+"===subjectname=="+subjectname);
                                                      // In backlog mode, a subject the student has no
                                                      // backlog in is left off the ticket.
                                                      int back_subid_ind=stud_backlog_subid_lst.indexOf(itr_subid);
                                                      if(back_subid_ind==-1) continue; //Not in Backlog List
                                                  }
                                                  String subjectcode=inst_subcode_lst.get(inst_subj_ind).toString();
                                                  // A date stored as yyyy-MM-dd is shown as
                                                  // dd.MM.yyyy. A value of "NA" in any case is printed
                                                  // unchanged.
                                                  String exam_dt=exam_exdate_lst.get(exam_subj_ind).toString();
                                                    SimpleDateFormat displayFormat = new SimpleDateFormat("dd.MM.yyyy");
                                                  if(!exam_dt.equalsIgnoreCase("NA")){
                                                      
                                                         try {
                                                                 date = new SimpleDateFormat("yyyy-MM-dd").parse(exam_dt);
                                                             } catch (ParseException ex) {
                                                                 Logger.getLogger(TGAdminLib.class.getName()).log(Level.SEVERE, null, ex);
                                                             }
                                                         exam_dt = displayFormat.format(date);
                                                  } 
                                                  String st_time=exam_stime_lst.get(exam_subj_ind).toString();
                                                  // A start time stored in 24-hour HH:mm is shown in
                                                  // 12-hour form, so "14:30" becomes "02:30 PM". "NA"
                                                  // is printed as it is.
                                                  displayFormat = new SimpleDateFormat("hh:mm a");
                                                  if(!st_time.equals("NA")){
                                                      try {
                                                             stime = new SimpleDateFormat("HH:mm").parse(st_time);
                                                         } catch (ParseException e) {
                                                             e.printStackTrace();
                                                         }
                                                      st_time=displayFormat.format(stime).toString();
                                                  }
                                                 //Date time
                                                tableStr+="<tr><td>"+subjectcode+" - "+subjectname+"</td><td align=\"center\">"+exam_dt+" / "+st_time+"</td><td></td><tr>";
                                            }   
                                            tableStr+="</tbody></table></tr></td>";
                            tableStr+="<tr><td colspan=\"4\"><table class=\"subtable\"  border=\"0px;\"  align=\"center\" style=\"width: "+763.46+"px; height: "+75.589+"px\">";
                               tableStr+="<tbody>";
                              // Signature row for the candidate and the principal, placed at the
                              // bottom of the ticket.
                              tableStr+="<tr><td style=\"vertical-align:bottom; text-align:center; font-size:12px;\">Signature of the Candidate</td><td style=\"vertical-align:bottom; text-align:center; font-size:12px;\">Signature of the Principal</td>";
                                                    
                            tableStr+="</tbody></table></tr></td>";
                             tableStr+= "</td></tr></tbody></table>";    //Ticket End
                             tableStr+= "</td></tr></tbody></table>";    //Info Table
                             // page-break-after starts each ticket on a new printed page. The
                             // small spacer table adds a gap after it.
                             tableStr+="<p style=\"page-break-after: always;\"></p>";
                             tableStr+="<div>\n<table class=\"fixed\" border=\"0px;\" align=\"center\" style=\"height:2mm;\"><tbody>\n<tr><td>\n</td>\n</tr></tbody></table>\n</div>\n";
                 }
                     
                }

      // create end html tag
      tableStr += " </body></html>";
      // The report always goes to the same file name under ./EXAM/. htmlPath is stored in glbObj
      // and then handed to HtmlEditorKitTest to display.
      String fileName = "preprint_markscard.html";
      admin.glbObj.filepath = "./EXAM/";
      admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
      admin.create_report_new(tableStr) ;
          try {
          new HtmlEditorKitTest(admin.glbObj.htmlPath);     //Open Report
      } catch (URISyntaxException exm) {
          Logger.getLogger(New_Student_Hall_Tickets_For_All.class.getName()).log(Level.SEVERE, null, exm);
      }
    
    
    }
    
    /**
     * Lets the user pick a PNG seal and signature image. It is copied to the path getSignaturePath
     * stores in tmpPath, which the constructor also loads, and the preview is refreshed at
     * 120x120. A cancelled dialog only writes a log line.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
         
        JFileChooser fc = new JFileChooser();
         File file = null;
      fc.setFileFilter(new FileNameExtensionFilter( "png File", "png"));
           int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            file = fc.getSelectedFile();
            admin.log.println("Opening: " + file.getAbsolutePath() );
             admin.getSignaturePath();
            admin.log.println("logo path==="+admin.glbObj.tmpPath);
             admin.log.copyImgFile(file.getAbsolutePath(),admin.glbObj.tmpPath);
            admin.log.println("logo path==="+admin.glbObj.tmpPath);
            ImageIcon icon = new ImageIcon(admin.glbObj.tmpPath);
            if(icon != null) {
                    Image image =icon.getImage();
                    Image newimg = image.getScaledInstance(120, 120,java.awt.Image.SCALE_SMOOTH);
                    ImageIcon imageIcon = new ImageIcon(newimg);
                    jLabel5.setIcon(imageIcon);
            }
        } else {
            admin.log.println("log.append(\"Open command cancelled by user.\" + newline");
        }
        
        
    }                                        
    
    /**
     * Returns the user.dir system property, the base for the student photo paths. getCwd resolves
     * "." to an absolute path for the logos instead.
     */
    String getImgCwd(){
         String currentRelativePath = System.getProperty("user.dir");
        return currentRelativePath;
    }           
    /**
     * The label is disabled on the first click, so repeated clicks cannot open several exam
     * feature forms. This frame is hidden rather than disposed.
     */
    private void jLabel3MouseClicked(java.awt.event.MouseEvent evt) {                                     
        if(!jLabel3.isEnabled()) return;
        jLabel3.setEnabled(false);
        // Clears the flag that the constructor set when the screen opened.
        admin.glbObj.stud_control_panel=false;
       exam_feature_form obj=new exam_feature_form();
        obj.setVisible(true);
       this.setVisible(false); 
    }                                    

    private void jLabel3MouseEntered(java.awt.event.MouseEvent evt) {                                     
        
    }                                    

    private void jLabel3MousePressed(java.awt.event.MouseEvent evt) {                                     
    }                                    

    /**
     * Stores the chosen year index for the next visit, clears the class and exam combos, and loads
     * classes. Index 0, which is also reached while Load Years refills the combo, only clears the
     * class combo.
     */
    private void jComboBox6ActionPerformed(java.awt.event.ActionEvent evt) { //year                                          
        int ind=this.jComboBox6.getSelectedIndex();
        if(ind>0){
        this.jComboBox2.removeAllItems();
        this.jComboBox1.removeAllItems();
        admin.glbObj.year_combo=ind;
        this.jButton6.doClick();
        }else
        {
            this.jComboBox2.removeAllItems();
        }
    }                                         

    /**
     * Load Years. It checks the main and sub unit choices, stores the chosen sub unit's id, cid
     * and name in glbObj, and lists its academic batches, newest serial number first.
     */
    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {                                          
    int non_acm_ind=this.jComboBox10.getSelectedIndex();
         if(non_acm_ind==0||non_acm_ind==-1){
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
            return;
        }
        admin.glbObj.non_academic_instid_cur=admin.glbObj.non_academic_instid_lst.get(non_acm_ind-1).toString();
        
        int inst_ind=this.jComboBox9.getSelectedIndex();
        if(inst_ind==0||inst_ind==-1){
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE SUB UNIT");
            return;
        }
        admin.glbObj.instid=linked_instid_lst.get(inst_ind-1).toString();
        admin.glbObj.linked_inst_cid_cur=linked_inst_cid_lst.get(inst_ind-1).toString();
        // inst_name is replaced by the sub unit's name, which is the name the ticket header
        // prints.
        admin.glbObj.inst_name=linked_instname_lst.get(inst_ind-1).toString();
        admin.glbObj.linked_instname=linked_instname_lst.get(inst_ind-1).toString();
        admin.glbObj.tlvStr2="select batchid,status,year,prev,next from trueguide.tbatchtbl where instid="+admin.glbObj.instid+" order by srno desc ";
        admin.get_generic_ex("");
        if(admin.log.error_code==2){
            JOptionPane.showMessageDialog(null, "NO ACADEMIC YEARS FOUND");
            return;
        }else if(admin.log.error_code!=0){
            JOptionPane.showMessageDialog(null, "ERROR CODE:"+admin.log.error_code);
            return;
        }
       admin.glbObj.batchid_lst=admin.glbObj.genMap.get("1");
       admin.glbObj.status_lst=admin.glbObj.genMap.get("2");
       admin.glbObj.btc_year_lst=admin.glbObj.genMap.get("3");
       admin.glbObj.prevbatch_lst=admin.glbObj.genMap.get("4");
       admin.glbObj.next_batchid_lst=admin.glbObj.genMap.get("5");
       this.jComboBox6.removeAllItems();
       this.jComboBox6.addItem("Select");
       // Tags each year for display: prev "1" gets "- DATA ENTRY", otherwise status "2" gets "-
       // LATEST BATCH", and any other year is shown plain. The prev check wins when both match.
       // Only the label changes, so the combo index still maps to batchid_lst.
       for(int i=0;i<admin.glbObj.batchid_lst.size();i++){
           if(admin.glbObj.prevbatch_lst.get(i).toString().equals("1"))
               this.jComboBox6.addItem(admin.glbObj.btc_year_lst.get(i).toString()+ "- DATA ENTRY" );
           else if(admin.glbObj.status_lst.get(i).toString().equals("2"))
           this.jComboBox6.addItem(admin.glbObj.btc_year_lst.get(i).toString()+ "- LATEST BATCH" );
           else
            this.jComboBox6.addItem(admin.glbObj.btc_year_lst.get(i).toString()); 
       }
         
        
    }                                         

    /**
     * Fills the sub unit combo for the chosen main unit. The linked institutes are found in a map
     * keyed by "<unit id>-<prev_cur>"; for example, unit id 45 with prev_cur 0 gives the key
     * "45-0".
     */
    private void jComboBox10ActionPerformed(java.awt.event.ActionEvent evt) {                                            
        int ind=this.jComboBox10.getSelectedIndex();
        if(ind==0){
            admin.glbObj.non_acm_inst_combo=0;
            this.jComboBox9.removeAllItems();
            this.jComboBox9.addItem("Select");
            
        }
        if(ind>0){
           String non_acm_instid=admin.glbObj.non_academic_instid_lst.get(ind-1).toString();
           LinkedUnitsObj obj=(LinkedUnitsObj) admin.glbObj.non_academic_unit_to_inst_details_map.get(non_acm_instid+"-"+admin.glbObj.prev_cur);
             if(obj!=null){
                    // These three lists are read by Load Years through the sub unit combo index,
                    // so they must stay in the same order as the names added below.
                    linked_instid_lst=obj.LinkedInstid;
                    linked_instname_lst=obj.LinkedInstNames;
                    linked_inst_cid_lst=obj.LinkedInstCid;
                  this.jComboBox9.removeAllItems();
                  this.jComboBox9.addItem("Select");
                  for(int x=0;x<linked_instid_lst.size();x++)
                         jComboBox9.addItem(linked_instname_lst.get(x).toString()); 
            }else{
                  this.jComboBox9.removeAllItems();
                  this.jComboBox9.addItem("Select");
                  // With no map entry the sub unit combo holds only "Select", so Load Years
                  // refuses to run.
                  JOptionPane.showMessageDialog(null, "No, Institution Operation Allotted To You, Please Contact Main Admin..");
            }
           
        }
    }                                           

    /**
     * Picking a real sub unit stores its index for the next visit and loads the years. Index 0
     * clears the year combo.
     */
    private void jComboBox9ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        int ind=this.jComboBox9.getSelectedIndex();
        if(ind>0){
        admin.glbObj.inst_combo=ind;
        this.jButton17.doClick();
        }else{
            jComboBox6.removeAllItems();
        }
    }      
    /**
     * Clears the global translation maps and registers this screen's labels, buttons and checkbox
     * under ids 1 to 11. The constructor calls this before admin.do_translate.
     */
    private void populate_lang_map(){
       TGAdminGlobal.langObj.clear();
       TGAdminGlobal.langObjType.clear();
            admin.add_lable(1, this.jLabel1);
            admin.add_lable(2, this.jLabel58);
            admin.add_lable(3, this.jLabel60);
            admin.add_button(4, this.jButton17);
            admin.add_button(5, this.jButton6);
            admin.add_button(6, this.jButton7);
            admin.add_button(7, this.jButton4);
            admin.add_lable(8, this.jLabel2);
            admin.add_checkbox(9, this.jCheckBox1);
            admin.add_button(10, this.jButton2);
            admin.add_button(11, this.jButton8);
    }
    /**
     * Standalone entry point. It tries the Nimbus look and feel, logs any failure to set it, and
     * builds the form on the event thread. The constructor still reads the admin instance from the
     * login screen.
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
            java.util.logging.Logger.getLogger(New_Student_Hall_Tickets_For_All.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(New_Student_Hall_Tickets_For_All.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(New_Student_Hall_Tickets_For_All.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(New_Student_Hall_Tickets_For_All.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new New_Student_Hall_Tickets_For_All().setVisible(true);
            }
        });
    }

    
 /**
  * Points glbObj.filepath and htmlPath at
  * .\student_hall_ticket_practical\<instid>\<classid_ctrlpnl>\<secdesc_ctrlpnl>\student_hall_ticket_practical.html
  * and deletes that file if it exists. The two global paths stay set after the call.
  */
 private void delete_create_students_hall_tickets_for_practical_exam_html() {
        admin.glbObj.filepath = ".\\student_hall_ticket_practical\\" + admin.glbObj.instid + "\\" + admin.glbObj.classid_ctrlpnl + "\\" + admin.glbObj.secdesc_ctrlpnl + "\\";
        admin.glbObj.htmlPath = admin.glbObj.filepath + "student_hall_ticket_practical.html";
        File file = new File(admin.glbObj.htmlPath);

        if (file.exists()) {
            file.delete();
        }
    }
 /**
  * Builds hall ticket HTML per student from the same lists that Submit fills. glbObj.type_exam
  * picks the layout: "2" prints a practical exam title with batch and examiner columns, "1" adds a
  * class and section row, and "3" puts HALL TICKET in the title and also adds the class and
  * section row.
  */
 private String create_students_hall_tickets_for_practical_exam_html() {
        admin.set_system_date_and_time();
        String html = "", fullHtml = "", stud_info = "", htmlHdr = "", exDate = "";
        String Sign = "";
        // The singature flag picks between a single student signature row and a paragraph with the
        // student, class teacher and principal signatures side by side.
        if (admin.glbObj.singature == true) {
            Sign = "<tr><td><span style=\"font-size:18px;\">&nbsp;Signature of the Student</span></td></tr>";
        } else {
            Sign = "<p><span style=\"font-size:18px;\">&nbsp;&nbsp;&nbsp;Signature of Student &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; Sign of Class Teacher &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; Signature of Principal</span></p>";
        }

        // k counts students in pairs. For indexes 0, 1 and 2, k goes 1, 2 (brk is set and k resets
        // to 0), then 1, so a line break follows every second student. Students skipped for a
        // missing group still advance k.
        int k = 0;
        String first_break = "";
        for (int i = 0; i < usrname_lst.size(); i++) {
            html = "";
            if (k == 0) {
                first_break = "<br>";
            }
            k++;
            admin.glbObj.roll_num_id = rollno_lst.get(i).toString();

            String imgs = "";
            // The photo flag picks a one-cell or a two-cell spacer row under the title.
            if (admin.glbObj.photo == true) {//photo img
                imgs = "<tr><td>&nbsp;</td></tr>";
            } else {
                imgs = "<tr><td>&nbsp;</td><td>&nbsp;</td></tr>";
            }
            String Exam_Name = "";
            if (admin.glbObj.type_exam.equals("2")) {
                Exam_Name = "<p align=\"middle\"><span style=\"font-size:28px;\"><strong>" + admin.glbObj.distinct_examname_cur + "&nbsp;&nbsp;</strong></span></p>"
                        + "<p align=\"middle\"><span style=\"font-size:21px;\"><strong>PRACTICAL EXAM&nbsp;&nbsp;HALL TICKET</strong></span></p>";
            } else if (admin.glbObj.type_exam.equals("1")) {
                Exam_Name = "<p align=\"middle\"><span style=\"font-size:28px;\"><strong>" + admin.glbObj.distinct_examname_cur + "&nbsp;&nbsp;</strong></span></p>";
            } else if (admin.glbObj.type_exam.equals("3")) {
                Exam_Name = "<p align=\"middle\"><span style=\"font-size:28px;\"><strong>" + admin.glbObj.distinct_examname_cur + "&nbsp;&nbsp;HALL TICKET</span></strong></p>";
            }
            String section = "";
            if (admin.glbObj.type_exam.equals("3")) {
                section = "<TR><TD><span style=\"font-size:18px;\">ClASS NAME &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp;" + admin.glbObj.classname_search + "</span> "
                        + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<span style=\"font-size:18px;\">SECTION NAME &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp; " + admin.glbObj.sec_ids_cur + "</span></TD></TR>";
            }
            if (admin.glbObj.type_exam.equals("1")) {
                section = "<TR><TD><span style=\"font-size:18px;\">ClASS NAME &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp;" + admin.glbObj.classname_search + "</span> "
                        + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<span style=\"font-size:18px;\">SECTION NAME &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp; " + admin.glbObj.sec_ids_cur + "</span></TD></TR>";
            }
            if (admin.glbObj.type_exam.equals("2")) {
                section = "<TR><TD><TD></TR>";
            }
            System.out.println("htmlHdr>>" + htmlHdr);
            stud_info = "<table border=\"0\" cellpadding=\"1\" cellspacing=\"1\" style=\"width:1600px;\">"
                    + "<tbody>"
                    + "<table>"
                    + Exam_Name
                    + imgs
                    + "<TR><TD><span style=\"font-size:18px;\">STUDENT NAME &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp;" + usrname_lst.get(i).toString() + "</span> "
                    + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<span style=\"font-size:18px;\">ROLL NUMBER &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp;" + rollno_lst.get(i).toString() + "</span> </TD></TR>"
                    + section
                    + "<TR><TD>&nbsp;<TD></TR>"
                    + "</table>";
            Date date = null;
            String sub_grp = subjgroup_lst.get(i).toString();
            int grp_ind = group_sgroup_lst.indexOf(sub_grp);
            // A student whose group is not found adds nothing to fullHtml.
            if (grp_ind != -1) {
                String[] student_subjectids = group_subid_cat_lst.get(grp_ind).toString().split("-");
                System.out.println("student_subjectids length===" + student_subjectids.length);
                String batch = "";
                for (int j = 0; j < student_subjectids.length; j++) {
                    String sid = student_subjectids[j];
                    System.out.println("sid==" + sid);
                    System.out.println("inst_subids_lst===" + inst_subids_lst);
                    System.out.println("exam_subid_lst==" + exam_subid_lst);
                    // The exam schedule index is found first and the institute subject index
                    // second. A subject must appear in both to get a row.
                    int ind = exam_subid_lst.indexOf(sid);
                    if (ind == -1) {
                        continue;
                    }
                    int instsubind = inst_subids_lst.indexOf(sid);
                    if (instsubind == -1) {
                        continue;
                    }
                    String subname = inst_subname_lst.get(instsubind).toString();
                    System.out.println("subname===" + subname);
                    if (admin.glbObj.type_exam.equals("2")) {
                        batch = "<td><b><FONT COLOR=#000000>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Batch </FONT></b></td>"
                                + "<td><b><FONT COLOR=#000000>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Sign. Of Internal Examiner</FONT></b></td>"
                                + "<td><b><FONT COLOR=#000000>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Sign. Of External Examiner</FONT></b></td>";
                    } else {
                        batch = "<td><b><FONT COLOR=#000000>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Invigilator's Sign</FONT></b></td>";
                    }
                    // Dates are shown as dd-MM-yyyy, with the weekday abbreviated in English (for
                    // example "Mon") in parentheses. "NA" is printed unchanged with an empty
                    // weekday.
                    exDate = exam_exdate_lst.get(ind).toString();
                    String Todays_day = "";
                    SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                    if (!exDate.equalsIgnoreCase("NA")) {
                        try {
                            date = new SimpleDateFormat("yyyy-MM-dd").parse(exDate);
                        } catch (ParseException ex) {
                            Logger.getLogger(TGAdminLib.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        exDate = displayFormat.format(date);
                        System.out.println("date=" + exDate);
                        Todays_day = new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime());
                    }
                    System.out.println("exDate=" + exDate);
                    Date stime = null;
                    Date etime = null;
                    // Start and end times are converted from HH:mm to 12-hour form, so "09:00" to
                    // "11:30" prints as "09:00 AM - 11:30 AM".
                    displayFormat = new SimpleDateFormat("hh:mm a");
                    String stime_str = exam_stime_lst.get(ind).toString();
                    String etime_str = exam_etime_lst.get(ind).toString();
                    if (!stime_str.equals("NA")) {
                        try {
                            stime = new SimpleDateFormat("HH:mm").parse(stime_str);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        stime_str = displayFormat.format(stime).toString();
                    }
                    if (!etime_str.equalsIgnoreCase("NA")) {

                        try {
                            etime = new SimpleDateFormat("HH:mm").parse(etime_str);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        etime_str = displayFormat.format(etime).toString();
                    }
                    // Practical exams (type "2") get two empty cells for the internal and external
                    // examiners. The other types get one empty cell for the invigilator.
                    if (admin.glbObj.type_exam.equals("2")) {
                        html += "<TR><TD><span style=\"font-size:18px;\">" + subname + "</span></TD>"
                                + "<TD><span style=\"font-size:18px;\">" + exDate + "&nbsp;(" + Todays_day + ")&nbsp;&nbsp;</TD></span>"
                                + "<TD><span style=\"font-size:18px;\">" + stime_str + "&nbsp;-&nbsp;" + etime_str + "</TD></span>"
                                + "<TD>&nbsp;</TD><bold><TD>&nbsp;</TD><bold></TR>";
                    } else {
                        html += "<TR><TD><span style=\"font-size:18px;\">" + subname + "</span></TD>"
                                + "<TD><span style=\"font-size:18px;\">" + exDate + "&nbsp;(" + Todays_day + ")&nbsp;&nbsp;</TD></span>"
                                + "<TD><span style=\"font-size:18px;\">" + stime_str + "&nbsp;-&nbsp;" + etime_str + "</TD></span>"
                                + "<bold><TD>&nbsp;</TD><bold></TR>";
                    }
                }
                String brk = "";
                if (k == 2) {
                    brk = "<br>";
                    k = 0;
                }
                // Each student's block is the title and details table, the subject table whose
                // header uses the batch columns chosen above, the signature table, and a line
                // break after every second student.
                fullHtml += first_break + htmlHdr + stud_info
                        + "<table border=\"2 \" cellpadding=\"10\" cellspacing=\"1\" style=\"width: 1000px;\">"
                        + "<tbody><tr ><tbody ><tr><tbody ><tr><td><span style=\"font-size:18px;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Subject Name</span></td>"
                        + "<td><span style=\"font-size:18px;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Date </span></td>"
                        + "<td><span style=\"font-size:18px;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Time</span></td>" + batch + "</tr>"
                        + html
                        + "</tbody></table><p>&nbsp; &nbsp; &nbsp;</p>"
                        + "<table border=\"0\" cellpadding=\"1\" cellspacing=\"1\" style=\"width:500px;\">"
                        + "<tbody>"
                        + Sign
                        + " </tbody> </table>"
                        + brk;
            }
        }
        return fullHtml;
    }
 
    /**
     * Component roles: jComboBox10 is the main unit, jComboBox9 the sub unit, jComboBox6 the year,
     * jComboBox2 the class, jComboBox3 the section and jComboBox1 the exam. jTextField1 overrides
     * the printed exam title, jCheckBox1 selects backlog mode, and jLabel5 previews the seal.
     */
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox10;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    private javax.swing.JComboBox jComboBox6;
    private javax.swing.JComboBox jComboBox9;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel58;
    private javax.swing.JLabel jLabel60;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTextField jTextField1;
}
