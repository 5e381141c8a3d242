package ralvelin;

import java.util.ArrayList;
import java.util.List;

/**
 * The stock counts of one item, and its units' locations, for the mess and inventory reports.
 */
public class Mess_Item_Object {

    public int good_cnt = 0;
    public int service_cnt = 0;
    public int dead_cnt = 0;
    public int tot_cnt = 0;
    public List<String> item_Lst = new ArrayList<>();
    public List<String> location_Lst = new ArrayList<>();
    public List<String> price_Lst = new ArrayList<>();
    public List<String> remark = new ArrayList<>();
}
