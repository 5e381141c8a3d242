/*
 * Builds HTML reports on non-consumable items for the current institution and
 * admin.glbObj.prev_cur, in a full-screen window that holds filter controls and three report
 * buttons. At startup it fills the category, item, location and vendor combos from the database.
 * Later keystrokes and the category combo rebuild the item combo. Each button joins the chosen
 * filters into SQL, puts it in admin.glbObj.tlvStr2, runs admin.get_generic_ex, and reads result
 * columns from admin.glbObj.genMap under keys "1", "2" and so on along with admin.log.error_code.
 * Because that shared result map is overwritten by every query, each query's columns are read
 * before the next query runs.
 */
package ralvelin;

import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import tgadminlibv2.TGAdminLib;

public class Mess_Item_Stock_Non_Report extends javax.swing.JFrame {

    /**
     * Shared with the login dashboard, so query text, results, error code and paths set here are
     * seen by every form that uses the same object.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public List main_itemid_lst = null;
    public List main_item_lst = null;
    public List main_category_lst = null;
    public List main_unit_lst = null;
    public List main_sellable_lst = null;

    public List itemid_Lst = null;
    public List item_Lst = null;
    public List ct_Lst = null;
    public List unit_Lst = null;
    public List sum_price_Lst = null;
    public List sum_qty_Lst = null;
    public List os_rate_lst = null;
    public List os_itemid_lst = null;
    public List os_date_lst = null;
    public List os_enttype_lst = null;
    public List os_qty_lst = null;
    public List os_price_lst = null;
    public List os_instid_lst = null;
    public List os_billno_lst = null;
    public List os_vendor_lst = null;
    public List os_epoch_lst = null;
    public List os_osissue_lst = null;
    public List os_onissue_lst = null;
    public List ns_id_lst = null;
    public List ns_itemid_lst = null;
    public List ns_date_lst = null;
    public List ns_enttype_lst = null;
    public List ns_qty_lst = null;
    public List ns_price_lst = null;
    public List ns_instid_lst = null;
    public List ns_billno_lst = null;
    public List ns_vendor_lst = null;
    public List ns_epoch_lst = null;
    public List ns_osissue_lst = null;
    public List ns_onissue_lst = null;
    public List old_stk_itmid_lst = null;
    public List old_stk_avg_price_lst = null;
    public List itmdet_detailid_lst = null;
    public List itmdet_itemid_lst = null;
    public List itmdet_item_lst = null;
    public List itmdet_location_lst = null;
    public List itmdet_damage_lst = null;
    public List itmdet_deadstock_lst = null;
    public List itmdet_vendor_lst = null;
    public List dead_itemid_Lst = null;
    public List dead_qty_Lst = null;
    public List dmg_itemid_Lst = null;
    public List dmg_qty_Lst = null;
    public List itmdet_date_lst = null;
    public List pDate_lst = null;
    public List All_itemid_Lst = null;
    public List All_item_Lst = null;
    public List retLst = null;
    public List catid_lst = null;
    public List catname_lst = null;
    public List all_locations = null;
    public List all_Vendors = null;
    public String Itemid = "";
    /**
     * Formats chooser dates as four-digit year, two-digit month and two-digit day joined by
     * hyphens, so comparing these strings with the date column orders them the same way as the
     * days they name.
     */
    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");


    /**
     * Shows the frame first and then loads the combos, so the window is on screen while the
     * queries run. Any error dialog opened during loading appears over an already visible frame.
     */
    public Mess_Item_Stock_Non_Report() {
        initComponents();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();

        pack();
        setSize(dim.width, dim.height);
        setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
        // Replaces the EXIT_ON_CLOSE that initComponents set, because this call runs later.
        // Clicking the close box therefore does nothing, and the back-arrow label is the only way
        // out.
        this.setDefaultCloseOperation(this.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        setVisible(true);

        // Categories load before items. Adding names to a combo that already has its placeholder
        // selected does not change the selection, so the category item listener does not trigger a
        // second item load here.
        load_category();
        load_allItems("");

        KeyboardFocusManager keyManager;
        keyManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // Returning false lets every key event continue to its normal target, so this dispatcher
        // does not change keyboard handling.
        class MyDispatcher implements KeyEventDispatcher {

            public boolean dispatchKeyEvent(KeyEvent e) {

                return false;
            }
        }
        MyDispatcher myDispatcher = new MyDispatcher();
        keyManager.addKeyEventDispatcher(myDispatcher);

        get_distinct_locations();
        // The screen id and the language registrations are set before admin.do_translate runs, so
        // that call sees this screen's id and its current set of labels and buttons.
        admin.glbObj.screenid = 73;
        populate_lang_map();
        admin.do_translate();
    }

    /**
     * Fills the location combo and then the vendor combo from distinct values in the item detail
     * table. If the location query fails, the method returns and the vendor query never runs.
     */
    public void get_distinct_locations() {

        // The placeholder values 'Add New' and 'NA' are excluded so they never appear as locations
        // that can be filtered on.
        admin.glbObj.tlvStr2 = "select distinct(location) from trueguide.tmessitemdetailstbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and location!='Add New' and location!='NA'";
        admin.get_generic_ex("");
        // Code 2 means the query found no rows. It is cleared so an empty result falls through to
        // the null-guarded loop and is not shown as an error.
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        all_locations = admin.glbObj.genMap.get("1");

        // The combo keeps its placeholder at index 0, followed by all_locations in order. The
        // report buttons rely on this and map combo index k to all_locations.get(k - 1); index 2,
        // for example, is all_locations.get(1).
        for (int x = 0; all_locations != null && x < all_locations.size(); x++) {
            jComboBox1.addItem(all_locations.get(x).toString());
        }

        // The same index rule applies to vendors: combo index k corresponds to all_Vendors.get(k -
        // 1).
        admin.glbObj.tlvStr2 = "select distinct(vendor) from trueguide.tmessitemdetailstbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and vendor!='NA'";
        admin.get_generic_ex("");
        if (admin.log.error_code == 2) {
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        all_Vendors = admin.glbObj.genMap.get("1");

        for (int x = 0; all_Vendors != null && x < all_Vendors.size(); x++) {
            jComboBox2.addItem(all_Vendors.get(x).toString());
        }
    }

    /**
     * Creates and lays out the widgets and connects each listener to a handler method. The field
     * handlers that do work are the key-release search, the category item listener, the three
     * checkbox listeners, the four buttons and the back label.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        jDateChooser1 = new com.toedter.calendar.JDateChooser();
        jSeparator2 = new javax.swing.JSeparator();
        jLabel20 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jTextField8 = new javax.swing.JTextField();
        jComboBox6 = new javax.swing.JComboBox<>();
        jComboBox7 = new javax.swing.JComboBox<>();
        jDateChooser2 = new com.toedter.calendar.JDateChooser();
        jLabel7 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jComboBox2 = new javax.swing.JComboBox<>();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jCheckBox3 = new javax.swing.JCheckBox();
        jButton4 = new javax.swing.JButton();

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

        // The constructor overrides this later with DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setPreferredSize(new java.awt.Dimension(1364, 720));
        // Children are placed at fixed pixel positions inside a panel whose preferred size is
        // fixed, so they do not move when the frame is resized.
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 1460, -1));

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow new.png")));
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 50, 30));

        jDateChooser1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(153, 153, 255), 1, true));
        jDateChooser1.setDateFormatString("dd-MM-yyyy");
        jDateChooser1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jDateChooser1MouseClicked(evt);
            }
        });
        jPanel2.add(jDateChooser1, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 200, 170, 30));
        jPanel2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 520, -1, -1));

        jLabel20.setFont(new java.awt.Font("Arial Unicode MS", 1, 20)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(255, 255, 255));
        jLabel20.setText("Mess Item Stock Management (Non Consumable)");
        jPanel2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 0, -1, 30));

        jLabel6.setFont(new java.awt.Font("Arial Unicode MS", 1, 13)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
        jLabel6.setText("Select From Date:");
        jPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 130, 30));

        jTextField8.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jTextField8.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 102), 1, true));
        // Only keyReleased does work. At that point the field already contains the typed
        // character, which the search needs to read.
        jTextField8.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField8KeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField8KeyReleased(evt);
            }
        });
        jPanel2.add(jTextField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 40, 220, 30));

        jComboBox6.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Index 0 is the "Select Item" placeholder. Every report handler treats an index of 0 or
        // less as meaning no item filter.
        jComboBox6.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select Item" }));
        jComboBox6.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 153, 153), 1, true));
        jComboBox6.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox6ItemStateChanged(evt);
            }
        });
        jComboBox6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBox6MouseClicked(evt);
            }
        });
        jComboBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox6ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox6, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 40, 220, 30));

        jComboBox7.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        // Index 0 is the "Select Category" placeholder. load_category adds "All Categories" as the
        // last entry, and the handlers match that entry by its text.
        jComboBox7.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select Category" }));
        jComboBox7.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 153, 153), 1, true));
        jComboBox7.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox7ItemStateChanged(evt);
            }
        });
        jComboBox7.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jComboBox7FocusGained(evt);
            }
        });
        jComboBox7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBox7MouseClicked(evt);
            }
        });
        jPanel2.add(jComboBox7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 220, 30));

        jDateChooser2.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(153, 153, 255), 1, true));
        jDateChooser2.setDateFormatString("dd-MM-yyyy");
        jDateChooser2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jDateChooser2MouseClicked(evt);
            }
        });
        jPanel2.add(jDateChooser2, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 200, 170, 30));

        jLabel7.setFont(new java.awt.Font("Arial Unicode MS", 1, 13)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(255, 255, 255));
        jLabel7.setText("Select To Date:");
        jPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 200, 130, 30));

        jButton1.setText("Generate Purchase Report");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, -1, 30));

        jButton2.setText("Generate Stock Report");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 240, -1, 30));

        jButton3.setText("Generate Stock Location / Issue Report");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 240, -1, 30));

        jComboBox1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        // Both placeholders sit at index 0, which is why the location and vendor lookups subtract
        // one from the selected index.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select Location" }));
        jPanel2.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 220, 30));

        jComboBox2.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select Vendor" }));
        jPanel2.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 80, 220, 30));

        jCheckBox1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jCheckBox1.setText("Dead Stock");
        // Each checkbox's item handler clears the other two when it is checked, so a report
        // applies at most one stock-state filter.
        jCheckBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCheckBox1ItemStateChanged(evt);
            }
        });
        jPanel2.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 120, -1, -1));

        jCheckBox2.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jCheckBox2.setText("Good Stock");
        jCheckBox2.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCheckBox2ItemStateChanged(evt);
            }
        });
        jPanel2.add(jCheckBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, -1, -1));

        jCheckBox3.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jCheckBox3.setText("Serviceble Stock");
        jCheckBox3.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCheckBox3ItemStateChanged(evt);
            }
        });
        jPanel2.add(jCheckBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 120, -1, -1));

        jButton4.setText("Clear Filter");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 100, -1, -1));

        // The large fixed-size panel sits inside a scroll pane, so on smaller screens the content
        // scrolls and is not clipped.
        jScrollPane1.setViewportView(jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1425, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING)
        );

        pack();
    }

    /**
     * Goes back to the form that matches admin.glbObj.prev_cur. This frame is only hidden, not
     * disposed. If prev_cur is neither value, nothing opens and the frame stays visible.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        System.out.println("small change");
        // Clears the shared reload flag before the previous form is built, so that form sees it as
        // false.
        admin.glbObj.reload_items = false;
        if (admin.glbObj.prev_cur.equalsIgnoreCase("MESS")) {
            mess_feature_form obj = new mess_feature_form();
            obj.setVisible(true);
            setVisible(false);
        }
        if (admin.glbObj.prev_cur.equalsIgnoreCase("INVENTORY")) {
            inventory_feature_form obj = new inventory_feature_form();
            obj.setVisible(true);
            setVisible(false);
        }
    }

    private void jDateChooser1MouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Filters the item combo to names that contain the typed text. When the field becomes empty,
     * the full item list comes back.
     */
    private void jTextField8KeyReleased(java.awt.event.KeyEvent evt) {
        int KeyCode = evt.getKeyCode();
        // Key codes 65 to 90 are the letter keys. In KeyEvent, 97 to 122 are the numeric keypad
        // keys from 1 upward, the keypad operators, and F1 to F11, so those keys also run a
        // search.
        if ((KeyCode >= KeyEvent.VK_A && KeyCode <= KeyEvent.VK_Z) || (KeyCode >= 97 && KeyCode <= 122)) {
            // The text is trimmed and uppercased before the case-sensitive match in getAllItems.
            // Typing "pl" searches for "PL", which matches "PLATE" but not "Plate".
            retLst = getAllItems(jTextField8.getText().toString().trim().toUpperCase());
            System.out.println("retLst=" + retLst);
            if (retLst != null) {
                jComboBox6.removeAllItems();
                jComboBox6.addItem("Select Item");
                for (int i = 0; retLst != null && i < retLst.size(); i++) {
                    jComboBox6.addItem(retLst.get(i).toString());
                }
                // With at least one match, index 1 exists, so the first match is selected in place
                // of the placeholder.
                jComboBox6.setSelectedIndex(1);

            }
        } else {
            // Any other key, such as Backspace, restores the full list only when the field is now
            // empty. Otherwise the current filtered list stays as it is.
            if (jTextField8.getText().toString().trim().isEmpty()) {
                populate_combo();
                return;
            }
        }
    }

    private void jTextField8KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jComboBox6MouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void jComboBox6ItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    /**
     * A category choice reloads the item list. "All Categories" also passes the index check, and
     * load_allItems treats that text as meaning no category filter.
     */
    private void jComboBox7ItemStateChanged(java.awt.event.ItemEvent evt) {
        int ind = jComboBox7.getSelectedIndex();
        if (ind > 0) {
            load_allItems(jComboBox7.getSelectedItem().toString());
        }
    }

    private void jComboBox7FocusGained(java.awt.event.FocusEvent evt) {
    }

    private void jComboBox7MouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void jComboBox6ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jDateChooser2MouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Builds the purchase report. Detail rows are grouped by date, item, vendor, price, category
     * and unit. Each group shows its purchased count, the count bought before that date, and their
     * sum.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        String category = "";
        String fltr = "";
        String frm_date = "";
        String to_date = "";
        String head = " Non-Consumable Purchase Report ";
        Date d1, d2;
        Date d = jDateChooser1.getDate();
        if (d == null) {
            JOptionPane.showMessageDialog(null, "Select From Date");
            return;
        } else {
            d1 = d;
        }
        // Both ends of the range are inclusive because the query uses <= and >=. If the from date
        // is later than the to date, no rows match, and the code 2 branch shows "No DAta Found".
        frm_date = input.format(d1);

        Date d3 = jDateChooser2.getDate();
        if (d3 == null) {
            JOptionPane.showMessageDialog(null, "Select To Date");
            return;
        } else {
            d2 = d3;
        }
        to_date = input.format(d2);

        int ind = jComboBox7.getSelectedIndex();
        // The category filter is skipped both for the placeholder and for the "All Categories"
        // entry.
        if (ind <= 0 || jComboBox7.getSelectedItem().toString().equalsIgnoreCase("All Categories")) {
            fltr = "";
        } else {
            fltr = " and category='" + sqlLiteral(jComboBox7.getSelectedItem().toString()) + "' ";
        }
        // If the same item name appears more than once, indexOf returns the first position, so the
        // id of the first such item is used.
        int ind1 = jComboBox6.getSelectedIndex();
        if (ind1 <= 0) {
            fltr = fltr + "";
        } else {
            // The item combo may hold only search matches, so resolve the id by name
            String item = jComboBox6.getSelectedItem().toString();
            int indexOf = All_item_Lst.indexOf(item);
            fltr = fltr + " and tmessitemtbl.itemid='" + sqlLiteral(All_itemid_Lst.get(indexOf)) + "' ";
        }

        // The location and vendor filters follow the combo index rule, taking the list entry at
        // index minus one.
        int indd = jComboBox1.getSelectedIndex();
        if (indd <= 0) {
            fltr = fltr + "";
        } else {
            fltr = fltr + " and location='" + sqlLiteral(all_locations.get(indd - 1)) + "' ";
        }
        int indd1 = jComboBox2.getSelectedIndex();
        if (indd1 <= 0) {
            fltr = fltr + "";
        } else {
            fltr = fltr + " and vendor='" + sqlLiteral(all_Vendors.get(indd1 - 1)) + "' ";
        }
        // Each checked box adds a condition and a title suffix. The checkbox handlers keep only
        // one checked at a time, so the title carries at most one suffix.
        if (jCheckBox2.isSelected()) {
            fltr = fltr + " and damage='0' ";
            head = head + "Good Stock ";
        } else {
            fltr = fltr + "";
        }
        if (jCheckBox3.isSelected()) {
            fltr = fltr + " and damage='1' ";
            head = head + "Servicable Stock ";
        } else {
            fltr = fltr + "";
        }
        if (jCheckBox1.isSelected()) {
            fltr = fltr + " and deadstock='1' ";
            head = head + "Dead Stock ";

        } else {
            fltr = fltr + "";
        }
        // count(*) is the number of detail rows in each group. Three detail rows for one item that
        // share a date, vendor, price and unit produce one row with a count of 3.
        admin.glbObj.tlvStr2 = "select date,tmessitemtbl.itemid,item,category,vendor,price,unit,count(*) "
                + "from trueguide.tmessitemtbl,trueguide.tmessitemdetailstbl "
                + "where tmessitemdetailstbl.itemid=tmessitemtbl.itemid and tmessitemdetailstbl.prev='" + admin.glbObj.prev_cur + "' "
                + "and date <= '" + to_date + "' and date >= '" + frm_date + "' "
                + "and tmessitemdetailstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' "
                + fltr + " group by date,tmessitemtbl.itemid,item,vendor,price,category,unit";

        System.out.println("admin.glbObj.tlvStr2==" + admin.glbObj.tlvStr2);
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
            return;
        } else if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No DAta Found");
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        // The columns are copied into fields before the loop because every per-row count query
        // below replaces admin.glbObj.genMap.
        count_lstt = null;
        Unit_lstt = null;
        price_lstt = null;
        vendor_lstt = null;
        category_lstt = null;
        item_lstt = null;
        itemid_lstt = null;
        date_lstt = null;
        date_lstt = admin.glbObj.genMap.get("1");
        itemid_lstt = admin.glbObj.genMap.get("2");
        item_lstt = admin.glbObj.genMap.get("3");
        category_lstt = admin.glbObj.genMap.get("4");
        vendor_lstt = admin.glbObj.genMap.get("5");
        price_lstt = admin.glbObj.genMap.get("6");
        Unit_lstt = admin.glbObj.genMap.get("7");
        count_lstt = admin.glbObj.genMap.get("8");

        String tableStr_new = "";
        tableStr_new = tableStr_new + "<html><body>";
        tableStr_new = tableStr_new + "<center><p><span style=\"font-size:20px;\"><br> " + head + " </span></p></center>";
        tableStr_new = tableStr_new + "<table border=\"1\" style=\"width: 1000px;\">"
                + "<tr><td>SL NO</td><td>Purchase Date</td><td>Category</td><td>Item Name</td><td>Vendor</td><td>Purchased Qty</td><td>Price</td><td>Old Qty</td><td>Tot Qty</td></tr>";
        int j = 0;
        // For every result row, one extra query runs, so the time to build the report grows with
        // the number of rows.
        for (int i = 0; i < date_lstt.size(); i++) {
            float old_count = 0, new_cnt = 0, tot_cnt = 0;
            j++;
            String itemid = itemid_lstt.get(i).toString();
            String p_date = date_lstt.get(i).toString();
            // Number of units of this item purchased before this purchase date
            admin.glbObj.tlvStr2 = "select count(*) from trueguide.tmessitemdetailstbl where prev='" + admin.glbObj.prev_cur + "' and date < '" + sqlLiteral(p_date) + "' and itemid='" + sqlLiteral(itemid) + "'";
            System.out.println("admin.glbObj.tlvStr2==" + admin.glbObj.tlvStr2);
            admin.get_generic_ex("");
            // The prior count stays "0" for every error except 101, and 101 stops the whole report
            // before any file is written.
            String count = "0";
            if (admin.log.error_code == 101) {
                JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
                return;
            }
            if (admin.log.error_code == 2) {
                count = "0";
            }
            if (admin.log.error_code != 0) {
                count = "0";
            }
            if (admin.log.error_code == 0) {
                count = admin.glbObj.genMap.get("1").get(0).toString();
            }
            // With a prior count of 4 and a purchased count of 3, the total is 7. Because the
            // values are floats, they print as "4.0" and "7.0". If parsing fails, all three stay
            // 0.
            try {
                old_count = Float.parseFloat(count);
                new_cnt = Float.parseFloat(count_lstt.get(i).toString());
                tot_cnt = old_count + new_cnt;
            } catch (Exception e) {
            }
            tableStr_new = tableStr_new + "<tr><td>" + j + "</td><td>" + date_lstt.get(i).toString() + "</td><td>" + category_lstt.get(i).toString() + "</td><td>" + item_lstt.get(i).toString() + "</td>"
                    + "<td>" + vendor_lstt.get(i).toString() + "</td><td>" + count_lstt.get(i).toString() + "</td><td>" + price_lstt.get(i).toString() + " / " + Unit_lstt.get(i).toString() + "</td><td>" + old_count + "</td><td>" + tot_cnt + "</td></tr>";
        }
        tableStr_new = tableStr_new + "</tbody>";
        tableStr_new = tableStr_new + "</table>";
        tableStr_new = tableStr_new + "</body>";
        tableStr_new = tableStr_new + "</html>";

        // htmlPath is set before admin.create_report_new runs, and the same path is then passed to
        // HtmlEditorKitTest to show the report.
        String fileName = "Non-Consumable_Purchase_Report.html";
        admin.glbObj.filepath = "./Inventory_reports./";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
        admin.create_report_new(tableStr_new);
        try {
            new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException exm) {
            Logger.getLogger(Mess_Item_Stock_Non_Report.class.getName()).log(Level.SEVERE, null, exm);
        }

    }

    /**
     * Builds the stock report. It reads one result row per detail row in the date range, then
     * tallies good, serviceable, dead and total counts per item id.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        String head = " Non-Consumable Stock Report ";
        String category = "";
        String fltr = "";
        String frm_date = "";
        String to_date = "";
        Date d1, d2;

        // The map is a field, so it is cleared at the start to keep counts from the previous run
        // out of this report.
        Mess_Stock_Map.clear();

        Date d = jDateChooser1.getDate();
        if (d == null) {
            JOptionPane.showMessageDialog(null, "Select From Date");
            return;
        } else {
            d1 = d;
        }
        frm_date = input.format(d1);
        Date d3 = jDateChooser2.getDate();
        if (d3 == null) {
            JOptionPane.showMessageDialog(null, "Select To Date");
            return;
        } else {
            d2 = d3;
        }
        to_date = input.format(d2);

        int ind = jComboBox7.getSelectedIndex();
        if (ind <= 0 || jComboBox7.getSelectedItem().toString().equalsIgnoreCase("All Categories")) {
            fltr = "";
        } else {
            fltr = " and category='" + sqlLiteral(jComboBox7.getSelectedItem().toString()) + "' ";
        }
        int ind1 = jComboBox6.getSelectedIndex();
        if (ind1 <= 0) {
            fltr = fltr + "";
        } else {
            // The item combo may hold only search matches, so resolve the id by name
            String item = jComboBox6.getSelectedItem().toString();
            int indexOf = All_item_Lst.indexOf(item);
            fltr = fltr + " and tmessitemtbl.itemid='" + sqlLiteral(All_itemid_Lst.get(indexOf)) + "' ";
        }
        int indd = jComboBox1.getSelectedIndex();
        if (indd <= 0) {
            fltr = fltr + "";
        } else {
            fltr = fltr + " and location='" + sqlLiteral(all_locations.get(indd - 1)) + "' ";
        }
        int indd1 = jComboBox2.getSelectedIndex();
        if (indd1 <= 0) {
            fltr = fltr + "";
        } else {
            fltr = fltr + " and vendor='" + sqlLiteral(all_Vendors.get(indd1 - 1)) + "' ";
        }
        if (jCheckBox2.isSelected()) {
            fltr = fltr + " and damage='0' ";
            head = head + "Good Stock ";
        } else {
            fltr = fltr + "";
        }
        if (jCheckBox3.isSelected()) {
            fltr = fltr + " and damage='1' ";
            head = head + "Servicable Stock ";
        } else {
            fltr = fltr + "";
        }
        if (jCheckBox1.isSelected()) {
            fltr = fltr + " and deadstock='1' ";
            head = head + "Dead Stock ";
        } else {
            fltr = fltr + "";
        }
        // There is no GROUP BY here. Each detail row comes back on its own, and the loop below
        // does the counting.
        admin.glbObj.tlvStr2 = "select tmessitemtbl.itemid,item,category,unit,damage,deadstock "
                + "from trueguide.tmessitemtbl,trueguide.tmessitemdetailstbl "
                + "where tmessitemdetailstbl.itemid=tmessitemtbl.itemid and tmessitemdetailstbl.prev='" + admin.glbObj.prev_cur + "' "
                + "and date <= '" + to_date + "' and date >= '" + frm_date + "' "
                + "and tmessitemdetailstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' " + fltr;
        System.out.println("admin.glbObj.tlvStr2==" + admin.glbObj.tlvStr2);
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
            return;
        } else if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No DAta Found");
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        List itemid_LST = null;
        List item_LST = null;
        List category_LST = null;
        List unit_LST = null;
        List damage_LST = null;
        List deadstock_LST = null;

        deadstock_LST = null;
        damage_LST = null;
        unit_LST = null;
        category_LST = null;
        item_LST = null;
        itemid_LST = null;

        itemid_LST = admin.glbObj.genMap.get("1");
        item_LST = admin.glbObj.genMap.get("2");
        category_LST = admin.glbObj.genMap.get("3");
        unit_LST = admin.glbObj.genMap.get("4");
        damage_LST = admin.glbObj.genMap.get("5");
        deadstock_LST = admin.glbObj.genMap.get("6");

        // Counts one item from its rows. Five rows, three with damage "0" and two with damage "1",
        // one of which also has deadstock "1", give good 3, serviceable 2, dead 1 and total 5. A
        // damage value other than "0" or "1" adds only to the total.
        for (int i = 0; i < itemid_LST.size(); i++) {
            Mess_Item_Object get = Mess_Stock_Map.get(itemid_LST.get(i).toString());
            if (get == null) {
                get = new Mess_Item_Object();
            }
            if (damage_LST.get(i).toString().equalsIgnoreCase("1")) {
                get.service_cnt++;
            }
            if (damage_LST.get(i).toString().equalsIgnoreCase("0")) {
                get.good_cnt++;
            }
            if (deadstock_LST.get(i).toString().equalsIgnoreCase("1")) {
                get.dead_cnt++;
            }
            get.tot_cnt++;
            Mess_Stock_Map.put(itemid_LST.get(i).toString(), get);
        }

        String tableStr_new = "";
        tableStr_new = tableStr_new + "<html><body>";
        tableStr_new = tableStr_new + "<center><p><span style=\"font-size:20px;\"><br> " + head + " </span></p></center>";
        tableStr_new = tableStr_new + "<table border=\"1\" style=\"width: 1000px;\">"
                + "<tr><td>SL NO</td><td>Category</td><td>Item Name</td><td>Good Stock Qty</td><td>Serviceble Stock Qty</td><td>Dead Stock Qty</td><td>Tot Qty</td></tr>";
        int j = 0;
        // The TreeMap sorts rows by item id as text, so "10" comes before "9".
        for (Map.Entry<String, Mess_Item_Object> entry : Mess_Stock_Map.entrySet()) {
            j++;
            String cat = "";
            String Item = "";
            String itemid = entry.getKey();
            Mess_Item_Object value = entry.getValue();
            // Category and name come from the first result row with this item id, which always
            // exists because every key was added from that same list.
            int indexOf = itemid_LST.indexOf(itemid);
            cat = category_LST.get(indexOf).toString();
            Item = item_LST.get(indexOf).toString();

            tableStr_new = tableStr_new + "<tr><td>" + j + "</td><td>" + cat + "</td><td>" + Item + "</td><td>"
                    + value.good_cnt + "</td><td>" + value.service_cnt + "</td><td>" + value.dead_cnt + "</td><td>"
                    + value.tot_cnt + "</td></tr>";
        }

        tableStr_new = tableStr_new + "</tbody>";
        tableStr_new = tableStr_new + "</table>";
        tableStr_new = tableStr_new + "</body>";
        tableStr_new = tableStr_new + "</html>";

        String fileName = "Non-Consumable_Stock_Report.html";
        admin.glbObj.filepath = "./Inventory_reports./";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
        admin.create_report_new(tableStr_new);
        try {
            new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException exm) {
            Logger.getLogger(Mess_Item_Stock_Non_Report.class.getName()).log(Level.SEVERE, null, exm);
        }
    }

    /**
     * Builds the issue report. It lists every matching detail row, grouped by category and then by
     * item name, and applies no date filter.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        String head = " Non-Consumable Issue Report ";
        String category = "";
        String fltr = "";

        // Cleared so that rows from the previous run are not printed again.
        Issue_Report_Map.clear();

        int ind = jComboBox7.getSelectedIndex();
        if (ind <= 0 || jComboBox7.getSelectedItem().toString().equalsIgnoreCase("All Categories")) {
            fltr = "";
        } else {
            fltr = " and category='" + sqlLiteral(jComboBox7.getSelectedItem().toString()) + "' ";
        }
        int ind1 = jComboBox6.getSelectedIndex();
        if (ind1 <= 0) {
            fltr = fltr + "";
        } else {
            String item = jComboBox6.getSelectedItem().toString();
            int indexOf = All_item_Lst.indexOf(item);
            fltr = fltr + " and tmessitemtbl.itemid='" + sqlLiteral(All_itemid_Lst.get(indexOf)) + "' ";
        }
        int indd = jComboBox1.getSelectedIndex();
        if (indd <= 0) {
            fltr = fltr + "";
        } else {
            fltr = fltr + " and location='" + sqlLiteral(all_locations.get(indd - 1)) + "' ";
        }
        int indd1 = jComboBox2.getSelectedIndex();
        if (indd1 <= 0) {
            fltr = fltr + "";
        } else {
            fltr = fltr + " and vendor='" + sqlLiteral(all_Vendors.get(indd1 - 1)) + "' ";
        }
        if (jCheckBox2.isSelected()) {
            fltr = fltr + " and damage='0' ";
            head = head + "Good Stock ";
        } else {
            fltr = fltr + "";
        }
        if (jCheckBox3.isSelected()) {
            fltr = fltr + " and damage='1' ";
            head = head + "Servicable Stock ";
        } else {
            fltr = fltr + "";
        }
        if (jCheckBox1.isSelected()) {
            fltr = fltr + " and deadstock='1' ";
            head = head + "Dead Stock ";
        } else {
            fltr = fltr + "";
        }
        admin.glbObj.tlvStr2 = "select detailid,tmessitemdetailstbl.itemid,category,item,location,price,remark "
                + "from trueguide.tmessitemtbl,trueguide.tmessitemdetailstbl "
                + "where tmessitemdetailstbl.itemid=tmessitemtbl.itemid and tmessitemdetailstbl.prev='" + admin.glbObj.prev_cur + "' "
                + "and tmessitemdetailstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' " + fltr;
        System.out.println("admin.glbObj.tlvStr2==" + admin.glbObj.tlvStr2);
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
            return;
        } else if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No DAta Found");
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        List detailid_LsT = null;
        List itemid_LsT = null;
        List category_LsT = null;
        List item_LsT = null;
        List location_LsT = null;
        List price_LsT = null;
        List remark_LsT = null;

        remark_LsT = null;
        price_LsT = null;
        location_LsT = null;
        item_LsT = null;
        category_LsT = null;
        itemid_LsT = null;
        detailid_LsT = null;

        detailid_LsT = admin.glbObj.genMap.get("1");
        itemid_LsT = admin.glbObj.genMap.get("2");
        category_LsT = admin.glbObj.genMap.get("3");
        item_LsT = admin.glbObj.genMap.get("4");
        location_LsT = admin.glbObj.genMap.get("5");
        price_LsT = admin.glbObj.genMap.get("6");
        remark_LsT = admin.glbObj.genMap.get("7");

        // This is a two-level map: category name, then item name, then an object that collects
        // that item's rows. Both levels are TreeMaps, so categories and items appear in name
        // order.
        for (int i = 0; i < category_LsT.size(); i++) {
            String cat = category_LsT.get(i).toString();
            String itm = item_LsT.get(i).toString();

            TreeMap<String, Mess_Item_Object> get_items = Issue_Report_Map.get(cat);
            if (get_items == null) {
                get_items = new TreeMap<String, Mess_Item_Object>();
            }

            Mess_Item_Object get = get_items.get(itm);
            if (get == null) {
                get = new Mess_Item_Object();
            }

            // The four lists each grow by one for every row, so the same index points to the same
            // detail row in all of them. The printing loop depends on this.
            get.item_Lst.add(item_LsT.get(i).toString());
            get.location_Lst.add(location_LsT.get(i).toString());
            get.price_Lst.add(price_LsT.get(i).toString());
            get.remark.add(remark_LsT.get(i).toString());
            get_items.put(itm, get);
            Issue_Report_Map.put(cat, get_items);
        }

        String tableStr_new = "";
        tableStr_new = tableStr_new + "<html><body>";
        tableStr_new = tableStr_new + "<center><p><span style=\"font-size:20px;\"><br> " + head + " </span></p></center>";

        int j = 0;
        // c is never reset between categories, so row numbers run on across tables. Two rows in
        // the first category and three in the second are numbered 1 to 2, then 3 to 5.
        int c = 0;
        for (Map.Entry<String, TreeMap<String, Mess_Item_Object>> entry : Issue_Report_Map.entrySet()) {
            j++;
            String Category = entry.getKey();
            TreeMap<String, Mess_Item_Object> Item_Map = entry.getValue();

            // Each category gets its own table, with a header cell that spans all five columns.
            tableStr_new = tableStr_new + "<table border=\"1\" style=\"width: 1000px;\">"
            + "<tr><th colspan=\"5\">" + "Category : " + Category + "</th></tr>";
                tableStr_new=tableStr_new+"<tr><th>SL NO</th><th>Item Name</th><th>Price</th><th>Location</th><th>Remark</th></tr>";

            for (Map.Entry<String, Mess_Item_Object> entry1 : Item_Map.entrySet()) {
                Mess_Item_Object value = entry1.getValue();
                for (int i = 0; i < value.item_Lst.size(); i++) {
                    c++;
                    tableStr_new = tableStr_new + "<tr><td>" + c + "</td><td>" + value.item_Lst.get(i).toString() + "</td><td>"
                            + value.price_Lst.get(i).toString() + "</td><td>" + value.location_Lst.get(i).toString()
                            + "</td><td>" + value.remark.get(i).toString() + "</td></tr>";
                }
            }
            tableStr_new = tableStr_new + "</table><br>";
        }

        tableStr_new = tableStr_new + "</tbody>";
        tableStr_new = tableStr_new + "</body>";
        tableStr_new = tableStr_new + "</html>";

        String fileName = "Non-Consumable_Stock_Issue_Report.html";
        admin.glbObj.filepath = "./Inventory_reports./";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
        admin.create_report_new(tableStr_new);
        try {
            new HtmlEditorKitTest(admin.glbObj.htmlPath);
        } catch (URISyntaxException exm) {
            Logger.getLogger(Mess_Item_Stock_Non_Report.class.getName()).log(Level.SEVERE, null, exm);
        }
    }

    /**
     * Clearing the other boxes fires their handlers, but those handlers act only when their own
     * box is checked, so the calls do not loop back.
     */
    private void jCheckBox2ItemStateChanged(java.awt.event.ItemEvent evt) {
        if (jCheckBox2.isSelected()) {
            jCheckBox3.setSelected(false);
            jCheckBox1.setSelected(false);
        }
    }

    private void jCheckBox3ItemStateChanged(java.awt.event.ItemEvent evt) {
        if (jCheckBox3.isSelected()) {
            jCheckBox2.setSelected(false);
            jCheckBox1.setSelected(false);
        }
    }

    private void jCheckBox1ItemStateChanged(java.awt.event.ItemEvent evt) {
        if (jCheckBox1.isSelected()) {
            jCheckBox2.setSelected(false);
            jCheckBox3.setSelected(false);
        }
    }

    /**
     * Resets the combo and checkbox filters. The dates and the search text are not changed.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        jComboBox1.setSelectedIndex(0);
        jComboBox2.setSelectedIndex(0);
        jComboBox6.setSelectedIndex(0);
        // Setting the category to index 0 fires its handler, which ignores index 0. The item combo
        // therefore keeps whatever list it currently holds.
        jComboBox7.setSelectedIndex(0);
        jCheckBox1.setSelected(false);
        jCheckBox2.setSelected(false);
        jCheckBox3.setSelected(false);
    }

    /**
     * Clears the shared translation lists and then registers this screen's labels and buttons
     * under numeric ids, so no entries remain from a previous screen when do_translate runs.
     */
    private void populate_lang_map() {
        admin.glbObj.langObj.clear();
        admin.glbObj.langObjType.clear();
        admin.add_lable(1, jLabel20);
        admin.add_lable(2, jLabel6);
        admin.add_button(3, jButton3);
        admin.add_button(4, jButton1);
        admin.add_lable(7, jLabel7);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox6;
    private javax.swing.JComboBox<String> jComboBox7;
    private com.toedter.calendar.JDateChooser jDateChooser1;
    private com.toedter.calendar.JDateChooser jDateChooser2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JTextField jTextField8;

    /**
     * Reads distinct vendors from the transaction table for items with consumable '0' and stores
     * them in admin.glbObj.vendor_Name_lst_nonCons. The list is set to null first, so a failed
     * query leaves it null.
     */
    private void vendor_combobox() {

        admin.log.error_code = 0;
        admin.glbObj.vendor_Name_lst_nonCons = null;
        admin.glbObj.tlvStr2 = "select distinct(vendor) from trueguide.tmessitemtranstbl,trueguide.tmessitemtbl where tmessitemtbl.itemid=tmessitemtranstbl.itemid and consumable='0' and tmessitemtbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and tmessitemtranstbl.prev='" + admin.glbObj.prev_cur + "' and tmessitemtranstbl.prev=tmessitemtbl.prev order by vendor";
        admin.get_generic_ex("");

        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
            return;
        } else if (admin.log.error_code == 2) {
            // An empty result is not an error here. The code continues and reads column "1" of the
            // result map.
            admin.log.error_code = 0;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        admin.glbObj.vendor_Name_lst_nonCons = admin.glbObj.genMap.get("1");

    }

    /**
     * Reads the distinct detail dates for one item id, newest first, into pDate_lst. Unlike the
     * other loaders, an empty result (code 2) is reported in a dialog.
     */
    private void Load_date_combobox(String tbl_itemid_cur) {

        pDate_lst = null;
        admin.glbObj.tlvStr2 = "select distinct(date) from trueguide.tmessitemdetailstbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and prev='" + admin.glbObj.prev_cur + "' and itemid='" + sqlLiteral(tbl_itemid_cur) + "' order by date desc";
        admin.get_generic_ex("");

        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
            return;
        } else if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null,"ErrorCode:" + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        pDate_lst = admin.glbObj.genMap.get("1");

        for (int i = 0; pDate_lst != null && i < pDate_lst.size(); i++) {
        }

    }

    private List itm_qr_lst = new ArrayList();
    private List item_name_LST = new ArrayList();
    String qrheight = "";
    String qrwidth = "";
    String qrbrd = "";
    String columns = "";
    /**
     * Columns of the purchase query, held here so they survive the per-row queries that reuse the
     * shared result map.
     */
    List Unit_lstt = null;
    List date_lstt = null;
    List itemid_lstt = null;
    List item_lstt = null;
    List category_lstt = null;
    List vendor_lstt = null;
    List price_lstt = null;
    List count_lstt = null;
    /**
     * Both maps are reused across button clicks, and each report handler clears its own map before
     * filling it.
     */
    TreeMap<String, Mess_Item_Object> Mess_Stock_Map = new TreeMap<String, Mess_Item_Object>();
    TreeMap<String, TreeMap<String,Mess_Item_Object>> Issue_Report_Map = new TreeMap<String, TreeMap<String,Mess_Item_Object>>();

    /**
     * Loads non-consumable item ids and names for one category, or for all categories when str is
     * empty or "All Categories", into the parallel lists behind the item combo.
     */
    private void load_allItems(String str) {
        admin.log.error_code = 0;
        All_item_Lst = null;
        All_itemid_Lst = null;
        // The lists are cleared and the combo is rebuilt before the query, so a failed query
        // leaves the combo showing only its placeholder, never stale items.
        populate_combo();
        if (str.isEmpty() || str.equalsIgnoreCase("All Categories")) {
            admin.glbObj.tlvStr2 = "select itemid,item from trueguide.tmessitemtbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and consumable='0' and prev='" + admin.glbObj.prev_cur + "'";
        } else {
            admin.glbObj.tlvStr2 = "select itemid,item from trueguide.tmessitemtbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and consumable='0' and category='" + sqlLiteral(str) + "' and prev='" + admin.glbObj.prev_cur + "'";
        }
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
            return;
        }
        // Code 2 means no rows. The item lists stay null and the item combo holds only its
        // placeholder until items load.
        if (admin.log.error_code == 2) {
           JOptionPane.showMessageDialog(null, "No Items Found");
           return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        All_item_Lst = null;
        All_itemid_Lst = null;
        // These lists are parallel: All_itemid_Lst.get(i) is the id of All_item_Lst.get(i). The
        // report handlers and getAllItems rely on the two lists lining up.
        All_itemid_Lst = admin.glbObj.genMap.get("1");
        All_item_Lst = admin.glbObj.genMap.get("2");

        populate_combo();

    }

    /**
     * Rebuilds the item combo as the placeholder followed by every loaded name, so combo index i +
     * 1 holds list entry i. Removing and adding items fires the combo's listeners, but its
     * handlers do nothing.
     */
    private void populate_combo() {
        jComboBox6.removeAllItems();
        jComboBox6.addItem("Select Item");
        for (int i = 0; All_itemid_Lst != null && i < All_itemid_Lst.size(); i++) {
            jComboBox6.addItem(All_item_Lst.get(i).toString());
        }
        jComboBox6.setSelectedIndex(0);
    }

    /**
     * Doubles each single quote so a value can sit inside a quoted SQL string: Cook's Set becomes
     * Cook''s Set. String.valueOf turns null into the text "null".
     */
    private static String sqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Returns the loaded item names that contain itm, in list order. If nothing matches, it
     * returns null rather than an empty list, and the key handler checks for null.
     */
    private List getAllItems(String itm) {
        List retLst;
        retLst = new ArrayList();
        String key = "";
        for (int i = 0; All_itemid_Lst != null && i < All_itemid_Lst.size(); i++) {
            key = All_item_Lst.get(i).toString();
            System.out.println("key==" + key + " And Item===" + itm);
            // contains is case-sensitive, which is why the caller uppercases the search text
            // first.
            if (key.contains(itm)) {
                retLst.add(key);
            }
        }
        if (retLst.size() == 0) {
            return null;
        }
        return retLst;
    }

    /**
     * Fills the category combo with the placeholder, then the category names in name order, then
     * "All Categories". On any query error, only the placeholder remains.
     */
    private void load_category() {
        jComboBox7.removeAllItems();
        jComboBox7.addItem("Select Category");
        // Categories are selected where consumable is the literal "2", unlike items, which load
        // with consumable '0'.
        String con = "2";
        admin.glbObj.tlvStr2 = "select catid,catname from trueguide.tmessitemcattbl where "
                + "instid='" + admin.glbObj.non_academic_instid_cur + "' and consumable='" + con + "' and prev='" + admin.glbObj.prev_cur + "' order by catname";
        admin.get_generic_ex("");
        catname_lst = null;
        catid_lst = null;
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet : " + admin.log.error_code);
            return;
        } else if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Please Add New Categories : " + admin.log.error_code);
            return;
        } else if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        // catid_lst lines up with catname_lst, but the combo holds only names, so handlers filter
        // by name text.
        catid_lst = admin.glbObj.genMap.get("1");
        catname_lst = admin.glbObj.genMap.get("2");

        for (int i = 0; i < catid_lst.size(); i++) {
            jComboBox7.addItem(catname_lst.get(i).toString());
        }
        // Added last, so its index is one more than the number of categories. The handlers
        // recognise it by text, not by index.
        jComboBox7.addItem("All Categories");
    }

}
