package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * STAND-IN (part of the backend stand-in, see Backend): the post form's endpoints (post_classifieds.php, sub-categories, job lists, WhatsApp OTPs).
 * Lookups come from data/postform.json. A post is stored in b.classifieds in the shape My posts
 * reads (a post whose classified_id names a stored classified updates that one), its Base64
 * images decoded into b.files. An OTP is made per WhatsApp number and checked; verified numbers
 * answer "Number Already Verified".
 */
public class PostForm {

    /** The OTP last made for each number (tests read it here, as the user reads the SMS). */
    public static final Map<String, String> otps = new HashMap<>();
    static final Set<String> verified = new HashSet<>();
    static final Random random = new Random();

    static void register(Backend b) throws Exception {
        JSONObject data = Backend.data("postform.json");
        otps.clear();
        verified.clear();
        JSONArray numbers = data.getJSONArray("verifiedNumbers");
        for (int i = 0; i < numbers.length(); i++) {
            verified.add(numbers.getString(i));
        }
        b.route("/get_classi_subcategory.php", r -> list("getsubcategory", "subclassifideid", "subclassifide",
                data.getJSONObject("subcategories").optJSONArray(required(r, "classi_type"))));
        b.route("/get_jobtype.php", r -> {
            required(r, "classi_type");
            return list("getjobtype", "id", "jobtype", data.getJSONArray("jobtypes"));
        });
        b.route("/get_job_qualification.php", r -> list("getqualification", "qualificationid", "qualificationname",
                data.getJSONObject("qualifications").optJSONArray(required(r, "classi_type"))));
        b.route("/whatsapp_getotp.php", r -> {
            String phone = required(r, "phoneno");
            return otp("getotp", verified.contains(phone) ? "Number Already Verified" : newOtp(phone));
        });
        b.route("/whatsapp_resentotp.php", r -> {
            String phone = required(r, "phoneno");
            return otp("resenotp", otps.containsKey(phone) ? newOtp(phone) : "Failed");
        });
        b.route("/whatsapp_verifyotp.php", r -> {
            String phone = required(r, "phoneno");
            if (!required(r, "otp").equals(otps.get(phone))) {
                return otp("verifyotp", "Failed");
            }
            otps.remove(phone);
            verified.add(phone);
            return otp("verifyotp", "Verified");
        });
        b.route("/post_classifieds.php", r -> post(b, r));
    }

    /** The named field, or an error (a 500 answer, which the callers' error paths take). */
    static String required(Backend.Request r, String field) {
        String value = r.get(field);
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException("missing " + field);
        }
        return value;
    }

    static JSONObject list(String key, String idField, String nameField, JSONArray names) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; names != null && i < names.length(); i++) {
            out.put(new JSONObject().put(idField, String.valueOf(i + 1)).put(nameField, names.getString(i)));
        }
        return new JSONObject().put(key, out);
    }

    static String newOtp(String phone) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(phone, otp);
        return "OTP Sent";
    }

    static JSONObject otp(String key, String answer) throws Exception {
        return new JSONObject().put(key, new JSONArray().put(new JSONObject().put("OTP", answer)));
    }

    static final String[] COPIED = {"classi_type", "classi_title", "classi_host", "classi_description", "classi_mobileno",
            "classi_whatsappno", "offer_subcategory", "events_subcategory", "job_role", "job_type", "job_qualification",
            "job_gender", "job_expmin", "job_expmax", "job_agemin", "job_agemax", "job_salmin", "job_salmax",
            "property_category", "property_type", "property_postedby", "property_areamin", "property_areamax",
            "property_pricemin", "property_pricemax", "areameasure", "pricemeasure"};

    /** Stores the post (or updates the one its classified_id names) with its images decoded. */
    static JSONObject post(Backend b, Backend.Request r) throws Exception {
        if (!required(r, "classi_type").matches("[1-4]")) {
            throw new IllegalArgumentException("bad classi_type");
        }
        required(r, "classi_title");
        required(r, "classi_mobileno");
        JSONObject c = null;
        int id = 0;
        for (int i = 0; i < b.classifieds.length(); i++) {
            JSONObject old = b.classifieds.getJSONObject(i);
            if (old.optString("ID").equals(r.get("classified_id"))) {
                c = old;
            }
            id = Math.max(id, old.optInt("ID"));
        }
        if (c == null) {
            id++;
            c = new JSONObject().put("ID", String.valueOf(id)).put("classified_id", String.valueOf(id))
                    .put("random_no", String.valueOf(100000 + random.nextInt(900000)))
                    .put("payment_status", "0").put("approval_status", "0").put("distanceval", "0")
                    .put("web_url", "").put("email", "").put("classi_tag1", "").put("classi_tag2", "")
                    .put("payment_gateway_info", "");
            b.classifieds.put(c);
        }
        String name = "classified_" + c.getString("ID") + "_";
        c.put("featured_image", image(b, name + "featured.jpg", required(r, "featuredimage")));
        JSONArray images = new JSONArray(r.get("image_array") == null ? "[]" : r.get("image_array"));
        JSONArray names = new JSONArray();
        for (int i = 0; i < images.length(); i++) {
            names.put(image(b, name + (i + 1) + ".jpg", images.getString(i)));
        }
        c.put("image_array", names.toString());
        for (String field : COPIED) {
            c.put(field, r.get(field) == null ? "" : r.get(field));
        }
        c.put("classi_address", r.get("address") == null ? "" : r.get("address"))
                .put("classi_latitude", r.get("latitude")).put("classi_longitude", r.get("longitude"))
                .put("contact_number", r.get("classi_mobileno"))
                .put("date_status", String.valueOf(r.get("currentDate")).split(" ")[0].replace('-', '/'));
        String[][] shown = {{"address_show", "addressEnableDisable"}, {"web_url_show", "weburlEnableDisable"},
                {"email_show", "emailEnableDisable"}, {"whatsup_number_show", "whatsupNumberEnableDisable"},
                {"mobile_number_show", "mobileNumberEnableDisable"}, {"paymentgateway_show", "paymentgateEnableDisable"},
                {"pin_top_show", "pintopEnableDisable"}, {"trending_lists_show", "trendingEnableDisable"},
                {"share_show", "shareEnableDisable"}};
        for (String[] s : shown) {
            String value = r.get(s[0]) == null ? "1" : r.get(s[0]);
            c.put(s[0], value).put(s[1], value);
        }
        return new JSONObject().put("status", "Success").put("classified_id", c.getString("ID"));
    }

    /** Decodes a Base64 image into b.files under name (served under featuredimages/); returns name. */
    static String image(Backend b, String name, String base64) {
        b.files.put(name, Base64.getMimeDecoder().decode(base64));
        return name;
    }
}
