package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * STAND-IN (part of the backend stand-in, see Backend): the provider lists (search-service), the
 * service and top banners and their details, the side-banner images of a banner, vehicle makes
 * and models, from data/providers.json,
 * and the images those name (served from any uploads folder). The list answers a known apiKey
 * only; it holds the providers of the asked services (inputWhat, several joined by ","), nearest
 * first from inputWhereLat/inputWhereLong, narrowed by the filter fields that are not "0", one page
 * (page, limit) at a time when asked.
 */
class Providers {

    static void register(Backend b) throws Exception {
        JSONObject data = Backend.data("providers.json");
        JSONArray providers = data.getJSONArray("providers");
        JSONArray banners = data.getJSONArray("banners");
        JSONArray makes = data.getJSONArray("makes");
        JSONArray models = data.getJSONArray("models");
        JSONArray sidebanners = data.getJSONArray("sidebanners");

        b.route("/search-service/api", r -> {
            if (b.user("apiKey", r.get("apiKey")) == null) {
                throw new IllegalArgumentException("unknown apiKey");
            }
            List<String> what = List.of(r.get("inputWhat").split(","));
            List<JSONObject> found = new ArrayList<>();
            for (int i = 0; i < providers.length(); i++) {
                JSONObject p = providers.getJSONObject(i);
                if (what.contains(p.getJSONObject("service").getString("serviceName")) && matches(r, p)) {
                    found.add(p);
                }
            }
            found.sort((x, y) -> Double.compare(km(r, x), km(r, y)));
            int limit = r.get("limit") == null ? found.size() : Integer.parseInt(r.get("limit"));
            int from = r.get("page") == null ? 0 : (Integer.parseInt(r.get("page")) - 1) * limit;
            return new JSONObject().put("search-data", new JSONArray(found.subList(Math.min(from, found.size()), Math.min(from + limit, found.size()))));
        });
        b.route("/vehicle-makes/api", r -> new JSONObject().put("data", Backend.where(makes, "service", r.get("service"))));
        b.route("/vehicle-model/api", r -> new JSONObject().put("data",
                Backend.where(Backend.where(makes, "id", r.get("vehicleMake")), "service", r.get("service")).length() == 0
                        ? new JSONArray() : Backend.where(models, "make", r.get("vehicleMake"))));
        for (String kind : new String[]{"top", "service"}) {
            b.route("/get-all-" + kind + "banners/api", r -> {
                JSONArray found = Backend.where(Backend.where(banners, "kind", kind), "service", r.get("service"));
                return new JSONObject().put("data", found.length() == 0 ? "No banners found" : found);
            });
        }
        b.route("/banners/detail/api", r -> {
            JSONArray found = Backend.where(banners, "id", r.get("id"));
            return new JSONObject().put("data", found.length() == 0 ? "No banners found" : found.getJSONObject(0));
        });
        Backend.Route side = r -> new JSONObject().put("getimagelist",
                Backend.where(sidebanners, "banner_id", PostForm.required(r, "random_banner_id")));
        b.route("/appsidebanner/getimages.php", side);
        b.route("/appsidebanner/portal_getimages.php", side);
        for (int i = 0; i < sidebanners.length(); i++) {
            b.files.put(sidebanners.getJSONObject(i).getString("img_name"), png(0x7986CB));
        }

        for (int i = 0; i < providers.length(); i++) {
            JSONObject p = providers.getJSONObject(i);
            b.files.put(p.getJSONObject("user").getString("path"), png(0x8D6E63));
            b.files.put(p.getJSONArray("servicePhotos").getString(0), png(0x90A4AE));
        }
        for (int i = 0; i < banners.length(); i++) {
            JSONObject banner = banners.getJSONObject(i);
            String webpath = banner.getString("webpath");
            b.files.put(webpath.substring(webpath.lastIndexOf('/') + 1), png(0xFFB74D));
            b.files.put(banner.getString("path"), png(0xFF8A65));
            JSONArray gallery = banner.optJSONArray("gallaryImages");
            for (int k = 0; gallery != null && k < gallery.length(); k++) {
                b.files.put(gallery.getString(k), png(0x4DB6AC));
            }
        }
    }

    /** Whether provider p passes the filter fields of r; absent or "0" means no limit. */
    private static boolean matches(Backend.Request r, JSONObject p) throws Exception {
        String langs = r.get("languagefilter[]");
        if (langs != null && !langs.equals("0")) {
            String spoken = p.getJSONObject("user").getJSONObject("personalDetails").getJSONArray("language").toString();
            boolean any = false;
            for (String id : langs.split(",\\s*")) {
                any |= spoken.contains("\"id\":\"" + id + "\"");
            }
            if (!any) {
                return false;
            }
        }
        JSONObject rental = p.optJSONObject("rental");
        return within(r, "priceMinFilter", "priceMaxFilter", p.getDouble("price1"))
                && within(r, "distanceMinFilter", "distanceMaxFilter", km(r, p))
                && within(r, "experienceMinFilter", "experienceMaxFilter", p.getDouble("experience"))
                && same(r, "vehicleMakeFilter", rental == null ? null : rental.getJSONObject("vehicleMake").getString("id"))
                && same(r, "vehicleModelFilter", rental == null ? null : rental.getJSONObject("vehicleModel").getString("id"));
    }

    private static boolean within(Backend.Request r, String min, String max, double value) {
        double hi = num(r.get(max));
        return value >= num(r.get(min)) && (hi == 0 || value <= hi);
    }

    private static boolean same(Backend.Request r, String field, String value) {
        String want = r.get(field);
        return want == null || want.equals("0") || want.equals(value);
    }

    private static double num(String s) {
        return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** Kilometres from the asked place to where the provider is (live or fixed); 0 without a place. */
    private static double km(Backend.Request r, JSONObject p) {
        if (num(r.get("inputWhereLat")) == 0) {
            return 0;
        }
        boolean live = p.optString("live_location").equals("true");
        double lat1 = Math.toRadians(num(r.get("inputWhereLat"))), lat2 = Math.toRadians(p.optDouble(live ? "currentWhereLat" : "serviceLat"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(p.optDouble(live ? "currentWhereLong" : "serviceLong") - num(r.get("inputWhereLong")));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A small image of one colour, as PNG bytes. */
    static byte[] png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
