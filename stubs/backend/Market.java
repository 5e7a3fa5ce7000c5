package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * STAND-IN (part of the backend stand-in, see Backend): the market API's category list, by
 * group, from data/categories.json, and the categories' icons.
 */
class Market {

    static void register(Backend b) throws Exception {
        JSONObject categories = Backend.data("categories.json");
        b.route("/category-list/api", r -> categories);
        for (java.util.Iterator<String> groups = categories.keys(); groups.hasNext(); ) {
            JSONArray list = categories.getJSONArray(groups.next());
            for (int i = 0; i < list.length(); i++) {
                b.files.put(list.getJSONObject(i).getString("image"), Providers.png(0x64B5F6));
            }
        }
    }
}
