package backend;

/**
 * STAND-IN (part of the backend stand-in, see Backend): the classifieds lists (my posts, favourites, images, delete, invoices).
 */
class Classifieds {

    static void register(Backend b) throws Exception {
    }
}
