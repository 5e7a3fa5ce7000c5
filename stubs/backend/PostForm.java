package backend;

/**
 * STAND-IN (part of the backend stand-in, see Backend): the post form's endpoints (post_classifieds.php, sub-categories, job lists, WhatsApp OTPs).
 */
class PostForm {

    static void register(Backend b) throws Exception {
    }
}
