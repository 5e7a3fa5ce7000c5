package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * STAND-IN (part of the backend stand-in, see Backend): the classifieds lists (my posts, favourites, images, delete, invoices).
 * Posts are b.classifieds (data/classifieds.json, where the post form adds its posts), owned by
 * their contact_number; favourites and invoices come from data/classifieds_lists.json. Lists
 * carry each post's distance in km from the latitude and longitude sent; a post's images are
 * the names in its image_array, served from b.files (the seeded posts' images are drawn here).
 */
class Classifieds {

    static void register(Backend b) throws Exception {
        JSONObject data = Backend.data("classifieds_lists.json");
        JSONArray favourites = data.getJSONArray("favourites");
        JSONArray invoices = data.getJSONArray("invoices");
        for (int i = 0; i < b.classifieds.length(); i++) {
            JSONObject c = b.classifieds.getJSONObject(i);
            JSONArray names = images(c).put(c.getString("featured_image"));
            for (int n = 0; n < names.length(); n++) {
                b.files.put(names.getString(n), png(names.getString(n).hashCode() & 0xffffff));
            }
        }
        b.route("/my_post_classifides.php", r -> {
            JSONArray out = new JSONArray();
            JSONArray mine = Backend.where(b.classifieds, "contact_number", PostForm.required(r, "phonenumber"));
            for (int i = 0; i < mine.length(); i++) {
                out.put(withDistance(r, mine.getJSONObject(i)));
            }
            return new JSONObject().put("getclassilist", out);
        });
        b.route("/delete_mypost.php", r -> remove(b.classifieds, "contact_number", r));
        b.route("/getfavouritelist.php", r -> {
            JSONArray out = new JSONArray();
            JSONArray mine = Backend.where(favourites, "phonenumber", PostForm.required(r, "phonenumber"));
            for (int i = 0; i < mine.length(); i++) {
                JSONArray c = Backend.where(b.classifieds, "ID", mine.getJSONObject(i).getString("classified_id"));
                if (c.length() > 0) {
                    JSONObject f = withDistance(r, c.getJSONObject(0)).put("ID", mine.getJSONObject(i).getString("ID"));
                    out.put(f.put("classi_link1", f.get("web_url")).put("link_name1", f.get("web_url"))
                            .put("classi_link2", f.get("email")).put("link_name2", f.get("email")));
                }
            }
            return new JSONObject().put("getclassilist", out);
        });
        b.route("/post_deletefavourite.php", r -> remove(favourites, "phonenumber", r));
        Backend.Route images = r -> {
            JSONArray c = Backend.where(b.classifieds, "random_no", PostForm.required(r, "random_banner_id"));
            JSONArray names = c.length() == 0 ? new JSONArray() : images(c.getJSONObject(0));
            JSONArray out = new JSONArray();
            for (int i = 0; i < names.length(); i++) {
                out.put(new JSONObject().put("banner_id", r.get("random_banner_id")).put("img_name", names.getString(i)));
            }
            return new JSONObject().put("getimagelist", out);
        };
        b.route("/appclassifieds/getimages.php", images);
        b.route("/appclassifieds/portal_getimages.php", images);
        b.route("/get_invoices.php", r -> new JSONObject().put("getinvoicelist",
                Backend.where(invoices, "classified_id", PostForm.required(r, "classiID"))));
    }

    /** Removes the row whose ID is classiID and whose owner field is phonenumber. */
    static JSONObject remove(JSONArray rows, String owner, Backend.Request r) throws Exception {
        String id = PostForm.required(r, "classiID"), phone = PostForm.required(r, "phonenumber");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("ID").equals(id) && rows.getJSONObject(i).getString(owner).equals(phone)) {
                rows.remove(i);
                return new JSONObject().put("status", "Success");
            }
        }
        return new JSONObject().put("status", "Failed");
    }

    /** A copy of the post with distanceval: whole km from the request's latitude/longitude. */
    static JSONObject withDistance(Backend.Request r, JSONObject c) throws Exception {
        double lat1 = Math.toRadians(Double.parseDouble(PostForm.required(r, "latitude")));
        double lat2 = Math.toRadians(c.getDouble("classi_latitude"));
        double dLng = Math.toRadians(c.getDouble("classi_longitude") - Double.parseDouble(PostForm.required(r, "longitude")));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        long km = Math.round(6371 * 2 * Math.asin(Math.sqrt(a)));
        return new JSONObject(c.toString()).put("distanceval", String.valueOf(km));
    }

    /** The image names of a post (its image_array, a JSON array as the post form stores it). */
    static JSONArray images(JSONObject c) throws Exception {
        return new JSONArray(c.optString("image_array", "[]"));
    }

    /** A 64x64 PNG of one colour. */
    static byte[] png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
