package backend;

import org.json.JSONObject;

/**
 * STAND-IN (part of the backend stand-in, see Backend): the market API's category list, by
 * group, from data/categories.json.
 */
class Market {

    static void register(Backend b) throws Exception {
        JSONObject categories = Backend.data("categories.json");
        b.route("/category-list/api", r -> categories);
    }
}
