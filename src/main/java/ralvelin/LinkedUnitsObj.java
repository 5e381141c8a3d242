package ralvelin;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-units a user may work on under one main unit and privilege, as parallel lists.
 */
public class LinkedUnitsObj {

    public List<String> LinkedInstid = new ArrayList<>();
    public List<String> LinkedInstNames = new ArrayList<>();
    public List<String> LinkedInstCid = new ArrayList<>();
    public List<String> LinkedInstStudView = new ArrayList<>();
}
