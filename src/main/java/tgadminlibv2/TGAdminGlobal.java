/*
 * Holds the screens' working state in one object per TGAdminLib, except the three static
 * translation fields, which every instance shares. TGAdminLib.select replaces genMap with a new
 * map on every call, so a screen must read one query's columns before it runs the next.
 * get_socity_header_details reads the row for instid into socity_name and the inst_ fields,
 * set_system_date_and_time fills sysDate and sysTime, the path helpers fill tmpPath and hdrPath,
 * and create_report_new writes to htmlPath after creating the filepath folder.
 */
package tgadminlibv2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The state the screens share: the logged-in user's units, the current selections, the last query's
 * result and the report paths.
 */
public class TGAdminGlobal {

    /** The screen whose controls are registered for translation. */
    public static int screenid;
    /** Control id to control, and control id to its kind ("label", "button", "checkbox"). */
    public static Map<Integer, Object> langObj = new HashMap<>();
    /**
     * do_translate casts an entry of type "label" to JLabel and any other registered id to
     * AbstractButton. Registering a second control under the same id replaces both the control and
     * its type.
     */
    public static Map<Integer, String> langObjType = new HashMap<>();

    /** Keys "1".."n" (column positions) to the column's values in row order. */
    public Map<String, ArrayList<String>> genMap = new HashMap<>();
    /** Key "<maininstid>-<prev>" to the LinkedUnitsObj of the sub-units allowed under it. */
    public Map<String, Object> non_academic_unit_to_inst_details_map = new HashMap<>();
    public Map main_subid_map = new HashMap();
    /**
     * Has no initial value, so it is null until a screen assigns it.
     */
    public Set uniquebookcatlist;

    public int monther_unit_ind;
    /**
     * Starts at 0, the int default, unlike inst_combo and year_combo, which start at -1.
     */
    public int non_acm_inst_combo;
    /** The last chosen sub-unit and year combo index; -1 none. */
    public int inst_combo = -1;
    public int year_combo = -1;

    /**
     * These two start as empty strings, while the strings declared below start as null.
     */
    public String intent = "";
    public String headid_cur_new = "";

    /**
     * All of these are null until set; get_socity_header_details binds instid as an integer
     * parameter, and get_generic_ex runs tlvStr2 as the SQL text.
     */
    public String Operation, batch_cur, batch_id, cid, class_name, class_type_cur, classid, classid_ctrlpnl,
            classid_search, classname_search, distinct_examname_cur, equation, equation_cur_new, exam_section,
            examnames, filepath, frm_feature, from_feature, hdrPath, headid_cur, headname, headname_cur, htmlPath,
            inst_Place, inst_address, inst_affiliationTo, inst_contact, inst_dise, inst_email_and_website,
            inst_name, inst_regno, inst_stream, inst_website, instid, libid, linked_inst_cid_cur, linked_instname,
            login_clerkid, non_academic_instid_cur, order, panel, prev_cur, roll_num_id, schemeid_cur, schemename,
            schemename_cur, sec_ids_cur, secdesc_ctrlpnl, secid_search, selected_batchid, socity_name, sysDate,
            sysTime, tlvStr2, tmpPath, type_exam;

    /**
     * All start false, the boolean default.
     */
    public boolean batch_type, class_wise_search_rep, delete_heads, delete_schemes, form_open, get_exams,
            get_heads, get_scheme_equations, get_schemes, in_stud_config, latest_detained_classes,
            manage_detaine_classes, oby_aplha, oby_rollno, online_exam, photo, reload_items, sec_wise_search_rep,
            singature, stud_control_panel, visible;

    /**
     * These lists have no initial value and stay null until assigned, unlike those below.
     */
    public List accdt_lst, accno_lst, acdm_year_batch_lst, acdm_yr_classid_lst, acdm_yr_classname_lst,
            all_book_cat_id_lst, auth_rep_lst, batch_name_lst, batchid_lst, billdt_lst, billno_lst, book_bookid,
            book_cat_name_lst, book_price_lst, booknm_rep_lst, bookno_lst, borrow_duedate_lst, bstatus_lst,
            btc_year_lst, class_op_lst, classid_lst, classno_lst, cncpt_sub_name_lst, ctype_lst,
            distinct_examname_lst, edition_lst, equation_lst, exam_total_lst, examname_list, fine_rep_lst,
            headid_lst, headname_lst, librarian_author_lst, librarian_bookname_lst, librarian_totalbooks_lst,
            marks_equation_lst, marks_exam_name_lst, marks_headname_lst, marks_schemeid_lst, marks_schemename_lst,
            next_batchid_lst, non_academic_inst_name_lst, non_academic_instid_lst, nopage_lst, order_lst,
            pbgroup_lst, prevbatch_lst, returndate_rep_lst, schemeid_lst, schemename_lst, sec_desc_batch_lst,
            sec_id_lst, source_lst, status_lst, sub_id_lst, subjrem_lst, userid_lst, vendor_Name_lst_nonCons;

    /** The student lists that a screen empties when it hands over to another. */
    public List studids_lst = new ArrayList();
    /**
     * Each starts as its own empty list, so a screen can add to or clear it without assigning it
     * first.
     */
    public List remarks_lst = new ArrayList();
    public List stud_userids_lst = new ArrayList();
    public List stud_secdesc_classwise_lst = new ArrayList();
    public List stud_rollno_lst = new ArrayList();
    public List stud_status_lst = new ArrayList();
    public List adm_status = new ArrayList();
    public List afps_lst = new ArrayList();
    public List username_lst = new ArrayList();
    public List mobno_lst = new ArrayList();
    public List adhar_lst = new ArrayList();
    public List pwd_lst = new ArrayList();
    public List contact_no_lst = new ArrayList();
    public List stud_addrs_lst = new ArrayList();
    public List dob_lst = new ArrayList();
    public List mother_name_lst = new ArrayList();
    public List stud_adm_no_lst = new ArrayList();
    public List stud_sts_no_lst = new ArrayList();
    public List stud_usn_no_lst = new ArrayList();
    public List father_name_lst = new ArrayList();
    public List father_contact = new ArrayList();
    public List mother_contact = new ArrayList();
    public List stud_caste_lst = new ArrayList();
    public List stud_income_lst = new ArrayList();
    public List stud_lastschl_lst = new ArrayList();
    public List adm_date_lst = new ArrayList();
    public List usr_lst = new ArrayList();
    public List quota_lst = new ArrayList();
    public List prevschname_lst = new ArrayList();
}
