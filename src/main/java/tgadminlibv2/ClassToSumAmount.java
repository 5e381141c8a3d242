package tgadminlibv2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cash and bank sums and the old and new students of one class in the fee summary.
 */
public class ClassToSumAmount {

    /**
     * Payment mode to its summed amount for this class. A mode with no payments has no key.
     */
    public Map<String, Float> modetoamount_map = new HashMap<>();
    public List<String> tot_students_old_lst = new ArrayList<>();
    public List<String> tot_students_new_lst = new ArrayList<>();
    public float tot_students_old_amount = 0;
    public float tot_students_new_amount = 0;
}
