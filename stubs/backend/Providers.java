package backend;

/**
 * STAND-IN (part of the backend stand-in, see Backend): the provider lists (search-service), the service and top banners and their details, vehicle makes and models.
 */
class Providers {

    static void register(Backend b) throws Exception {
    }
}
